/*
 * Hosts the email and password sign-in screen, forwards input to LoginPresenter and implements the
 * LoginView callbacks that report back. setupListeners runs in onCreate. After it, every edit of
 * either field asks the presenter to validate both, leaving the email field triggers an SSO email
 * check, and the done key submits when both fields are filled. Presenter callbacks lead to an SSO
 * prompt dialog, the SSO screens, or email or company disambiguation started for result; login
 * completes when either disambiguation returns RESULT_OK. Each lifecycle override calls
 * ActivityLifecycleHelper before the superclass.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.DisambigAccount
import miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.tLTFl1.SSOIdentificationActivity
import miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.tLTFl1.SSOVanityUrlActivity
import guard.lifecycle.ActivityLifecycleHelper
import guard.strings.StringDecoder
import moxy.presenter.InjectPresenter
import unnamed.ErrorMessage
import unnamed.KeyboardUtils
import unnamed.LoginBinding
import unnamed.LoginView
import unnamed.SsoValidator

class LoginActivity : BaseActivity(), LoginView {

    /** Show dialog on SSO user detected */
    private var dialog: AlertDialog? = null

    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter

    /**
     * The binding is read from the inflated view, so it is used only after setContentView in
     * onCreate.
     */
    private val binding: LoginBinding by viewBinding(LoginBinding::bind)

    private val fieldWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        // Both fields share this watcher, so a change in either one revalidates the pair using the
        // current text of both.
        override fun afterTextChanged(editable: Editable) {
            loginPresenter.validateLoginInput(email, password)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setupListeners()
        // Redirect handling runs only on a fresh launch carrying the flag, not when the activity
        // is recreated with saved state, so it happens once.
        if (savedInstanceState == null && intent.getBooleanExtra(StringDecoder.decode("rEAER"), false)) {
            handleExtraRedirect()
        }
    }

    override fun enableLoginButton() {
        binding.loginButton.setEnabled(true)
    }

    override fun disableLoginButton() {
        binding.loginButton.setEnabled(false)
    }

    override fun trackScreen() {
        analytics().trackScreen(StringDecoder.decode("rEAEW"))
    }

    fun onLoginClick() {
        // Any earlier error is hidden before a new attempt, so a stale message never sits beside
        // the new result.
        hideErrorMessage()
        screenTracker().trackEvent(StringDecoder.decode("rEAEU"))
        analytics().trackActionWithFlag(
            StringDecoder.decode("rEAEV"),
            StringDecoder.decode("rEAEO"),
            true
        )
        submitLogin(email, null, null, password)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always reports RESULT_CANCELED with a true boolean extra before the normal back
        // handling finishes the screen.
        setResult(
            Activity.RESULT_CANCELED, Intent()
                .putExtra(StringDecoder.decode("rEAEX"), true)
        )
        super.onBackPressed()
    }

    fun isSubmitAction(actionId: Int): Boolean {
        // Only the done action with both fields non-empty submits; performClick goes through the
        // button's listener, so tracking matches a tap. Returning false otherwise leaves the
        // action to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val emailText: String = email
            val pwText: String = password
            if (emailText.length > 0 && pwText.length > 0) {
                binding.loginButton.performClick()
                return true
            }
        }
        return false
    }

    fun onCancelClick() {
        analytics().trackAction(StringDecoder.decode("rEAEk"), StringDecoder.decode("rEAEx"))
        finishFlow()
    }

    fun onSsoLoginClick() {
        screenTracker().trackEvent(StringDecoder.decode("rEAEr"))
        analytics().trackAction(
            StringDecoder.decode("rEAED"),
            StringDecoder.decode("rEAE1")
        )
        val intent: Intent
        val ssoDetailsResponse: SSOUserDetailsResponse? = ssoStore().getSsoDetails()
        // A stored response is used only if SsoValidator.hasDetails accepts its details; a null or
        // incomplete one falls back to identification.
        if (ssoDetailsResponse != null && SsoValidator.hasDetails(ssoDetailsResponse.ssoDetails)) {
            // we already have SSO info - go to next screen
            intent = SSOVanityUrlActivity.createStoredDetailsIntent(this, ssoDetailsResponse)
            startActivity(intent)
        } else {
            // no info yet - collect it from the user
            intent = SSOIdentificationActivity.createIntent(this)
            // CLEAR_TOP with SINGLE_TOP reuses an identification screen already in the task and
            // removes those above it instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    override fun onSsoUserDetails(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        // The keyboard is shown on the password field first; the skip handler hides it again.
        KeyboardUtils.showKeyboard(this, binding.passwordLayout)
        showSsoDialog(ssoUserDetailsResponse)
    }

    fun showSsoDialog(detailsResponse: SSOUserDetailsResponse) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.B(R.string.sso_enabled_dialog_signin) { _, _ ->
            loginPresenter.handleSsoLogin(detailsResponse)
        }
        builder.r(R.string.sso_enabled_dialog_skip) { _, _ ->
            KeyboardUtils.hideKeyboard(this, binding.passwordLayout)
            loginPresenter.trackSsoDismissed()
        }
        builder.m(R.string.sso_enabled_dialog_message)
        builder.a.r = false
        // The dialog is kept in a field so onDestroy can dismiss it if it is still showing when
        // the activity goes away.
        dialog = builder.a()
        dialog?.show()
    }

    fun onForgotPasswordClick() {
        screenTracker().trackEvent(StringDecoder.decode("rEAz"))
        analytics().trackAction(
            StringDecoder.decode("rEAE3"),
            StringDecoder.decode("rEAEE")
        )
        startActivity(ForgotPasswordActivity.createIntent(this))
    }

    /**
     * @return email text field content
     */
    val email: String
        get() = binding.emailLayout.getEditText().getText().toString()

    /**
     * @return password text field content
     */
    val password: String
        get() = binding.passwordLayout.getEditText().getText().toString()

    /**
     * Completes the login once a disambiguation screen returns successfully.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either disambiguation request code with RESULT_OK completes login; cancelled or other
        // results are ignored here.
        if ((REQUEST_CODE_COMPANY_DISAMBIG == requestCode || REQUEST_CODE_EMAIL_DISAMBIG == requestCode)
            && Activity.RESULT_OK == resultCode
        ) {
            completeLogin()
        }
    }

    override fun navigateToSsoVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.createIntent(this, ssoUserDetailsResponse))
    }

    override fun navigateToEmailDisambig() {
        super.navigateToEmailDisambig()
        // Email and password are read into the intent before the field is cleared, so clearing the
        // password does not affect the started screen.
        startActivityForResult(
            EmailDisambiguationActivity.createIntent(this, email, password),
            REQUEST_CODE_EMAIL_DISAMBIG
        )
        binding.passwordLayout.getEditText().setText(null)
    }

    override fun navigateToCompanyDisambig(disambigAccounts: List<DisambigAccount>) {
        super.navigateToCompanyDisambig(disambigAccounts)
        startActivityForResult(
            CompanyDisambiguationActivity.createIntent(this, email, password, disambigAccounts),
            REQUEST_CODE_COMPANY_DISAMBIG
        )
        binding.passwordLayout.getEditText().setText(null)
    }

    override fun clearPassword() {
        binding.passwordLayout.getEditText().setText(null)
        super.clearPassword()
    }

    override fun showLoginResult(message: String, loginResultStatus: String) {
        super.showLoginResult(message, loginResultStatus)
        showErrorMessage(message)
    }

    override fun showError(message: String) {
        super.showError(message)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        // The dialog is dismissed only if it exists and is showing, which avoids leaking its
        // window past the activity.
        if (dialog?.isShowing() == true) {
            dialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    private fun setupListeners() {
        binding.loginButton.setEnabled(false)
        // The last email is filled in before the watchers are attached, so the prefill does not
        // trigger validation and the login button stays disabled until the user edits a field.
        binding.emailLayout.getEditText().setText(ssoStore().getLastEmail())
        binding.emailLayout.getEditText().addTextChangedListener(fieldWatcher)
        binding.passwordLayout.getEditText().addTextChangedListener(fieldWatcher)
        binding.passwordLayout.getEditText().setOnEditorActionListener { _, actionId, _ -> isSubmitAction(actionId) }
        binding.loginButton.setOnClickListener { onLoginClick() }
        binding.forgotButton.setOnClickListener { onForgotPasswordClick() }
        binding.ssoLoginLink.setOnClickListener { onSsoLoginClick() }
        binding.cancelLink.setOnClickListener { onCancelClick() }
        // The SSO email check runs only when the email field loses focus, not on each keystroke.
        binding.emailLayout.getEditText().setOnFocusChangeListener({ v: View, hasFocus: Boolean ->
            if (!hasFocus) {
                loginPresenter.checkSsoEmail(email)
            }
        })
    }

    private fun showErrorMessage(errorMessage: String) {
        binding.errorView.setMessage(ErrorMessage(errorMessage, null))
        binding.errorView.setVisibility(View.VISIBLE)
        // Focus is cleared from both fields so the error view is not hidden behind an active
        // input.
        binding.emailLayout.clearFocus()
        binding.passwordLayout.clearFocus()
    }

    private fun hideErrorMessage() {
        binding.errorView.setVisibility(View.GONE)
    }

    companion object {
        /**
         * These request codes let onActivityResult tell the two disambiguation results apart from
         * any other request.
         */
        const val REQUEST_CODE_COMPANY_DISAMBIG: Int = 129
        const val REQUEST_CODE_EMAIL_DISAMBIG: Int = 130

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            // The context is nullable and is passed straight to the Intent constructor that
            // targets this activity.
            return Intent(context, LoginActivity::class.java)
        }
    }
}
