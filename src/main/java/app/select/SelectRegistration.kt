package app.select

import ma.b2_2
import u9.g_2

/**
 * A [SelectInstance] that can also be registered as a [b2_2].
 */
interface SelectRegistration<R> : SelectInstance<R>, b2_2 {
    override val context: g_2
}
