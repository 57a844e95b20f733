/*
 * Runs the login screens' shared sign-in as the Moxy view of BaseLoginPresenter: login() records
 * the fields and passes the credentials on, and the presenter answers through the LoginView
 * overrides below. A success saves the auth response and asks for company data; onLoginComplete,
 * like showLoginSuccess, ends in completeLogin, which returns RESULT_OK and finishes. Error data
 * that carries an e-mail address opens the MFA code screen, and its verified result replays the
 * recorded login plus the returned cookies. Failures end either in showLoginError, which
 * subclasses override, or in the one AlertDialog this class keeps.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1

import android.app.Activity
import android.content.Intent
import com.dravavo.app.activity.DeepLinkRouterActivity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts

import androidx.appcompat.app.AlertDialog

import app.travel.client.activity.login.BaseLoginPresenter

import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.activity.LegalInformationActivity
import com.dravavo.app.activity.login.mfa.MFASendOTPActivity
import com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.analytics.EventLogger
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.entity.DisambigAccount
import com.dravavo.app.entity.LoginErrorData
import com.dravavo.app.manager.DravavoApplication

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOVanityUrlActivity

import moxy.presenter.InjectPresenter

import runtime.strings.StringDecoder

import timber.log.Timber

import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.DialogHelper
import unnamed.LoginView
import unnamed.isConnected

/**
 * Base of the login screens: the login store, the analytics, the dialogs and the sign-in that
 * the screens share, through BaseLoginPresenter. Each screen is tracked when it is resumed.
 */
abstract class BaseLoginActivity : BaseActivity(), LoginView {

    /**
     * Moxy creates this presenter and attaches the activity as its view; the LoginView overrides
     * below are where its results arrive.
     */
    @InjectPresenter
    lateinit var baseLoginPresenter: BaseLoginPresenter

    /**
     * The one dialog that showMessage keeps: a new message replaces it, and onDestroy dismisses it
     * so none outlives the activity.
     */
    private var dialog: AlertDialog? = null

    /** The fields of the last login, sent again with the check's cookies once a code is verified. */
    private var loginMap: Map<String, String?> = emptyMap()

