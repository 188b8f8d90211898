package app.select

import u9.g_2

/**
 * Handle on a select invocation. [tryResume] reports whether the clause
 * registered with the given token was selected.
 */
interface SelectInstance<R> {
    /**
     * Returns the context of this select invocation.
     */
    public val context: g_2

    /**
     * Tries to select the clause registered with [token],
     * returning `true` only when the selection succeeded.
     */
    public fun tryResume(token: Any, internalResult: Any?): Boolean
}
