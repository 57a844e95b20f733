/*
 * Starts a logout flow from an intent that carries an auth token in raw and URL-encoded form, as
 * built by createIntent. The logout chain waits on pendingTokens for a push-token value, then runs
 * the logout request for that token on the IO scheduler. The result is observed on the main
 * thread. The subscription is kept in disposables, which onDestroy disposes.
 */
package com.dravavo.app.service.logout

import actions.CompletionAction
import android.app.Service
import android.content.Intent
import android.content.Context
import android.os.IBinder
import callbacks.ServiceAction
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import io.reactivex.Single
import requests.FcmTokenListener
import requests.LogoutRequest
import requests.LogoutRequestCall
import requests.ResponseMapper
import support.strings.StringLookup
import timber.log.Timber
import java.net.URLEncoder

/**
 * A service that runs the logout flow for the auth token passed in its intent.
 */
class LogoutService : Service() {
    val disposables = CompositeDisposable()
    /**
     * SingleSubject keeps its one value, so the chain gets the token even if it subscribes after
     * the token arrives.
     */
    val pendingTokens = SingleSubject.create<String>()

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Disposing here cancels any logout chain still running when the service is destroyed.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val authToken: String? = intent.getStringExtra(StringLookup.resolve("40242"))
        val encodedAuthToken: String? = intent.getStringExtra(StringLookup.resolve("40243"))

        // If either extra is missing, no logout request is made, but the push token is still
        // fetched below.
        if (authToken != null && encodedAuthToken != null) {
            // Runs the logout requests once pendingTokens has the device's current push token.
            val completable = pendingTokens
                .observeOn(Schedulers.io())
                .flatMapCompletable { currentFcmToken ->
                    val request = LogoutRequest(authToken, currentFcmToken, encodedAuthToken)
                    // Single.defer makes the request call only when the chain subscribes, after
                    // the token has arrived.
                    Single.defer(LogoutRequestCall(0, this, request))
                        .flatMapCompletable(ResponseMapper(RequestContinuation(request)))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(ServiceAction(this, 5))
            val observer = CallbackCompletableObserver(
                { throwable: Throwable ->
                    Timber.e(throwable, StringLookup.resolve("40306"))
                },
                CompletionAction(2)
            )
            completable.subscribe(observer)
            // Adding the observer lets onDestroy cancel it; doFinally then runs on disposal as
            // well as on completion or error.
            disposables.add(observer)
        }
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(FcmTokenListener(this))

        // START_NOT_STICKY keeps the system from restarting the service with a null intent.
        return START_NOT_STICKY
    }

    companion object {
        /** Ends the session of this auth token at the back end, with the device's push token. */
        @JvmStatic
        fun createIntent(context: Context, authToken: String): Intent =
            Intent(context, LogoutService::class.java)
                .putExtra(StringLookup.resolve("40242"), authToken)
                .putExtra(StringLookup.resolve("40243"), URLEncoder.encode(authToken, "UTF-8"))
    }
}
