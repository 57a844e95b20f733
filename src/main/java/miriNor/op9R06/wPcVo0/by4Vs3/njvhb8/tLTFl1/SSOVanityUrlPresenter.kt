/*
 * Drives an SSO sign-in screen from an optional user-details response: the view gets the details
 * or an error when first attached, and vanity-URL clicks are tracked and forwarded to the view.
 * When the browser redirect arrives, an authorisation code is read from its query string and
 * exchanged for a token on the IO dispatcher, and the session is saved. Five settings sources are
 * then refreshed in parallel before the success callback runs. Each outcome ends with a view call
 * that hides loading and shows either the fallback or the error state.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.tLTFl1

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.example.app.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import timber.log.Timber
import unnamed.AbTestRepository
import unnamed.ApiConfig
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.CompanyProductsRepository
import unnamed.CoroutineDispatchers
import unnamed.FeatureToggles
import unnamed.MeetingSettingsRepository
import unnamed.Notifier
import unnamed.SSOVanityUrlView
import unnamed.TokenManager
import unnamed.Tracker
import unnamed.TrackingEvent
import util.text.StringDecoder

@InjectViewState
class SSOVanityUrlPresenter(private val userDetailsResponse: SSOUserDetailsResponse?) : BasePresenter<SSOVanityUrlView>() {
    companion object {
        @JvmField
        val PRIMARY_TAG: String = StringDecoder.decode("rEwA")
        @JvmField
        val SECONDARY_TAG: String = StringDecoder.decode("rEwa")
        @JvmField
        val TERTIARY_TAG: String = StringDecoder.decode("rEwc")
    }

    @Inject internal lateinit var abTestRepository: AbTestRepository
    @Inject internal lateinit var router: Analytics
    @Inject internal lateinit var sessionManager: AuthStore
    @Inject internal lateinit var tokenManager: TokenManager
    @Inject internal lateinit var featureToggles: FeatureToggles
    @Inject internal lateinit var tracker: Tracker
    @Inject internal lateinit var companyProductsRepository: CompanyProductsRepository
    @Inject internal lateinit var meetingSettingsRepository: MeetingSettingsRepository
    @Inject internal lateinit var configRefreshRepository: ApiConfig
    @Inject internal lateinit var dispatcherProvider: CoroutineDispatchers
    @Inject internal lateinit var notifier: Notifier

    /**
     * All injected fields are lateinit, so injection must happen here, before any method reads
     * them.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * clickTag is used as a format pattern, and buttonIndex is written into its placeholder before
     * the event is tracked.
     */
    private fun trackButtonClick(clickTag: String, buttonIndex: Int) {
        val point = String.format(clickTag, buttonIndex)
        router.trackEvent(StringDecoder.decode("rEwF"), point, true)
    }

    /**
     * fetches the configs in parallel, logging any failure, and then calls [onFinished]
     */
    private suspend fun fetchConfigs(onFinished: () -> Unit) = supervisorScope {
        // Each request runs on the IO dispatcher. Because of supervisorScope, one failing child
        // cancels neither its siblings nor this scope.
        val requests = listOf(
                async(dispatcherProvider.io) { companyProductsRepository.fetchSettings(sessionManager.account.companyId, sessionManager.account.isNAUser).await() },
                async(dispatcherProvider.io) { meetingSettingsRepository.fetchSettings(sessionManager.account.companyId).await() },
                async(dispatcherProvider.io) { configRefreshRepository.refresh().await() },
                async(dispatcherProvider.io) { abTestRepository.refresh().await() },
                async(dispatcherProvider.io) { featureToggles.refresh().await() }
        )
        // Each request is awaited in turn and its exception is only logged, so onFinished runs
        // even if all five requests fail.
        requests.forEach { request ->
            try {
                request.await()
            } catch (e: Exception) {
                Timber.e(e, StringDecoder.decode("rEw1"))
            }
        }
        // These events are sent only after every request has either completed or failed.
        router.trackEvent(StringDecoder.decode("rEwW"), true)
        tracker.log(StringDecoder.decode("rEwU"))

        onFinished.invoke()
    }

    /**
     * gets authorisation code query string from given link and grants token
     */
    @VisibleForTesting
    suspend fun handleRedirectUri(redirectUri: Uri, onSuccess: () -> Unit, onError: () -> Unit) {

        // fetch the auth code from the query param of the redirected uri
        val code = redirectUri.getQueryParameter(StringDecoder.decode("rEwi"))
        // A redirect without the parameter, or with an empty or whitespace-only value, is reported
        // as a failure and never reaches the token request.
        if (code.isNullOrBlank()) {
            // log failure
            router.trackFailure(TrackingEvent.SSO_LOGIN, StringDecoder.decode("rEwN"), StringDecoder.decode("rEwo"))
            onError.invoke()
            return
        }
        grantToken(code, onSuccess, onError)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showSsoDetails() {
        // The constructor property is a val, so the null check smart-casts it for the call below.
        if (userDetailsResponse != null) { // show details
            viewState.showDetails(userDetailsResponse.ssoDetails)
        } else {
            viewState.showError()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // show sso details
        showSsoDetails()
    }

    /**
     * fetches the tokens with the authorisation code received from the redirection flow
     */
    private suspend fun grantToken(authorizationCode: String, onSuccess: () -> Unit, onError: () -> Unit) {
        try {
            // The session is saved only after the token response returns. The settings fetch that
            // follows reads the account from sessionManager.
            withContext(dispatcherProvider.io) {
                val response = tokenManager.requestToken(authorizationCode).await()
                notifier.showMessage(StringDecoder.decode("rEwt"))
                sessionManager.save(response)
            }
            // This runs outside the IO block. Any exception thrown here or in onSuccess reaches
            // the catch below and calls onError.
            fetchConfigs(onSuccess)
        } catch (e: Exception) {
            Timber.e(e, StringDecoder.decode("rEw4"))
            router.trackFailure(TrackingEvent.SSO_LOGIN, StringDecoder.decode("rEw6"), StringDecoder.decode("rEwu"))
            onError.invoke()
        }
    }

    /*
    * clears the session and shows the cancelled state
    * */
    fun onCancel() {
        // The action is tracked before the session is cleared and the cancelled state is shown.
        router.trackAction(StringDecoder.decode("rEwK"), StringDecoder.decode("rEwf"))
        sessionManager.clear()
        viewState.showCancelled()
    }

    fun trackDismissal() {
        router.trackDismissal(StringDecoder.decode("rEwg"))
    }

    /*
    * called when the vanity redirection url is received
    * */
    fun onUrlRedirect(url: Uri?) {
        // Both values are required. If either is null, the error is shown at once and loading is
        // never started.
        if (url != null && userDetailsResponse != null) {
            presenterScope.launch {
                // Example: for a redirect that has a code, the steps are showLoading, token
                // request, settings fetch, then hideLoading and showFallback.
                viewState.showLoading()
                // Loading is hidden on both paths: success shows the fallback, an error the error.
                handleRedirectUri(url, onSuccess = {
                    viewState.hideLoading()
                    viewState.showFallback()
                },
                        onError = {
                            viewState.hideLoading()
                            viewState.showError()
                        })
            }
        } else {
            viewState.showError()
        }
    }

    /*
    * called when one of the vanity urls is clicked
    * */
    fun onVanityUrlClicked(vanityUrl: String, buttonIndex: Int) {
        // Without user details, the click is not tracked and the fallback is shown instead of the
        // URL.
        if (userDetailsResponse != null) {
            trackButtonClick(StringDecoder.decode("rEwG"), buttonIndex)
            viewState.showVanityUrl(vanityUrl)
        } else viewState.showFallback()
    }

}
