/*
 * RxJava Action for completion: logs the job number with the service's class name, then calls
 * stopSelf on the service.
 */
package callbacks

import android.app.Service
import io.reactivex.functions.Action
import timber.log.Timber

/** Stops the service once its work is over; [job] names the work in the log. */
class ServiceAction(private val service: Service, private val job: Int) : Action {
    override fun run() {
        Timber.d("Job %d over, stopping %s", job, service.javaClass.simpleName)
        service.stopSelf()
    }
}
