/*
 * Runs the login flow for a LoginView and loads account data after a login succeeds. login turns
 * the credentials into a parameter map and hands it to performLogin, which calls loginRepository
 * and sends the outcome to onLoginSuccess or onLoginError. HTTP failures have their body parsed
 * into a LoginError, which handleLoginError maps to exactly one view outcome and then logs.
 * loadAccountData combines five repository calls and reaches checkSession from that chain. Every
 * subscription is added to disposables.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6

import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.entity.LoginError
import com.travel.app.exception.MissingExtraException
import com.travel.app.presenter.BasePresenter
import nHSTI3.InjectViewState
import retrofit2.HttpException
import runtime.text.StringDecoder
import unnamed.AL4
import unnamed.AccountRepository
import unnamed.AnalyticsKeys
import unnamed.CompanyService
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.Fk6
import unnamed.IR4
import unnamed.LoginRepository
import unnamed.LoginView
import unnamed.MfaHandler
import unnamed.PreferenceStore
import unnamed.ProfileRepository
import unnamed.SearchFormRouter
import unnamed.SessionStore
import unnamed.SettingsRepository
import unnamed.TG5
import unnamed.Yw2
import unnamed.displayMessage
import unnamed.isAccountDisambiguationError
import unnamed.isLoginDataError
import unnamed.isMFAError
import unnamed.isProxyLoginSessionTimeout
import unnamed.rk0
import unnamed.toLoginError
import unnamed.ui

@InjectViewState
/*Base login flow & access shared dependencies/utilities. */
class BaseLoginPresenter : BasePresenter<LoginView>() {
    @Yw2
    lateinit var companyRepository: PreferenceStore
    @Yw2
    lateinit var profileRepository: ProfileRepository
    @Yw2
    lateinit var accountRepository: AccountRepository
    @Yw2
    lateinit var eventTracker: EventTracker

    @Yw2
    lateinit var sessionStore: SessionStore
    @Yw2
    lateinit var loginRepository: LoginRepository
    @Yw2
    lateinit var companyService: CompanyService
    @Yw2
    lateinit var settingsRepository: SettingsRepository
    @Yw2
    lateinit var featureFlags: FeatureFlags
    @Yw2
    lateinit var eventLogger: SearchFormRouter
    @Yw2
    lateinit var mfaHandler: MfaHandler
    /**
     * The app component fills the lateinit fields here, so they are usable once the constructor
     * returns; reading a field it did not set throws UninitializedPropertyAccessException.
     */
    init {
        appComponent().inject(this)
    }

    /**
     * When offline this only shows the no-network state and sends no request; hideProgress is
     * called on the error path only, and on success the view gets onLoginSucceeded instead.
     */
    fun performLogin(loginMap: Map<String, String?>, username: String, networkAvailable: Boolean, showMFAToast: Boolean = false) {
        if (networkAvailable) {
            viewState.showProgress()

            val disposable = loginRepository.login(loginMap, username)
                .c1(IR4.d())
                .H0(ui.c())
                .a1({ auth -> onLoginSuccess(showMFAToast, auth) }, { error -> onLoginError(username, error) })
            disposables.b(disposable)
        } else {
            // No connection
            viewState.showNoNetwork()
        }
    }

    private fun onLoginSuccess(showMFAToast: Boolean, auth: AuthResponse) {
        viewState.onLoginSucceeded(auth, showMFAToast)
        // The view is notified before mfaHandler, so the view reacts to the result first.
        mfaHandler.onLoginSuccess()
    }

    private fun onLoginError(username: String, error: Throwable) {
        if (error is HttpException) {
            // If there is no response, no error body, or the body does not parse into a
            // LoginError, a fixed decoded message is shown and handleLoginError is skipped.
            error.response()?.errorBody().toLoginError()?.let { loginError ->
                handleLoginError(loginError, username)
            } ?: viewState.showErrorMessage(StringDecoder.decode("Wxsl"))
            // This logs the failure with its HTTP code and message when a response exists, and
            // with fallback text when it does not.
            error.response()?.let {
                TG5.a.f(error, StringDecoder.decode("WxsM") + it.code() + StringDecoder.decode("Wxsk") + it.message())
            } ?: TG5.a.f(error, StringDecoder.decode("Wxsc"))
        } else {
            // Any failure that is not an HttpException, such as a dropped connection, shows the
            // generic unknown error.
            viewState.showUnknownError()
        }
        viewState.hideProgress()
    }

