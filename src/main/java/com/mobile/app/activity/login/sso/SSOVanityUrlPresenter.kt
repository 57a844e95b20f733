/*
 * Runs the single sign-on vanity URL screen and turns the SSO redirect into a signed-in session.
 * When the view first attaches it shows the details from the constructor's response, or an error
 * if there is none. A redirect URI goes through handleRedirectUri, then grantToken, then
 * fetchConfigs. Along that path the code reads an authorization code from the URI, exchanges it
 * for a token, saves the session and refreshes five configuration sources in parallel. The final
 * success or error callback tells the view to hide its progress and then finish or show an error.
 * Every injected field is filled in init, so all other methods rely on that injection having
 * happened.
 */
package com.mobile.app.activity.login.sso

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.travel.app.base.BasePresenter
import util.text.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AnalyticsManager
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AuthService
import unnamed.AuthTracker
import unnamed.BaseUrlRepository
import unnamed.MeetingConfigProvider
import unnamed.Preferences
import unnamed.ProductConfigProvider
import unnamed.SearchOptionsStore
import unnamed.SessionStore
import unnamed.SettingsRepository
import unnamed.SSOVanityUrlView
import unnamed.Vr5

/**
 * A null userDetailsResponse is handled in three places: an error on first attach, an error on
 * redirect, and finishing the view when a vanity URL is chosen.
 */
@InjectViewState
class SSOVanityUrlPresenter(private val userDetailsResponse: SSOUserDetailsResponse?) :
    BasePresenter<SSOVanityUrlView>() {
    @Inject
    lateinit var authTracker: AuthTracker

    @Inject
    lateinit var messenger: AnalyticsManager

    @Inject
    lateinit var sessionManager: SessionStore

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var productConfigProvider: ProductConfigProvider

    @Inject
    lateinit var meetingConfigProvider: MeetingConfigProvider

    @Inject
    lateinit var profileRepository: AppConfig

    @Inject
    lateinit var dispatcherProvider: SearchOptionsStore

    @Inject
    lateinit var baseUrlRepository: BaseUrlRepository

    /**
     * Injection runs in the constructor, so the lateinit fields are set before onFirstViewAttach
     * or any view callback can touch them.
     */
    init {
        (appComponent() as AppComponent.PresenterInjector).inject(this)
    }

    companion object {
        @JvmField
        val EXTRA_USER_DETAILS: String = StringDecoder.decode("wwmUX")
        @JvmField
        val EXTRA_VANITY_URL: String = StringDecoder.decode("wwmUQ")
        @JvmField
        val EXTRA_REDIRECT_URI: String = StringDecoder.decode("wwmUR")
    }

    private fun trackClick(
        @Suppress("SameParameterValue") clickTag: String,
        buttonIndex: Int
    ) {
        // String.format fills the format specifiers in clickTag from buttonIndex. For example, a
        // tag holding one %d with index 3 yields that tag with 3 in its place.
        val name = String.format(clickTag, buttonIndex)
        messenger.track(StringDecoder.decode("wwmUD"), name, true)
    }

    private suspend fun fetchConfigs(onSuccess: () -> Unit) {
        // supervisorScope keeps one failed async from cancelling its siblings. Each failure is
        // rethrown only at its own await below, so all five requests start before any is awaited.
        supervisorScope {
            listOf(
                async(dispatcherProvider.dispatcher) {
                    productConfigProvider.fetchCompanyProducts(
                        sessionManager.user.companyId,
                        sessionManager.user.isNAUser
                    ).await()
                },
                async(dispatcherProvider.dispatcher) {
                    meetingConfigProvider.fetchSettings(sessionManager.user.companyId)
                        .await()
                },
                async(dispatcherProvider.dispatcher) {
                    profileRepository.fetchConfig().await()
                },
                async(dispatcherProvider.dispatcher) {
                    authTracker.refreshAbTests().await()
                },
                async(dispatcherProvider.dispatcher) {
                    preferences.refreshBaseUrls().await()
                }
            ).forEach {
                // A failed refresh is only logged; the remaining ones are still awaited
                try {
                    it.await()
                } catch (e: Exception) {
                    Vr5.a.f(e, StringDecoder.decode("wwmQ"))
                }
            }
            // These steps and onSuccess run once every refresh has been awaited, whether or not
            // any of them failed.
            messenger.setUserProperty(StringDecoder.decode("wwmR"), true)
            settingsRepository.markComplete(StringDecoder.decode("wwm4"))
            onSuccess()
        }
    }

    @VisibleForTesting
    suspend fun handleRedirectUri(
        redirectUri: Uri,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // If the query parameter is missing or blank, an error is tracked, onError is called and
        // no token request is made.
        val authCode = redirectUri.getQueryParameter(StringDecoder.decode("wwmUM"))
        if (authCode.isNullOrBlank()) {
            messenger.trackError(
                AppConstants.SSO_LOGIN,
                StringDecoder.decode("wwmUf"),
                StringDecoder.decode("wwmUW")
            )
            onError()
        } else {
            grantToken(authCode, onSuccess, onError)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showSsoDetails() {
        if (userDetailsResponse != null) {
            // The smart cast on userDetailsResponse works because it is an immutable constructor
            // val.
            viewState.showDetails(userDetailsResponse.ssoDetails)
        } else {
            viewState.showError()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showSsoDetails()
    }

    private suspend fun grantToken(
        authorizationCode: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        try {
            // The token request, base URL update and session save run in order on the injected
            // dispatcher. If requestToken throws, neither the base URL update nor the save
            // happens.
            withContext(dispatcherProvider.dispatcher) {
                val response = authService.requestToken(authorizationCode).await()
                baseUrlRepository.update(StringDecoder.decode("wwmUm"))
                sessionManager.save(response)
            }
            // fetchConfigs is inside this try. An exception thrown after its awaits, including one
            // thrown by onSuccess itself, is caught below and leads to onError.
            fetchConfigs(onSuccess)
        } catch (e: Exception) {
            Vr5.a.f(e, StringDecoder.decode("wwmUq"))
            messenger.trackError(
                AppConstants.SSO_LOGIN,
                StringDecoder.decode("wwmUz"),
                StringDecoder.decode("wwmUB")
            )
            onError()
        }
    }

    fun onCancel() {
        messenger.trackEvent(StringDecoder.decode("wwmUC"), StringDecoder.decode("wwmUJ"))
        // The session is cleared before the view closes, so a cancelled flow leaves no stored
        // session behind.
        sessionManager.clear()
        viewState.close()
    }

    fun onDismiss() {
        messenger.trackScreen(StringDecoder.decode("wwmUZ"))
    }

    fun onUrlRedirect(uri: Uri?) {
        if (uri == null || userDetailsResponse == null) {
            viewState.showError()
        } else {
            // The coroutine is tied to presenterScope, so it stops when the presenter is
            // destroyed. Progress is shown before the redirect is handled.
            presenterScope.launch {
                viewState.showProgress()
                handleRedirectUri(uri, {
                    viewState.hideProgress()
                    viewState.finish()
                }) {
                    viewState.hideProgress()
                    viewState.showError()
                }
            }
        }
    }

    fun onVanityUrlChosen(vanityUrl: String, buttonIndex: Int) {
        if (userDetailsResponse == null) {
            // Without a response the view finishes directly, and no click is tracked.
            viewState.finish()
        } else {
            trackClick(StringDecoder.decode("wwmUi"), buttonIndex)
            viewState.showVanityUrl(vanityUrl)
        }
    }
}
