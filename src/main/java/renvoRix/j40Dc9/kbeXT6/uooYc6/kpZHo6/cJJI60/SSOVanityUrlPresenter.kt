/*
 * Drives an SSO screen where the user may enter a vanity URL, whose redirect the view intercepts.
 * On first attach it shows the SSO details it was given, or finishes the view when there are none.
 * Submitting a URL records a click and has the view load it. The intercepted redirect goes to
 * onUrlRedirect: it takes the authorization code from the redirect, exchanges the code for a token
 * that the session manager stores, and refreshes several repositories in parallel before
 * finishing. A missing code or a failed token request shows an error, and back press clears the
 * session and returns to login.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6.cJJI60

import android.net.Uri

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import com.example.app.base.BasePresenter

import strings.decoder.StringDecoder

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import unnamed.AbTestManager
import unnamed.AnalyticsKeys
import unnamed.AppDispatchers
import unnamed.Ck6
import unnamed.CompanyProductsRepository
import unnamed.ConfigRepository
import unnamed.Injector
import unnamed.Logger
import unnamed.MeetingRepository
import unnamed.Messenger
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.SessionManager
import unnamed.SettingsRepository
import unnamed.SSOVanityUrlRouter
import unnamed.SSOVanityUrlView
import unnamed.Yw2

/**
 * User can enter a different vanity URL during the SSO flow.
 * The redirect url is intercepted after submitting.
 */
@InjectViewState
class SSOVanityUrlPresenter(
        private val userDetails: SSOUserDetailsResponse?) : BasePresenter<SSOVanityUrlView>() {

    @Yw2 lateinit var router: SSOVanityUrlRouter
    @Yw2 lateinit var tracker: SearchFormRouter
    @Yw2 lateinit var sessionManager: SessionManager
    @Yw2 lateinit var configRepository: ConfigRepository
    @Yw2 lateinit var settingsRepository: SettingsRepository
    @Yw2 lateinit var abTestManager: AbTestManager
    @Yw2 lateinit var companyProductsRepository: CompanyProductsRepository
    @Yw2 lateinit var meetingRepository: MeetingRepository
    @Yw2 lateinit var configRefreshRepository: PreferenceStore
    @Yw2 lateinit var dispatchers: AppDispatchers
    @Yw2 lateinit var messenger: Messenger

    /**
     * The lateinit fields are injected here during construction, before onFirstViewAttach or any
     * handler runs, so every method can use them.
     */
    init {
        (appComponent() as Injector.AppComponent).inject(this)
    }

    /**
     * Loads the configs in parallel, then calls [onComplete].
     */
    private suspend fun fetchConfigs(onComplete: () -> Unit) = supervisorScope {
        // All five requests start at once on the io dispatcher. supervisorScope keeps one failing
        // child from cancelling its siblings and the scope, so each failure surfaces only at its
        // own await.
        listOf(
                async(dispatchers.io()) { companyProductsRepository.refreshCompanyProducts(sessionManager.currentUser().companyId, sessionManager.currentUser().isNAUser).await() },
                async(dispatchers.io()) { meetingRepository.refreshMeetingSettings(sessionManager.currentUser().companyId).await() },
                async(dispatchers.io()) { configRefreshRepository.refreshConfig().await() },
                async(dispatchers.io()) { router.refreshAbTests().await() },
                async(dispatchers.io()) { settingsRepository.refreshBaseUrls().await() }
        ).forEach {
            // A failed request is logged and does not stop the others
            try { it.await() } catch (e: Exception) { Logger.e(e, StringDecoder.decode("Wxv3")) }
        }

        // These events and onComplete run even when every refresh failed, so a granted token
        // always counts as success.
        tracker.trackEvent(StringDecoder.decode("Wxvg"), true)
        abTestManager.logEvent(StringDecoder.decode("Wxvy"))

        onComplete()
    }

    private suspend fun grantToken(authorizationCode: String, onSuccess: () -> Unit, onError: () -> Unit) {
        try {
            // The token is saved before fetchConfigs runs, and the refresh calls read
            // sessionManager.currentUser().
            withContext(dispatchers.io()) {
                val tokenResponse = configRepository.requestToken(authorizationCode).await()
                messenger.send(StringDecoder.decode("Wxvxo"))
                sessionManager.saveAuthResponse(tokenResponse)
            }
            fetchConfigs(onSuccess)
        } catch (e: Exception) {
            Logger.e(e, StringDecoder.decode("Wxv8"))
            tracker.trackError(AnalyticsKeys.ERROR, StringDecoder.decode("WxvF"), StringDecoder.decode("Wxvw"))
            onError()
        }
    }

    @Ck6
    suspend fun handleRedirect(redirectUri: Uri, onSuccess: () -> Unit, onError: () -> Unit) {
        // getQueryParameter gives null when the parameter is absent. Both null and blank values,
        // such as "" or "  ", take the error path with no network call.
        val authorizationCode = redirectUri.getQueryParameter(StringDecoder.decode("WxvY"))
        if (authorizationCode.isNullOrBlank()) {
            tracker.trackError(AnalyticsKeys.ERROR, StringDecoder.decode("Wxvn"), StringDecoder.decode("Wxvv"))
            onError()
            return
        }

        grantToken(authorizationCode, onSuccess, onError)
    }

    @Ck6(otherwise = 2)
    fun loadSsoDetails() {
        if (userDetails != null) {
            viewState.showSsoDetails(userDetails.ssoDetails)
        } else {
            viewState.finish()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSsoDetails()
    }

    private fun trackButtonClick(clickTag: String, buttonIndex: Int) {
        // String.format puts buttonIndex into the decoded pattern, so each button yields its own
        // tag.
        val tag = String.format(clickTag, buttonIndex)
        tracker.trackLinkClick(StringDecoder.decode("Wxve"), tag, true)
    }

    fun onBackPressed() {
        tracker.trackPageEvent(StringDecoder.decode("WxvP"), StringDecoder.decode("WxvD"))
        // The session is cleared before leaving, so no auth state from this flow is kept after
        // returning to login.
        sessionManager.clearSession()
        viewState.returnToLogin()
    }

    fun onHelpClicked() {
        tracker.trackAction(StringDecoder.decode("WxvE"))
    }

    fun onUrlRedirect(redirectUri: Uri?) {
        when {
            // Both a redirect and SSO details are required, and otherwise the view just finishes
            // with no error. The coroutine runs in presenterScope, and on success the view
            // finishes without hiding loading.
            redirectUri != null && userDetails != null -> presenterScope.launch {
                viewState.showLoading()
                handleRedirect(redirectUri, { viewState.finish() }, {
                    viewState.hideLoading()
                    viewState.showError()
                })
            }
            else -> viewState.finish()
        }
    }

    fun onVanityUrlSubmitted(vanityUrl: String, buttonIndex: Int) {
        // Unlike onUrlRedirect, missing details here show an error instead of finishing the view.
        if (userDetails == null) {
            viewState.showError()
            return
        }

        trackButtonClick(StringDecoder.decode("WxvB"), buttonIndex)
        viewState.loadVanityUrl(vanityUrl)
    }

    companion object {
        @JvmField
        val PREF_KEY_FIRST = StringDecoder.decode("Wxvr")
        @JvmField
        val PREF_KEY_SECOND = StringDecoder.decode("Wxvb")
        @JvmField
        val PREF_KEY_THIRD = StringDecoder.decode("Wxv9")
    }
}
