/*
 * Backs a screen that shows a user's SSO details, opens vanity URLs and completes login from a
 * redirect URI. Each action first checks the constructor's userDetailsResponse, and shows the
 * service error dialog if it is null. A redirect's token is exchanged for an AuthResponse on the
 * IO dispatcher and handed to bookingProvider. Five configuration refreshes then run in parallel.
 * Only after they finish are the login state tracked, the login source saved and the success
 * callback run.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21

import moxy.InjectViewState

import androidx.annotation.VisibleForTesting

import javax.inject.Inject

import timber.log.Timber
import moxy.presenterScope

import android.net.Uri

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.AuthResponse

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

import com.travel.app.presenter.BasePresenter

import util.text.StringDecoder

import unnamed.AbTestRepository
import unnamed.AnalyticsLogger
import unnamed.AppComponent
import unnamed.BaseUrlsRepository
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.CompanyProductsRepository
import unnamed.DispatcherProvider
import unnamed.MeetingSettingsRepository
import unnamed.SessionStore
import unnamed.SSOVanityUrlView
import unnamed.TripCategory

@InjectViewState
class SSOVanityUrlPresenter(private val userDetailsResponse: SSOUserDetailsResponse?) : BasePresenter<SSOVanityUrlView>() {

    @Inject
    lateinit var abTestRepository: AbTestRepository

    @Inject
    lateinit var carAnalytics: CarAnalytics

    @Inject
    lateinit var bookingProvider: BookingProvider

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var baseUrlsRepository: BaseUrlsRepository

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var companyProductsRepository: CompanyProductsRepository

    @Inject
    lateinit var meetingSettingsRepository: MeetingSettingsRepository

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Injection runs in init, so every lateinit field is set before onFirstViewAttach or any
     * handler reads it.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    fun onBackClicked() {
        carAnalytics.trackAction(StringDecoder.decode("33hD4"), StringDecoder.decode("33hD0"))
        bookingProvider.clear()
        viewState.navigateToIdentification()
    }

    fun trackPageView() {
        carAnalytics.trackPage(StringDecoder.decode("33hD9"))
    }

    fun onUrlRedirect(uri: Uri?) {
        // Needs both a URI and user details. Otherwise the error dialog shows at once, with no
        // progress indicator to hide.
        if (uri != null && userDetailsResponse != null) {
            presenterScope.launch {
                viewState.showProgress()
                // Both callbacks hide the progress shown just above, so the indicator is cleared
                // on success and on failure.
                handleRedirect(uri,
                    {
                        viewState.hideProgress()
                        viewState.navigateToHome()
                    },
                    {
                        viewState.hideProgress()
                        viewState.showServiceErrorDialog()
                    })
            }
        } else {
            viewState.showServiceErrorDialog()
        }
    }

    fun onVanityUrlClicked(vanityUrl: String, buttonIndex: Int) {
        if (userDetailsResponse != null) {
            // Track the button click
            trackClick(StringDecoder.decode("33hDp"), buttonIndex)
            viewState.openVanityUrl(vanityUrl)
        } else {
            viewState.showServiceErrorDialog()
        }
    }

    private fun trackClick(clickTag: String, buttonIndex: Int) {
        // The decoded tag is used as a format pattern. If it holds a %d, index 2 is written in its
        // place; a tag without placeholders comes back unchanged.
        val clickValue = String.format(clickTag, buttonIndex)
        carAnalytics.trackLink(StringDecoder.decode("33hDV"), clickValue, true)
    }


    /**
     * Public only so tests can call it directly; elsewhere it is treated as private.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showInitialView() {
        if (userDetailsResponse != null) {
            viewState.showUserInfoList(userDetailsResponse.ssoDetails)
        } else {
            viewState.showServiceErrorDialog()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialView()
    }

    @VisibleForTesting
    suspend fun handleRedirect(
        redirectUri: Uri,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // A missing parameter gives null, and a value such as a single space is blank. Both are
        // tracked as errors and end in onError without any network call.
        val token = redirectUri.getQueryParameter(StringDecoder.decode("33hDs"))
        if (token == null || token.isBlank()) {
            carAnalytics.trackError(TripCategory.ERROR, StringDecoder.decode("33hDJ"), StringDecoder.decode("33hDc"))
            onError()
        } else {
            grantToken(token, onSuccess, onError)
        }
    }

    private suspend fun grantToken(token: String, onSuccess: () -> Unit, onError: () -> Unit) {
        try {
            // The exchange, event log and onAuthenticated run together on IO. Any exception they
            // throw lands in the catch below and skips fetchConfigs.
            withContext(dispatcherProvider.io()) {
                val authResponse: AuthResponse = authRepository.exchangeToken(token).await()
                analyticsLogger.logEvent(StringDecoder.decode("33hD1"))
                bookingProvider.onAuthenticated(authResponse)
            }
            // Runs after onAuthenticated, so currentUser() inside the refreshes reads the user
            // from this login.
            fetchConfigs(onSuccess)
        } catch (e: Exception) {
            Timber.e(e, StringDecoder.decode("33hDO"))
            carAnalytics.trackError(TripCategory.ERROR, StringDecoder.decode("33hDZ"), StringDecoder.decode("33hDR"))
            onError()
        }
    }

    /**
     * Under supervisorScope a failing refresh does not cancel the others. All five start at once,
     * so the wait is roughly that of the slowest.
     */
    private suspend fun fetchConfigs(onSuccess: () -> Unit) = supervisorScope {
        val requests = listOf(
            async(dispatcherProvider.io()) {
                // currentUser() is read twice here, once for companyId and once for isNAUser.
                companyProductsRepository.refreshCompanyProducts(
                    bookingProvider.currentUser().companyId,
                    bookingProvider.currentUser().isNAUser
                ).await()
            },
            async(dispatcherProvider.io()) { meetingSettingsRepository.refreshMeetingSettings(bookingProvider.currentUser().companyId).await() },
            async(dispatcherProvider.io()) { featureFlags.refreshConfig().await() },
            async(dispatcherProvider.io()) { abTestRepository.refreshAbTests().await() },
            async(dispatcherProvider.io()) { baseUrlsRepository.refreshBaseUrls().await() }
        )

        // A failed refresh is only logged, so the login still completes
        for (request in requests) {
            try {
                // Awaited in list order. An exception from one refresh is rethrown here, logged,
                // and the loop moves on to the next.
                request.await()
            } catch (e: Exception) {
                Timber.e(e, StringDecoder.decode("33hp"))
            }
        }
        // Reached even if all five refreshes failed.
        carAnalytics.trackState(StringDecoder.decode("33h5"), true)
        sessionStore.saveLoginSource(StringDecoder.decode("33ha"))
        onSuccess()
    }

    /**
     * JvmField exposes these keys as plain static fields to Java callers.
     */
    companion object {
        @JvmField
        val KEY_USER_DETAILS: String = StringDecoder.decode("33hDz")

        @JvmField
        val KEY_VANITY_URL: String = StringDecoder.decode("33hDA")

        @JvmField
        val KEY_REDIRECT_URI: String = StringDecoder.decode("33hDt")
    }
}
