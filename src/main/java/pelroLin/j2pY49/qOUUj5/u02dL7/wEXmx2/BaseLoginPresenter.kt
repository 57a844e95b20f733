/*
 * Drives the login screen and the loading that follows a successful login. login builds a
 * parameter map from the credentials and optional fields, then passes it to performLogin.
 * performLogin calls the login service only when the network is available and reports success or
 * failure to the view. HTTP failures with a parseable error body go through handleLoginError,
 * which picks one view response and then records a tracking event. fetchStartupData starts five
 * loads keyed by the stored auth response and wires finishLoginFlow into that chain, and every
 * subscription is kept in disposables.
 */
package pelroLin.j2pY49.qOUUj5.u02dL7.wEXmx2

import com.dravavo.app.entity.LoginError
import com.dravavo.app.exception.MissingDataException
import com.dravavo.app.presenter.BasePresenter
import moxy.InjectViewState
import retrofit2.HttpException
import unnamed.AppComponent
import unnamed.AuthNavigator
import unnamed.BookingInfo
import unnamed.BookingTextFormatter
import unnamed.C73
import unnamed.CompanyRepository
import unnamed.ConfigRepository
import unnamed.FeatureFlags
import unnamed.LI3
import unnamed.LoginErrors
import unnamed.LoginService
import unnamed.LoginView
import unnamed.MessageFormatter
import unnamed.PW
import unnamed.Sc4
import unnamed.SessionSource
import unnamed.Tracker
import unnamed.TripCategory
import unnamed.TripNavigator
import unnamed.Tt1
import unnamed.UserRepository
import unnamed.ob3
import unnamed.se
import util.text.StringDecoder

/** Presenter with logic to handle login and the data loaded after it. */
@InjectViewState
class BaseLoginPresenter : BasePresenter<LoginView>() {

    /**
     * These lateinit fields are set only by the inject call in init, and reading one before
     * injection throws UninitializedPropertyAccessException.
     */
    @Tt1 lateinit var userRepository: UserRepository
    @Tt1 lateinit var accountRepository: FeatureFlags
    @Tt1 lateinit var sessionSource: SessionSource
    @Tt1 lateinit var tracker: Tracker
    @Tt1 lateinit var session: BookingInfo
    @Tt1 lateinit var loginService: LoginService
    @Tt1 lateinit var companyRepository: CompanyRepository
    @Tt1 lateinit var configRepository: ConfigRepository
    @Tt1 lateinit var settings: BookingTextFormatter
    @Tt1 lateinit var eventTracker: TripNavigator
    @Tt1 lateinit var authNavigator: AuthNavigator

    /**
     * Runs during construction, so every injected field is ready before any method below; if
     * appComponent() returns anything other than AppComponent.Impl, the cast throws
     * ClassCastException.
     */
    init {
        (appComponent() as AppComponent.Impl).inject(this)
    }

    /**
     * Reads companyId and isNAUser from the current auth response, so the session must already
     * hold one; company, config, accounts, session and user are requested in one combined chain.
     */
    fun fetchStartupData() {
        val response = session.authResponse()
        val requestDisposable = PW.k0(
            listOf(
                companyRepository.loadCompany(response.companyId, response.isNAUser).J0(ob3.d()),
                configRepository.loadConfig(response.companyId).J0(C73.Z(ob3.c)),
                accountRepository.loadAccounts().J0(C73.Z(ob3.c)),
                sessionSource.loadSession().J0(C73.Z(ob3.c)),
                userRepository.loadUser().J0(C73.Z(ob3.c))
            )
        )
            .J0(C73.Z(ob3.c))
            .n0(se.c())
            .G(::finishLoginFlow)
            .H0({ LI3.a.a(StringDecoder.decode("1hq1a")) }, { LI3.a.f(it, StringDecoder.decode("1hqhv")) })

        // Adding the subscription to disposables ties its lifetime to the presenter rather than
        // leaving it untracked.
        disposables.b(requestDisposable)
    }

    /**
     * Both tracking calls happen only for a logged-in session, but onLoginFinished reaches the
     * view in every case.
     */
    fun finishLoginFlow() {
        if (session.isLoggedIn()) {
            tracker.track(StringDecoder.decode("1hq1z"))
            eventTracker.trackState(StringDecoder.decode("1hq1k"), false)
        }
        viewState.onLoginFinished()
    }

    fun login(
        username: String,
        password: String,
        gpid: Int?,
        email: String?,
        trustWidgetPayload: String?,
        networkAvailable: Boolean
    ) {
        // savePassword is left at its default of false on this path.
        performLogin(buildLoginParams(username, password, gpid, email, trustWidgetPayload), username, networkAvailable)
    }

