/*
 * Runs the email-and-password sign-in screen and sends each user input to LoginPresenter, which
 * answers through the LoginView callbacks implemented here. Edits in either field go through one
 * shared watcher to the presenter, which turns the login button on or off. Leaving the email field
 * starts an SSO lookup. Its result may show a non-cancelable dialog or open the vanity URL screen.
 * Disambiguation screens are started for a result under two request codes, and an OK result from
 * either completes the login. The create, pause, resume and destroy callbacks each report to
 * ActivityEventDispatcher before calling the superclass.
 */
package app.travel.client.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog

import by.kirich1409.viewbindingdelegate.viewBinding

import com.datadog.android.sessionreplay.TextAndInputPrivacy
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.DisambigAccount

import com.mobile.app.activity.login.sso.SSOIdentificationActivity
import com.mobile.app.activity.login.sso.SSOVanityUrlActivity

import runtime.strings.StringDecoder
import runtime.lifecycle.activity.ActivityEventDispatcher

import moxy.presenter.InjectPresenter

import unnamed.ActivityLoginBinding
import unnamed.CollectionUtils
import unnamed.ErrorViewData
import unnamed.KeyboardUtils
import unnamed.LoginView
import unnamed.SessionReplayPrivacy

class LoginActivity : BaseActivity(), LoginView {
    companion object {

        /**
         * Request codes for the two disambiguation screens; onActivityResult treats both the same
         * way.
         */
        private const val EMAIL_DISAMBIG_REQUEST = 130
        private const val COMPANY_DISAMBIG_REQUEST = 129

        /**
         * Builds an explicit intent with no extras, so the boolean extra read in onCreate falls
         * back to false unless the caller adds it.
         */
        @JvmStatic
        fun newIntent(context: Context?): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter
    /**
     * Holds the most recent SSO dialog so onDestroy can dismiss it; each showSsoDialog call
     * replaces the reference.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Bound from the content view, so it is touched only after setContentView in onCreate.
     */
    private val binding by viewBinding(ActivityLoginBinding::bind)

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        setupViews()

        // Runs only on a fresh start, not on recreation with saved state, so the handling is not
        // repeated after a configuration change; a missing extra counts as false.
        if (savedInstanceState == null && intent.getBooleanExtra(StringDecoder.decode("wwi2D"), false)) {
            handleLaunchFlag()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Tells the caller the screen was cancelled, with a true boolean extra, before the default
        // back handling finishes the activity.
        setResult(RESULT_CANCELED, Intent().putExtra(StringDecoder.decode("wwi2a"), true))
        super.onBackPressed()
    }

    public override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        // Dismisses a still-visible dialog so it does not outlive the activity window.
        alertDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both requests share one outcome: only RESULT_OK completes login, and any other result
        // leaves the user on this screen.
        when (requestCode) {
            COMPANY_DISAMBIG_REQUEST, EMAIL_DISAMBIG_REQUEST -> {
                if (resultCode == RESULT_OK) {
                    onLoginComplete()
                }
            }
        }
    }

