/*
 * Drives the sign-in screen: login builds a form map from the credentials and hands it to
 * performLogin, which runs the repository call off the main thread and sends the outcome to the
 * view and navigator. Failed HTTP responses are parsed into a LoginError, and showLoginError
 * routes it to exactly one view state, then logs and tracks it. loadAccountInfo starts company,
 * settings, config, session and user loads for the stored auth response and attaches
 * completeLogin. Each subscription goes into disposables, and dependencies are injected at
 * construction.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8

import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.entity.LoginError

import com.example.app.exception.MissingExtraException
import com.example.app.presenter.BasePresenter

import moxy.InjectViewState

import retrofit2.HttpException

import runtime.strings.StringDecoder

import unnamed.AndroidSchedulers
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.CompanyRepository
import unnamed.Completable
import unnamed.ConfigRepository
import unnamed.DisambigRepository
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.LoginErrors
import unnamed.LoginRepository
import unnamed.LoginView
import unnamed.Navigator
import unnamed.SessionRepository
import unnamed.TrackingEvent
import unnamed.UserRepository
import unnamed.VisibleForTesting

@InjectViewState
class BaseLoginPresenter : BasePresenter<LoginView>() {
    @Inject
    lateinit var accountRepository: ApiConfig

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var sessionStore: AuthStore

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var companyRepository: CompanyRepository

    @Inject
    lateinit var disambigRepository: DisambigRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var eventLogger: Analytics

    @Inject
    lateinit var navigator: Navigator

    /**
     * Injection runs in init so every lateinit field is set before any method can use it; reading
     * one earlier would throw UninitializedPropertyAccessException.
     */
    init {
        (component() as AppComponent.PresenterComponent).inject(this)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("rEAW")
    }

    fun performLogin(
        loginMap: Map<String, String?>,
        username: String,
        networkAvailable: Boolean,
        showMFAToast: Boolean = false
    ) {
        // Without a network no request is made and no loading state is started; only the
        // no-network state is shown.
        if (networkAvailable) {
            viewState.showLoading()

            // Work runs on the IO scheduler and results arrive on the main thread, so both
            // callbacks can touch the view; the subscription is kept in disposables with the
            // presenter's others.
            loginRepository.login(loginMap, username)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: AuthResponse ->
                    onLoginSuccess(showMFAToast, response)
                },
                    { throwable: Throwable ->
                        onLoginFailure(username, throwable)
                    })
                .let { disposables.add(it) }
        } else {
            viewState.showNoNetwork()
        }
    }

    private fun onLoginSuccess(showMFAToast: Boolean, response: AuthResponse) {
        // The view gets the response and the MFA toast flag before the navigator is told the user
        // is logged in.
        viewState.onLoginSuccess(response, showMFAToast)
        navigator.onLoggedIn()
    }

    private fun onLoginFailure(userName: String, throwable: Throwable) {
        // Only an HttpException carries a server response to parse; any other throwable goes
        // straight to the generic error.
        when (throwable) {
            is HttpException -> {
                // also returns the parsed error, so the elvis fallback runs only when parse
                // returns null, and then a plain failure message is shown instead of a specific
                // one.
                LoginErrors.parse(throwable.response()?.errorBody())
                    ?.also { showLoginError(it, userName) }
                    ?: viewState.showLoginFailed(StringDecoder.decode("rEAU"))

                // Logs the status code and message when a response is attached, otherwise a fixed
                // message.
                throwable.response()?.let {
                    Logger.error(
                        throwable,
                        "${StringDecoder.decode("rEAO")}${it.code()}${StringDecoder.decode("rEAV")}${it.message()}"
                    )
                } ?: Logger.error(throwable, StringDecoder.decode("rEA5"))
            }

            else -> {
                viewState.showGenericError()
            }
        }
        // Runs after either branch, so every failure clears the loading state.
        viewState.hideLoading()
    }

    private fun logNoArgs(){
        Logger.debug(StringDecoder.decode("rEA0"))
    }

    private fun logError(throwable: Throwable) {
        Logger.error(throwable, StringDecoder.decode("rEAL"))
    }

    // Loads the data needed after sign-in, then completes the login
    fun loadAccountInfo() {
        // The with block reads companyId and isNAUser from the auth response held by sessionStore.
        with(sessionStore.getAuthResponse()) {
            val companyConfigMono =
                companyRepository.load(companyId, isNAUser).subscribeOn(IoScheduler.io())
            val companySettingsMono =
                disambigRepository.load(companyId).subscribeOn(IoScheduler.io())
            val apiConfigMono =
                accountRepository.load().subscribeOn(IoScheduler.io())
            val providersMono =
                sessionRepository.load().subscribeOn(IoScheduler.io())
            val userInfoMono =
                userRepository.load().subscribeOn(IoScheduler.io())

            // The five loads are passed as one list to Completable.k0; completeLogin is attached
            // through G, and the final callbacks only log success or the error.
            Completable.k0(
                listOf(
                    companyConfigMono,
                    companySettingsMono,
                    apiConfigMono,
                    providersMono,
                    userInfoMono
                )
            )
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .G {
                    completeLogin()
                }
                .subscribe({
                    logNoArgs()
                },
                    {
                        logError(it)
                    })
                .let { disposables.add(it) }
        }
    }

    fun completeLogin() {
        // Tracking runs only when sessionStore reports a new session; onLoginComplete is called
        // either way.
        if (sessionStore.isNewSession()) {
            analytics.track(StringDecoder.decode("rEAc"))
            eventLogger.trackEvent(StringDecoder.decode("rEAM"), false)
        }
        viewState.onLoginComplete()
    }

    @VisibleForTesting
    fun buildLoginMap(
        userName: String,
        password: String,
        gpid: Int?,
        email: String?,
        trustWidgetPayload: String?
    ): Map<String, String?> {
        // gpid becomes its decimal text, so 42 gives "42" and null drops the company entry; the
        // trust-widget pair, by contrast, is kept even when its payload is null, since the map
        // allows null values.
        val selectedCompany = gpid?.toString()
        // The company and e-mail entries are left out when absent
        return listOfNotNull(
                Pair(
                    StringDecoder.decode("rEAp"),
                    StringDecoder.decode("rEAw")
                ),
                Pair(
                    StringDecoder.decode("rEAn"),
                    StringDecoder.decode("rEA2")
                ),
                Pair(
                    StringDecoder.decode("rEAw"),
                    password
                ),
                Pair(
                    StringDecoder.decode("rEAy"),
                    userName
                ),
                Pair(
                    StringDecoder.decode("rEAJ"),
                    trustWidgetPayload),
                selectedCompany?.let{ Pair(StringDecoder.decode("rEAP"), it) },
                Pair(StringDecoder.decode("rEAF"), email).takeIf { !email.isNullOrEmpty() }
            ).toMap()
    }

    fun showLoginError(loginError: LoginError, userName: String) {

        // The code is derived once and used both by the server-error branch and by the tracked
        // event.
        val errorCode = LoginErrors.errorCodeOf(loginError)

        // Branches are tried in order and the first match wins: an expired password outranks
        // disambiguation, a lock, verification and a bare error code.
        when {
            LoginErrors.isPasswordExpired(loginError) -> viewState.showPasswordExpired()

            LoginErrors.isDisambiguation(loginError) -> viewState.showCompanyDisambiguation(loginError.disambigData)

            LoginErrors.isAccountLocked(loginError) -> viewState.showAccountLocked(errorCode)

            // Verification needs the error's data; when it is null a MissingExtraException is
            // captured and the generic error is shown instead.
            LoginErrors.requiresVerification(loginError) ->
                loginError
                    .data
                    ?.also {
                        viewState.showVerification(it, userName)
                    }
                    ?: run {
                        Logger.capture(MissingExtraException(StringDecoder.decode("rEAm")))
                        viewState.showGenericError()
                    }

            // A non-empty code that matched none of the specific checks is shown as a server error
            // together with loginError.error.
            errorCode.isNotEmpty() -> {
                viewState.showServerError(errorCode, loginError.error)
            }

            else -> viewState.showGenericError()
        }
        // Tracked after every branch, with the raw loginError.errorCode and the derived code
        // joined in the last argument.
        eventLogger.trackApiError(
            TrackingEvent.ERROR,
            StringDecoder.decode("rEAu"),
            StringDecoder.decode("rEAK"),
            "${loginError.errorCode}${StringDecoder.decode("rEA6")}$errorCode"
        )
    }

    fun login(
        username: String,
        password: String,
        gpid: Int?,
        email: String?,
        trustWidgetPayload: String?,
        networkAvailable: Boolean
    ) {
        // Builds the form map and passes it on, leaving showMFAToast at its default of false.
        performLogin(
            buildLoginMap(
                username,
                password,
                gpid,
                email,
                trustWidgetPayload
            ),
            username,
            networkAvailable
        )
    }
}
