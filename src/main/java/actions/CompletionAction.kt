/*
 * Logs at debug level, through Timber, that the job with this number has completed, and does
 * nothing else.
 */
package actions

import io.reactivex.functions.Action
import timber.log.Timber

/** The end of a background job that leaves nothing to do but say so; [job] names the job in the log. */
class CompletionAction(private val job: Int) : Action {
    override fun run() {
        Timber.d("Job %d completed", job)
    }
}
