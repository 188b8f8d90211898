/*
 * Keeps the select's state in one volatile field that is changed only by compare-and-set through
 * STATE_UPDATER, retrying in a loop whenever another thread wins the swap. trySelectIdempotent is
 * the core method. From a j_2 state it looks the clause up by token, swaps the clause in as the
 * state, and stores internalResult. From d_2.f() or a List it records the token and returns 1. A
 * Clause state or d_2.e() gives 3, and d_2.d() gives 2. tryResume and completeResume both reduce
 * to that code, while d and invoke move the state to d_2.d() and dispose the clauses.
 */
package app.select

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import ma.h_2
import ma.j_2
import ma.r0_2
import q9.q_2
import r9.l_2
import r9.u_2
import ra.c0_2
import u9.g_2
import app.select.d_2

/**
 * Select instance whose [state] is changed atomically through [STATE_UPDATER].
 * Clauses are kept in [clauses] and one of them is selected by [trySelectIdempotent].
 */
open class SelectImpl<R> : h_2(), SelectRegistration<R> {
    @JvmField
    public var _context: g_2? = null
    @JvmField
    public var cont: Any? = null
    @JvmField
    public var resumeMode: Int = 0
    // registered clauses, dropped once the instance is cancelled
    @JvmField
    public var clauses: List<Clause>? = null
    /**
     * Holds the selected clause's internalResult. It is cleared to null when d_2.g rejects the
     * selection and set to d_2.c() by d.
     */
    @JvmField
    public var result: Any? = null

    @Volatile
    private var state: Any? = null

    /**
     * The !! throws NullPointerException if this is read before _context has been assigned.
     */
    override val context: g_2
        get() = _context!!

    /**
     * Returns true only for code 0, when d_2.g accepted the clause's handler. Codes 1, 2 and 3 all
     * map to false.
     */
    override fun tryResume(token: Any, internalResult: Any?): Boolean {
        val idempotentResult = trySelectIdempotent(token, internalResult)
        return idempotentResult == 0
    }

    inner class Clause {
        @JvmField
        var clauseObject: Any? = null

        @JvmField
        var internalParam: Any? = null

        @JvmField
        var regFunc: ((SelectInstance<*>, Any?, Any?) -> ((Throwable) -> Unit)?)? = null

        @JvmField
        var segmentIndex: Int = 0

        @JvmField
        var handle: Any? = null

        /**
         * Must be assigned before dispose reads owner.context for a c0_2 handle; otherwise that
         * read throws UninitializedPropertyAccessException.
         */
        lateinit var owner: SelectImpl<R>

        fun invokeOnCancellation(instance: SelectInstance<*>, select: Any?): ((Throwable)->Unit)? {
            return regFunc?.invoke(instance, internalParam, select);
        }
        /**
         * Handles of any other type, including null, are left untouched.
         */
        fun dispose() {
            when (val hand = handle) {
                is c0_2<*> -> hand.o(segmentIndex, null, owner.context)
                is r0_2 -> hand.dispose()
            }
        }
    }

    /**
     * Stores segment in cont and index in resumeMode.
     */
    override fun c(segment: c0_2<*>, index: Int) {
        this.cont = segment
        this.resumeMode = index
    }

    // Moves to the d_2.d() state and disposes every registered clause.
    override fun d(cause: Throwable?) {
        while (true) {
            @Suppress("LIFT_RETURN_OR_ASSIGNMENT") val state = this.state
            if (state === d_2.e()) return

            // A failed swap means another thread changed state after the read, so the loop rereads
            // it. Only the thread whose swap wins disposes the clauses.
            if (STATE_UPDATER.compareAndSet(this, state, d_2.d())) {
                val clauses = this.clauses ?: return // no clauses - nothing to do
                for (clause in clauses) clause.dispose() // dispose of each clause
                this.result = d_2.c()
                this.clauses = null
                return
            }
        }
    }

    override fun invoke(cause: Throwable?): q_2 {
        d(cause)
        return q_2.a
    }

    /**
     * Returns null only once clauses has been dropped by d. While clauses is present, an unknown
     * token throws IllegalStateException from check.
     */
    fun findClause(token: Any?): Clause? {
        val clauses = this.clauses ?: return null
        val clause = clauses.firstOrNull { c: Clause -> c.clauseObject === token }
        check(clause != null) { "Clause with object $token is not found" }
        return clause
    }

    /**
     * Maps the same integer code through d_2.b to a TrySelectResult.
     */
    fun completeResume(token: Any, internalResult: Any?): TrySelectResult {
        val idempotentResult = trySelectIdempotent(token, internalResult)
        return d_2.b(idempotentResult)
    }

    fun trySelectIdempotent(token: Any?, internalResult: Any?): Int {
        while (true) {
            @Suppress("LIFT_RETURN_OR_ASSIGNMENT")
            val state: Any? = this.state
            when {
                state is j_2 -> {
                    // A null here means d has already dropped the clauses. d swaps the state
                    // before nulling clauses, so the next pass sees d_2.d() and returns 2.
                    val clause = findClause(token) ?: continue
                    val internalHandler = clause.invokeOnCancellation(this, internalResult)
                    // The handler is obtained before the swap, so losing the race discards it and
                    // retries with the fresh state.
                    if (!STATE_UPDATER.compareAndSet(this, state, clause)) continue

                    val ly:j_2 = state
                    this.result = internalResult
                    // Returns 0 when d_2.g accepts the j_2 with the handler. Otherwise result is
                    // cleared and 2 is returned, while state stays the chosen clause.
                    return if (d_2.g(ly, internalHandler)) 0 else {
                        this.result = null
                        2
                    }
                }
                state == d_2.e() || state is SelectImpl<*>.Clause -> return 3
                state == d_2.d() -> return 2
                state == d_2.f() -> {
                    // Records the token via l_2.d and returns 1 when the swap wins; otherwise the
                    // loop retries.
                    if (STATE_UPDATER.compareAndSet(this, state, l_2.d(token)))
                        return 1
                }
                state is List<*> -> {
                    if (STATE_UPDATER.compareAndSet(this, state, u_2.O(state, token)))
                        return 1;
                }
                else -> error("Unexpected state: $state")
            }
        }
    }
    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SelectImpl::class.java, Any::class.java, "state")
    }
}
