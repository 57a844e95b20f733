/*
 * Runs the username-and-password login screen and passes its user events to LoginPresenter, which
 * calls back through the LoginView methods. Every edit to either field sends both current values
 * to the presenter. The presenter then switches the sign-in button on or off and decides whether
 * an SSO lookup may run when the username field loses focus. A lookup can end in an SSO prompt
 * dialog or in the vanity-URL screen. Sign-in goes to the base class login. Disambiguation screens
 * run as sub-activities, and an OK result from them finishes the login through completeLogin.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1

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

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOIdentificationActivity
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOVanityUrlActivity

import moxy.presenter.InjectPresenter

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.ActivityLoginBinding
import unnamed.CollectionUtils
import unnamed.ErrorBannerModel
import unnamed.KeyboardUtils
import unnamed.LoginView

@Suppress("unused")
class LoginActivity : BaseLoginActivity(), LoginView {
  /**
   * The presenter is injected by Moxy, and every listener and the text watcher set up below call
   * into it.
   */
  @InjectPresenter lateinit var loginPresenter: LoginPresenter

  /**
   * Holds the last SSO dialog created so that onDestroy can dismiss it if it is still on screen.
   */
  private var dialog: AlertDialog? = null

  private val binding: ActivityLoginBinding by viewBinding(ActivityLoginBinding::bind)

  /**
   * One watcher is attached to both fields, so a change to either sends both current values to the
   * presenter.
   */
  private val credentialsWatcher = object : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(editable: Editable) {
      loginPresenter.onCredentialsChanged(username, password)
    }
  }

  /**
   * Read from the view on each access, so it always gives the current text rather than a snapshot.
   */
  private val username get() = binding.usernameInput.editText.text.toString()

  private val password get() = binding.passwordInput.editText.text.toString()

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleTracker.onCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_login)

    setUpListeners()
    // The launch flag is acted on only on first creation, not when the activity is recreated with
    // saved state.
    if (savedInstanceState == null && intent.getBooleanExtra(StringDecoder.decode("3DW3j"), false)) {
      handleLaunchFlag()
    }
  }

  private fun setUpListeners() {
    with(binding) {
      with(signInButton) {
        // Starts disabled; the saved username is filled in before the watcher is attached, so that
        // prefill does not call the presenter and the button stays off until the next edit.
        isEnabled = false
        setOnClickListener {
          signIn()
        }
      }

      with(usernameInput.editText) {
        setText(loginPreferences().savedUsername())

        addTextChangedListener(credentialsWatcher)
      }

      passwordInput.editText.addTextChangedListener(credentialsWatcher)

      passwordInput.editText.setOnEditorActionListener { _, actionId, _ ->
        onPasswordEditorAction(actionId)
      }
      forgotPasswordButton.setOnClickListener {
        openForgotPassword()
      }

      ssoButton.setOnClickListener {
        openSso()
      }

      createAccountButton.setOnClickListener {
        openRegistration()
      }

      // Focus leaving the username field asks for an SSO lookup. The presenter ignores it while a
      // password is typed, when the text is not a valid email, or when it matches the last
      // successful lookup.
      usernameInput.setOnFocusChangeListener { _, isFocused ->
        if (!isFocused) {
          loginPresenter.checkSsoForEmail(username)
        }
      }
    }
  }

  /**
   * Returns true only when it handles the action. For example, IME Done with both fields non-empty
   * clicks the sign-in button, taking the same path as a tap; otherwise false leaves the default
   * editor handling in place.
   */
  private fun onPasswordEditorAction(actionId: Int): Boolean =
    if (actionId == EditorInfo.IME_ACTION_DONE && !username.isEmpty() && !password.isEmpty()) {
      binding.signInButton.performClick()
      true
    } else
      false

  override fun showError(message: String) {
    with(binding) {
      errorBanner.bind(ErrorBannerModel(message, null))
      errorBanner.visibility = View.VISIBLE

      usernameInput.clearFocus()
      passwordInput.clearFocus()
    }
  }

  private fun hideErrorMessage() {
    binding.errorBanner.visibility = View.GONE
  }

  override fun onDestroy() {
    ActivityLifecycleTracker.onDestroy(this)
    // A dialog still showing when the activity is destroyed would leak its window, so it is
    // dismissed first.
    dialog?.let { dialog ->
      if (dialog.isShowing) {
        dialog.dismiss()
      }
    }

    super.onDestroy()
  }

  override fun onPause() {
    ActivityLifecycleTracker.onPause(this)
    super.onPause()
  }

  override fun onResume() {
    ActivityLifecycleTracker.onResume(this)
    super.onResume()
  }

  // BaseLoginActivity overrides

  override fun trackScreenView() {
    analyticsService().trackScreen(StringDecoder.decode("3DW3O"))
  }

  override fun disableSignIn() {
    binding.signInButton.isEnabled = false
  }

  override fun enableSignIn() {
    binding.signInButton.isEnabled = true
  }

  override fun clearPassword() {
    // Setting null fires the text watcher, so the presenter sees an empty password, disables
    // sign-in and turns SSO checks back on.
    binding.passwordInput.editText.setText(null)
    super.clearPassword()
  }

  override fun showCompanyDisambiguation(disambigAccounts: List<DisambigAccount>) {
    super.showCompanyDisambiguation(disambigAccounts)

    // The current credentials go to the disambiguation screen, and its result comes back to
    // onActivityResult under this request code.
    startActivityForResult(
      CompanyDisambiguationActivity.createIntent(this, username, password, disambigAccounts),
      REQUEST_COMPANY_DISAMBIGUATION
    )

    // Clearing the field after launching also disables sign-in through the watcher.
    binding.passwordInput.editText.setText(null)
  }

  override fun showEmailDisambiguation() {
    super.showEmailDisambiguation()
    startActivityForResult(
      EmailDisambiguationActivity.createIntent(this, username, password),
      REQUEST_EMAIL_DISAMBIGUATION
    )

    binding.passwordInput.editText.setText(null)
  }

  override fun showVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
    startActivity(
      SSOVanityUrlActivity.createIntent(this, ssoUserDetailsResponse)
    )
  }

  override fun showLoginError(message: String, loginResultStatus: String) {
    super.showLoginError(message, loginResultStatus)
    showError(message)
  }

  override fun showMessage(message: String) {
    super.showMessage(message)
  }

  override fun showSsoPrompt(ssoUserDetailsResponse: SSOUserDetailsResponse) {
    // The keyboard is hidden before the dialog appears; choosing skip in the dialog shows it
    // again.
    KeyboardUtils.hideKeyboard(this@LoginActivity, binding.passwordInput)
    showSsoDialog(ssoUserDetailsResponse)
  }

  // Private utilities

  private fun showSsoDialog(ssoUserDetailsResponse: SSOUserDetailsResponse) {
    val builder = AlertDialog.Builder(this@LoginActivity, R.style.DravavoAlertDialog)
    builder.apply {
      setPositiveButton(R.string.sso_enabled_dialog_signin) { _, _ ->
        loginPresenter.onSsoAccepted(ssoUserDetailsResponse)
      }

      setNegativeButton(R.string.sso_enabled_dialog_skip) { _, _ ->
        KeyboardUtils.showKeyboard(this@LoginActivity, binding.passwordInput)
        loginPresenter.trackSsoSkip()
      }

      setMessage(R.string.sso_enabled_dialog_message)

      // Not cancelable, so the dialog closes only through its sign-in or skip button.
      setCancelable(false)
    }

    dialog = builder.create().also { it.show() }
  }

  private fun openSso() {
    eventLogger().log(StringDecoder.decode("3DW3f"))
    analyticsService().trackEvent(StringDecoder.decode("3DW3M"), StringDecoder.decode("3DW3E"))

    val ssoUserDetailsResponse = loginPreferences().savedSsoDetails()
    // Saved SSO details with at least one entry go straight to the vanity-URL screen. Otherwise
    // identification starts, and CLEAR_TOP with SINGLE_TOP reuses an instance of that screen
    // already on the stack.
    if (ssoUserDetailsResponse != null && CollectionUtils.isNotEmpty(ssoUserDetailsResponse.ssoDetails)) {
      startActivity(
        SSOVanityUrlActivity.createIntentFromSavedDetails(this, ssoUserDetailsResponse)
      )
    } else {
      val identificationIntent = SSOIdentificationActivity.createIntent(this)
      identificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
      startActivity(identificationIntent)
    }
  }

  private fun signIn() {
    // Any earlier error banner is hidden before the new attempt starts.
    hideErrorMessage()

    eventLogger().log(StringDecoder.decode("3DW3Z"))
    val action = StringDecoder.decode("3DW3R")
    analyticsService().trackFlaggedEvent(StringDecoder.decode("3DW34"), action, true)

    login(username, null, null, password)
  }

  private fun openRegistration() {
    analyticsService().trackEvent(StringDecoder.decode("3DW3d"), StringDecoder.decode("3DW38"))

    startRegistration()
  }

  private fun openForgotPassword() {
    eventLogger().log(StringDecoder.decode("3DW3k"))

    analyticsService().trackEvent(StringDecoder.decode("3DW3o"), StringDecoder.decode("3DW3b"))

    startActivity(
      ForgotPasswordActivity.createIntent(this)
    )
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result from one of the two disambiguation requests completes the login; a
    // cancelled result leaves the user here with the password already cleared.
    if ((REQUEST_COMPANY_DISAMBIGUATION == requestCode || REQUEST_EMAIL_DISAMBIGUATION == requestCode)
      && Activity.RESULT_OK == resultCode) {
      completeLogin()
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // Back reports RESULT_CANCELED with a boolean extra set to true before the default back
    // handling runs.
    setResult(Activity.RESULT_CANCELED, Intent().putExtra(StringDecoder.decode("3DW3Y"), true))
    super.onBackPressed()
  }

  companion object {
    /**
     * These codes tell the two sub-activity results apart in onActivityResult; any other code is
     * left to super.
     */
    private const val REQUEST_COMPANY_DISAMBIGUATION = 129
    private const val REQUEST_EMAIL_DISAMBIGUATION = 130

    @JvmStatic fun createIntent(context: Context?): Intent = Intent(context, LoginActivity::class.java)
  }
}