    fun performLogin(
        loginMap: Map<String, String>,
        username: String,
        networkAvailable: Boolean,
        savePassword: Boolean = false
    ) {
        // When offline, no request is made and no loading indicator appears; only showNoNetwork is
        // sent.
        if (networkAvailable) {
            viewState.showLoading()

            val disposable =
                loginService.login(loginMap, username)
                    .c1(ob3.d())
                    .H0(se.c())
                    .a1({ response ->
                        viewState.onLoginSuccess(response!!, savePassword)
                        authNavigator.onLoggedIn()
                    }, { t ->
                        if (t is HttpException) {
                            // Because the let is not a safe call, parse also receives null when
                            // there is no response or body; a null result falls back to a fixed
                            // error message.
                            val error = t.response()?.errorBody()
                                .let { errorBody -> LoginErrors.parse(errorBody) }
                            if (error != null) {
                                handleLoginError(error, username)
                            } else {
                                viewState.showErrorMessage(StringDecoder.decode("1hqz"))
                            }

                            // Logging happens after the view update and includes the status code
                            // and message when a response exists; otherwise a plain log entry is
                            // written.
                            t.response()?.let {
                                LI3.a.f(
                                    t,
                                    StringDecoder.decode("1hqk") + it.code() + StringDecoder.decode("1hqL") + it.message()
                                )
                            } ?: LI3.a.f(t, StringDecoder.decode("1hqV"))
                        } else {
                            // Non-HTTP failures skip body parsing and go straight to the generic
                            // error.
                            viewState.showGenericError()
                        }
                        // The loading indicator is hidden after either kind of failure.
                        viewState.hideLoading()
                    })
            disposables.b(disposable)
        } else {
            viewState.showNoNetwork()
        }
    }

    /**
     * The when takes the first matching case, so an error that is both locked and a challenge
     * shows only showAccountLocked.
     */
    fun handleLoginError(loginError: LoginError, userName: String) {
        val errorMessage = LoginErrors.errorMessage(loginError)

        when {
            LoginErrors.isAccountLocked(loginError) -> viewState.showAccountLocked()
            LoginErrors.isDisambiguation(loginError) -> viewState.showAccountChooser(loginError.disambigData)
            LoginErrors.isPasswordExpired(loginError) -> viewState.showPasswordExpired(errorMessage)
            // If a challenge error has no data, a MissingDataException is logged and the generic
            // error is shown instead.
            LoginErrors.isChallenge(loginError) -> loginError.data?.let { viewState.showChallenge(it, userName) } ?: run {
                LI3.a.e(MissingDataException(StringDecoder.decode("1hq0h")))
                viewState.showGenericError()
            }
            // This case is reached only when no specific error kind matched, and an empty message
            // still ends in the generic error.
            errorMessage.isNotEmpty() -> viewState.showError(errorMessage, loginError.error)
            else -> viewState.showGenericError()
        }

        // This event is recorded for every error, whichever branch was taken, and combines
        // errorCode with the computed message.
        eventTracker.trackEvent(
            TripCategory.LOGIN,
            StringDecoder.decode("1hq0X"),
            StringDecoder.decode("1hq0I"),
            MessageFormatter.format(loginError.errorCode, StringDecoder.decode("1hq00"), errorMessage)
        )
    }

    /**
     * The first four entries are always present; email is dropped when it is null or empty, so
     * gpid 42 with email "" adds "42" but no email entry.
     */
    @Sc4
    @Suppress("UNCHECKED_CAST")
    fun buildLoginParams(
            userName: String,
            password: String,
            gpid: Int?,
            email: String?,
            trustWidgetPayload: String?): Map<String, String> {
        // Optional entries are left out when they have no value
        val loginParams = listOfNotNull(
            StringDecoder.decode("1hq1f") to StringDecoder.decode("1hq1V"),
            StringDecoder.decode("1hq1m") to StringDecoder.decode("1hq1y"),
            StringDecoder.decode("1hq1V") to password,
            StringDecoder.decode("1hq1e") to userName,
            if (trustWidgetPayload != null) StringDecoder.decode("1hq1Q") to trustWidgetPayload else null,
            if (gpid != null) StringDecoder.decode("1hq1n") to gpid.toString() else null,
            if (email?.isEmpty() != false) null else StringDecoder.decode("1hq1A") to email
        )

        // The cast only changes the static type; no null value ends up in the returned map.
        return loginParams.toMap() as Map<String, String>
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("1hq1S")
    }
}
