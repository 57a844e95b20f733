/*
 * Runs the login screen's presenter: it loads startup data, builds the sign-in request and sends
 * the server's answer to the view. Each @Tt1 field is lateinit and expects the inject call in init
 * to fill it before any method runs. fetchStartupData reads the stored auth response to start five
 * loads and then calls checkSession, which tells the view that startup is complete. login turns
 * form input into a parameter map for performLogin. On success performLogin notifies the view and
 * the session manager; on an HTTP failure it parses the error body and hands the result to
 * handleLoginError.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1

import aW5wk0.InjectViewState

import com.dravavo.app.entity.LoginError

import com.travel.app.mvp.BasePresenter
import com.travel.app.exceptions.MissingExtraException

import protection.strings.StringDecoder

import retrofit2.HttpException

import unnamed.AccountService
import unnamed.AppInjector
import unnamed.BookingProvider
import unnamed.C73
import unnamed.CarAnalytics
import unnamed.CompanyAccessService
import unnamed.CompanyInfoProvider
import unnamed.DebugLogger
import unnamed.EmailProvider
import unnamed.FeatureFlags
import unnamed.LI3
import unnamed.LoginErrors
import unnamed.LoginService
import unnamed.LoginView
import unnamed.PW
import unnamed.Sc4
import unnamed.SessionManager
import unnamed.SessionService
import unnamed.TripCategory
import unnamed.Tt1
import unnamed.ob3
import unnamed.se

@InjectViewState
class BaseLoginPresenter : BasePresenter<LoginView>() {

    @Tt1
    lateinit var userRepository: FeatureFlags

    @Tt1
    lateinit var accountService: AccountService

    @Tt1
    lateinit var sessionService: SessionService

    @Tt1
    lateinit var debugLogger: DebugLogger

    /**
     * Supplies the auth response used in fetchStartupData and the needsReset check in
     * checkSession.
     */
    @Tt1
    lateinit var loginState: BookingProvider

    @Tt1
    lateinit var loginService: LoginService

    @Tt1
    lateinit var companyAccessService: CompanyAccessService

    @Tt1
    lateinit var companyInfoProvider: CompanyInfoProvider

    @Tt1
    lateinit var preferenceStore: EmailProvider

    @Tt1
    lateinit var eventTracker: CarAnalytics

    @Tt1
    lateinit var sessionManager: SessionManager

    /**
     * The cast throws ClassCastException if component is not an AppInjector.ComponentImpl, so
     * construction fails before any lateinit field is set.
     */
    init {
        (component as AppInjector.ComponentImpl).inject(this)
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("3DWz")
    }

    /**
     * Company access needs both companyId and isNAUser from the auth response, while company info
     * needs only companyId. The combined work is added to disposables.
     */
    fun fetchStartupData() {
        val authResponse = loginState.getAuthResponse()
        // All startup loads run together; the view is notified once they finish
        disposables.b(
                PW.k0(
                        listOf(
                                companyAccessService.loadAccess(authResponse.companyId,
                                        authResponse.isNAUser).J0(ob3.d()),
                                companyInfoProvider.loadCompanyInfo(authResponse.companyId)
                                        .J0(C73.Z(ob3.c)),
                                sessionService.loadSession()
                                        .J0(C73.Z(ob3.c)),
                                accountService.loadAccount()
                                        .J0(C73.Z(ob3.c)),
                                preferenceStore.loadEmails()
                                        .J0(C73.Z(ob3.c))
                        )
                )
                        .J0(C73.Z(ob3.c))
                        .n0(se.c())
                        .G { checkSession() }
                        .H0({
                            // The two callbacks only write logs; the view is reached through
                            // checkSession, which is attached in the step above.
                            LI3.a.a(StringDecoder.decode("3DWG"))
                        }, { LI3.a.f(it, StringDecoder.decode("3DWgc")) })
        )
    }

    /**
     * The view gets onStartupComplete in both cases; a reset only adds a debug log entry and sets
     * the tracker flag to false first.
     */
    fun checkSession() {
        if (loginState.needsReset()) {
            debugLogger.log(StringDecoder.decode("3DWN"))

            eventTracker.setFlag(StringDecoder.decode("3DWv"), false)
        }
        viewState.onStartupComplete()
    }

    /**
     * Two fixed pairs, password, username and the trust payload are always present, and the
     * payload value may be null. gpid is added only when non-null, as a decimal string. Email is
     * added only when non-null and non-empty. For example, gpid 42 with email "" gives an entry
     * "42" and no email entry.
     */
    @Sc4
    fun buildLoginParams(userName: String, password: String, gpid: Int?,
                         email: String?, trustWidgetPayload: String?): Map<String, String?> {
        return listOfNotNull(StringDecoder.decode("3DWk") to StringDecoder.decode("3DWj"),
                StringDecoder.decode("3DWo") to StringDecoder.decode("3DWb"),
                StringDecoder.decode("3DWj") to password,
                StringDecoder.decode("3DWf") to userName,
                StringDecoder.decode("3DWM") to trustWidgetPayload,
                gpid?.let{StringDecoder.decode("3DWE") to it.toString()},
                if (!email.isNullOrEmpty()) StringDecoder.decode("3DWO") to email else null)
                .toMap()
    }

    /**
     * Only the first matching branch runs, so a reset error never reaches the disambiguation or
     * message checks. The tracking event after the when block is sent for every branch.
     */
    fun handleLoginError(loginError: LoginError, userName: String) {
        val errorCode = LoginErrors.message(loginError)
        when {
            LoginErrors.requiresReset(loginError) -> viewState.showResetScreen()
            LoginErrors.isDisambiguation(loginError) -> viewState.showAccountChoice(loginError.disambigData)
            LoginErrors.isMessageOnly(loginError) -> viewState.showMessage(errorCode)
            // If an error reports data but data is null, a MissingExtraException is logged and the
            // generic error is shown instead.
            LoginErrors.hasErrorData(loginError) -> loginError.data?.let { data ->
                viewState.showErrorData(data, userName)
            } ?: run {
                LI3.a.e(MissingExtraException(StringDecoder.decode("3DWF")))
                viewState.showGenericError()
            }
            errorCode.isNotEmpty() -> viewState.showError(errorCode, loginError.error)
            else -> viewState.showGenericError()
        }

        // The event label joins the raw errorCode, a decoded separator and the message text from
        // LoginErrors.message.
        eventTracker.trackEvent(TripCategory.LOGIN, StringDecoder.decode("3DWH"), StringDecoder.decode("3DWS"),
                "${loginError.errorCode}${StringDecoder.decode("3DWy")}$errorCode")
    }

    fun login(username: String, password: String, gpid: Int?,
              email: String?, trustWidgetPayload: String?,
              networkAvailable: Boolean) {
        val loginMap = buildLoginParams(username, password, gpid, email, trustWidgetPayload)
        performLogin(loginMap, username, networkAvailable)
    }

    /**
     * Without network the view gets showNoNetwork and no request is sent. keepSession defaults to
     * false and is passed unchanged to onLoginSuccess.
     */
    fun performLogin(loginMap: Map<String, String?>, username: String,
                     networkAvailable: Boolean, keepSession: Boolean = false) {
        if (networkAvailable) {
            viewState.showProgress()
            disposables.b(loginService.authenticate(loginMap, username)
                    .c1(ob3.d())
                    .H0(se.c())
                    .a1({
                        viewState.onLoginSuccess(it, keepSession)
                        sessionManager.onLoggedIn()
                    }, { throwable ->
                        if (throwable is HttpException) {
                            // If the body is missing or LoginErrors.parse returns null, a fixed
                            // decoded message is shown instead of the error routing.
                            val error = LoginErrors.parse(throwable.response()?.errorBody())
                            if (error != null) {
                                handleLoginError(error, username)
                            } else {
                                viewState.showErrorMessage(StringDecoder.decode("3DWn"))
                            }
                            // With a response, the log includes its HTTP code and message; without
                            // one, a fixed message is logged.
                            throwable.response()?.apply {
                                LI3.a.f(throwable, StringDecoder.decode("3DW6") + "${this.code()}" + StringDecoder.decode("3DWW") + this.message())
                            } ?: LI3.a.f(throwable, StringDecoder.decode("3DWDe"))
                        } else {
                            viewState.showGenericError()
                        }
                        // hideProgress is called only in this failure callback, after HTTP and
                        // non-HTTP errors alike.
                        viewState.hideProgress()
                    }))
        } else {
            viewState.showNoNetwork()
        }
    }
}
