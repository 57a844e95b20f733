/*
 * Holds two coroutine scopes, each built only when its Lazy's value is first read.
 */
package helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The session's two work scopes, made when first used; sign-out cancels their work. */
class LazyStateHolder {
    /**
     * Runs on the main dispatcher, and SupervisorJob keeps one failed child from cancelling the
     * others.
     */
    val primary: Lazy<Any> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    /**
     * The same setup, but on the IO dispatcher for blocking work.
     */
    val secondary: Lazy<Any> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
}
