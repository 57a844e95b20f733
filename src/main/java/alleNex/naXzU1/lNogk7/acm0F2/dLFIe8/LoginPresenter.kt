package alleNex.naXzU1.lNogk7.acm0F2.dLFIe8

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AnalyticsTracker
import unnamed.ApplicationComponent
import unnamed.Inject
import unnamed.InputValidator
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.LoginErrors
import unnamed.LoginView
import unnamed.SchedulerProvider
import unnamed.SsoRepository
import unnamed.SsoStorage
import unnamed.VisibleForTests

/**
 * Presents the [LoginView] and manages
 * methods for logging-in into the App.
 */
@InjectViewState
class LoginPresenter
/**
 * Main constructor
 */
    : BasePresenter<LoginView>() {

    /** Repository for all SSO calls.  */
    @Inject
    lateinit var ssoRepository: SsoRepository

    /** Storage for SSO details.  */
    @Inject
    lateinit var ssoStorage: SsoStorage

    /** Analytics Tracker object.  */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /** Boolean for when no password is entered.  */
    @VisibleForTests(otherwise = 2)
    var passwordEmpty = true

    /** The last username that was successfully checked for SSO.  */
    @VisibleForTests(otherwise = 2)
    var lastUsername: String? = null

    /**
     * Tracks and asks the view to prompt the user
     * to use or skip SSO.
     *
     * @param ssoDetailsResponse accompanying the email/password entry
     */
    private fun promptSsoDialog(ssoDetailsResponse: SSOUserDetailsResponse) {
        analytics.trackPage(StringDecoder.decode("BPMPB"))
        viewState.showSsoPrompt(ssoDetailsResponse)
    }

    /**
     * Call when the credentials change to enable or disable the login.
     *
     * @param n username
     * @param pwd password
     */
    fun onCredentialsChanged(n: String, pwd: String) {
        // This flag is stored so the SSO lookup can run, and its result is used, only while no
        // password has been typed.
        passwordEmpty = pwd.isEmpty()
        if (n.isNotEmpty() && pwd.isNotEmpty()) {
            viewState.enableLoginButton()
        } else {
            viewState.disableLoginButton()
        }
    }

    /**
     * Tracks and calls the [complete][proceedWithSso] sso flow.
     *
     * @param ssoDetailsResponse when a company supporting SSO is found
     */
    fun onSsoDetailsReceived(ssoDetailsResponse: SSOUserDetailsResponse) {
        analytics.trackEvent(StringDecoder.decode("BPMPd"), StringDecoder.decode("BPMPC"))
        proceedWithSso(ssoDetailsResponse)
    }

    /**
     * Calls [AnalyticsTracker.trackEvent] to track when the SSO dialog
     * is skipped and the user moves on with normal authentication.
     */
    fun trackSsoSkip() {
        analytics.trackEvent(StringDecoder.decode("BPMPX"), StringDecoder.decode("BPMPE"))
    }

    /**
     * Calls the SSO repository to check the username, if we have a valid sso user
     * go to the sso page.  If the user was unable to be resolved they may have a normal
     * account provider so allow this to happen.
     *
     * @param n username of the user
     */
    fun onUsernameChanged(n: String) {
        // The lookup needs an empty password, a valid username and a name other than the last one
        // looked up; lastUsername changes only on a successful response.
        if (passwordEmpty && InputValidator.isValid(n) && n != lastUsername) {
            addSubscription(ssoRepository.getUserDetails(n)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(IoScheduler.mainThread())
                    .subscribe({
                        if (it.isSuccessful) {
                            // lastUsername is set before the body is read, so a successful
                            // response with no SSO entries still stops the same name being looked
                            // up again.
                            lastUsername = n
                            it.body()?.run {
                                if (ssoDetails.isNotEmpty()) {
                                    // SSO-only users go straight to SSO; others see a prompt only
                                    // if the password is still empty, since it may have been typed
                                    // while the request ran.
                                    if (ssoOnlyUser) {
                                        proceedWithSso(this)
                                    } else if (passwordEmpty) {
                                        promptSsoDialog(this)
                                    }
                                }
                            }
                        } else {
                            // An error body that fails to parse is only logged, so a failed lookup
                            // never stops a normal password login.
                            try {
                                it?.errorBody()?.let { erroBody ->
                                    LoginErrors.parse(erroBody)?.let { error ->
                                        if (LoginErrors.isDisplayable(error)) {
                                            viewState.showMessage(LoginErrors.messageOf(error))
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                Logger.debug(StringDecoder.decode("BPM48"))
                            }
                            Logger.debug(StringDecoder.decode("BPM48"))
                        }
                    }, { Logger.error(it, StringDecoder.decode("BPM4a")) }))
        }
    }

    /**
     * Saves the SSO details with the last username and
     * lets the view continue with SSO.
     *
     * @param ssoDetailsResponse when a company supporting SSO is found
     */
    private fun proceedWithSso(ssoDetailsResponse: SSOUserDetailsResponse) {
        // lastUsername is saved with the details; it is null if no lookup has succeeded yet.
        ssoStorage.saveUserDetails(ssoDetailsResponse, lastUsername)
        viewState.openSsoLogin(ssoDetailsResponse)
    }

    init {
        (appComponent() as ApplicationComponent.Injector).inject(this)
    }
}
