/*
 * Drives an SSO screen that shows optional user details and finishes sign-in after the identity
 * provider redirects back. On first attach the user details are rendered, or an error is shown if
 * there are none. A redirect URI is read for an authorization code, which is exchanged for a token
 * on the scopeProvider context; the result is saved to the session, and then five settings
 * downloads run in parallel before the success callback. The view receives progress, error, logout
 * and URL-opening calls along this path, and all collaborators come from field injection done at
 * construction.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2.rzCij7

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import javax.inject.Inject

import moxy.InjectViewState
import moxy.presenterScope

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import timber.log.Timber

import util.strings.StringDecoder

import unnamed.AbTestManager
import unnamed.AppComponent.PresenterComponent
import unnamed.BaseUrlProvider
import unnamed.ConfigStore
import unnamed.MeetingSettings
import unnamed.ProductSettings
import unnamed.SSOVanityUrlView
import unnamed.ScopeProvider
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.Snackbar
import unnamed.TokenService
import unnamed.Tracker
import unnamed.TrackingKeys

import com.travel.app.base.BasePresenter

@InjectViewState
class SSOVanityUrlPresenter(private val userDetails: SSOUserDetailsResponse?) :
    BasePresenter<SSOVanityUrlView>() {

    @Inject
    lateinit var abTestManager: AbTestManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var session: SessionManager

    @Inject
    lateinit var tokenService: TokenService

    @Inject
    lateinit var baseUrlProvider: BaseUrlProvider

    @Inject
    lateinit var configStore: ConfigStore

    @Inject
    lateinit var productSettings: ProductSettings

    @Inject
    lateinit var meetingSettings: MeetingSettings

    @Inject
    lateinit var configService: SettingsStore

    @Inject
    lateinit var scopeProvider: ScopeProvider

    @Inject
    lateinit var snackbar: Snackbar

    /**
     * The lateinit fields above are set only by this injection, so no method can use them before
     * construction finishes.
     */
    init {
        (component() as PresenterComponent).inject(this)
    }

    private fun trackButtonClick(clickTag: String, buttonIndex: Int) {
        // clickTag is a format pattern and buttonIndex its only argument, so the button's position
        // becomes part of the tracked event name.
        tracker.trackEvent(StringDecoder.decode("mmhMI"), String.format(clickTag, buttonIndex), true)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        renderUserDetails()
    }

    private suspend fun fetchConfigs(onSuccess: () -> Unit) {
        // A failed download must not cancel the other ones
        supervisorScope {
            // All five jobs start at once on the scopeProvider context and do not wait for each
            // other; because they run under supervisorScope, an exception in one child does not
            // cancel its siblings or the enclosing scope.
            val configDownloads = listOf(
                async(scopeProvider.context()) {
                    productSettings.loadCompanyProducts(
                        session.currentUser.companyId,
                        session.currentUser.isNAUser
                    ).await()
                },
                async(scopeProvider.context()) {
                    meetingSettings.fetchSettings(session.currentUser.companyId).await()
                },
                async(scopeProvider.context()) { configService.refreshConfig().await() },
                async(scopeProvider.context()) { abTestManager.refresh().await() },
                async(scopeProvider.context()) { baseUrlProvider.refreshBaseUrls().await() }
            )

            // Each failure is only logged; the flow goes on with the remaining downloads
            configDownloads.forEach { job ->
                try {
                    // The jobs are awaited in list order, so the lines after this loop run only
                    // once every download has either finished or failed.
                    job.await()
                } catch (e: Exception) {
                    Timber.e(e, StringDecoder.decode("mmhy"))
                }
            }

            // This flag, the refresh mark and onSuccess run even when every download failed,
            // because the loop above catches each failure.
            tracker.trackFlag(StringDecoder.decode("mmhM0"), true)
            configStore.markRefreshed(StringDecoder.decode("mmhMM"))
            onSuccess()
        }
    }

    fun onUrlRedirect(redirectUri: Uri?) {
        // Copying into locals lets the null check below smart-cast both values for the rest of the
        // method.
        val userDetails = this.userDetails
        val redirectUri = redirectUri
        if (redirectUri == null || userDetails == null) {
            viewState.showError()
            return
        }

        // The progress indicator is shown before processRedirect starts, and both callbacks hide
        // it again.
        presenterScope.launch {
            viewState.showProgress()
            // Both callbacks hide the progress; only onError shows the error.
            processRedirect(
                redirectUri,
                onSuccess = { viewState.hideProgress(); viewState.showNoUser() },
                onError = { viewState.hideProgress(); viewState.showError() })
        }
    }

    @VisibleForTesting
    suspend fun processRedirect(
        redirectUri: Uri,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // A missing or blank parameter ends the flow here with tracking and onError; no token
        // request is made.
        val authorizationCode = redirectUri.getQueryParameter(StringDecoder.decode("mmhMF"))
        if (authorizationCode.isNullOrBlank()) {
            tracker.trackError(
                TrackingKeys.ERROR,
                StringDecoder.decode("mmhMc"),
                StringDecoder.decode("mmhM1")
            )
            onError()
            return
        } else {
            grantToken(authorizationCode, onSuccess, onError)
        }
    }

    fun onVanityUrlSelected(vanityUrl: String, buttonIndex: Int) {
        val userDetails = userDetails
        // With no user details, the click is neither tracked nor opened.
        if (userDetails == null) {
            viewState.showNoUser()
            return
        }

        trackButtonClick(StringDecoder.decode("mmhMU"), buttonIndex)
        viewState.openVanityUrl(vanityUrl)
    }

    fun onCancelClicked() {
        tracker.trackScreen(StringDecoder.decode("mmhMV"))
    }

    fun onLogout() {
        tracker.trackAction(StringDecoder.decode("mmhME"), StringDecoder.decode("mmhMp"))
        // The session is cleared before the view is told, so the logged-out screen never sees the
        // old session.
        session.clear()
        viewState.showLoggedOut()
    }

    private suspend fun grantToken(
        authorizationCode: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        try {
            // An exception from the token request or from saving it skips fetchConfigs and goes
            // straight to the catch block.
            withContext(scopeProvider.context()) {
                val authResponse =
                    tokenService.requestAuthToken(authorizationCode).await()
                snackbar.show(StringDecoder.decode("mmhF"))

                session.saveAuth(authResponse)
            }
            // Because this call is inside the try, an exception that escapes fetchConfigs,
            // including one thrown by onSuccess, is also reported through onError.
            fetchConfigs(onSuccess)
        } catch (e: Exception) {
            Timber.e(e, StringDecoder.decode("mmhMQ"))
            tracker.trackError(
                TrackingKeys.ERROR,
                StringDecoder.decode("mmhMJ"),
                StringDecoder.decode("mmhMP")
            )
            onError()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun renderUserDetails() {
        // Runs on first view attach; a null value shows the error instead of details.
        val userDetails = userDetails
        if (userDetails == null) {
            viewState.showError()
            return
        }

        viewState.showUserDetails(userDetails.ssoDetails)
    }

    companion object {
        val FIRST_KEY = StringDecoder.decode("mmhMf")
        val SECOND_KEY = StringDecoder.decode("mmhMa")
        val THIRD_KEY = StringDecoder.decode("mmhMx")
    }
}
