/*
 * Shows a password-reset form whose network work is done by a Moxy presenter, and this activity
 * implements ForgotPasswordView for the presenter's callbacks. When submit is tapped and the
 * device is online, the trimmed email goes to presenter.requestPasswordReset. When offline,
 * presenter.showInitialState is called instead. The presenter reports back through
 * showResetSuccess, displayError, showUnknownError, showNoConnection or showAlert, and each
 * failure path except showAlert ends in the error banner. As in the email screen, a text watcher
 * attached in onResume enables submit only while the email looks valid, and a boolean intent extra
 * can show a password-expired message on entry.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import runtime.strings.StringDecoder
import runtime.tracking.ActivityTracker
import unnamed.ActivityForgotPasswordBinding
import unnamed.AlertMessage
import unnamed.AnalyticsKeys
import unnamed.ForgotPasswordView
import unnamed.InputUtils
import unnamed.NetworkUtils
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    /**
     * Moxy creates and attaches this presenter. It is declared lateinit, so it must not be read
     * before Moxy injects it.
     */
    @InjectPresenter
    lateinit var presenter: ForgotPasswordPresenter

    val binding: ActivityForgotPasswordBinding by ViewBindingDelegates.viewBinding(this, ViewBindingUtils.emptyCallback()) { activity ->
        ActivityForgotPasswordBinding.bind(ViewBindingUtils.findRootView(activity))
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            updateSubmitEnabled(editable)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    companion object IntentFactory {

        @JvmStatic
        fun createExpiredIntent(context: Context?): Intent {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            intent.putExtra(StringDecoder.decode("WxsWQ"), true)
            return intent
        }

        fun createPlainIntent(context: Context?): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }
    }

    private fun hideErrorView() {
        binding.errorBanner.setVisibility(View.GONE)
    }

    override fun trackPageView() {
        analytics().trackPage(StringDecoder.decode("WxsW3"))
    }

    /**
     * After success, the instructions, input and submit button are hidden, leaving only the
     * message text. Nothing in this class shows them again.
     */
    override fun showResetSuccess() {
        binding.messageText.setText(getString(R.string.forgetPassword_msg_successMsg))
        binding.instructionsLabel.setVisibility(View.GONE)
        binding.emailInput.setVisibility(View.GONE)
        binding.submitButton.setVisibility(View.GONE)
    }

    /**
     * Unlike displayError, this path also reports the message to analytics through reportError.
     */
    override fun showUnknownError() {
        val unknownError: String = getString(R.string.forgetPassword_msg_unknownError)
        showError(unknownError)
        reportError(unknownError)
    }

    override fun displayError(message: String) {
        showError(message)
    }

    /**
     * Only forwards to the base implementation. No banner is used.
     */
    override fun showAlert(message: String) {
        super.showAlert(message)
    }

    private fun onEditorAction(textView: TextView, actionId: Int): Boolean {
        if (InputUtils.isSubmitAction(actionId, textView.getText())) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener(View.OnClickListener { submit() })
        binding.cancelButton.setOnClickListener(View.OnClickListener { onCancel() })
        binding.emailInput.editText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ -> onEditorAction(v, actionId) })
    }

    /**
     * The parameter is non-null, which is why onResume checks the field's text for null before
     * calling it.
     */
    private fun updateSubmitEnabled(emailText: Editable) {
        binding.submitButton.setEnabled(InputUtils.isValidEmail(emailText))
    }

    /**
     * The action is tracked before finish, so the event is recorded while the activity is still
     * active.
     */
    fun onCancel() {
        analytics().trackAction(StringDecoder.decode("WxsWp"), StringDecoder.decode("WxsWz"))
        finish()
    }

    fun submit() {
        hideErrorView()
        if (NetworkUtils.isConnected(this)) {
            val email: String = binding.emailInput.editText.text.toString().trim { it <= ' ' }
            presenter.requestPasswordReset(email)
            return
        }
        presenter.showInitialState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        // The extra defaults to false, so an intent from createPlainIntent shows no expired
        // message.
        if (getIntent().getBooleanExtra(StringDecoder.decode("WxsWL"), false)) {
            val passwordExpired: String = getString(R.string.forgetPassword_msg_companyPasswordExpired)
            showMessage(passwordExpired)
        }
        setupListeners()
        // pageInfo is set only after the layout and listeners are ready.
        pageInfo = buildPageInfo()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
        val text: Editable? = binding.emailInput.editText.text
        if (text != null) {
            updateSubmitEnabled(text)
        }
        binding.emailInput.editText.addTextChangedListener(textWatcher)
    }

    /**
     * Clearing focus from the input keeps the keyboard from covering the newly shown banner.
     */
    fun showError(message: String) {
        binding.errorBanner.setMessage(AlertMessage(message, null))
        binding.errorBanner.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
    }

    /**
     * Writes to the same view that showResetSuccess later overwrites with the success text.
     */
    fun showMessage(message: String) {
        binding.messageText.setText(message)
    }

    /**
     * Connectivity failures from the presenter use the shared banner with a fixed string resource.
     */
    override fun showNoConnection() {
        val string: String = getString(R.string.no_internet_connection)
        showError(string)
    }

    /**
     * Records the message as an error event under AnalyticsKeys.ERROR. The message is the last
     * argument, after two fixed values from StringDecoder.
     */
    fun reportError(errorInfo: String) {
        analytics().trackError(AnalyticsKeys.ERROR, StringDecoder.decode("WxsW6"), StringDecoder.decode("WxsWZ"), errorInfo)
    }
}
