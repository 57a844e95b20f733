/*
 * A Moxy presenter for the SSO vanity URL screen: it shows the SSO details passed in, closes the
 * screen, or opens a chosen vanity URL. A redirect URI finishes login along one path.
 * onUrlRedirect launches in presenterScope and shows loading, then handleRedirectUri pulls an
 * authorization code from the URI. grantToken exchanges that code and saves the auth to the
 * session, and fetchConfigs then refreshes five settings sources in parallel before calling
 * onSuccess. If the code is missing or the exchange fails, onError runs, which hides loading and
 * shows an error.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2.c1iGJ5

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import text.decoder.StringDecoder
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.AppDispatchers
import unnamed.AppSettings
import unnamed.CompanyRepository
import unnamed.ConfigProvider
import unnamed.FeatureFlags
import unnamed.Logger
import unnamed.RedirectHandler
import unnamed.SSOVanityUrlView
import unnamed.SsoRepository
import unnamed.TrackingCategory
import unnamed.UserSession
import unnamed.await

/**
 * A null userDetails means there are no SSO details: the screen closes on attach and on redirect,
 * and a vanity click shows an error.
 */
@InjectViewState
class SSOVanityUrlPresenter(
    @JvmField val userDetails: SSOUserDetailsResponse?,
) :
    BasePresenter<SSOVanityUrlView>() {

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var sessionManager: UserSession

    @Inject
    lateinit var ssoRepository: SsoRepository

    @Inject
    lateinit var configProvider: ConfigProvider

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var companyRepository: CompanyRepository

    @Inject
    lateinit var redirectHandler: RedirectHandler

    @Inject
    lateinit var tokenRepository: AppConfig

    @Inject
    lateinit var dispatchers: AppDispatchers

    @Inject
    lateinit var eventTracker: Analytics

    /**
     * Injection runs in the constructor, so every lateinit field is set before any other method
     * can read it.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * The tag is used as a format string, so a tag such as "item_%d" with index 2 is sent as
     * "item_2".
     */
    fun trackButtonClick(clickTag: String, buttonIndex: Int) {
        analytics.trackClick(
            StringDecoder.decode("qq7UH"), String.format(clickTag, buttonIndex), true
        )

    }

    private suspend fun fetchConfigs(onSuccess: () -> Unit) {
        // supervisorScope keeps one failing async from cancelling its siblings; each failure
        // surfaces only when its own task is awaited below.
        supervisorScope {
            val tasks = listOf(
                async(dispatchers.io()) {
                    // currentUser() is read inside the task, so it must already hold the auth that
                    // grantToken saved.
                    companyRepository.refreshProductSettings(
                        sessionManager.currentUser().companyId, sessionManager.currentUser().isNAUser
                    ).await()
                },

                async(dispatchers.io()) {
                    redirectHandler.refreshMeetingSettings(sessionManager.currentUser().companyId).await()
                },

                async(dispatchers.io()) {
                    tokenRepository.refreshConfig().await()
                },

                async(dispatchers.io()) { appSettings.refreshAbTests().await() },

                async(dispatchers.io()) { configProvider.refreshBaseUrls().await() }
            )

            // A failed refresh is only logged; the remaining ones are still awaited.
            tasks.forEach { task ->
                try {
                    task.await()
                } catch (e: Exception) {
                    Logger.error(
                        e, StringDecoder.decode("qq7s")
                    )
                }
            }

        }
        // This is reached even if some refreshes failed, because the loop above catches every
        // task's exception.
        analytics.trackEvent(StringDecoder.decode("qq7j"), true)
        featureFlags.markReady(StringDecoder.decode("qq7X"))
        onSuccess()
    }

    @VisibleForTesting
    suspend fun handleRedirectUri(
        redirectUri: Uri,
        onSuccess: () -> Unit,
        onError: () -> Unit,
    ) {
        // The parameter is null when it is absent from the query.
        val code = redirectUri.getQueryParameter(StringDecoder.decode("qq7UJ"))

        // Null and blank codes both take the error branch, and no exchange is attempted.
        if (!code.isNullOrBlank()) {
            grantToken(code, onSuccess, onError)
        } else {
            analytics.trackError(
                TrackingCategory.ERROR, StringDecoder.decode("qq7UB"), StringDecoder.decode("qq7Uv")
            )
            onError()
        }
    }

    /**
     * otherwise = 2 is VisibleForTesting.PRIVATE.
     */
    @VisibleForTesting(otherwise = 2)
    fun showSsoDetails() {
        if (userDetails != null) {
            viewState.displaySsoDetails(userDetails.ssoDetails)
        } else {
            viewState.closeSso()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this once, when the first view attaches, so the details are pushed only at
        // that point.
        showSsoDetails()
    }

    private suspend fun grantToken(authorizationCode: String, onSuccess: () -> Unit, onError: () -> Unit) {
        try {
            // The exchange and the session save run on the IO dispatcher; fetchConfigs then runs
            // back on the caller's context.
            withContext(dispatchers.io()) {
                val tokenResponse = ssoRepository.exchangeCode(authorizationCode).await()

                eventTracker.logEvent(StringDecoder.decode("qq7UY"))

                // Saving before fetchConfigs matters because the refreshes read companyId and
                // isNAUser from the saved user.
                sessionManager.saveAuth(tokenResponse)
            }

            fetchConfigs(onSuccess)

        } catch (e: Exception) {
            Logger.error(
                e, StringDecoder.decode("qq7UK")
            )
            analytics.trackError(
                TrackingCategory.ERROR, StringDecoder.decode("qq7Uw"), StringDecoder.decode("qq7Ut")
            )
            onError()
        }
    }

    fun onLoginCancelled() {
        analytics.trackAction(StringDecoder.decode("qq7U4"), StringDecoder.decode("qq7UQ"))
        // The session is cleared before returning to login, so no partial auth is left behind.
        sessionManager.clear()
        viewState.returnToLogin()
    }

    fun onSsoDismissed() {
        analytics.trackScreen(StringDecoder.decode("qq7UT"))
    }

    fun onVanityUrlClicked(vanityUrl: String, buttonIndex: Int) {
        // With no details, nothing is tracked and the URL is not opened.
        if (userDetails == null) {
            viewState.showError()
            return
        }

        trackButtonClick(StringDecoder.decode("qq7Uz"), buttonIndex)
        viewState.openVanityUrl(vanityUrl)
    }

    fun onUrlRedirect(uri: Uri?) {
        // With no URI or no details, the screen closes without showing loading.
        if (uri == null || userDetails == null) {
            viewState.closeSso()
            return
        }

        // presenterScope ties the login coroutine to the presenter's lifetime; on success loading
        // is not hidden, because the screen closes.
        presenterScope.launch {
            viewState.showLoading()
            handleRedirectUri(uri, {
                viewState.closeSso()
            }, {
                viewState.hideLoading()
                viewState.showError()
            })
        }
    }

    companion object {
        /**
         * JvmField exposes these as static fields that Java callers can read.
         */
        @JvmField
        val PARAM_PRIMARY: String = StringDecoder.decode("qq7UU")

        @JvmField
        val PARAM_SECONDARY: String = StringDecoder.decode("qq7Uq")

        @JvmField
        val PARAM_TERTIARY: String = StringDecoder.decode("qq7U6")
    }

}
