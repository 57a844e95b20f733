package alleNex.naXzU1.lNogk7.acm0F2.dLFIe8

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
import com.dravavo.app.activity.login.sso.SSOIdentificationActivity
import com.dravavo.app.activity.login.sso.SSOVanityUrlActivity
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.DisambigAccount
import moxy.presenter.InjectPresenter
import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder
import unnamed.ActivityLoginBinding
import unnamed.CollectionUtils
import unnamed.InlineErrorModel
import unnamed.KeyboardUtils
import unnamed.LoginView
import unnamed.emptyViewBindingCallback
import unnamed.findRootView
import unnamed.viewBinding

/**
 * Login View responsible for validating input and user login.
 * Starts either the password login or the SSO login.
 */
class LoginActivity : BaseLoginActivity(), LoginView {
    /** Binding Object for the activity's views.  */
    val binding: ActivityLoginBinding by viewBinding(emptyViewBindingCallback()) { activity -> ActivityLoginBinding.bind(findRootView(activity)) }

    /** Alert Dialog Object */
    var alertDialog: AlertDialog? = null

    /** The Login Presenter to be created with View.  */
    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit

        override fun onTextChanged(sequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit

        // Each edit of either field sends both current values, so the presenter always judges the
        // pair and not the changed field alone.
        override fun afterTextChanged(editable: Editable) = loginPresenter.onCredentialsChanged(getUsernameFromActivity(), getPasswordFromActivity())
    }

