/*
 * Runs the email and password sign-in screen as the view half of a presenter pairing. Text edits,
 * leaving the email field and button clicks go to LoginPresenter or to inherited BaseActivity
 * helpers. The presenter calls back through the LoginView methods to toggle the sign-in button,
 * raise the single-sign-on dialog or start the disambiguation screens. Username and password are
 * never cached: each read goes straight to the input fields. Views are wired in onCreate after
 * setContentView, and both disambiguation screens report back through onActivityResult using the
 * companion's request codes.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AlertDialog

import com.datadog.android.sessionreplay.TextAndInputPrivacy
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.DisambigAccount

import prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2.rzCij7.SSOIdentificationActivity
import prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2.rzCij7.SSOVanityUrlActivity

import moxy.presenter.InjectPresenter

import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.ActivityLoginBinding
import unnamed.BannerMessage
import unnamed.CollectionUtils
import unnamed.KeyboardHelper
import unnamed.LatencyTracking
import unnamed.LoginView
import unnamed.SessionReplayPrivacy
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils

/**
 * Presents Login view to user
 */
class LoginActivity : BaseActivity(), LoginView {

    /**
     * Supplied through the annotation rather than built here; the text watcher, focus listener and
     * dialog buttons all route user actions into it.
     */
    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter

    /**
     * Built from the activity's root view, so it relies on setContentView having inflated the
     * login layout before setUpViews first reads it.
     */
    private val binding by ViewBindingDelegates.viewBinding(this, ViewBindingUtils.noOpCallback()) { activity ->
        ActivityLoginBinding.bind(ViewBindingUtils.findRootView(activity))
    }

    /**
     * Held so onDestroy can dismiss a still-showing single-sign-on dialog; only the most recently
     * created dialog is kept.
     */
    private var dialog: AlertDialog? = null

