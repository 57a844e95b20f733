/*
 * Screen where a user enters an email to request a password reset: its listeners collect the input
 * and hand it to ForgotPasswordPresenter, which answers through the ForgotPasswordView methods
 * implemented here. Submitting first hides any earlier error banner and checks connectivity. It
 * then either passes the trimmed email to requestReset or asks the presenter to report no
 * internet. The presenter's outcome lands in showSuccess, showError, showNoInternet,
 * showUnknownError or showAlert, which change the description text, toggle the error banner or
 * hide the input controls. The submit button stays enabled only while the email field holds text
 * that InputUtils.isNotBlank accepts, and this is rechecked on resume and on every edit.
 */
package pelroLin.j2pY49.qOUUj5.u02dL7.wEXmx2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import moxy.presenter.InjectPresenter

import runtime.lifecycle.ActivityLifecycleHelper
import runtime.text.StringDecoder

import unnamed.ActivityForgotPasswordBinding
import unnamed.ErrorBanner
import unnamed.ForgotPasswordView
import unnamed.InputUtils
import unnamed.NetworkUtils
import unnamed.TripCategory

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {
    companion object {
        fun newIntent(context: Context?): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }

        @JvmStatic
        fun newExpiredIntent(context: Context?): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
                .putExtra(StringDecoder.decode("1hq1j"), true)
        }
    }

    @InjectPresenter
    lateinit var presenter: ForgotPasswordPresenter

    /**
     * The delegate binds to the activity's content view, so binding must not be read before
     * setContentView runs in onCreate.
     */
    val binding by viewBinding(ActivityForgotPasswordBinding::bind)

    /**
     * Only afterTextChanged acts: after each edit it recomputes the submit button's enabled state
     * from the field's full current text.
     */
    val emailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // no-op
        }

        override fun afterTextChanged(editable: Editable) {
            binding?.let { binding ->
                updateSubmitEnabled(binding, editable)
            }
        }
    }

    private fun hideErrorBanner() {
        binding.errorBanner.visibility = View.GONE
    }

    private fun updateSubmitEnabled(binding: ActivityForgotPasswordBinding, text: Editable) {
        binding.submitBtn.isEnabled = InputUtils.isNotBlank(text)
    }

    // --- Forgot Password View Methods --- //
    override fun showUnknownError() {
        // Unlike showError, an unknown error is both shown in the banner and sent to analytics
        // through logError.
        val message = getString(R.string.forgetPassword_msg_unknownError)
        showErrorBanner(message)
        logError(message)

    }

    /**
     * The banner gets the message with null as its second argument, and focus is then cleared from
     * the email field.
     */
    fun showErrorBanner(message: String) {
        binding.errorBanner.bind(ErrorBanner(message, null))
        binding.errorBanner.visibility = View.VISIBLE
        binding.emailTextField.clearFocus()
    }

    fun showInfoMessage(message: String) {
        binding.description.text = message
    }

    override fun showError(message: String) {
        showErrorBanner(message)
    }

    /**
     * Sends an ERROR-category event with the message as its last argument; in this file only
     * showUnknownError calls it.
     */
    fun logError(message: String?) {
        analytics.trackEvent(
            TripCategory.ERROR,
            StringDecoder.decode("1hqhX"),
            StringDecoder.decode("1hqhI"),
            message
        )
    }

    override fun showAlert(message: String) {
        super.showAlert(message)
    }

    override fun showNoInternet() {
        val message = getString(R.string.no_internet_connection)
        showErrorBanner(message)
    }

    override fun logScreenShown() {
        analytics.trackScreen(StringDecoder.decode("1hqhF"))
    }

    /**
     * Replaces the description with the success text and hides the keepHidden view, the email
     * field and the submit button, so the form can't be resubmitted from this state.
     */
    override fun showSuccess() {
        binding.description.text = getString(R.string.forgetPassword_msg_successMsg)
        binding.keepHidden.visibility = View.GONE
        binding.emailTextField.visibility = View.GONE
        binding.submitBtn.visibility = View.GONE
    }

    // --- Activity Listeners --- //
    fun closeScreen() {
        analytics.trackAction(StringDecoder.decode("1hqhr"), StringDecoder.decode("1hqhh"))
        finish()
    }

    fun submitEmail() {
        hideErrorBanner()
        // Without a connection no request is made; the presenter is told instead and routes
        // showNoInternet back to this view.
        if (NetworkUtils.isConnected(this)) {
            binding?.let { binding ->
                val email = binding.emailTextField.getEditText().getText().toString().trim()
                presenter.requestReset(email)
            }
        } else {
            presenter.reportNoInternet()
        }
    }

    private fun handleImeAction(textView: TextView, actionId: Int): Boolean {
        // A matching IME action is routed through the submit button's click, so it follows the
        // same submitEmail path. Returning true marks the event consumed, and any other action
        // returns false for default handling.
        if (InputUtils.isImeSearchAction(actionId, textView.getText())) {
            binding.submitBtn.performClick()
            return true
        }
        return false
    }

    private fun bindListeners() {
        binding.submitBtn.setOnClickListener { submitEmail() }
        binding.closeButton.setOnClickListener { closeScreen() }
        binding.emailTextField.getEditText().setOnEditorActionListener { textView, actionId, _ ->
            handleImeAction(textView, actionId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // The extra defaults to false, so a start without it keeps the layout's own description.
        val passwordExpired =
            intent.getBooleanExtra(StringDecoder.decode("1hqh7"), false)
        if (passwordExpired) {
            val message = getString(R.string.forgetPassword_msg_companyPasswordExpired)
            showInfoMessage(message)
        }
        // Listeners are bound only after the content view is set, because they reach views through
        // binding.
        bindListeners()
        initialState = createInitialState()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // Runs on every resume: the button is first synced with whatever text the field already
        // holds, such as restored text, and only then is the watcher attached for later edits.
        binding.emailTextField.getEditText().text?.let { updateSubmitEnabled(binding, it) }
        binding.emailTextField.getEditText().addTextChangedListener(emailTextWatcher)
    }
}
