/*
 * Drives an SSO login screen through Moxy. User details passed at construction are shown on first
 * attach, and a chosen vanity URL is tracked and shown. onUrlRedirect launches a coroutine that
 * runs handleRedirectUri, then grantToken, then fetchConfigs, with loading hidden in both the
 * success and the error callback. The token response is saved into the injected Session, and the
 * settings refreshes then read their company data from it.
 */
package ncg646.veBw33.uAsOt8.bFzSu8.pzMXJ0.cWQNf9

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.travel.app.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import strings.codec.StringDecoder
import timber.log.Timber
import unnamed.AbTestManager
import unnamed.AppComponent
import unnamed.AuthService
import unnamed.BaseUrlProvider
import unnamed.CompanyProductsRepository
import unnamed.Dispatchers
import unnamed.FeatureFlags
import unnamed.Loader
import unnamed.MeetingSettingsRepository
import unnamed.Notifier
import unnamed.SSOVanityUrlView
import unnamed.Session
import unnamed.Tracker
import unnamed.TrackingEvent

@InjectViewState
class SSOVanityUrlPresenter(
    val userDetailsResponse: SSOUserDetailsResponse?
)  : BasePresenter<SSOVanityUrlView>() {

    @Inject
    lateinit var abTestManager: AbTestManager
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var userSession: Session
    @Inject
    lateinit var authService: AuthService
    @Inject
    lateinit var baseUrlProvider: BaseUrlProvider
    @Inject
    lateinit var notifier: Notifier
    @Inject
    lateinit var companyProductsRepository: CompanyProductsRepository
    @Inject
    lateinit var meetingSettingsRepository: MeetingSettingsRepository
    @Inject
    lateinit var configRepository: FeatureFlags
    @Inject
    lateinit var dispatchers: Dispatchers
    @Inject
    lateinit var loader: Loader

    /**
     * Runs during construction, so every lateinit field is set before any method can use it.
     * Reading one before injection would throw UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    companion object {
        @JvmField
        val KEY_PRIMARY: String = StringDecoder.decode("ZLHLd")
        @JvmField
        val KEY_SECONDARY: String = StringDecoder.decode("ZLHLa")
        @JvmField
        val KEY_TERTIARY: String = StringDecoder.decode("ZLHLJ")
    }

    fun trackClick(
        clickTag: String,
        buttonIndex: Int
    ) {
        // clickTag is the format pattern, and buttonIndex fills its placeholder. For example, a
        // pattern "tab_%d" with index 2 gives "tab_2".
        val clickAction = String.format(clickTag, buttonIndex)
        tracker.setUserProperty(StringDecoder.decode("ZLHLW"), clickAction, true)
    }

    // Refreshes all settings in parallel; a failed refresh is only logged and does not stop the others.
    private suspend fun fetchConfigs(onComplete: () -> Unit) {
        supervisorScope {
            val tasks = listOf(
                async(dispatchers.io) { companyProductsRepository.fetchProducts(userSession.authResponse.companyId, userSession.authResponse.isNAUser).await() },
                async(dispatchers.io) { meetingSettingsRepository.fetchSettings(userSession.authResponse.companyId).await() },
                async(dispatchers.io) { configRepository.fetchConfig().await() },
                async(dispatchers.io) { abTestManager.refresh().await() },
                async(dispatchers.io) { baseUrlProvider.refresh().await() },
            )
            // Every task is already running, so awaiting them in list order only collects results.
            // await rethrows that task's exception, and supervisorScope keeps one child's failure
            // from cancelling its siblings.
            for (task in tasks) {
                try {
                    task.await()
                } catch (ex: Exception) {
                    Timber.e(ex, StringDecoder.decode("ZLH6"))
                }
            }

            // Reached after every task has finished, whether it succeeded or failed.
            tracker.setUserFlag(StringDecoder.decode("ZLHW"), true)
            notifier.notify(StringDecoder.decode("ZLHy"))
            onComplete()
        }
    }

    /**
     * Requests a token on the io dispatcher and saves the response before fetchConfigs runs,
     * because the refreshes read companyId from the saved response. Any exception from the
     * request, the save or fetchConfigs, including one thrown by onSuccess, is logged, tracked and
     * turned into onError.
     */
    suspend fun grantToken(authorizationCode: String, onSuccess: () -> Unit, onError: () -> Unit) {
        try {
            withContext(dispatchers.io) {
                userSession.saveAuthResponse(authService.requestToken(authorizationCode).await().also {
                    loader.show(StringDecoder.decode("ZLHE"))
                })
            }
            fetchConfigs(onSuccess)
        } catch (ex: Exception) {
            Timber.e(ex, StringDecoder.decode("ZLHLN"))
            tracker.trackError(TrackingEvent.SSO_LOGIN, StringDecoder.decode("ZLHLm"), StringDecoder.decode("ZLHLr"))
            onError()
        }
    }

    @VisibleForTesting
    suspend fun handleRedirectUri(redirectUri: Uri, onSuccess: () -> Unit, onError: () -> Unit) {
        // getQueryParameter gives null when the parameter is absent. isNullOrBlank then also
        // rejects an empty or whitespace-only code, which goes to onError without a network call.
        val authCode = redirectUri.getQueryParameter(StringDecoder.decode("ZLHLy"))
        if (!authCode.isNullOrBlank()) {
            grantToken(authCode, onSuccess, onError)
        } else {
            tracker.trackError(TrackingEvent.SSO_LOGIN, StringDecoder.decode("ZLHLp"), StringDecoder.decode("ZLHLB"))
            onError()
        }
    }

    /**
     * Marked to be private outside tests; it is called from onFirstViewAttach.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showSsoDetails() {
        if (userDetailsResponse != null) {
            viewState.displaySsoDetails(userDetailsResponse.ssoDetails)
        } else {
            viewState.showError()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showSsoDetails()
    }

    fun finishLogin() {
        tracker.trackEvent(StringDecoder.decode("ZLHLe"), StringDecoder.decode("ZLHLV"))
        userSession.clear()
        viewState.closeScreen()
    }

    fun trackCancel() {
        tracker.trackScreen(StringDecoder.decode("ZLHLf"))
    }

    fun onUrlRedirect(uri: Uri?) {
        // A redirect URI and user details are both needed; otherwise the error is shown at once,
        // with no loading state. The coroutine is tied to presenterScope, and each callback hides
        // loading before showing its result.
        if (uri != null && userDetailsResponse != null) {
            presenterScope.launch {
                viewState.showLoading()
                handleRedirectUri(uri, {
                    viewState.hideLoading()
                    viewState.showSuccess()
                }, {
                    viewState.hideLoading()
                    viewState.showError()
                })
            }
        } else {
            viewState.showError()
        }
    }

    fun onVanityUrlSelected(vanityUrl: String, buttonIndex: Int) {
        // Tracking and showing the URL both require user details; without them the method returns
        // after showSuccess.
        if (userDetailsResponse == null) {
            viewState.showSuccess()
            return
        }
        trackClick(StringDecoder.decode("ZLHL8"), buttonIndex)
        viewState.showVanityUrl(vanityUrl)
    }
}
