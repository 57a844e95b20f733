/*
 * Drives the SSO vanity-URL screen: it shows the user details passed in, records analytics for
 * clicks and cancellation, and completes login from a redirect URI. A redirect is handled in this
 * order: onUrlRedirect, then handleRedirect, then grantToken, then fetchConfigs, then the caller's
 * success lambda. grantToken exchanges the code and saves the result on the IO dispatcher.
 * fetchConfigs runs five fetches in parallel before tracking, broadcasting and calling back. The
 * lateinit fields are filled by the injection in init, and a null userDetails turns most actions
 * into an error or unavailable view.
 */
package app.login.sso.vanity

import android.net.Uri

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import crypto.StringDecoder

import moxy.InjectViewState
import moxy.presenterScope

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import app.base.BasePresenter

import unnamed.AbTestSettings
import unnamed.AnalyticsTracker
import unnamed.Broadcaster
import unnamed.ConfigManager
import unnamed.DaggerAppComponent
import unnamed.DispatcherProvider
import unnamed.EventCategory
import unnamed.ItineraryRepository
import unnamed.Logger2
import unnamed.MeetingSettings
import unnamed.NavigationController2
import unnamed.ProductSettings
import unnamed.SSOVanityView
import unnamed.SsoSettings
import unnamed.UserSession

@InjectViewState
class SSOVanityUrlPresenter(private val userDetails: SSOUserDetailsResponse?) : BasePresenter<SSOVanityView>() {



    companion object {
        val PREF_KEY_ONE = StringDecoder.decode("PPoj")
        val PREF_KEY_TWO = StringDecoder.decode("PPo7")
        val PREF_KEY_THREE = StringDecoder.decode("PPov")
    }

    @Inject
    lateinit var appConfig: NavigationController2

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var authRepository: ItineraryRepository

    @Inject
    lateinit var ssoSettings: SsoSettings

    @Inject
    lateinit var productSettings: ProductSettings

    @Inject
    lateinit var remoteConfig: Broadcaster

    @Inject
    lateinit var meetingSettings: MeetingSettings

    @Inject
    lateinit var abTestSettings: AbTestSettings

    @Inject
    lateinit var baseUrlSettings: ConfigManager

    @Inject
    lateinit var sessionStore: DispatcherProvider

    @Inject
    lateinit var companySettings: UserSession

    /**
     * Must run before any other member, since every lateinit field is read later and an unfilled
     * one throws when touched.
     */
    init {
        (injector() as DaggerAppComponent.AppComponentImpl).injectSsoVanityUrlMembers(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()




        showUserDetails()
    }

    /**
     * With no user details this returns before tracking, so no click tag is recorded.
     */
    fun onVanityUrlSelected(vanityUrl: String, buttonIndex: Int) {
        if (userDetails == null) {
            viewState.showUnavailable()
            return
        }
        formatClickTag(StringDecoder.decode("PPoVJ"), buttonIndex)
        viewState.showVanityUrl(vanityUrl)
    }

    /**
     * String.format substitutes index into the template's specifier, giving each button its own
     * tag; extra arguments are ignored if the template has none.
     */
    fun formatClickTag(tagTemplate: String, index: Int) {
        val formattedName = String.format(tagTemplate, index)
        analytics.trackTimed(StringDecoder.decode("PPoVk"), formattedName, receiverRequired = true)
    }

    /**
     * Tracks before logging out, then closes the screen.
     */
    fun onLoginCancelled() {
        analytics.trackFlag(StringDecoder.decode("PPoVM"), StringDecoder.decode("PPoVw"))
        authRepository.logout()
        viewState.closeScreen()
    }

    fun onLogoutClicked() {
        analytics.trackSimple(StringDecoder.decode("PPoVb"))
    }

    fun showUserDetails() {
        userDetails?.let { details ->
            viewState.showSsoDetails(details.ssoDetails)
        } ?: viewState.showError()
    }

    /**
     * The coroutine runs in presenterScope, so it ends with the presenter. Both lambdas hide the
     * loading indicator first so it never stays on. The first lambda is handleRedirect's onSuccess
     * and the second is its onError.
     */
    fun onUrlRedirect(url: Uri?) {
        if (url == null || userDetails == null) {
            viewState.showError()
            return
        }

        presenterScope.launch {
            viewState.showLoading()
            handleRedirect(url,
                {
                    viewState.hideLoading()
                    viewState.showUnavailable()
                },
                {
                    viewState.hideLoading()
                    viewState.showError()
                })
        }
    }

    /**
     * supervisorScope keeps one failed fetch from cancelling the others. Awaiting each task in
     * list order inside its own try means every failure is only logged. The toggle, broadcast and
     * redirectHome run once all five tasks have finished, whether they succeeded or not.
     */
    suspend fun fetchConfigs(redirectHome: () -> Unit) {
        supervisorScope {
            val tasks = listOf(
                    async(sessionStore.io()) { meetingSettings.fetchMeetingSettings(authRepository.currentUser().companyId, authRepository.currentUser().isNAUser).await() },
                    async(sessionStore.io()) { abTestSettings.fetchAbTests(companyId = authRepository.currentUser().companyId).await() },
                    async(sessionStore.io()) { baseUrlSettings.loadConfigAsync().await() },
                    async(sessionStore.io()) { appConfig.refreshAbTests().await() },
                    async(sessionStore.io()) { productSettings.refreshBaseUrls().await() })

            for (task in tasks) {
                try {
                    task.await()
                } catch (err: Exception) {
                    Logger2.f(err, StringDecoder.decode("PPoVy"))
                }
            }

            analytics.trackToggle(StringDecoder.decode("PPoVN"), true)

            remoteConfig.broadcast(StringDecoder.decode("PPoVp"))
            redirectHome.invoke()
        }
    }

    /**
     * A missing or blank code parameter skips the exchange entirely and reports an error event
     * instead.
     */
    suspend fun handleRedirect(url: Uri,
                               onSuccess: () -> Unit,
                               onError: () -> Unit) {
        val codeParam = StringDecoder.decode("PPoVH")
        val authCode = url.getQueryParameter(codeParam)
        if (!authCode.isNullOrBlank()) {
            grantToken(authCode, onSuccess, onError)
        } else {
            analytics.trackCategoryEvent(EventCategory.ERROR, StringDecoder.decode("PPoVT"), StringDecoder.decode("PPoVR"))
            onError.invoke()
        }
    }

    /**
     * Because fetchConfigs is inside the try, an exception it lets escape, including one from the
     * success lambda, leads to the error event and onError.
     */
    suspend fun grantToken(authCode: String,
                           onSuccess: () -> Unit,
                           onError: () -> Unit) {
        try {
            // withContext returns only after the auth response has been saved, so fetchConfigs
            // starts afterwards.
            withContext(sessionStore.io()) {
                val responseAuth = ssoSettings.exchangeCode(authCode).await()
                companySettings.markLoggedIn(StringDecoder.decode("PPoA"))
                authRepository.saveAuthResponse(responseAuth)
            }
            fetchConfigs(onSuccess)
        } catch (error: Exception) {
            Logger2.f(error, StringDecoder.decode("PPoV3"))
            analytics.trackCategoryEvent(EventCategory.ERROR, StringDecoder.decode("PPoV1"), StringDecoder.decode("PPoVU"))
            onError.invoke()
        }
    }
}