    /**
     * Binds view and adds all listeners to the fields.
     */
    private fun bindViews() {
        // The button starts disabled and only the text watcher enables it, through the presenter,
        // once both fields are non-empty.
        binding.loginButton.isEnabled = false
        // The saved username is set before the watchers are attached, so filling it in does not
        // call onCredentialsChanged.
        binding.usernameInput.editText.setText(userPreferences().savedUsername())
        binding.usernameInput.editText.addTextChangedListener(textWatcher)
        binding.passwordInput.editText.addTextChangedListener(textWatcher)

        binding.passwordInput.editText.setOnEditorActionListener { _, actionId, _ ->
            isDoneAction(actionId)
        }
        binding.loginButton.setOnClickListener { submitLogin() }
        binding.forgotPasswordButton.setOnClickListener { openForgotPassword() }
        binding.ssoButton.setOnClickListener { startSsoLogin() }
        binding.registerButton.setOnClickListener { navigateToRegister() }
        // The SSO lookup runs when the username field loses focus, not on each keystroke; the
        // presenter also skips repeats of the last looked-up name.
        binding.usernameInput.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                loginPresenter.onUsernameChanged(getUsernameFromActivity())
            }
        }
    }

    private fun showError(message: String) {
        binding.errorView.bind(InlineErrorModel(message, null))
        binding.errorView.visibility = View.VISIBLE
        // Both inputs lose focus so the inline error stays in view; leaving the username field
        // also fires its focus listener, which calls onUsernameChanged.
        binding.usernameInput.clearFocus()
        binding.passwordInput.clearFocus()
    }

    private fun hideError() {
        binding.errorView.visibility = View.GONE
    }

    /**
     * Starts registration when the [ActivityLoginBinding.registerButton] is clicked.
     */
    fun navigateToRegister() {
        analytics().trackEvent(StringDecoder.decode("BPMPV"), StringDecoder.decode("BPMPg"))
        startRegistration()
    }

    /**
     * Clicks the login button on the done action when both fields are filled.
     *
     * @param imeAction the editor action id.
     * @return whether the action has been handled.
     */
    fun isDoneAction(imeAction: Int): Boolean {
        // The done key submits only when both fields have text; otherwise false is returned and
        // the default editor action still runs.
        if (imeAction == EditorInfo.IME_ACTION_DONE
                && getUsernameFromActivity().isNotEmpty()
                && getPasswordFromActivity().isNotEmpty()) {
            // performClick goes through the login button's click listener, so submitLogin runs the
            // same way as for a tap.
            binding.loginButton.performClick()
            return true
        }
        return false
    }

    private fun getUsernameFromActivity(): String = binding.usernameInput.editText.text.toString()

    private fun getPasswordFromActivity(): String = binding.passwordInput.editText.text.toString()

    override fun enableLoginButton() {
        binding.loginButton.isEnabled = true
    }

    override fun disableLoginButton() {
        binding.loginButton.isEnabled = false
    }

    /**
     * Launches the SSOVanityUrlActivity for the given SSO user details.
     *
     * @param ssoUserDetailsResponse the SSO details of the user.
     */
    override fun openSsoLogin(ssoUserDetailsResponse: SSOUserDetailsResponse) = startActivity(SSOVanityUrlActivity.createIntent(this, ssoUserDetailsResponse))

    /**
     * Hides the keyboard and displays a dialog for the user to approve/skip SSO login
     * for the company found from the username entered.
     *
     * @param ssoUserDetailsResponse details of the company that has SSO enabled
     */
    override fun showSsoPrompt(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        KeyboardUtils.hideKeyboard(this, binding.passwordInput)
        showSsoDialog(ssoUserDetailsResponse)
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    override fun onLoginFailed(message: String, loginResultStatus: String) {
        super.onLoginFailed(message, loginResultStatus)
        showError(message)
    }

    override fun onEmailDisambiguationNeeded() {
        super.onEmailDisambiguationNeeded()
        // The typed credentials go into the intent before the password field is cleared; clearing
        // first would pass an empty password.
        startActivityForResult(EmailDisambiguationActivity.createIntent(this, getUsernameFromActivity(), getPasswordFromActivity()),
                REQUEST_EMAIL_DISAMBIG)
        // Clearing the password makes the watcher report it as empty, which disables the login
        // button again.
        binding.passwordInput.editText.setText(null)
    }

    override fun onCompanyDisambiguationNeeded(disambigAccounts: List<DisambigAccount>) {
        super.onCompanyDisambiguationNeeded(disambigAccounts)
        startActivityForResult(CompanyDisambiguationActivity
                .createIntent(this, getUsernameFromActivity(), getPasswordFromActivity(), disambigAccounts),
                LoginActivity.REQUEST_COMPANY_DISAMBIG)
        binding.passwordInput.editText.setText(null)
    }

    override fun onLoginFinished() {
        // The password is cleared before the base class finishes the login, so it stays out of the
        // field afterwards.
        binding.passwordInput.editText.setText(null)
        super.onLoginFinished()
    }

    /**
     * Starts [ForgotPasswordActivity] when the [ActivityLoginBinding.forgotPasswordButton]
     * is clicked.
     */
    fun openForgotPassword() {
        eventLogger().log(StringDecoder.decode("BPMPN"))
        analytics().trackEvent(StringDecoder.decode("BPMPG"), StringDecoder.decode("BPMPp"))
        startActivity(ForgotPasswordActivity.createIntent(this))
    }

    fun showSsoDialog(detailsResponse: SSOUserDetailsResponse) {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        alertDialogBuilder.B(R.string.sso_enabled_dialog_signin) { _, _ -> loginPresenter.onSsoDetailsReceived(detailsResponse) }
        alertDialogBuilder.r(R.string.sso_enabled_dialog_skip) { _, _ ->
            KeyboardUtils.showKeyboard(this@LoginActivity, binding.passwordInput)
            loginPresenter.trackSsoSkip()
        }
        alertDialogBuilder.m(R.string.sso_enabled_dialog_message)
        // This flag is set on the builder before the dialog is created, so it must stay ahead of
        // the create call.
        alertDialogBuilder.a.r = false
        // The dialog is kept in a field so onDestroy can dismiss it if it is still showing.
        alertDialog = alertDialogBuilder.a()
        alertDialog?.let { it.show() }
    }

    /**
     * Starts SSO login when the [ActivityLoginBinding.ssoButton] is clicked,
     * using the saved SSO details when they are present.
     */
    fun startSsoLogin() {
        eventLogger().log(StringDecoder.decode("BPMPj"))
        analytics().trackEvent(StringDecoder.decode("BPMPR"), StringDecoder.decode("BPMPF"))
        // Saved details with at least one SSO entry resume the vanity URL flow; null or empty
        // details start identification from the beginning.
        userPreferences().savedSsoDetails().let { response ->
            if (response != null && CollectionUtils.isNotEmpty(response.ssoDetails)) {
                startActivity(SSOVanityUrlActivity.createResumeIntent(this, response))
            } else {
                startActivity(SSOIdentificationActivity.createIntent(this).apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an identification screen already in the
                    // task, rather than stacking another one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
            }
        }
    }

    /**
     * Tracks the screen view.
     */
    override fun trackScreen() {
        analytics().trackPage(StringDecoder.decode("BPMPx"))
    }

    /**
     * Tracks the click and then submits the login.
     */
    fun submitLogin() {
        hideError()
        eventLogger().log(StringDecoder.decode("BPMPA"))
        analytics().trackInteraction(StringDecoder.decode("BPMPe"), StringDecoder.decode("BPMPy"), true)
        login(getUsernameFromActivity(), null, null, getPasswordFromActivity())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the two disambiguation request codes are handled here; any other code goes just to
        // the base class.
        if (REQUEST_COMPANY_DISAMBIG == requestCode || REQUEST_EMAIL_DISAMBIG == requestCode) {
            // A result other than RESULT_OK, such as a cancel, leaves the user on this screen
            // without completing the login.
            if (RESULT_OK == resultCode) {
                completeLogin()
            }
        }
    }

    /**
     * Sets the Result of the Activity to be CANCELED with
     * a boolean extra set to true.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not get it.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(StringDecoder.decode("BPMPn"), true))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        bindViews()
        // Auto login starts only on a fresh launch; after recreation savedInstanceState is
        // non-null, so a restored activity does not log in a second time.
        if (savedInstanceState == null && intent.getBooleanExtra(StringDecoder.decode("BPMPc"), false)) {
            startAutoLogin()
        }
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        // A dialog that is still showing is dismissed before the activity is destroyed, so it does
        // not outlive its window.
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onDestroy()
    }

    companion object {
        /** Request Code for [CompanyDisambiguationActivity].  */
        const val REQUEST_COMPANY_DISAMBIG = 129

        /** Request Code for [EmailDisambiguationActivity].  */
        const val REQUEST_EMAIL_DISAMBIG = 130

        /**
         * Generates an Intent
         *
         * @return the Intent to start this activity
         */
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }
}
