/*
 * Implements Callable returning a SingleSource, the shape that RxJava's Single.defer takes, so the
 * API source is chosen afresh on each subscription.
 */
package requests

import android.content.Context
import com.dravavo.app.service.logout.LogoutApi
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * The log-out's API, built when the call is subscribed to. [step] numbers the log-out's steps;
 * 0, building the API, is the one that LogoutService runs through this class.
 */
class LogoutRequestCall(
    private val step: Int,
    private val context: Context,
    private val request: LogoutRequest
) : Callable<SingleSource<LogoutApi>> {
    /**
     * Any other step throws; for example, step 1 fails with "No log-out step 1".
     */
    override fun call(): SingleSource<LogoutApi> = when (step) {
        0 -> request.logoutApiSingle(context)
        else -> throw IllegalArgumentException("No log-out step $step")
    }
}
