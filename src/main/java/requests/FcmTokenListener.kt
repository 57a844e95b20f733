/*
 * Called only when the token task succeeds; the token goes straight to the log-out service's
 * pendingTokens.
 */
package requests

import com.dravavo.app.service.logout.LogoutService
import com.google.android.gms.tasks.OnSuccessListener

/** Gives the log-out the device's current push token. */
class FcmTokenListener(private val service: LogoutService) : OnSuccessListener<String> {
    override fun onSuccess(result: String) {
        service.pendingTokens.onSuccess(result)
    }
}