    private fun setupViews() {
        // Starts disabled; the presenter enables it only once both fields are non-empty.
        binding.loginButton.run { isEnabled = false }
        // The remembered email is set before the watcher is attached, so this setText does not
        // reach the presenter.
        binding.emailInput.editText.setText(loginStore().lastLoginEmail())
        binding.emailInput.editText.addTextChangedListener(credentialsWatcher)
        binding.passwordInput.editText.addTextChangedListener(credentialsWatcher)
        // Masks the password field in session replay recordings.
        SessionReplayPrivacy.setTextAndInputPrivacy(binding.passwordInput.editText, TextAndInputPrivacy.MASK_ALL_INPUTS)

        binding.passwordInput.editText.setOnEditorActionListener {_, actionId, _ ->
            handleImeAction(actionId)
        }
        binding.loginButton.setOnClickListener { submitLogin() }
        binding.forgotPasswordButton.setOnClickListener { openForgotPassword() }
        binding.ssoButton.setOnClickListener { openSso() }
        binding.cancelButton.setOnClickListener { cancelLogin() }
        // Losing focus on the email field asks for SSO details; the presenter drops invalid
        // emails, repeats of the last successful email and lookups made after a password was
        // typed.
        binding.emailInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                loginPresenter.lookupSsoDetails(getEmail())
            }
        }
    }

    /**
     * Shared by both fields and sends both current values on every edit, so the presenter always
     * sees the full pair and not just the field that changed.
     */
    private val credentialsWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            loginPresenter.onCredentialsChanged(getEmail(), getPassword())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    // show errors on the error view
    private fun showError(errorMsg: String) {
        binding.errorView.render(ErrorViewData(errorMsg, null))
        binding.errorView.visibility = View.VISIBLE
        binding.emailInput.clearFocus()
        binding.passwordInput.clearFocus()
    }

    /**
     * Only hides the view; the rendered message stays until the next showError replaces it.
     */
    private fun hideError() {
        binding.errorView.run {
            visibility = View.GONE
        }
    }

    /**
     * Sign-in hands the response to the presenter, which stores it and opens the vanity URL
     * screen. Skip brings the keyboard back on the password field and tracks the skip.
     */
    private fun showSsoDialog(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        val dialogBuilder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
                .setPositiveButton(R.string.sso_enabled_dialog_signin) {
                    _, _ -> loginPresenter.onSsoSignInConfirmed(ssoUserDetailsResponse)
                }.setNegativeButton(R.string.sso_enabled_dialog_skip) {
                    _, _ -> KeyboardUtils.showKeyboard(this@LoginActivity, binding.passwordInput)
                    loginPresenter.onSsoSkipped()
                }.setMessage(R.string.sso_enabled_dialog_message)

        // With cancelable off, back presses and outside taps cannot close the dialog, so one of
        // the two buttons must be chosen.
        dialogBuilder.setCancelable(false)
        alertDialog = dialogBuilder.create()
        alertDialog?.show()

    }

    /**
     * Reads the live text on each call with no trimming, so a field holding only spaces counts as
     * non-empty.
     */
    private fun getPassword(): String = binding.passwordInput.editText.text.toString()

    private fun getEmail(): String = binding.emailInput.editText.text.toString()

    private fun openForgotPassword() {
        actionLogger().logAction(StringDecoder.decode("wwi2U"))
        analyticsTracker().trackEvent(StringDecoder.decode("wwi2w"), StringDecoder.decode("wwi22"))
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
    }

    private fun openSso() {
        actionLogger().logAction(StringDecoder.decode("wwi2o"))
        analyticsTracker().trackEvent(StringDecoder.decode("wwi2X"), StringDecoder.decode("wwi2Q"))
        // Non-empty saved details open the vanity URL screen and return. Null or empty details
        // fall through to the identification screen.
        loginStore().ssoUserDetails().run {

            // A vanity URL is available. We pass it to the activity
            if (this != null) {
                if (CollectionUtils.isNotEmpty(ssoDetails)) {
                    startActivity(SSOVanityUrlActivity.newIntentFromSavedDetails(this@LoginActivity, this))
                    return
                }
                /**
                 * Fall through to the cascade below if the details are not available
                 */
            }

            //We did not get any SSO details. So let's have  the user type in one.
            startActivity(SSOIdentificationActivity.newIntent(this@LoginActivity).apply {
                // CLEAR_TOP together with SINGLE_TOP reuses an identification screen already in
                // the task and drops the activities above it, instead of stacking a new copy.
                flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }

    }

    override fun trackScreenView() {
        analyticsTracker().trackScreen(StringDecoder.decode("wwi2R"))
    }

    /**
     * Clears any earlier error before a new attempt, then logs in with the typed email and
     * password and null for the two middle arguments.
     */
    private fun submitLogin() {
        hideError()
        actionLogger().logAction(StringDecoder.decode("wwi24"))
        analyticsTracker().trackInteraction(StringDecoder.decode("wwi2g"), StringDecoder.decode("wwi28"), true)
        login(getEmail(), null, null, getPassword())
    }

    private fun cancelLogin() {
        analyticsTracker().trackEvent(StringDecoder.decode("wwi2f"), StringDecoder.decode("wwi2W"))
        closeLogin()
    }

    /**
     * Done on the password keyboard acts as a login tap only when both fields hold text. Returning
     * false otherwise leaves the action to the system.
     */
    private fun handleImeAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (getEmail().isNotEmpty() && getPassword().isNotEmpty()) {
                binding.loginButton.performClick()
                return true
            }
        }
        return false
    }

    override fun enableLoginButton() {
        binding.loginButton.run { isEnabled = true }
    }

    override fun showSsoConfirmation(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        KeyboardUtils.hideKeyboard(this, binding.passwordInput)
        showSsoDialog(ssoUserDetailsResponse)
    }

    override fun disableLoginButton() {
        binding.loginButton.run { isEnabled = false }
    }

    override fun openSsoVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.newIntent(this@LoginActivity, ssoUserDetailsResponse))
    }

    override fun onEmailDisambiguationRequired() {
        super.onEmailDisambiguationRequired()
        startActivityForResult(EmailDisambiguationActivity.newIntent(this, getEmail(), getPassword()), EMAIL_DISAMBIG_REQUEST)
        // The intent above already holds the password, so clearing it here is safe. Clearing fires
        // the watcher, which disables the button and allows SSO lookup again.
        binding.passwordInput.editText.setText(null)
    }

    override fun onCompanyDisambiguationRequired(disambigAccounts: List<DisambigAccount>) {
        super.onCompanyDisambiguationRequired(disambigAccounts)
        // The disambiguation accounts go to the chooser screen along with the typed credentials,
        // and the password field is cleared the same way as for email disambiguation.
        startActivityForResult(CompanyDisambiguationActivity.newIntent(this, getEmail(), getPassword(), disambigAccounts), COMPANY_DISAMBIG_REQUEST)
        binding.passwordInput.editText.setText(null)
    }

    override fun onLoginFailed() {
        // Clearing the password fires the watcher: with password "", the login button is disabled
        // and SSO lookup is allowed again.
        binding.passwordInput.editText.setText(null)
        super.onLoginFailed()
    }

    override fun onLoginError(errorMessage: String, status: String) {
        super.onLoginError(errorMessage, status)
        // Shown after the base handling; submitLogin hides it again on the next attempt.
        showError(errorMessage)
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
    }
}
