/*
 * Uploads the device's Firebase messaging token to a notification service from a background job.
 * doWork injects dependencies first, so the lateinit fields are set before any use. It succeeds
 * without doing anything when no session is logged in. Otherwise it awaits the token, fails on a
 * null or blank value, and uploads it to a host read from app config. Errors other than
 * cancellation are retried a limited number of times.
 */
package com.dravavo.app.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dravavo.app.di.RouteCache
import com.dravavo.app.entity.notifications.FcmToken
import com.dravavo.app.notification.api.NotificationApi
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import runtime.strings.StringDecoder
import java.util.concurrent.CancellationException
import javax.inject.Inject
import unnamed.ApiClientFactory
import unnamed.AppConfig
import unnamed.AppGraph
import unnamed.ConfigKey
import unnamed.Logger
import unnamed.Messages
import unnamed.SessionStore
import unnamed.await

class SyncTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var apiClientFactory: ApiClientFactory
    @Inject
    lateinit var preferences: AppConfig
    @Inject
    lateinit var session: SessionStore

    override suspend fun doWork(): Result {
        injectDependencies()
        if (!session.isLoggedIn())
            // A logged-out state counts as success, so WorkManager schedules no retry.
            return Result.success()
        try {
            val token = FirebaseMessaging.getInstance().token.await()
            if (token.isNullOrBlank()) {
                Logger.d("FCM Token is null or blank")
                return Result.failure()
            }
            uploadToken2(token)
            Logger.info("FCM Token upload Success")
            return Result.success()
        } catch (cancellationException: CancellationException) {
            // Rethrowing keeps a coroutine cancellation from being turned into a retry or a
            // failure.
            throw cancellationException
        } catch (e: Exception) {
            // runAttemptCount starts at 0, so the logged attempt number is 1-based.
            Logger.error(e, Messages.format(StringDecoder.decode("Uro"), runAttemptCount + 1, StringDecoder.decode("UrX")))
            // Retry a limited number of times before giving up
            return if (runAttemptCount < 2) Result.retry() else Result.failure()
        }
    }

    fun injectDependencies() {
        // RouteCache must be initialized before from() is called, and it is initialized only when
        // it has not been already.
        if (!RouteCache.isInitialized())
            RouteCache.initialize()
        (RouteCache.from(applicationContext).component() as AppGraph.WorkerComponent).inject(this)
    }

    suspend fun uploadToken2(token: String) {
        val serverHost = preferences.getString(ConfigKey.NOTIFICATION_SERVICE_URL)
        // The upload is awaited, so a network error reaches the catch block in doWork and can
        // trigger a retry.
        apiClientFactory.create(NotificationApi::class.java, serverHost).uploadToken(FcmToken(token)).await()
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