    fun loadAccountData() {
        // This needs a stored auth response, because companyId and isNAUser come from it.
        val session = sessionStore.getAuthResponse()
        val account = companyService.fetchCompany(session.companyId, session.isNAUser).J0(IR4.d())
        val settings = settingsRepository.fetchSettings(session.companyId).J0(AL4.Z(IR4.c))
        val cards = companyRepository.fetchPreferences().J0(AL4.Z(IR4.c))
        val profile = profileRepository.fetchProfile().J0(AL4.Z(IR4.c))
        val accountData = accountRepository.fetchAccount().J0(AL4.Z(IR4.c))

        // The company, settings, preferences, profile and account requests are combined into one
        // stream, so a failure in any one of them reaches the error lambda below.
        val merged = rk0.k0(
            listOf(account, settings, cards, profile, accountData)
        )
        val disposable = merged.J0(AL4.Z(IR4.c))
            .n0(ui.c())
            .G(::checkSession)
            .H0(
                { TG5.a.a(StringDecoder.decode("WxsJ")) },
                { error -> TG5.a.f(error, StringDecoder.decode("Wxs2")) },
            )
        disposables.b(disposable)
    }

    /**
     * Only the first login records the tracked event and sets the user property to false;
     * onAccountDataLoaded runs every time.
     */
    fun checkSession() {
        if (sessionStore.isFirstLogin()) {
            eventTracker.trackEvent(StringDecoder.decode("WxsV"))
            eventLogger.setUserProperty(
                StringDecoder.decode("Wxsa"),
                false,
            )
        }
        viewState.onAccountDataLoaded()
    }

    /**
     * The fixed entries always appear, but trustWidgetPayload is paired even when null, so the map
     * can hold a null value. For example, gpid 42 adds the value "42", while a null gpid, or an
     * email that is null or empty, adds nothing.
     */
    @Fk6
    fun buildLoginParams(userName: String, password: String, gpid: Int?, email: String?, trustWidgetPayload: String?): Map<String, String?> {
        // Optional entries are null and left out of the map
        val givens = arrayOf(
            Pair(StringDecoder.decode("WxsR"), StringDecoder.decode("WxsT")),
            Pair(StringDecoder.decode("WxsC"), StringDecoder.decode("Wxs1")),
            Pair(StringDecoder.decode("WxsT"), password),
            Pair(StringDecoder.decode("WxsU"), userName),
            Pair(StringDecoder.decode("WxsN"), trustWidgetPayload),
            gpid?.let { Pair(StringDecoder.decode("Wxsxi"), gpid.toString()) },
            email.takeIf { !it.isNullOrEmpty() }?.let { Pair(StringDecoder.decode("Wxsxx"), email) },
        )
        // filterNotNull drops only the missing gpid and email pairs, and toMap keeps the last
        // value if a key repeats.
        return givens.filterNotNull().toMap()
    }

    /*Handle error with user credential or upstream availability. */
    fun handleLoginError(loginError: LoginError, userName: String) {
        // The message is computed once and reused by the MFA branch, the fallback branch and the
        // log event.
        val errorMessage = loginError.displayMessage()
        // The checks run in order and the first match wins, so an error that matches more than one
        // check only gets the earliest outcome.
        when {
            loginError.isProxyLoginSessionTimeout() -> viewState.showProxySessionTimeout()
            loginError.isAccountDisambiguationError() -> viewState.showCompanyDisambiguation(loginError.disambigData)
            loginError.isMFAError() -> {
                viewState.showMfaRequired(errorMessage)
            }
            loginError.isLoginDataError() -> {
                val data = loginError.data
                if (data != null) {
                    viewState.showLoginErrorData(data, userName)
                } else {
                    // Login-data errors without data cannot be shown, so an exception is reported
                    // and the generic error is shown.
                    val exception = MissingExtraException(StringDecoder.decode("Wxsx6"))
                    TG5.a.e(exception)
                    viewState.showUnknownError()
                }
            }
            else -> when (errorMessage.isNotEmpty()) {
                // A non-empty message is shown together with the raw error field; an empty one
                // falls back to the unknown error.
                true -> viewState.showLoginFailure(errorMessage, loginError.error)
                false -> viewState.showUnknownError()
            }
        }
        // This logs every outcome, with the label built as errorCode, then a decoded separator,
        // then the message.
        eventLogger.logEvent(
            AnalyticsKeys.LOGIN,
            StringDecoder.decode("Wxsx5"),
            StringDecoder.decode("WxsxX"),
            "${loginError.errorCode}${StringDecoder.decode("Wxsxh")}$errorMessage",
        )
    }

    /*Main login entry point. */
    fun login(
        username: String,
        password: String,
        gpid: Int?,
        email: String?,
        trustWidgetPayload: String?,
        networkAvailable: Boolean,
    ) {
        val params = buildLoginParams(username,password,gpid,email,trustWidgetPayload)
        // showMFAToast keeps its default of false on this path.
        performLogin(params, username, networkAvailable)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("Wxsf")
    }
}
