/*
 * Shows a screen where the user enters an email and asks ForgotPasswordPresenter to send a
 * password reset, then shows the outcome it gets back through the ForgotPasswordView callbacks.
 * The submit button, the keyboard's submit action and the cancel button are the only entry points.
 * Success hides the form, and every failure ends in the shared error banner. While the screen is
 * resumed, a text watcher keeps the submit button enabled only when the input has text.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2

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

import runtime.hooks.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.ActivityForgotPasswordBinding
import unnamed.BannerMessage
import unnamed.ForgotPasswordView
import unnamed.InputHelper
import unnamed.NetworkUtils
import unnamed.TrackingKeys

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    @InjectPresenter
    lateinit var presenter: ForgotPasswordPresenter

    val binding by viewBinding(ActivityForgotPasswordBinding::bind)

    private val textWatcher = ButtonStateWatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // The binding delegate binds to this inflated layout, so this call must come before
        // setHeaderText or setupListeners touch any view.
        setContentView(R.layout.activity_forgot_password)

        if (intent.getBooleanExtra(StringDecoder.decode("mmGKH"), false)) {
            setHeaderText(getString(R.string.forgetPassword_msg_companyPasswordExpired))
        }

        setupListeners()
        screenState = createScreenState()
    }

    fun onCancel() {
        analytics().trackEvent(StringDecoder.decode("mmGKC"), StringDecoder.decode("mmGKb"))
        finish()
    }

    fun setHeaderText(message: String) {
        binding.headerText.text = message
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener { submitEmail() }

        binding.cancelButton.setOnClickListener { onCancel() }

        // A keyboard submit action is turned into a click on the submit button, so it follows the
        // same submitEmail path as a tap.
        binding.emailInput.editText.setOnEditorActionListener { view, actionId, _ -> handleEditorAction(view!!, actionId) }
    }

    /**
     * The banner is hidden first so that an error from an earlier attempt does not stay on screen
     * during a new one.
     */
    fun submitEmail() {
        hideError()
        if (NetworkUtils.isConnected(this)) {
            val email = binding.emailInput.editText.text.toString().trim { it <= ' ' }
            presenter.sendResetEmail(email)
        } else {
            // When offline, the presenter is asked to report it and calls back
            // showNoInternetError, so the banner goes through the view state and not directly from
            // here.
            presenter.showNoInternet()
        }
    }

    /**
     * After success only the header, now showing the success text, and the cancel button stay
     * visible, so the email cannot be submitted again.
     */
    override fun showSuccess() {
        binding.headerText.text = getString(R.string.forgetPassword_msg_successMsg)
        binding.promptText.visibility = View.GONE
        binding.emailInput.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
    }

    /**
     * This only records a page view for analytics and changes nothing on screen.
     */
    override fun showLoading() {
        analytics().trackPage(StringDecoder.decode("mmGK2"))
    }

    override fun showNoInternetError() {
        showErrorBanner(getString(R.string.no_internet_connection))
    }

    /**
     * Unknown errors are both shown in the banner and sent to analytics with the same text.
     */
    override fun showUnknownError() {
        val errorText = getString(R.string.forgetPassword_msg_unknownError)
        showErrorBanner(errorText)
        logError(errorText)
    }

    override fun showError(message: String) {
        showErrorBanner(message)
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    private fun updateSubmitButton(editable: Editable) {
        binding.submitButton.isEnabled = InputHelper.hasText(editable)
    }

    private fun hideError() {
        binding.errorBanner.visibility = View.GONE
    }

    /**
     * Focus is taken off the input so the banner is what the user sees next.
     */
    fun showErrorBanner(errorText: String) {
        binding.errorBanner.setMessage(BannerMessage(errorText, null))
        binding.errorBanner.visibility = View.VISIBLE
        binding.emailInput.clearFocus()
    }

    fun logError(errorInfo: String) {
        analytics().trackError(TrackingKeys.ERROR, StringDecoder.decode("mmGKc"), StringDecoder.decode("mmGK1"), errorInfo)
    }

    private fun handleEditorAction(textView: TextView, actionId: Int): Boolean {
        if (InputHelper.isSubmitAction(actionId, textView.text)) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // The watcher only fires on later edits, so the button state is first matched to any text
        // already in the field when the screen resumes.
        binding.emailInput.editText.text?.let { updateSubmitButton(it) }
        binding.emailInput.editText.addTextChangedListener(textWatcher)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    /**
     * Only afterTextChanged does any work, and it updates the button after each edit.
     */
    private inner class ButtonStateWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            updateSubmitButton(editable)
        }
    }

    companion object {

        /**
         * Builds an intent with no extras, so the default header text stays.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }

        // Opens the screen with the expired company password notice
        @JvmStatic
        fun createExpiredPasswordIntent(context: Context?): Intent {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            intent.putExtra(StringDecoder.decode("mmGMR"), true)
            return intent
        }
    }
}
