/*
 * Runs the sign-in screen as the view side of a Moxy presenter. Edits in the username and password
 * fields go to the presenter, which turns the submit button on or off through enableSubmit and
 * disableSubmit. When the username field loses focus, the presenter checks the address for single
 * sign-on and may answer through onSsoDetailsReceived, which shows a dialog whose buttons call
 * back into the presenter. Button taps record analytics events and then start sign-in, password
 * reset, account creation or the SSO screens. Disambiguation screens are opened for a result, and
 * an OK result from either calls onDisambiguationResolved.
 */
package pelroLin.j2pY49.qOUUj5.u02dL7.wEXmx2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog

import com.dravavo.app.R
import com.travel.app.activity.login.sso.SSOIdentificationActivity
import com.travel.app.activity.login.sso.SSOVanityUrlActivity

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.DisambigAccount

import moxy.presenter.InjectPresenter

import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.ActivityLoginBinding
import unnamed.AnalyticsTracker
import unnamed.CollectionHelper
import unnamed.ErrorBannerModel
import unnamed.KeyboardUtils
import unnamed.LoginView
import unnamed.ViewBindingDelegates.viewBinding

class LoginActivity : BaseActivity(), LoginView {

    /**
     * Both values are read from the fields on each access, so every caller gets the current text
     * and no copy is kept.
     */
    private val username: String get() = binding.usernameField.editText.text.toString()
    private val password: String get() = binding.passwordField.editText.text.toString()

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            loginPresenter.onCredentialsChanged(username, password)
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Kept so that onDestroy can dismiss a dialog that is still showing when the activity goes
     * away.
     */
    var alertDialog: AlertDialog? = null
    val binding: ActivityLoginBinding by viewBinding(ActivityLoginBinding::bind)

    @InjectPresenter lateinit var loginPresenter: LoginPresenter

    private fun hideErrorBanner() {
        binding.errorBanner.visibility = View.GONE
    }

    private fun setupListeners() {
        // The saved email is set before the watchers are attached, so prefilling does not call
        // onCredentialsChanged and the button stays disabled until the user edits a field.
        binding.submitButton.isEnabled = false
        binding.usernameField.editText.setText(loginStore().savedEmail)
        binding.usernameField.editText.addTextChangedListener(textWatcher)
        binding.passwordField.editText.addTextChangedListener(textWatcher)
        // The keyboard action on the password field goes through handleSubmitAction, which decides
        // whether to consume it.
        binding.passwordField.editText.setOnEditorActionListener { _, actionId, _ -> handleSubmitAction(actionId) }
        binding.submitButton.setOnClickListener { onSignInAction() }
        binding.forgotPasswordButton.setOnClickListener { onForgotPasswordAction() }
        binding.ssoButton.setOnClickListener { onSsoIdentifyAction() }
        binding.createAccountButton.setOnClickListener { onCreateAccountAction() }

        // The SSO lookup runs only when focus leaves the username field, not on each keystroke.
        binding.usernameField.setOnFocusChangeListener { _, focused ->
            if (!focused) loginPresenter.checkSsoEmail(username)
        }
    }

