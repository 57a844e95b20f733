package e1oV.mU9S.ktGa.TqqY.hzjo

import actions.CompletionAction
import android.app.Service
import android.content.Intent
import android.os.IBinder
import callbacks.ServiceAction
import com.google.firebase.messaging.FirebaseMessaging
import requests.FcmTokenListener
import requests.LogoutRequest
import requests.LogoutRequestCall
import requests.ResponseMapper
import support.strings.StringLookup

/**
 * A service that runs the logout flow for the auth token passed in its intent.
 */
class LogoutService : Service() {
    val disposables = ib.a_2()
    val pendingTokens = Cb.a_2<String>()

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Disposing here stops pending logout requests from calling back into a destroyed service.
     */
    override fun onDestroy() {
        disposables.d()
        super.onDestroy()
    }

    /**
     * Returns START_NOT_STICKY, so the system does not restart this service with a null intent
     * after killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val authToken: String? = intent.getStringExtra(StringLookup.resolve("40242"))
        val defaultFcmToken: String? = intent.getStringExtra(StringLookup.resolve("40243"))

        // Without both extras no logout request is built, but the FCM token is still fetched
        // below.
        if (authToken != null && defaultFcmToken != null) {
            // Runs the logout requests for each token emitted by pendingTokens.
            val completable = ob.b_2(
                ob.i_2(
                    pendingTokens
                        .observeOn(Bb.a_2.b)
                        .flatMapCompletable { currentFcmToken ->
                            val request = LogoutRequest(authToken, currentFcmToken, defaultFcmToken)
                            tb.h_2(
                                tb.i_2(LogoutRequestCall(0, this, request)),
                                ResponseMapper(RequestContinuation(request))
                            )
                        },
                    hb.a_2.a()
                ),
                ServiceAction(this, 5)
            )
            // Errors are logged rather than rethrown, so a failed logout does not crash the
            // service.
            val observer = nb.i_2(
                { throwable: Throwable ->
                    Nd.a_2.a.e(throwable, StringLookup.resolve("40306"))
                },
                CompletionAction(2)
            )
            completable.b(observer)
            // Kept in disposables so onDestroy can cancel it.
            disposables.c(observer)
        }
        // The subscription above must exist first, since the listener's token feeds the logout
        // requests.
        FirebaseMessaging.getInstance().token
            .b(FcmTokenListener(this))

        return START_NOT_STICKY
    }
}