    /** The multi-factor check: its verified result signs in again, with the MFA toast. */
    private val multiFactorCheck = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("UNCHECKED_CAST")
        val cookies = result.data?.getSerializableExtra(MFAVerifyOTPViewModel.KEY_RESULT) as? Map<String, String>
        val username = result.data?.getStringExtra(MFAVerifyOTPViewModel.KEY_USERNAME)
        // Any other result code, such as a cancelled check, or a missing extra ends here with no
        // sign-in and no message.
        if (result.resultCode == Activity.RESULT_OK && cookies != null && username != null) {
            // Map plus: where a cookie's key matches a login field, the cookie's value wins; for
            // example {user=a} + {sid=x} sends {user=a, sid=x}.
            baseLoginPresenter.performLogin(loginMap + cookies, username, isConnected(), true)
        }
    }

    /** Set by the screens that describe themselves for the analytics. */
    var screenConfig: ScreenConfig? = null

    /**
     * Both properties look the object up in the application component on every read; the activity
     * caches nothing.
     */
    val contextProvider: BookingProvider
        get() = loginPreferences()

    val analyticsTrackingProvider: CarAnalytics
        get() = analyticsService()

    fun loginPreferences(): BookingProvider = DravavoApplication.getComponent(this).loginStore

    fun analyticsService(): CarAnalytics = DravavoApplication.getComponent(this).carAnalytics

    fun getAnalytics(): CarAnalytics = analyticsService()

    fun analytics(): CarAnalytics = analyticsService()

    fun eventLogger(): EventLogger = DravavoApplication.getComponent(this).eventLogger

    fun getEventLogger(): EventLogger = eventLogger()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen, such as the MFA check, tracks
        // this screen again.
        trackScreenView()
    }

    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
    }

    open fun trackScreenView() {
        trackPageView()
    }

    /**
     * Empty by default: a screen that overrides neither tracking method records nothing.
     */
    open fun trackPageView() {
    }

    /**
     * Names the config after the runtime class, so each subclass gets its own name; it does not
     * assign screenConfig.
     */
    fun createScreenConfig(): ScreenConfig = ScreenConfig(javaClass.simpleName)

    // Sign-in

    fun login(username: String, gpid: Int?, email: String?, password: String) {
        // Recorded before the request so the multi-factor result can replay the same fields; the
        // same five values go to both calls.
        loginMap = baseLoginPresenter.buildLoginMap(username, password, gpid, email, null)
        // Connectivity is sampled at the moment of the call and passed to the presenter.
        baseLoginPresenter.loginWithCredentials(username, password, gpid, email, null, isConnected())
    }

    fun loginWithEmail(username: String?, email: String, gpid: Int?, password: String?) {
        // A null username or password becomes an empty string, so login always receives non-null
        // text.
        login(username.orEmpty(), gpid, email, password.orEmpty())
    }

    fun loginWithAccount(username: String?, gpid: Int, password: String?) {
        login(username.orEmpty(), gpid, null, password.orEmpty())
    }

    /** Ends the login flow that this screen is part of, successfully. */
    fun completeLogin() {
        // Set before finish so an activity that started this one for a result receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        // The login that began the task goes on to the router, which sends the signed-in user
        // home; a screen that the login started for its result returns to it.
        if (callingActivity == null) {
            startActivity(Intent(this, DeepLinkRouterActivity::class.java))
        }
        finish()
    }

    fun startRegistration() {
        Timber.i("Registration requested")
    }

    fun handleLaunchFlag() {
        Timber.i("Launched to sign in")
    }

    fun gotoTermsAndConditions() {
        startActivity(Intent(this, LegalInformationActivity::class.java))
    }

    open fun clearPassword() {
    }

    open fun showCompanyDisambiguation(disambigAccounts: List<DisambigAccount>) {
        // These three defaults at least hide the progress, so the indicator does not stay up when
        // a subclass shows nothing.
        hideProgress()
    }

    open fun showEmailDisambiguation() {
        hideProgress()
    }

    open fun showLoginError(message: String, loginResultStatus: String) {
        // By default the message and status are dropped; only screens that override this show
        // them.
        hideProgress()
    }

    override fun showUserDetails(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.createIntent(this, ssoUserDetailsResponse))
    }

    override fun showLoginSuccess(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        // The SSO details are not used here; this goes straight to completeLogin.
        completeLogin()
    }

    override fun navigateToHome() {
        completeLogin()
    }

    // The sign-in's results. The screens with the login form show the field errors and take the
    // SSO offers; the others keep these defaults.

    /** The session is kept before the presenter starts it; the data that follows a login loads next. */
    override fun onLoginSuccess(authResponse: AuthResponse, showMFAToast: Boolean) {
        loginPreferences().onAuthenticated(authResponse)
        hideProgress()
        if (showMFAToast) {
            Toast.makeText(this, R.string.mfa_verified, Toast.LENGTH_LONG).show()
        }
        baseLoginPresenter.loadCompanyData()
    }

    override fun onLoginComplete() {
        // Goes through navigateToHome, so an override of it changes this path too, while
        // showLoginSuccess calls completeLogin directly.
        navigateToHome()
    }

    override fun showNoNetwork() {
        // Shown as a dialog, not through showLoginError, so a subclass's login-error display is
        // not used.
        showMessage(getString(R.string.no_internet_connection))
    }

    override fun showGenericError() {
        showLoginError(getString(R.string.general_service_error), "")
    }

    override fun showErrorDialog(message: String) {
        showMessage(message)
    }

    override fun showErrorMessage(message: String) {
        showLoginError(message, "")
    }

    override fun showLoginFailure(message: String, error: String?) {
        showLoginError(message, error.orEmpty())
    }

    override fun showAccountLocked() {
        showGenericError()
    }

    override fun showAccountDisambiguation(disambigAccounts: List<DisambigAccount>?) {
        // A null list becomes an empty one, so overrides always get a list.
        showCompanyDisambiguation(disambigAccounts.orEmpty())
    }

    /**
     * The login's further step. The multi-factor check comes first, as the login presenters that
     * check for it do: its data names the address that the code goes to. Otherwise the user
     * name and password fit several accounts of the company, and the account's e-mail address
     * tells them apart.
     */
    override fun showLoginErrorData(data: LoginErrorData, username: String) {
        if (data.email != null) {
            // The indicator is hidden before the MFA screen is launched; its result comes back to
            // multiFactorCheck.
            hideProgress()
            multiFactorCheck.launch(MFASendOTPActivity.createIntent(this, data, username))
        } else {
            showEmailDisambiguation()
        }
    }

    override fun showError(message: String) {
        showMessage(message)
    }

    override fun enableSignIn() {
    }

    override fun disableSignIn() {
    }

    override fun showSsoPrompt(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        // The SSO prompt and the vanity URL both open the same vanity URL screen through
        // showUserDetails.
        showUserDetails(ssoUserDetailsResponse)
    }

    override fun showVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        showUserDetails(ssoUserDetailsResponse)
    }

    // Progress and messages

    override fun showProgress() {
        showLoadingIndicator(getString(R.string.general_msg_loading), false)
    }

    override fun hideProgress() {
        hideLoadingIndicator()
    }

    override fun showMessage(message: String) {
        showMessageDialog(null, message, getString(R.string.general_action_dismiss))
    }

    open fun showAlert(message: String) {
        showMessageDialog(null, message, getString(R.string.general_action_dismiss))
    }

    fun showSnackbar(view: ViewGroup, message: String) {
        showDismissibleSnackbar(view, message)
    }

    fun showMessageDialog(title: String?, message: String, positiveButton: String) {
        // There is no dialog id, so pressing the button only closes the dialog.
        showMessage(title, message, positiveButton, null, null)
    }

    /**
     * The button reports the dialog's id, and its data, to onDialogButtonClicked.
     */
    fun showMessage(title: String?, message: String, positiveButton: String, dialogId: DialogHelper.DialogId?, data: Bundle?) {
        // Any earlier dialog is closed first, so at most one of these dialogs is open and tracked.
        dismissDialog()
        dialog = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ ->
                if (dialogId != null) {
                    // Called only when an id was given; the data bundle goes on as given, possibly
                    // null.
                    onDialogButtonClicked(dialogId, data)
                }
            }
            .show()
    }

    open fun onDialogButtonClicked(dialogId: DialogHelper.DialogId, data: Bundle?) {
        dismissDialog()
    }

    fun dismissDialog() {
        // Dismissed only while it is showing; the reference is cleared either way.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    /** How a screen names itself to the analytics. */
    class ScreenConfig(val screenName: String)

    companion object {
        @JvmField
        val EXTRA_USERNAME: String = StringDecoder.decode("3DWg8")

        @JvmField
        val EXTRA_PASSWORD: String = StringDecoder.decode("3DWgN")
    }
}

/** The username that the previous login screen carried here. */
val BaseLoginActivity.username: String?
    get() = intent.getStringExtra(BaseLoginActivity.EXTRA_USERNAME)

/**
 * Read from the activity's current intent on every access; null when the extra is absent.
 */
val BaseLoginActivity.password: String?
    get() = intent.getStringExtra(BaseLoginActivity.EXTRA_PASSWORD)
