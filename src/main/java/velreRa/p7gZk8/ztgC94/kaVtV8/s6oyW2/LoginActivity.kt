/*
 * Login screen that collects email and password, forwards every field edit and email focus loss to
 * the presenter, and reacts to presenter callbacks through the LoginView overrides. The sign-in
 * button starts disabled and changes state only through disableSubmit and enableSubmit. Submitting
 * hides any earlier message and hands the current field text to performLogin. Both disambiguation
 * screens are started for a result, and an OK result from either one calls onResultOk. Each
 * lifecycle callback reports to ActivityLifecycleHelper before its superclass call, and a
 * still-open SSO dialog is dismissed in onDestroy.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2.c1iGJ5.SSOIdentificationActivity
import velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2.c1iGJ5.SSOVanityUrlActivity
import moxy.presenter.InjectPresenter
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.DisambigAccount
import guard.strings.Strings
import guard.lifecycle.hooks.ActivityLifecycleHelper
import unnamed.ActivityLoginBinding
import unnamed.Analytics
import unnamed.CollectionUtils
import unnamed.ContextUtils
import unnamed.LoginView
import unnamed.MessageModel

class LoginActivity : BaseActivity(), LoginView {
    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter
    /**
     * The delegate binds to the activity's content view, so binding is usable only after
     * setContentView in onCreate.
     */
    private val binding: ActivityLoginBinding by viewBinding(ActivityLoginBinding::bind)
    private var alertDialog: AlertDialog? = null
    /**
     * Reads the live field text on every access, so callers always get the current contents rather
     * than a snapshot.
     */
    private val emailText: String
        get() = binding.emailInput.editText.text.toString()
    private val passwordText: String
        get() = binding.passwordInput.editText.text.toString()


    private fun showLoginMessage(message: String) {
        binding.loginMessage.setMessage(MessageModel(message, null))
        binding.loginMessage.visibility = View.VISIBLE

        // Clearing focus from the email input also fires its focus listener, which sends the
        // current email to onEmailFocusLost.
        binding.emailInput.clearFocus()
        binding.passwordInput.clearFocus()
    }

    private fun hideLoginMessage() {
        binding.loginMessage.visibility = View.GONE
    }

    override fun disableSubmit() {
        binding.signInButton.isEnabled = false
    }

    override fun enableSubmit() {
        binding.signInButton.isEnabled = true
    }

    override fun showSsoPrompt(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        ContextUtils.showKeyboard(this, binding.passwordInput)
        showSsoDialog(ssoUserDetailsResponse)
    }

    private fun showSsoDialog(detailsResponse: SSOUserDetailsResponse) {
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        // The positive button hands the same response to the presenter; the negative button hides
        // the keyboard before reporting the skip.
        builder.setPositiveButton(R.string.sso_enabled_dialog_signin) { dialog, which ->
            loginPresenter.onSsoConfirmed(detailsResponse)
        }
        builder.setNegativeButton(R.string.sso_enabled_dialog_skip) { dialog, which ->
            ContextUtils.hideKeyboard(this@LoginActivity, binding.passwordInput)
            loginPresenter.onSsoSkipped()
        }
        builder.setMessage(R.string.sso_enabled_dialog_message)
        // A non-cancelable dialog cannot be closed with back or an outside tap, so one of the two
        // buttons always reaches the presenter.
        builder.setCancelable(false)

        // The reference is kept so onDestroy can dismiss the dialog if it is still showing.
        alertDialog = builder.create()
        alertDialog!!.show()
    }

    private fun onForgotPassword() {
        Analytics.trackClick(analyticsScreen(), Strings.decode("qqu9"))
        analyticsTracker().trackEvent(Strings.decode("qquY"), Strings.decode("qquW"))
        startActivity(ForgotPasswordActivity.newIntent(this))
    }

    private fun onSsoContinue() {
        Analytics.trackClick(analyticsScreen(), Strings.decode("qqur"))
        analyticsTracker().trackEvent(Strings.decode("qquh"), Strings.decode("qquu"))

        val responseValue: SSOUserDetailsResponse? = sessionStore().ssoUserDetails()
        // The vanity URL screen opens only when stored SSO details exist and contain items.
        // Otherwise the identification screen opens, and its flags reuse an existing instance in
        // the task and remove the activities above it.
        if (responseValue != null && CollectionUtils.hasItems(responseValue.ssoDetails)) {
            startActivity(SSOVanityUrlActivity.buildIntentWithResponse(this, responseValue))
        } else {
            val intent = SSOIdentificationActivity.buildIntent(this)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    override fun onAccountMissing() {
        analyticsTracker().trackState(Strings.decode("qquO"))
    }

    private fun submitSignIn() {
        hideLoginMessage()
        Analytics.trackClick(analyticsScreen(), Strings.decode("qquN"))
        analyticsTracker().trackInteraction(Strings.decode("qqua"), Strings.decode("qquf"), true)
        performLogin(emailText, null, null, passwordText)
    }

    override fun openSsoVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.buildIntent(this, ssoUserDetailsResponse))
    }

    override fun openEmailDisambiguation() {
        super.openEmailDisambiguation()
        // The credentials are copied into the intent before the password is cleared; reversing the
        // order would send an empty password.
        startActivityForResult(EmailDisambiguationActivity.buildIntent(this, emailText, passwordText),
            REQUEST_EMAIL_DISAMBIGUATION)
        // setText fires fieldWatcher, so the presenter is told about the cleared password.
        binding.passwordInput.editText.setText(null)
    }

    override fun openCompanyDisambiguation(disambigAccounts: List<DisambigAccount>) {
        super.openCompanyDisambiguation(disambigAccounts)
        startActivityForResult(CompanyDisambiguationActivity.buildIntent(this,
            emailText,
            passwordText,
            disambigAccounts), REQUEST_COMPANY_DISAMBIGUATION)
        binding.passwordInput.editText.setText(null)
    }

    override fun onPasswordCleared() {
        // Clearing fires fieldWatcher first, so the presenter sees the emptied credentials before
        // the superclass handling runs.
        binding.passwordInput.editText.setText(null)
        super.onPasswordCleared()
    }

    override fun showLoginError(error: String, loginResultStatus: String) {
        super.showLoginError(error, loginResultStatus)
        showLoginMessage(error)
    }

    override fun showError(message: String) {
        super.showError(message)
    }

    /**
     * Only afterTextChanged acts, and it reports both fields together on every edit to either
     * input.
     */
    private val fieldWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun afterTextChanged(editable: Editable) {
            loginPresenter.onCredentialsChanged(emailText, passwordText)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, request 129 with RESULT_OK calls onResultOk, while RESULT_CANCELED or any
        // other request code is ignored.
        if ((REQUEST_COMPANY_DISAMBIGUATION == requestCode || REQUEST_EMAIL_DISAMBIGUATION == requestCode)
            && RESULT_OK == resultCode
        ) {
            onResultOk()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The cancelled result carries a true boolean extra and is set before the superclass
        // handling, so it is in place if the activity finishes.
        setResult(RESULT_CANCELED, Intent().putExtra(Strings.decode("qqu5"), true))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setupViews()
        // A restored instance skips this, so recreation does not prompt for SSO again; a missing
        // extra reads as false.
        if (savedInstanceState == null) {
            val showSso = intent.getBooleanExtra(Strings.decode("qqus"), false)
            if (showSso) {
                showSsoIfNeeded()
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    private fun setupViews() {
        // The email is prefilled before the watchers are attached, so the prefill itself is not
        // reported to the presenter.
        binding.signInButton.isEnabled = false
        binding.emailInput.editText.setText(sessionStore().lastLoginEmail())
        binding.emailInput.editText.addTextChangedListener(fieldWatcher)
        binding.passwordInput.editText.addTextChangedListener(fieldWatcher)

        // The listener returns true only when it submits. performClick sends the submit through
        // the same click listener as a tap.
        binding.passwordInput.editText.setOnEditorActionListener { _, actionId: Int, _ -> isSubmitAction(actionId) }
        binding.signInButton.setOnClickListener { submitSignIn() }

        binding.forgotPasswordButton.setOnClickListener { onForgotPassword() }
        binding.ssoButton.setOnClickListener { onSsoContinue() }

        binding.registerButton.setOnClickListener { onRegistrationClick() }

        // Only losing focus triggers the presenter check; gaining focus does nothing.
        binding.emailInput.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (!hasFocus) loginPresenter.onEmailFocusLost(emailText)
        }
    }

    private fun onRegistrationClick() {
        analyticsTracker().trackEvent(Strings.decode("qquX"), Strings.decode("qquU0"))
        // Registration only logs an event and then calls finishLogin.
        finishLogin()
    }

    private fun isSubmitAction(actionId: Int): Boolean {
        // For example, pressing Done with an email but an empty password returns false, leaving
        // the editor's default handling in place.
        val hasContent = (emailText.isNotEmpty()
                && passwordText.isNotEmpty())
        val imeActionDone = actionId == EditorInfo.IME_ACTION_DONE

        return if (imeActionDone && hasContent) {
            binding.signInButton.performClick()
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Both request codes are handled identically in onActivityResult.
         */
        const val REQUEST_COMPANY_DISAMBIGUATION = 129
        const val REQUEST_EMAIL_DISAMBIGUATION = 130

        @JvmStatic
        fun buildIntent(context: Context?): Intent = Intent(context, LoginActivity::class.java)
    }
}