    /**
     * Shows the message in the banner with a null second model argument, makes the banner visible
     * and removes focus from both fields; onSignInAction hides the banner again before the next
     * attempt.
     */
    private fun showError(errorMessage: String) {
        val errorBannerModel = ErrorBannerModel(errorMessage, null)
        binding.errorBanner.show(errorBannerModel)
        binding.errorBanner.visibility = View.VISIBLE
        binding.usernameField.clearFocus()
        binding.passwordField.clearFocus()
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap, so the user must choose: sign in
     * passes the details to onSsoDetailsReady, and skip hides the keyboard and records the skip.
     */
    fun showSsoDialog(ssoDetailsResponse: SSOUserDetailsResponse) {
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.apply {
            setPositiveButton(R.string.sso_enabled_dialog_signin) { _, _ ->
                loginPresenter.onSsoDetailsReady(ssoDetailsResponse)
            }

            setNegativeButton(R.string.sso_enabled_dialog_skip) { _, _ ->
                KeyboardUtils.hideKeyboard(this@LoginActivity, binding.passwordField)
                loginPresenter.trackSsoSkip()
            }

            setMessage(R.string.sso_enabled_dialog_message)

            setCancelable(false)
        }

        // Stored in alertDialog so that onDestroy can dismiss it.
        alertDialog = builder.create()
        alertDialog?.show()
    }

    override fun showSsoVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.newIntent(this, ssoUserDetailsResponse))
    }

    override fun disableSubmit() {
        binding.submitButton.isEnabled = false
    }

    /**
     * The typed credentials go into the intent before the password field is wiped; the result
     * returns under EMAIL_REQUEST_CODE.
     */
    override fun showEmailDisambiguation() {
        super.showEmailDisambiguation()
        startActivityForResult(EmailDisambiguationActivity.newIntent(this, username, password), EMAIL_REQUEST_CODE)
        binding.passwordField.editText.setText(null)
    }

    /**
     * Like email disambiguation, but it also passes the account list, and the result returns under
     * COMPANY_REQUEST_CODE.
     */
    override fun showCompanyDisambiguation(
        disambigAccounts: List<DisambigAccount>
    ) {
        super.showCompanyDisambiguation(disambigAccounts)
        startActivityForResult(CompanyDisambiguationActivity.newIntent(this, username, password, disambigAccounts), COMPANY_REQUEST_CODE)
        binding.passwordField.editText.setText(null)
    }

    override fun clearPasswordField() {
        binding.passwordField.editText.setText(null)
        super.clearPasswordField()
    }

    override fun onSsoDetailsReceived(ssoDetailsResponse: SSOUserDetailsResponse) {
        KeyboardUtils.dismissKeyboard(this, binding.passwordField)
        showSsoDialog(ssoDetailsResponse)
    }

    override fun showLoginFailure(message: String, loginResultStatus: String) {
        super.showLoginFailure(message, loginResultStatus)
        showError(message)
    }

    fun onCreateAccountAction() {
        tripTracker().trackEvent(StringDecoder.decode("1hq0O"), StringDecoder.decode("1hq0v"))

        navigateToCreateAccount()
    }

    /**
     * Returns true only for the IME "done" action when both fields have text. It goes through
     * performClick, so the same onSignInAction path runs as for a tap. Any other action returns
     * false, which leaves it to the default handling.
     */
    fun handleSubmitAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE && username.isNotEmpty() && password.isNotEmpty()) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    override fun enableSubmit() {
        binding.submitButton.isEnabled = true
    }

    override fun showAlert(message: String) {
        super.showAlert(message)
    }

    fun onForgotPasswordAction() {
        AnalyticsTracker.logEvent(screenName(), StringDecoder.decode("1hq0b"))
        tripTracker().trackEvent(StringDecoder.decode("1hq06"), StringDecoder.decode("1hq0x"))
        startActivity(ForgotPasswordActivity.newIntent(this))
    }

    /**
     * Stored SSO details with a non-empty detail list go straight to the vanity URL screen.
     * Otherwise the identification screen opens, and CLEAR_TOP with SINGLE_TOP reuses an existing
     * instance in the task, clearing the activities above it instead of stacking a new one.
     */
    fun onSsoIdentifyAction() {
        AnalyticsTracker.logEvent(screenName(), StringDecoder.decode("1hq0M"))
        tripTracker().trackEvent(StringDecoder.decode("1hq0z"), StringDecoder.decode("1hq0k"))
        val details = loginStore().ssoUserDetails

        if (details != null && CollectionHelper.isNotEmpty(details.ssoDetails)) {
            startActivity(SSOVanityUrlActivity.newStoredDetailsIntent(this, details))
        } else {
            val intent = (SSOIdentificationActivity.newIntent(this))
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    override fun trackScreenView() {
        tripTracker().trackScreen(StringDecoder.decode("1hq0L"))
    }

    /**
     * Clears any earlier error, logs the attempt, then passes the username, two nulls and the
     * password to the inherited signIn.
     */
    fun onSignInAction() {
        hideErrorBanner()
        AnalyticsTracker.logEvent(screenName(), StringDecoder.decode("1hq0V"))
        tripTracker().trackEventWithFlag(StringDecoder.decode("1hq0m"), StringDecoder.decode("1hq0f"), true)
        signIn(username, null, null, password)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from one of the two disambiguation request codes continues sign-in;
        // cancellations and other codes stop after super.
        if ((COMPANY_REQUEST_CODE == requestCode || EMAIL_REQUEST_CODE == requestCode) && Activity.RESULT_OK == resultCode) {
            onDisambiguationResolved()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Finishes with RESULT_CANCELED and one boolean extra set to true, which a caller that
        // started this screen for a result receives.
        val intent = Intent().apply { putExtra(StringDecoder.decode("1hq0s"), true) }

        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is told before super.onCreate, and the same pattern of calling it
        // before super repeats in the other lifecycle methods.
        ActivityLifecycleHelper.onCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setupListeners()
        // Auto-login starts only on a fresh creation with the extra set to true; after recreation
        // savedInstanceState is non-null, so it is not started again.
        if (savedInstanceState == null && intent.getBooleanExtra(StringDecoder.decode("1hq0E"), false)) {
            startAutoLogin()
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyed(this)

        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before super.onDestroy.
        alertDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResumed(this)
        super.onResume()
    }

    companion object {
        /**
         * These two codes are matched in onActivityResult to recognise results from the
         * disambiguation screens.
         */
        const val COMPANY_REQUEST_CODE = 0x81
        const val EMAIL_REQUEST_CODE = 0x82

        @JvmStatic fun newIntent(context: Context?): Intent = Intent(context, LoginActivity::class.java)
    }
}
