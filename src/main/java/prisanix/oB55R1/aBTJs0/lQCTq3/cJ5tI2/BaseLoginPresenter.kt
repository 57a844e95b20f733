/*
 * Drives the login screen: it turns credentials into a request map, sends it through LoginService
 * and maps the outcome onto LoginView calls. Every dependency is a lateinit field, and the inject
 * call in init must fill these before any method runs. loginWithCredentials builds the map with
 * buildLoginMap and then calls performLogin. Failures pass through handleLoginError into
 * processLoginError, which picks one view reaction and then records a tracking event.
 * loadAccountData is a separate step that combines five repository and API streams and passes
 * onLoginFlowComplete as the completion step.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2

import com.company.app.error.MessageException
import com.company.app.presenter.BasePresenter
import com.dravavo.app.entity.LoginError
import huf6b4.InjectViewState
import retrofit2.HttpException
import runtime.strings.StringDecoder
import unnamed.AccountApi
import unnamed.AppComponent
import unnamed.CompanyRepository
import unnamed.CountryRepository
import unnamed.Di
import unnamed.LoginErrors
import unnamed.LoginService
import unnamed.LoginView
import unnamed.Logger
import unnamed.ME6
import unnamed.Navigator
import unnamed.Preferences
import unnamed.ProductRepository
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.TrackingLogger
import unnamed.TrackingUtils
import unnamed.gm0
import unnamed.i05
import unnamed.rE2
import unnamed.w65

/**
 * Base presenter for login workflows: credential-based login, account data loading,
 * and login state management.
 */
@InjectViewState
class BaseLoginPresenter : BasePresenter<LoginView>() {

    /**
     * Each lateinit field must be assigned by the inject call in init before use, because reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    @rE2 lateinit var companyRepository: CompanyRepository
    @rE2 lateinit var productRepository: ProductRepository
    @rE2 lateinit var sessionInfo: SessionManager
    @rE2 lateinit var navigator: Navigator
    @rE2 lateinit var preferences: Preferences
    @rE2 lateinit var eventTracker: Tracker
    @rE2 lateinit var loginService: LoginService
    @rE2 lateinit var trackingLogger: TrackingLogger
    @rE2 lateinit var countryRepository: CountryRepository
    @rE2 lateinit var accountApi: AccountApi
    @rE2 lateinit var pageStore: SettingsStore

    /**
     * The cast to PresenterComponent throws ClassCastException if getComponent returns another
     * type, so construction fails before any field is used.
     */
    init {
        (getComponent() as AppComponent.PresenterComponent).inject(this)
    }

    /**
     * Logs user in with the passed in loginMap. On success, the view shows the result
     * and the navigator moves on. On failure, the view displays a message to the user.
     *
     * @param showMFAToast Passed on to the view together with the login result.
     */
    fun performLogin(loginMap: Map<String, String?>, username: String, networkAvailable: Boolean, showMFAToast: Boolean = false) {
        // When offline, no request is built or sent, the loading indicator is never shown, and the
        // view only gets showNoNetwork.
        if (networkAvailable) {
            viewState.showLoading()

            val service = loginService

            // The username goes both into the login call and to handleLoginError, where
            // processLoginError passes it on to showLoginErrorData.
            val loginObservable = service.login(loginMap, username)

            disposables.b(
                loginObservable.c1(w65.d())
                    .H0(Di.c())
                    .a1(
                        { response ->
                            viewState.showLoginResult(response, showMFAToast)
                            // The view gets the response before navigation, with showMFAToast
                            // passed through unchanged; loginWithCredentials always sends false.
                            navigator.navigateForward()
                        },
                        { handleLoginError(username, it) }
                    )
            )
        } else {
            viewState.showNoNetwork()
        }
    }

    // Loads the account data in parallel and then completes the login flow.
    fun loadAccountData() {
        // authResponse is read once, and its company id feeds both the company and product
        // requests, so both use the same session.
        val session = sessionInfo.authResponse()

        val companyObservable = companyRepository.getCompany(session.getCompanyId(), session.isNAUser()).J0(w65.d())
        val productsObservable = productRepository.getProducts(session.getCompanyId()).J0(i05.Z(w65.c))

        val configurationObservable = pageStore.refresh().J0(i05.Z(w65.c))
        val accountObservable = accountApi.fetchAccount().J0(i05.Z(w65.c))
        val countryCodeObservable = countryRepository.fetchCountryCode().J0(i05.Z(w65.c))

        // The list fixes the order in which the streams are handed to gm0.k0: company, products,
        // configuration, account, country code.
        val actionsObservables = listOf(companyObservable, productsObservable, configurationObservable, accountObservable, countryCodeObservable)

        // onLoginFlowComplete is passed as a method reference, and the two lambdas only write log
        // lines; none of the five results is read here.
        disposables.b(
            gm0.k0(actionsObservables).J0(i05.Z(w65.c))
                .n0(Di.c())
                .G(this::onLoginFlowComplete)
                .H0(
                    { Logger.logMessage(StringDecoder.decode("mmGMk")) },
                    { Logger.logError(it, StringDecoder.decode("mmGMo")) }
                )
        )
    }

