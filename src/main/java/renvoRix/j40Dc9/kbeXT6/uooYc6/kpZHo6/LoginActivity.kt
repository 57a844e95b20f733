/*
 * Hosts the email and password login form and forwards user actions to LoginPresenter and to the
 * base activity. One text watcher revalidates both fields on every edit, and the presenter then
 * enables or disables the login button. When the email field loses focus, an SSO lookup starts,
 * and its result can open a non-cancelable SSO dialog. The disambiguation screens are launched for
 * a result, and an OK result from either one completes the login. Each lifecycle callback reports
 * to ActivityTracker before calling super, except onDestroy, which also dismisses the dialog
 * first.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6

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
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.DisambigAccount
import renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6.cJJI60.SSOIdentificationActivity
import renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6.cJJI60.SSOVanityUrlActivity
import moxy.presenter.InjectPresenter
import protection.lifecycle.ActivityTracker
import protection.strings.StringDecoder
import unnamed.ActivityLoginBinding
import unnamed.ErrorBanner
import unnamed.KeyboardUtils
import unnamed.LoginView
import unnamed.SsoUtils
import unnamed.emptyCallback
import unnamed.findRootView
import unnamed.logEvent
import unnamed.viewBinding

class LoginActivity : BaseActivity(), LoginView {

    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter

    private var alertDialog: AlertDialog? = null

    /**
     * The binding works off the activity's root view, so it only works once setContentView has run
     * in onCreate.
     */
    val binding: ActivityLoginBinding by viewBinding(emptyCallback()) { ActivityLoginBinding.bind(findRootView(it)) }

    /**
     * Both fields share this one watcher, so an edit to either field revalidates the pair
     * together.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            loginPresenter.validateCredentials(emailText, passwordText)
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    }

    override fun onLoginResult(message: String, loginResultStatus: String) {
        super.onLoginResult(message, loginResultStatus)
        showErrorMessage(message)
    }

    private fun showErrorMessage(message: String) {
        // Clearing focus from the email field fires the focus listener set in setupViews. If that
        // field had focus, this call also starts an SSO lookup.
        binding.errorView.bind(ErrorBanner(message, null))
        binding.errorView.visibility = View.VISIBLE
        binding.emailInput.clearFocus()
        binding.passwordInput.clearFocus()
    }

    override fun displayMessage(message: String) {
        super.displayMessage(message)
    }

    override fun openEmailDisambiguation() {
        super.openEmailDisambiguation()
        startActivityForResult(EmailDisambiguationActivity.createIntent(this, emailText, passwordText), EMAIL_DISAMBIG_REQUEST_CODE)
        // Both the email and the password were read into the intent before this line clears the
        // password field.
        binding.passwordInput.editText.setText(null)
    }

    override fun openCompanyDisambiguation(disambigAccounts: List<DisambigAccount>) {
        super.openCompanyDisambiguation(disambigAccounts)
        startActivityForResult(CompanyDisambiguationActivity.createIntent(this, emailText, passwordText, disambigAccounts), COMPANY_DISAMBIG_REQUEST_CODE)
        binding.passwordInput.editText.setText(null)
    }

    override fun clearEmailField() {
        // Despite the method's name, only the password field is cleared here before the call goes
        // to the base class.
        binding.passwordInput.editText.setText(null)
        super.clearEmailField()
    }

    override fun openSsoVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.createIntent(this, ssoUserDetailsResponse))
    }

    override fun onSsoUserDetailsLoaded(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        // The keyboard is hidden so it does not cover the SSO dialog.
        KeyboardUtils.hideKeyboard(this, binding.passwordInput)
        showSsoSignInDialog(ssoUserDetailsResponse)
    }

    override fun onLoginStarted() {
        tracker().trackScreen(StringDecoder.decode("Wxsxk"))
    }

    fun showSsoSignInDialog(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.setPositiveButton(R.string.sso_enabled_dialog_signin) { _, _ -> loginPresenter.loginWithSso(ssoUserDetailsResponse) }
        builder.setNegativeButton(R.string.sso_enabled_dialog_skip) { _, _ ->
            KeyboardUtils.showKeyboard(this@LoginActivity, binding.passwordInput)
            loginPresenter.logSsoHelpClick()
        }
        builder.setMessage(R.string.sso_enabled_dialog_message)
        // Because the dialog can't be cancelled, the user must choose either sign-in or skip. Skip
        // returns the keyboard to the password field.
        builder.setCancelable(false)
        // The dialog is kept in a field so onDestroy can dismiss it if it is still showing.
        alertDialog = builder.create()
        alertDialog?.show()
    }

    private fun hideErrorMessage() {
        val view = binding.errorView
        with(view) {
            this.visibility = View.GONE
        }
    }

    fun openForgotPassword() {
        logger().logEvent(StringDecoder.decode("Wxsxm"))
        tracker().trackAction(StringDecoder.decode("WxsxI"), StringDecoder.decode("Wxsx4"))
        startActivity(ForgotPasswordActivity.createPlainIntent(this))
    }

    fun openSsoLogin() {
        logger().logEvent(StringDecoder.decode("Wxsxf"))
        tracker().trackAction(StringDecoder.decode("Wxsxl"), StringDecoder.decode("WxsxM"))
        val lastLoginMetadata = loginSettings().lastSsoUserDetails()
        // Saved SSO details are reused only when they exist and pass isValid. Otherwise the
        // identification screen opens, and CLEAR_TOP with SINGLE_TOP reuses an existing instance
        // in the task instead of stacking a new one.
        if (lastLoginMetadata != null && SsoUtils.isValid(lastLoginMetadata.ssoDetails)) {
            startActivity(SSOVanityUrlActivity.createSavedLoginIntent(this, lastLoginMetadata))
        } else {
            val intent = SSOIdentificationActivity.createIntent(this)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    val emailText: String
        get() = binding.emailInput.editText.text.toString()

    val passwordText: String
        get() = binding.passwordInput.editText.text.toString()

    fun submitLogin() {
        // The banner is hidden before each attempt so an old error doesn't stay on screen. The
        // login call passes only the email and password, with the two middle arguments set to
        // null.
        hideErrorMessage()
        logger().logEvent(StringDecoder.decode("Wxsxc"))
        tracker().trackEvent(StringDecoder.decode("Wxsx2"), StringDecoder.decode("WxsxJ"), true)
        login(emailText, null, null, passwordText)
    }

    fun handleImeAction(actionId: Int): Boolean {
        // The Done key submits only when both fields are non-empty, through the button's click
        // path. Returning false leaves the action for the system to handle.
        return if (actionId == EditorInfo.IME_ACTION_DONE && emailText.isNotEmpty() && passwordText.isNotEmpty()) {
            binding.loginButton.performClick()

            true
        } else {
            false
        }
    }

    fun cancelLogin() {
        tracker().trackAction(StringDecoder.decode("Wxsx0"), StringDecoder.decode("WxsxB"))
        exitLogin()
    }

    override fun enableLoginButton() {
        binding.loginButton.isEnabled = true
    }

    override fun disableLoginButton() {
        binding.loginButton.isEnabled = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes are handled the same way: only RESULT_OK completes the login, and any
        // other result is ignored.
        if ((COMPANY_DISAMBIG_REQUEST_CODE == requestCode || EMAIL_DISAMBIG_REQUEST_CODE == requestCode) && Activity.RESULT_OK == resultCode) {
            onLoginCompleted()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The cancelled result, with its boolean extra set to true, is set before super finishes
        // the activity.
        this.setResult(Activity.RESULT_CANCELED, Intent().putExtra(StringDecoder.decode("WxsxP"), true))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setupViews()
        // The start flag is acted on only the first time the activity is created, not after it is
        // recreated with saved state.
        if (savedInstanceState == null && intent.getBooleanExtra(StringDecoder.decode("WxsxD"), false)) {
            handleStartFlag()
        }
    }

    override fun onDestroy() {
        ActivityTracker.onDestroy(this)
        // The dialog is dismissed before super.onDestroy so it doesn't outlive the activity
        // window.
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onResume(this)
        super.onResume()
    }

    private fun setupViews() {
        with(binding) {
            // The saved email is set before the watcher is attached, so this doesn't trigger
            // validation. The button stays disabled until the user edits one of the fields.
            loginButton.isEnabled = false
            emailInput.editText.setText(loginSettings().lastEmail())
        }

        with(binding.emailInput.editText) {
            addTextChangedListener(textWatcher)
        }

        with(binding.passwordInput.editText) {
            addTextChangedListener(textWatcher)
            setOnEditorActionListener { _, actionId, _ -> handleImeAction(actionId) }
        }

        with(binding) {
            loginButton.setOnClickListener { submitLogin() }
            forgotPasswordButton.setOnClickListener { openForgotPassword() }
            ssoButton.setOnClickListener { openSsoLogin() }
            cancelButton.setOnClickListener { cancelLogin() }
            emailInput.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    // The SSO lookup runs each time the email field loses focus, including when
                    // showErrorMessage clears that focus.
                    loginPresenter.lookupSsoEmail(emailText)
                }
            }
        }
    }

    companion object {
        /**
         * The two request codes differ, but onActivityResult treats them the same.
         */
        const val COMPANY_DISAMBIG_REQUEST_CODE = 129
        const val EMAIL_DISAMBIG_REQUEST_CODE = 130

        @JvmStatic
        fun createLoginIntent(context: Context?): Intent = Intent(context, LoginActivity::class.java)
    }
}
