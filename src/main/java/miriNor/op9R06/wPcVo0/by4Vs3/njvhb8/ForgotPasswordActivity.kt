/*
 * Shows a screen that requests a password-reset email for the entered address. The activity acts
 * as the presenter's view: submit passes the trimmed email to the presenter, and the presenter
 * reports back through showSuccess, showMessage, showUnknownError or showNoInternet. The submit
 * button is enabled only for a valid email and is re-checked on resume and after each edit.
 * Connectivity is checked before any request is sent. A boolean intent extra makes the screen open
 * with an expired-password notice.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ErrorMessage
import unnamed.ForgotPasswordBinding
import unnamed.ForgotPasswordView
import unnamed.TrackingEvent
import unnamed.isConnected
import unnamed.isImeDone
import unnamed.isValidEmail

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            updateSubmitEnabled(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // not needed
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // not needed
        }

    }

    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: ForgotPasswordPresenter

    private val binding: ForgotPasswordBinding by viewBinding(ForgotPasswordBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // The default is false, so intents without this extra leave the status text empty.
        if (intent.getBooleanExtra(StringDecoder.decode("rEADR"), false)) {
            setStatusText(getString(R.string.forgetPassword_msg_companyPasswordExpired))
        }

        setupViews()

        // Runs after the views are wired, using the session helpers from BaseActivity.
        sessionId = getSessionId()
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResumed(this)
        super.onResume()

        // editText.text is nullable, so the button is updated only when text exists.
        binding.emailInput.editText.text?.let {
            updateSubmitEnabled(it)
        }
        binding.emailInput.editText.addTextChangedListener(textWatcher)
    }

    override fun trackScreen() {
        analytics.trackScreen(StringDecoder.decode("rEADV"))
    }

    /**
     * After success the header, input and submit button are hidden so the request cannot be sent
     * again; the cancel button stays visible.
     */
    override fun showSuccess() {
        binding.statusText.text = getString(R.string.forgetPassword_msg_successMsg)

        with(binding) {
            formHeader.visibility = View.GONE
            emailInput.visibility = View.GONE
            submitButton.visibility = View.GONE
        }
    }

    /**
     * Only this error path is also reported to analytics; the other paths just show the banner.
     */
    override fun showUnknownError() {
        val errorMessage = getString(R.string.forgetPassword_msg_unknownError)
        showError(errorMessage)
        logError(errorMessage)
    }

    override fun showMessage(message: String) {
        showError(message)
    }

    override fun showNoInternet() {
        showError(getString(R.string.no_internet_connection))
    }

    override fun showErrorToast(message: String) {
        super.showErrorToast(message)
    }

    /**
     * Records the analytics event before finishing, while the activity is still alive.
     */
    fun closeScreen() {
        analytics.trackEvent(StringDecoder.decode("rEADh"), StringDecoder.decode("rEADX"))
        finish()
    }

    // Submits the entered email address for a password reset
    fun submitPasswordReset() {
        hideError()

        // When offline, no request is sent and the presenter's retry handling runs instead.
        if (isConnected(this)) {
            val emailAddress = binding.emailInput.editText.text.toString().trim { it <= ' ' }
            presenter.requestPasswordReset(emailAddress)
        } else {
            presenter.onRetryClicked()
        }
    }

    private fun updateSubmitEnabled(emailAddress: Editable) {
        binding.submitButton.isEnabled = emailAddress.isValidEmail()
    }

    private fun setupViews() {
        binding.submitButton.setOnClickListener { submitPasswordReset() }
        binding.cancelButton.setOnClickListener { closeScreen() }
        // The key event argument is unused; the Done check relies on the action id and the text.
        binding.emailInput.editText.setOnEditorActionListener { view, actionId, _ -> handleImeAction(view, actionId) }
    }

    private fun handleImeAction(textView: TextView, actionId: Int): Boolean {
        if (actionId.isImeDone(textView.text)) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    private fun setStatusText(text: String) {
        binding.statusText.text = text
    }

    private fun showError(text: String) {
        binding.errorBanner.show(ErrorMessage(text, null))
        binding.errorBanner.visibility = View.VISIBLE
        // Clears focus from the email input after the error banner is made visible.
        binding.emailInput.clearFocus()
    }

    private fun hideError() {
        binding.errorBanner.visibility = View.GONE
    }

    private fun logError(errorInfo: String) {
        // Logs under the ERROR category with two fixed labels and the shown message as detail.
        analytics.trackError(TrackingEvent.ERROR, StringDecoder.decode("rEADq"), StringDecoder.decode("rEADt"), errorInfo)
    }

    companion object {
        /**
         * A plain intent with no extras, so the expired notice stays hidden.
         */
        fun createIntent(context: Context?): Intent = Intent(context, ForgotPasswordActivity::class.java)

        @JvmStatic
        fun createExpiredIntent(context: Context?): Intent = Intent(context, ForgotPasswordActivity::class.java)
                .apply {
                    putExtra(StringDecoder.decode("rEArM"), true)
                }
    }
}
