/*
 * Backs a screen that sends a one-time code. On creation it rewrites the email through a regex and
 * publishes the result to emailState. onSendCode runs the use case off the main thread, then emits
 * the rewritten email and username on otpFlow, or true on errorFlow if it throws.
 */
package com.dravavo.app.activity.login.mfa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravavo.app.entity.LoginErrorData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import protection.crypto.StringDecoder
import com.dravavo.app.manager.AnalyticsTracker
import unnamed.ApiClientFactory
import unnamed.DispatcherProvider
import unnamed.EventCategory
import unnamed.LookupEntry
import unnamed.Logger
import unnamed.SendCodeUseCase

class MFASendOTPViewModel constructor(val email: String, val username: String) : ViewModel() {
    @Inject
    lateinit var sendCodeUseCase: SendCodeUseCase

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var apiClientFactory: ApiClientFactory

    val emailState = MutableLiveData<String>()

    val loadingState = MutableLiveData<Boolean>()

    val errorFlow = MutableSharedFlow<Boolean>()

    val otpFlow = MutableSharedFlow<LookupEntry<String, String>>()

    /**
     * Starts as a decoded placeholder and is overwritten in init, so onSendCode always sends the
     * rewritten email.
     */
    private var maskedEmail = StringDecoder.decode("PPsa")

    init {
        maskedEmail = maskEmail(email)
        emailState.value = maskedEmail
    }

    fun maskEmail(email: String): String {
        // Each match of this decoded pattern in the email is replaced by the decoded replacement
        // string.
        val emailRegex = StringDecoder.decode("PPso").toRegex()
        return emailRegex.replace(email, StringDecoder.decode("PPs5"))
    }

    fun onSendCode(data: LoginErrorData) {
        analytics.trackEvent(EventCategory.MFA, StringDecoder.decode("PPst"), StringDecoder.decode("PPsj"))
        viewModelScope.launch {
            loadingState.value = true
            try {
                // The use case runs on the IO dispatcher, while the LiveData writes stay on
                // viewModelScope's main dispatcher, where setting the value is allowed.
                withContext(dispatcherProvider.ioDispatcher) {
                    sendCodeUseCase(data)
                }
                otpFlow.emit(LookupEntry(maskedEmail, username))
            } catch (e: Exception) {
                Logger.error(e, StringDecoder.decode("PPsW"))
                errorFlow.emit(true)
            }
            // Reached after both success and a caught exception, so the loading flag is cleared
            // either way.
            loadingState.value = false
        }
    }

    companion object {
        fun createFactory(email: String, username: String): ViewModelProvider.Factory {
            return ViewModelFactory(email, username)
        }

        class ViewModelFactory(private val email: String, private val username: String) : ViewModelProvider.Factory {
            /**
             * modelClass is ignored and this view model is always built, so the cast holds only
             * when MFASendOTPViewModel is requested.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MFASendOTPViewModel(email, username) as T
            }
        }
    }
}
