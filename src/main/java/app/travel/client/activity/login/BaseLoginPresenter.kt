/*
 * Drives the login screen: it sends credentials to the login API, reports the outcome to a
 * LoginView, and afterwards loads account data and finishes the login state. A credential login
 * goes through loginWithCredentials, which builds the request map with buildLoginMap and passes it
 * to performLogin. A success starts the session. An HTTP failure is parsed into a LoginError and
 * sent to one view state by showLoginError. loadCompanyData fetches company, users, config,
 * session and profile in parallel and calls refreshLoginState only if all of them succeed. Every
 * subscription is kept in the shared disposables, and view updates are observed on the main
 * thread.
 */
package app.travel.client.activity.login

import com.dravavo.app.entity.LoginError
import com.travel.app.error.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import retrofit2.HttpException
import runtime.strings.StringDecoder
import unnamed.CarAnalytics
import unnamed.AppConfig
import unnamed.AppConstants
import androidx.annotation.CheckResult
import unnamed.CompanyRepository
import io.reactivex.Completable
import unnamed.Injector
import unnamed.LoginApi
import unnamed.LoginErrors
import unnamed.LoginView
import unnamed.Logger
import unnamed.Navigator
import unnamed.ProfileRepository
import unnamed.SchedulerHooks
import unnamed.SessionManager
import unnamed.SessionStorage
import unnamed.SessionStore
import unnamed.StringFormatter
import unnamed.UiSchedulers
import unnamed.UserRepository
import unnamed.WorkSchedulers

