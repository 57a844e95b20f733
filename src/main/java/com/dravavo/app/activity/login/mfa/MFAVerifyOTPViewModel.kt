/*
 * Drives the one-time-code step of sign-in: verifying a submitted code and requesting a new one
 * through the injected OtpService. Each public action runs in viewModelScope, toggles loading
 * around the call and reports through two channels. LiveData fields hold screen state: loading,
 * attempts left and the resend lock. SharedFlows carry one-shot outcomes: general error, account
 * locked and success. Error bodies are parsed by the private handlers, which pick which state or
 * event to publish from the server's error code.
 */
package com.dravavo.app.activity.login.mfa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravavo.app.activity.login.api.response.AuthVerifyOTPErrorResponse
import com.dravavo.app.entity.LoginError
import crypto.strings.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import com.dravavo.app.manager.AnalyticsTracker
import unnamed.ApiClientFactory
import unnamed.ConfigManager
import unnamed.DispatcherProvider
import unnamed.EventCategory
import unnamed.RetrofitConverterFactory as JsonUtils
import unnamed.Logger
import unnamed.OtpService
import java.io.IOException

/**
 * Built only through provideFactory, since the constructor takes arguments, and the injected
 * fields must be set before any action runs.
 */
class MFAVerifyOTPViewModel(
    val maskedEmail: String,
    val username: String
) : ViewModel() {

    /**
     * Accessing any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var otpService: OtpService

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var apiClientFactory: ApiClientFactory

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    companion object {
        @JvmField
        val KEY_MASKED_EMAIL: String = StringDecoder.decode("PPsY")

        @JvmField
        val KEY_USERNAME: String = StringDecoder.decode("PPsA")

        @JvmField
        val KEY_RESULT: String = StringDecoder.decode("PPsO")

        /**
         * Returns a factory that ignores modelClass and casts a new instance to T, so it is only
         * valid for requesting this class.
         */
        fun provideFactory(maskedEmail: String, username: String): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return MFAVerifyOTPViewModel(maskedEmail, username) as T
                }
            }
    }

    val loading = MutableLiveData<Boolean>()
    val verifyAttemptsLeft = MutableLiveData<Int?>()
    val resendAttemptsLeft = MutableLiveData<Int?>()
    val resendLocked = MutableLiveData<Boolean>(false)

    /**
     * These flows have no replay, so an event emitted while nothing collects is dropped.
     */
    val errorEvent = MutableSharedFlow<Boolean>()
    val accountLockedEvent = MutableSharedFlow<String>()
    /**
     * Carries the cookie map from OtpService paired with the username given at construction.
     */
    val successEvent = MutableSharedFlow<Pair<Map<String, String>, String>>()

    /**
     * A successful response emits success; a non-successful one is parsed by handleOTPVerifyError;
     * a null response or any thrown exception emits a general error.
     */
    fun onOTPVerify(otpCode: Int) {
        viewModelScope.launch {
            loading.value = true
            try {
                val response = otpService.verifyOtp(otpCode)
                if (response?.isSuccessful == true) {
                    val cookies = otpService.cookies()
                    // loading is left on after a successful verification
                    successEvent.emit(Pair(cookies, username))
                } else if (response != null && !response.isSuccessful) {
                    handleOTPVerifyError(response.errorBody())
                    loading.value = false
                } else {
                    errorEvent.emit(true)
                    loading.value = false
                }
            } catch (e: Exception) {
                Logger.error(e, StringDecoder.decode("PPsVZ"), *arrayOf<Any>())
                errorEvent.emit(true)
                loading.value = false
            }
        }
    }

    fun onResendCodeClicked() {
        viewModelScope.launch {
            loading.value = true
            try {
                val response = otpService.generateOtp()
                if (response?.isSuccessful == true && response.body() != null) {
                    val body = response.body()
                    // For example, attemptsLeft 2 only updates the count, while 0 also sets
                    // resendLocked; nothing here sets it back to false.
                    body?.attemptsLeft?.let { attemptsLeft ->
                        resendAttemptsLeft.value = attemptsLeft
                        if (resendAttemptsLeft.value == 0) {
                            resendLocked.value = true
                        }
                    }
                } else if (response != null && !response.isSuccessful) {
                    handleOTPResendError(response.errorBody())
                } else {
                    errorEvent.emit(true)
                }
            } catch (e: Exception) {
                Logger.error(e, StringDecoder.decode("PPsVB"), *arrayOf<Any>())
                errorEvent.emit(true)
            }
            // Runs after every branch, including the catch, so loading always ends false here.
            loading.value = false
        }
    }

    /**
     * The analytics event is sent before the null check, so it fires for every failed
     * verification.
     */
    private suspend fun handleOTPVerifyError(errorBody: ResponseBody?) {
        analytics.trackEvent(
            EventCategory.ERROR,
            StringDecoder.decode("PPsR"),
            StringDecoder.decode("PPs8")
        )

        if (errorBody == null) {
            errorEvent.emit(true)
            return
        }

        // string() consumes the body, so it can be read only once.
        try {
            val errorResponse = JsonUtils.fromJson(
                errorBody.string(),
                AuthVerifyOTPErrorResponse::class.java
            )
            // Failure sets the remaining attempts, and the limit code raises account locked. Any
            // other code publishes nothing.
            if (errorResponse.errorCode == "OTP_VALIDATION_FAILURE") {
                verifyAttemptsLeft.value = errorResponse.attemptsLeft
            } else if (errorResponse.errorCode == "OTP_VERIFY_LIMIT_REACHED") {
                // The emit runs in a new coroutine, so this method may return before the event is
                // sent.
                viewModelScope.launch {
                    accountLockedEvent.emit(maskedEmail)
                }
            }
        } catch (e: IOException) {
            Logger.log(e, StringDecoder.decode("PPse") + e.message)
        }
    }

    /**
     * Unlike verification, any code other than ACCOUNT_LOCKED emits a general error.
     */
    private suspend fun handleOTPResendError(errorBody: ResponseBody?) {
        if (errorBody == null) {
            errorEvent.emit(true)
            return
        }

        try {
            val loginError = JsonUtils.fromJson(
                errorBody.string(),
                LoginError::class.java
            )
            if (loginError.errorCode == "ACCOUNT_LOCKED") {
                accountLockedEvent.emit(maskedEmail)
            } else {
                errorEvent.emit(true)
            }
        } catch (e: Exception) {
            Logger.error(e, StringDecoder.decode("PPsT"), *arrayOf<Any>())
        }
    }
}
