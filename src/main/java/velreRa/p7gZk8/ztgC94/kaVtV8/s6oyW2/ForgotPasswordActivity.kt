/*
 * Requests a password reset for a typed username, with a presenter doing the work and calling back
 * through the ForgotPasswordView methods. Typing enables the submit button when InputValidation
 * accepts the text. Submitting by button or keyboard action hides the banner, then either sends
 * the trimmed username to presenter.requestPasswordReset or, with no network, calls
 * presenter.resetView. The presenter's results arrive as showResetSuccess, showError,
 * showUnknownError or showNoConnection. A boolean launch extra can replace the message text with
 * an expired-password notice.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.dravavo.app.R

import mvp.presenter.InjectPresenter

import shield.runtime.hooks.ActivityLifecycleHelper
import shield.strings.StringDecoder

import unnamed.ContextUtils
import unnamed.ErrorMessageModel
import unnamed.ForgotPasswordBinding
import unnamed.ForgotPasswordView
import unnamed.InputValidation
import unnamed.TrackingCategory
import unnamed.ViewBindingDefaults
import unnamed.ViewBindingDelegates

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    val binding: ForgotPasswordBinding by ViewBindingDelegates.activityViewBinding(this, ViewBindingDefaults.emptyCallback()) { activity ->
        ForgotPasswordBinding.bind(ViewBindingDefaults.rootViewOf(activity))
    }

    /**
     * Filled in by the presenter framework's injection; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: ForgotPasswordPresenter

    private val inputWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            updateSubmitButton(editable)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    override fun trackPageView() {
        tracker().trackPage(StringDecoder.decode("qqu6i"))
    }

    /**
     * On success the prompt, input and submit button are removed from the layout, leaving the
     * message and the cancel button.
     */
    override fun showResetSuccess() {
        binding.messageText.text = getString(R.string.forgetPassword_msg_successMsg)
        binding.promptText.visibility = HIDDEN_VISIBILITY
        binding.usernameInput.visibility = HIDDEN_VISIBILITY
        binding.submitButton.visibility = HIDDEN_VISIBILITY
    }

    /**
     * Unlike showError and showNoConnection, this path also sends the message to the error
     * tracker.
     */
    override fun showUnknownError() {
        val errorMessage = getString(R.string.forgetPassword_msg_unknownError)
        showErrorLabel(errorMessage)
        trackError(errorMessage)
    }

    override fun showError(message: String) {
        showErrorLabel(message)
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.staticInject(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // Defaults to false when the extra is absent; takeIf passes the value on only when it is
        // true.
        intent.getBooleanExtra(StringDecoder.decode("qqu6R"), false)
                .takeIf { it }
                ?.let {
                    showInfo(getString(R.string.forgetPassword_msg_companyPasswordExpired))
                }

        setupViews()

        // Assigned only after the views are set up.
        screenSession = createScreenSession()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.staticCleanup(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.staticPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.staticResume(this)
        super.onResume()
        // A null text skips the initial check, leaving the button in its layout default state.
        binding.usernameInput.editText.text?.let { input ->
            updateSubmitButton(input)
        }
        binding.usernameInput.editText.addTextChangedListener(inputWatcher)
    }

    /**
     * Records the cancel event before closing, so it is sent while the activity is still running.
     */
    private fun cancelReset() {
        tracker().trackEvent(StringDecoder.decode("qqu6J"), StringDecoder.decode("qqu6B"))
        finish()
    }

    private fun hideErrorLabel() {
        binding.errorBanner.visibility = HIDDEN_VISIBILITY
    }

    private fun onEditorAction(v: TextView, actionId: Int): Boolean {
        if (InputValidation.isSubmitAction(actionId, v.text)) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    private fun setupViews() {
        binding.submitButton.setOnClickListener { submitReset() }
        binding.cancelButton.setOnClickListener { cancelReset() }

        binding.usernameInput.editText.setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
            onEditorAction(v, actionId)
        }
    }

    private fun submitReset() {
        // pre-cleanup
        hideErrorLabel()

        if (ContextUtils.isNetworkAvailable(this)) {
            // The trim drops leading and trailing characters at or below the space code, for
            // example "  bob\t" becomes "bob".
            val username = binding.usernameInput.editText.text.toString().trim { it <= ' ' }

            presenter.requestPasswordReset(username)
        } else {
            // With no connection no reset request is sent; the presenter is told to reset the view
            // instead.
            presenter.resetView()
        }
    }

    private fun showErrorLabel(message: String) {
        binding.errorBanner.bind(ErrorMessageModel(message, null))
        binding.errorBanner.visibility = View.VISIBLE
        binding.usernameInput.clearFocus()
    }

    override fun showNoConnection() {
        val errorMessage = getString(R.string.no_internet_connection)
        showErrorLabel(errorMessage)
    }

    /**
     * Writes to the same text view that showResetSuccess later overwrites with the success
     * message.
     */
    private fun showInfo(message: String) {
        binding.messageText.text = message
    }

    private fun trackError(errorInfo: String) {
        // Uses the ERROR category, two fixed labels and the shown message as the detail.
        tracker().trackError(TrackingCategory.ERROR, StringDecoder.decode("qqu6c"), StringDecoder.decode("qqu61"), errorInfo)
    }

    private fun updateSubmitButton(input: Editable?) {
        binding.submitButton.isEnabled = InputValidation.isValid(input)
    }

    companion object Launcher {

        private const val HIDDEN_VISIBILITY = View.GONE

        /**
         * Carries no extras, so onCreate's flag check falls back to false.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }

        @JvmStatic
        fun newExpiredIntent(context: Context?): Intent {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            intent.putExtra(StringDecoder.decode("qquqs"), true)
            return intent
        }
    }
}