    @ME6
    fun buildLoginMap(userName: String, password: String,
                      gpid: Int?, email: String?, trustWidgetPayload: String?): Map<String, String?> {

        // listOfNotNull drops the gpid pair when gpid is null and the email pair when email is
        // null or empty. The trustWidgetPayload pair is always present, so its key can map to
        // null. Example: gpid = 42 and email = "" give the five fixed pairs plus the gpid pair
        // with "42", and no email pair.
        val loginMap = listOfNotNull(
                Pair(StringDecoder.decode("mmGmM"), StringDecoder.decode("mmGm0")),
                Pair(StringDecoder.decode("mmGmm"), StringDecoder.decode("mmGmK")),
                Pair(StringDecoder.decode("mmGm0"), password),
                Pair(StringDecoder.decode("mmGmW"), userName),
                Pair(StringDecoder.decode("mmGme"), trustWidgetPayload),
                gpid?.let { Pair(StringDecoder.decode("mmGmf"), gpid.toString()) },
                email?.let { if (it.isNotEmpty()) Pair(StringDecoder.decode("mmGma"), email) else null }
        )

        // toMap keeps the last value when a key repeats.
        return loginMap.toMap()
    }


    private fun handleLoginError(username: String, error: Throwable) {
        // Only an HttpException leads to parsing and logging; any other Throwable just shows the
        // generic error.
        if (error is HttpException) {
            // If the error body can't be parsed, show the default login failure.
            val loginError = LoginErrors.parse(error.response()?.errorBody())
            // A null response passes null to parse.
            if (loginError != null) processLoginError(loginError, username)
            else viewState.showLoginFailure(StringDecoder.decode("mmGMV"))

            // Logging runs whether or not the body parsed. With a response, the message embeds its
            // HTTP code and message; without one, a fixed text is logged.
            error.response()?.let {
                Logger.logError(error, "${StringDecoder.decode("mmGMt")}${it.code()}${StringDecoder.decode("mmGMU")}${it.message()}")
            } ?: Logger.logError(error, StringDecoder.decode("mmGMg"))
        } else {
            viewState.showGenericError()
        }

        // hideLoading runs on every error path, after the view has been given its error state.
        viewState.hideLoading()
    }

    fun processLoginError(loginError: LoginError, userName: String) {
        val loginErrorText = LoginErrors.getDisplayMessage(loginError)

        // Branches are checked in order and the first match wins, so an error that is both a
        // locked account and inline shows only the locked-account state. An empty display text
        // with no matching check falls through to showGenericError.
        when {
            LoginErrors.isLockedAccount(loginError) -> viewState.showLockedAccount()
            LoginErrors.isDisambiguation(loginError) -> viewState.showDisambiguation(loginError.getDisambigData())
            LoginErrors.isInlineError(loginError) -> viewState.showInlineError(loginErrorText)
            // A session-status error without data logs a MessageException and falls back to the
            // generic error instead of calling showLoginErrorData.
            LoginErrors.isSessionStatusError(loginError) ->
                loginError.getData()?.let { viewState.showLoginErrorData(it, userName) }
                        ?: run {
                            Logger.logException(MessageException(StringDecoder.decode("mmGm7")))
                            viewState.showGenericError()
                        }
            loginErrorText.isNotEmpty() -> viewState.showErrorWithCode(loginErrorText, loginError.getError())
            else -> viewState.showGenericError()
        }

        // Tracking runs after every branch, fallbacks included, and uses the same display text the
        // user saw, which may be empty.
        val type = TrackingUtils.formatErrorType(loginError.getErrorCode(), StringDecoder.decode("mmGmS"), loginErrorText)
        eventTracker.trackEvent(TrackingKeys.LOGIN_ERROR, StringDecoder.decode("mmGmD"), StringDecoder.decode("mmGmu"), type)
    }

    fun loginWithCredentials(username: String, password: String, gpid: Int?,
                             email: String?, trustWidgetPayload: String?, networkAvailable: Boolean) {

        val loginMap = buildLoginMap(username, password, gpid, email, trustWidgetPayload)
        // Credential logins always pass false for the MFA toast.
        performLogin(loginMap, username, networkAvailable, false)
    }

    fun onLoginFlowComplete() {
        // The tracking log and the flag reset run only for a logged-in session, while showForm
        // runs in either case.
        if (sessionInfo.isLoggedIn()) {
            trackingLogger.log(StringDecoder.decode("mmGMT"))
            eventTracker.setFlag(StringDecoder.decode("mmGMB"), false)
        }

        viewState.showForm()
    }

    companion object {
        /**
         * JvmField exposes the tag to Java callers as a static field with no getter.
         */
        @JvmField
        val logTag = StringDecoder.decode("mmGMp")
    }
}