@InjectViewState
class BaseLoginPresenter : BasePresenter<LoginView>() {
    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode("wwiwo")
    }

    @Inject
    lateinit var appConfig: AppConfig
            @Inject
            lateinit var sessionStore: SessionStorage
            @Inject
            lateinit var profileRepository: ProfileRepository
            @Inject
            lateinit var analyticsTracker: CarAnalytics
                @Inject
                lateinit var loginState: SessionStore
                    @Inject
                    lateinit var loginApi: LoginApi
                    @Inject
                    lateinit var companyRepository: CompanyRepository
                    @Inject
                    lateinit var userRepository: UserRepository

                    @Inject
                    lateinit var navigator: Navigator

                    /**
                     * This is a second CarAnalytics reference. refreshLoginState uses
                     * analyticsTracker for the tracked state and this one for the logged event,
                     * and showLoginError sends its event through this one.
                     */
                    @Inject
                    lateinit var eventLogger: CarAnalytics
                    @Inject
                    lateinit var sessionManager: SessionManager

                    /**
                     * Injection runs during construction, so the lateinit fields are set before
                     * any public method can be called.
                     */
                    init {
                        (component() as Injector.PresenterComponent).inject(this)
                    }

                    /**
                     * With no network, only showNoNetwork is called and no request is made.
                     * Otherwise the progress indicator is shown, the login call runs on the I/O
                     * scheduler and its result arrives on the main thread. The Disposable is kept
                     * in disposables so it is released with the presenter, and showMFAToast is
                     * passed unchanged to onLoginSuccess.
                     */
                    fun performLogin(loginMap: Map<String, String?>, username: String, networkAvailable: Boolean, showMFAToast: Boolean = false) {
                        when {
                            networkAvailable -> {
                                viewState.showProgress()

                                disposables.add(loginApi
                                    .login(loginMap, username)
                                    .subscribeOn(WorkSchedulers.io())
                                    .observeOn(UiSchedulers.mainThread())
                                    .subscribe({ authData ->
                                        viewState.onLoginSuccess(authData, showMFAToast)
                                        // The session starts only after the view has been told of
                                        // the success.
                                        sessionManager.startSession()
                                    }, { err ->
                                        when (err) {
                                            is HttpException -> {
                                                // The error body is parsed only for HTTP errors, and
                                                // a missing response is passed as null. When no
                                                // LoginError comes back, the fixed error dialog is
                                                // shown instead.
                                                val loginError = LoginErrors.parseLoginError(err.response()?.errorBody())

                                                when(loginError) {
                                                    null -> viewState.showErrorDialog(StringDecoder.decode("wwiwX"))
                                                    else -> showLoginError(loginError, username)
                                                }

                                                // Logs the status code and message when a response
                                                // exists; otherwise the error is logged with a fixed
                                                // message.
                                                err.response()?.let {
                                                    Logger.logError(err, StringDecoder.decode("wwiwQ") + it.code() + StringDecoder.decode("wwiwR") + it.message())
                                                } ?: Logger.logError(err, StringDecoder.decode("wwiw4"))
                                            }
                                            else -> {
                                                // Any throwable other than an HttpException gets the
                                                // generic error, with no parsing.
                                                viewState.showGenericError()
                                            }
                                        }

                                        // Reached after both the HTTP and the other error
                                        // branches, once the error has been shown.
                                        viewState.hideProgress()
                                    }))
                            }
                            else -> {
                                viewState.showNoNetwork()
                            }
                        }
                    }

                    /**
                     * Reads the current auth once and uses its company id for both the company and
                     * the user fetches. Completable.merge subscribes to all five sources at once,
                     * so they run concurrently on their own schedulers, and it completes only
                     * after every one completes. The first error cancels the rest and goes to the
                     * error handler, so refreshLoginState is skipped.
                     */
                    fun loadCompanyData() {
                        val authResponse = loginState.currentAuth()
                        // Because of observeOn, doOnComplete calls refreshLoginState on the main
                        // thread, and it runs before the success log in subscribe.
                        disposables.add(Completable.merge(listOf(
                                companyRepository
                                    .fetchCompany(authResponse.getCompanyId(), authResponse.isNAUser())
                                    .subscribeOn(WorkSchedulers.io()),
                                userRepository
                                    .fetchUsers(authResponse.getCompanyId())
                                    .subscribeOn(SchedulerHooks.onComputation(WorkSchedulers.computation)),
                                appConfig
                                    .fetchConfig()
                                    .subscribeOn(SchedulerHooks.onComputation(WorkSchedulers.computation)),
                                sessionStore
                                    .refresh()
                                    .subscribeOn(SchedulerHooks.onComputation(WorkSchedulers.computation)),
                                profileRepository
                                    .fetchProfile()
                                    .subscribeOn(SchedulerHooks.onComputation(WorkSchedulers.computation))))
                            .subscribeOn(SchedulerHooks.onComputation(WorkSchedulers.computation))
                            .observeOn(UiSchedulers.mainThread())
                            .doOnComplete(this::refreshLoginState)
                            .subscribe({ Logger.logDebug(StringDecoder.decode("wwiw8")) },
                                { err ->
                                    Logger.logError(err, StringDecoder.decode("wwiwg"))
                                }))
                    }

                    /**
                     * Always ends with onLoginComplete; the analytics state and event are recorded
                     * only when the session store reports a logged-in user.
                     */
                    fun refreshLoginState() {
                        when {
                            loginState.isLoggedIn() -> {
                                analyticsTracker.trackState(StringDecoder.decode("wwiwA"))
                                eventLogger.logEvent(StringDecoder.decode("wwiwc"), false)
                            }
                        }

                        viewState.onLoginComplete()
                    }

                    /**
                     * listOfNotNull drops only null pairs. The gpid entry is left out when gpid is
                     * null, and the email entry when email is null or empty. The trust-widget
                     * entry is always present and may carry a null value, which is why the map
                     * values are nullable. For example, gpid 42 with email "" gives six entries,
                     * and the gpid value is "42". toMap keeps the last value for a repeated key.
                     */
                    @CheckResult
                    fun buildLoginMap(userName: String, password: String, gpid: Int?, email: String?, trustWidgetPayload: String?): Map<String, String?> =
                            listOfNotNull(
                                    Pair(StringDecoder.decode("wwiws"), StringDecoder.decode("wwiwS")),
                                    Pair(StringDecoder.decode("wwiwh"), StringDecoder.decode("wwiwj")),
                                    Pair(StringDecoder.decode("wwiwS"), password),
                                    Pair(StringDecoder.decode("wwiwE"), userName),
                                    Pair(StringDecoder.decode("wwiwq"), trustWidgetPayload),
                                    gpid?.let { it -> Pair(StringDecoder.decode("wwiwz"), it.toString()) },
                                    if (email.isNullOrEmpty()) null else Pair(StringDecoder.decode("wwiwB"), email)
                            ).toMap()

                    /**
                     * errorMessage is computed once and reused by the inline and failure branches
                     * and by the analytics event. The branches are checked in order and only the
                     * first match applies, so a locked account wins over disambiguation, inline,
                     * data and message cases. When nothing matches and the message is empty, the
                     * generic error is shown.
                     */
                    fun showLoginError(loginError: LoginError, userName: String) {
                        val errorMessage = LoginErrors.displayMessage(loginError)

                        when {
                            LoginErrors.isAccountLocked(loginError) -> {
                                viewState.showAccountLocked()
                            }
                            LoginErrors.isDisambiguationError(loginError) -> {
                                viewState.showAccountDisambiguation(loginError.getDisambigData())
                            }
                            LoginErrors.hasInlineMessage(loginError) -> {
                                viewState.showErrorMessage(errorMessage)
                            }
                            LoginErrors.hasErrorData(loginError) -> {
                                // An error flagged as having data but returning none is logged as
                                // a MissingArgumentException and shown as the generic error.
                                when (val data = loginError.getData()) {
                                    null -> {
                                        Logger.logException(MissingArgumentException(StringDecoder.decode("wwiwO")))
                                        viewState.showGenericError()
                                    }
                                    else -> viewState.showLoginErrorData(data, userName)
                                }
                            }
                            errorMessage.isNotEmpty() -> {
                                viewState.showLoginFailure(errorMessage, loginError.getError())
                            }
                            else -> {
                                viewState.showGenericError()
                            }
                        }

                        // Sent after every branch, with the error code and display message
                        // combined into the last argument.
                        eventLogger.sendEvent(AppConstants.LOGIN_CATEGORY, StringDecoder.decode("wwiwt"), StringDecoder.decode("wwiwd"),
                            StringFormatter.combine(loginError.getErrorCode(), StringDecoder.decode("wwiw7"), errorMessage))
                    }

                    /**
                     * Entry point for credential logins; the MFA toast flag is always false here.
                     */
                    fun loginWithCredentials(username: String, password: String, gpid: Int?, email: String?, trustWidgetPayload: String?, networkAvailable: Boolean) =
                            performLogin(buildLoginMap(username, password, gpid, email, trustWidgetPayload), username, networkAvailable, false)
                }
