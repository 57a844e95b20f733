/*
 * Runs the login screen's network work and routes each outcome to the view. loginWithCredentials
 * builds a parameter map and hands it to performLogin, which calls the repository on the IO
 * scheduler and delivers the result on the main thread. A success goes to the view and the event
 * tracker. An HTTP failure is parsed into a LoginError, and handleLoginError picks exactly one
 * view action for it and logs an analytics event. refreshState reloads five pieces of account data
 * keyed on the stored auth response. All injected fields are set in init, and both network calls
 * park their subscriptions in the shared subscriptions container.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2

import bDR9H1.InjectViewState
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.entity.LoginError
import com.travel.app.exception.MissingValueException
import com.travel.app.presenter.BasePresenter
import retrofit2.HttpException
import runtime.strings.StringDecoder
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.AsyncOperation
import unnamed.CompanyLookup
import unnamed.ErrorFormatter
import unnamed.InjectDependency
import unnamed.IoScheduler
import unnamed.LoginErrors
import unnamed.LoginEventTracker
import unnamed.LoginRepository
import unnamed.LoginView
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.MessageFormatter
import unnamed.ProfileRepository
import unnamed.ScheduleUtils
import unnamed.SessionManager
import unnamed.TestVisible
import unnamed.ToastManager
import unnamed.TrackingCategory
import unnamed.UserDirectory
import unnamed.UserSession

@InjectViewState
class BaseLoginPresenter : BasePresenter<LoginView>() {

    @InjectDependency
    lateinit var sessionManager: SessionManager
    @InjectDependency
    lateinit var analytics: AnalyticsTracker
    @InjectDependency
    lateinit var loginEventTracker: LoginEventTracker
    @InjectDependency
    lateinit var loginState: UserSession
    @InjectDependency
    lateinit var loginRepository: LoginRepository
    @InjectDependency
    lateinit var profileRepository: ProfileRepository
    @InjectDependency
    lateinit var toastManager: ToastManager
    @InjectDependency
    lateinit var companyLookup: CompanyLookup
    @InjectDependency
    lateinit var accountRepository: AppConfig
    @InjectDependency
    lateinit var userDirectory: UserDirectory
    @InjectDependency
    lateinit var settingsStore: MessageFormatter

    /**
     * Every lateinit field below is filled here, at construction, so none can be read
     * uninitialized by the public methods.
     */
    init {
        (component() as AppComponent.AppComponentBuilder).inject(this)
    }

    fun loginWithCredentials(
            username: String,
            password: String,
            gpid: Int?,
            email: String?,
            trustWidgetPayload: String?,
            networkAvailable: Boolean
    ) {
        val loginParams = buildLoginParams(username, password, gpid, email, trustWidgetPayload)
        // Direct credential logins always pass false, so no MFA toast flag reaches onLoginSuccess;
        // other callers use performLogin with true.
        performLogin(loginParams, username, networkAvailable, false)
    }

    fun performLogin(loginMap: Map<String, String?>, username: String, networkAvailable: Boolean, showMFAToast: Boolean = false) {
        // With no network, nothing is requested and no progress is shown, so there is no progress
        // to hide afterwards.
        if (networkAvailable) {
            viewState.showProgress()
            val subscription = loginRepository
                    .login(loginMap, username)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(
                            { this.onLoginSuccess(showMFAToast, it) },
                            { this.onLoginError(username, it) }
                    )
            // Kept with refreshState's subscription in the container inherited from BasePresenter.
            subscriptions.add(subscription)
        } else {
            viewState.showNetworkUnavailable()
        }
    }

    /**
     * Only HttpException failures are parsed and logged; any other throwable goes straight to the
     * generic error. hideProgress runs at the end of both branches.
     */
    private fun onLoginError(username: String, throwable: Throwable) {
        if (throwable is HttpException) {
            val loginError = LoginErrors.parseLoginError(throwable.response()?.errorBody())
            // A null parse result, from a missing or unparseable body, falls back to a fixed
            // message instead of the branch logic.
            if (loginError != null) {
                handleLoginError(loginError, username)
            } else {
                viewState.showErrorMessage(StringDecoder.decode("qquU1"))
            }
            // Runs whether or not parsing succeeded; with a response, the log line carries the
            // status code and reason, otherwise a fixed text.
            throwable.response()?.let { response ->
                Logger.tree.logError(throwable, StringDecoder.decode("qquUn") + response.code() + StringDecoder.decode("qquUZ") + response.message())
            } ?: Logger.tree.logError(throwable, StringDecoder.decode("qquUx"))
        } else {
            viewState.showGenericError()
        }
        viewState.hideProgress()
    }

    /**
     * Branches are tested in order and the first match wins, so an error that is both MFA-required
     * and locked only shows the MFA prompt. errorMessage is computed up front because the locked
     * and dialog branches and the analytics call all use it.
     */
    fun handleLoginError(loginError: LoginError, userName: String) {
        val errorMessage = LoginErrors.errorMessageOf(loginError)
        if (LoginErrors.isMfaRequired(loginError)) {
            viewState.showMfaPrompt()
        } else if (LoginErrors.isCompanyDisambiguation(loginError)) {
            viewState.showDisambiguation(loginError.disambigData)
        } else if (LoginErrors.isAccountLocked(loginError)) {
            viewState.showErrorText(errorMessage)
        } else if (LoginErrors.hasLoginErrorData(loginError)) {
            val errorData = loginError.data
            // hasLoginErrorData can be true while data is null; that case is reported as a missing
            // value and shown as a generic error.
            if (errorData != null) {
                viewState.showLoginErrorData(errorData, userName)
            } else {
                Logger.tree.reportError(MissingValueException(StringDecoder.decode("qquqq")))
                viewState.showGenericError()
            }
        } else if (errorMessage.isNotEmpty()) {
            viewState.showErrorDialog(errorMessage, loginError.error)
        } else {
            viewState.showGenericError()
        }

        // Tracked after every branch, including the MFA and disambiguation ones, with the error
        // code folded into the label.
        analytics.track(
                TrackingCategory.LOGIN,
                StringDecoder.decode("qquqS"),
                StringDecoder.decode("qquqP"),
                ErrorFormatter.format(loginError.errorCode, StringDecoder.decode("qquqy"), errorMessage)
        )
    }

    private fun onLoginSuccess(showMFAToast: Boolean, response: AuthResponse) {
        viewState.showLoginResult(response, showMFAToast)
        loginEventTracker.record()
    }

    /**
     * Reads the current auth response once; companyId feeds both the company lookup and the user
     * fetch. Each source gets its own scheduler, and the company lookup uses IoScheduler.get()
     * while the rest use the pool.
     */
    fun refreshState() {
        val authResponse = loginState.authResponse
        // need to update all login-related state in the application

        AsyncOperation.merge(listOf(
                companyLookup.lookupCompany(authResponse.companyId, authResponse.isNAUser)
                        .subscribeOn(IoScheduler.get()),
                userDirectory.fetchUsers(authResponse.companyId)
                        .subscribeOn(ScheduleUtils.schedule(IoScheduler.pool)),
                accountRepository.loadAccounts()
                        .subscribeOn(ScheduleUtils.schedule(IoScheduler.pool)),
                settingsStore.format()
                        .subscribeOn(ScheduleUtils.schedule(IoScheduler.pool)),
                profileRepository.load()
                        .subscribeOn(ScheduleUtils.schedule(IoScheduler.pool)))
        )
        .subscribeOn(ScheduleUtils.schedule(IoScheduler.pool))
        .observeOn(MainScheduler.get())
        .doOnSubscribe { this.finishLoginFlow() }
        .subscribe(
            { Logger.tree.debug(StringDecoder.decode("qquUD")) },
            { it ->
                Logger.tree.logError(it, StringDecoder.decode("qquU8"))
            })
        .apply {
            subscriptions.add(this)
        }
    }

    /**
     * listOfNotNull drops only whole null pairs. For example, gpid=42 and email="" give the five
     * fixed entries plus the gpid entry "42" and no email entry. The trust payload entry is always
     * kept, even with a null value.
     */
    @TestVisible
    fun buildLoginParams(userName: String,
                         password: String,
                         gpid: Int?,
                         email: String?,
                         trustWidgetPayload: String?): Map<String, String?> {
        return listOfNotNull(
                        StringDecoder.decode("qquU9") to StringDecoder.decode("qquUp"),
                        StringDecoder.decode("qquUY") to StringDecoder.decode("qquUW"),
                        StringDecoder.decode("qquUp") to password,
                        StringDecoder.decode("qquUr") to userName,
                        StringDecoder.decode("qquUh") to trustWidgetPayload,
                        gpid?.let { StringDecoder.decode("qquUu") to gpid.toString() },
                        if (!email.isNullOrEmpty()) StringDecoder.decode("qquUO") to email else null
                )
                .toMap()
    }

    /**
     * A toast and a false analytics flag appear only when a session already exists; showLoggedIn
     * runs in both cases.
     */
    fun finishLoginFlow() {
        val userSession = loginState
        if (userSession.isLoggedIn) {
            // not logged out - there is a session!
            toastManager.show(StringDecoder.decode("qquUm"))
            analytics.trackFlag(StringDecoder.decode("qquUF"), false)
        }
        viewState.showLoggedIn()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("qquUc")
    }
}