    /**
     * Shared by both input fields, so an edit to either one sends the full current pair to the
     * presenter, which decides whether sign-in is enabled and whether the SSO lookup may still
     * run.
     */
    private val fieldWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            loginPresenter.onCredentialsChanged(username, password)
        }
    }

    /**
     * Additional setup for the view
     */
    @Suppress("LongMethod")
    private fun setUpViews() {
        // Starts disabled because the watcher is attached only after the saved username is filled
        // in, so the prefill triggers no enable check and the button stays off until the user
        // edits a field.
        binding.signInButton.isEnabled = false
        binding.emailInput.editText.setText(getLoginStore().getSavedUsername())
        binding.emailInput.editText.addTextChangedListener(fieldWatcher)
        binding.passwordInput.editText.addTextChangedListener(fieldWatcher)
        // Masks everything typed into the password field in session-replay recordings.
        SessionReplayPrivacy.applyTextPrivacy(binding.passwordInput.editText, TextAndInputPrivacy.MASK_ALL_INPUTS)

        // The listener's boolean result tells the field whether the keyboard action was consumed.
        binding.passwordInput.editText.setOnEditorActionListener { _, actionId, _ ->
            handleImeAction(actionId)
        }

        binding.signInButton.setOnClickListener { signIn() }

        binding.forgotPasswordButton.setOnClickListener { openForgotPassword() }

        binding.ssoButton.setOnClickListener { openSso() }

        binding.signupButton.setOnClickListener { onSignupClicked() }
        binding.emailInput.setOnFocusChangeListener { _, hasFocus ->
            // Check for SSO once the user leaves the email field
            if(!hasFocus) {
                // The presenter skips the lookup when a password is already typed, the text is not
                // a valid email, or that email already had a successful lookup.
                loginPresenter.onEmailEntered(username)
            }
        }
    }

    // region LoginView Implementation

    override fun disableSignIn() {
        binding.signInButton.isEnabled = false
    }

    override fun enableSignIn() {
        binding.signInButton.isEnabled = true
    }

    override fun showSsoPrompt(ssoDetailsResponse: SSOUserDetailsResponse) {
        // The keyboard is hidden first so it does not cover the dialog.
        KeyboardHelper.hide(this, binding.passwordInput)
        showSsoDialog(ssoDetailsResponse)
    }

    override fun trackPageView() {
        getTracker().trackPage(StringDecoder.decode("mmGB"))
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    override fun showCompanyDisambiguation(disambigAccounts: List<DisambigAccount>) {
        super.showCompanyDisambiguation(disambigAccounts)
        // The typed credentials are handed to the disambiguation screen, whose result returns
        // under REQUEST_CODE_COMPANY_DISAMBIG.
        startActivityForResult(CompanyDisambiguationActivity.instance(this,
            username,
            password,
            disambigAccounts), REQUEST_CODE_COMPANY_DISAMBIG
        )
        // Clearing the password fires the text watcher, which disables sign-in and re-allows the
        // SSO lookup because the password is now empty.
        binding.passwordInput.editText.text = null
    }

    override fun showEmailDisambiguation() {
        super.showEmailDisambiguation()
        startActivityForResult(
            EmailDisambiguationActivity.instance(
                this,
                username,
                password
            ), REQUEST_CODE_EMAIL_DISAMBIG
        )
        binding.passwordInput.editText.text = null
    }

    override fun onPasswordNotCorrect() {
        binding.passwordInput.editText.text = null
        super.onPasswordNotCorrect()
    }

    override fun showError(message: String, loginResultStatus: String) {
        super.showError(message, loginResultStatus)
        // The banner shows the message inside this screen on top of whatever the base class does
        // with the error.
        showErrorBanner(message)
    }

    private fun openForgotPassword() {
        LatencyTracking.start(getLatencyTracker(), StringDecoder.decode("mmG6"))
        getTracker().trackEvent(StringDecoder.decode("mmGO"), StringDecoder.decode("mmGr"))
        startActivity(ForgotPasswordActivity.createIntent(this))
    }

    private fun openSso() {
        LatencyTracking.start(getLatencyTracker(), StringDecoder.decode("mmGX"))
        getTracker().trackEvent(StringDecoder.decode("mmGn"), StringDecoder.decode("mmGT"))
        val ssoDetailsResponse = getLoginStore().getSavedSsoDetails()
        // Stored details are reused only when present with at least one SSO entry; otherwise the
        // user starts at the identification screen.
        if (ssoDetailsResponse != null && CollectionUtils.isNotEmpty(ssoDetailsResponse.getSsoDetails())) {
            startActivity(SSOVanityUrlActivity.launcher.createIntentForStoredDetails(this, ssoDetailsResponse))
        } else {
            with(SSOIdentificationActivity.launcher.createIntent(this)) {
                // CLEAR_TOP with SINGLE_TOP reuses an identification screen already in the task
                // and drops anything above it instead of stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(this)
            }
        }
    }

    private fun signIn() {
        // A banner left from an earlier failed attempt is hidden before the new attempt starts.
        hideError()
        LatencyTracking.start(getLatencyTracker(), StringDecoder.decode("mmGy"))
        getTracker().trackScreenEvent(StringDecoder.decode("mmGMM"), StringDecoder.decode("mmGM0"), true)
        login(username, null, null, password)
    }

    private fun onSignupClicked() {
        getTracker().trackEvent(StringDecoder.decode("mmGMi"), StringDecoder.decode("mmGMw"))
        createAccount()
    }

    private fun showErrorBanner(errorText: String) {
        binding.errorBanner.render(BannerMessage(errorText, null))
        binding.errorBanner.visibility = View.VISIBLE
        // Clear focus of both input fields
        binding.emailInput.clearFocus()
        binding.passwordInput.clearFocus()
    }

    private fun hideError() {
        binding.errorBanner.visibility = View.GONE
    }

    private fun showSsoDialog(ssoDetailsResponse: SSOUserDetailsResponse) {
        // The dialog cannot be cancelled, so the user must choose SSO sign-in or skip; skip
        // reopens the keyboard on the password field.
        with(AlertDialog.Builder(this, R.style.DravavoAlertDialog)) {
            setPositiveButton(R.string.sso_enabled_dialog_signin) { d, _ ->
                loginPresenter.onSsoDetailsSelected(ssoDetailsResponse)
            }
            setNegativeButton(R.string.sso_enabled_dialog_skip) { d, _ ->
                KeyboardHelper.show(this@LoginActivity, binding.passwordInput)
                // Skipping only records an analytics event and leaves the presenter's SSO state
                // unchanged.
                loginPresenter.onForgotPasswordTracked()
            }
            setMessage(R.string.sso_enabled_dialog_message)
            setCancelable(false)

        }.create()
            .also { dialog = it }
            .run { show() }
    }

    override fun launchSSOSignIn(ssoDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.launcher.createIntent(this, ssoDetailsResponse))
    }

    //endregion

    // region system overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setUpViews()
        // Runs only on a fresh launch, so recreating the activity from saved state does not open
        // the login page again.
        if(savedInstanceState == null) {
            val openLoginOnStart = intent.getBooleanExtra(StringDecoder.decode("mmGMx"), false)
            if (openLoginOnStart) {
                openLoginPage()
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        // A dialog still showing is dismissed before teardown so its window does not outlive the
        // activity.
        dialog?.run {
            if (isShowing) {
                dismiss()
            }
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

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from either disambiguation screen counts as a completed login; any other
        // code or result leaves the user here.
        if (
            (REQUEST_CODE_COMPANY_DISAMBIG == requestCode || REQUEST_CODE_EMAIL_DISAMBIG == requestCode)
            && RESULT_OK == resultCode) {
            onLoginSuccess()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Sets a cancelled result carrying a true boolean extra before the default back handling
        // runs.
        setResult(RESULT_CANCELED, Intent().putExtra(StringDecoder.decode("mmGMa"), true))
        super.onBackPressed()
    }

    /**
     * Public, unlike username, and read from the field on every access, so it reflects whatever is
     * typed when called.
     */
    val password: String
        get() = binding.passwordInput.editText.text.toString()

    private val username: String
        get() = binding.emailInput.editText.text.toString()
    // endregion

    /**
     * Emulate the click of the sign in button when the keyboard's done action is used
     */
    private fun handleImeAction(actionId: Int): Boolean {
        // Example: with both fields filled, Done clicks the enabled button and goes through signIn
        // as a tap would; otherwise false leaves the keyboard's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE && username.isNotEmpty() && password.isNotEmpty()) {
            binding.signInButton.performClick()
            return true
        }
        return false
    }

    companion object {

        /**
         * Separate codes let onActivityResult recognise both disambiguation screens, though
         * success from either is handled the same way.
         */
        const val REQUEST_CODE_COMPANY_DISAMBIG = 129
        const val REQUEST_CODE_EMAIL_DISAMBIG = 130

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }
}
