/*
 * Runs a password-reset screen where the user enters an email and submits it to
 * ForgotPasswordPresenter. The submit button is enabled only while InputValidator accepts the
 * field's text, and the keyboard's submit action goes through the same button. The presenter
 * reports back through the ForgotPasswordView methods, which switch between an error banner, a
 * message line and a success state that hides the form. With no network connection the request is
 * skipped and the presenter is asked to show the no-internet error instead. Cancel actions, shown
 * errors and screen views are reported through tracker().
 */
package app.travel.client.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.dravavo.app.R

import runtime.strings.StringDecoder
import runtime.hooks.activity.ActivityEventDispatcher

import moxy.presenter.InjectPresenter

import unnamed.InputValidator
import unnamed.EventCategory
import unnamed.I7
import unnamed.NetworkUtils
import unnamed.ErrorBannerModel
import unnamed.kY5
import unnamed.ActivityForgotPasswordBinding
import unnamed.ForgotPasswordView

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    @InjectPresenter
    lateinit var presenter: ForgotPasswordPresenter

    val binding: ActivityForgotPasswordBinding by I7.i(this, kY5.a()) { activity ->
        ActivityForgotPasswordBinding.bind(kY5.b(activity))
    }

    /**
     * One watcher instance, whose only work is to re-evaluate the submit button after each edit of
     * the email field.
     */
    private val textWatcher = ForgotPasswordTextWatcher()

    companion object {

        fun createLaunchIntent(context: Context?) = Intent(context, ForgotPasswordActivity::class.java)

        // Opens the screen with the expired company password message shown.
        @JvmStatic
        fun createRecoveryIntent(context: Context?): Intent = Intent(context, ForgotPasswordActivity::class.java).apply {
            putExtra(StringDecoder.decode("wwiwU"), true)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_forgot_password)
        // With the boolean extra set, the expired-password message fills the message text before
        // the listeners are attached; a missing extra reads as false, so a plain launch shows no
        // message.
        if (intent.getBooleanExtra(StringDecoder.decode("wwi8"), false))
            showMessage(getString(R.string.forgetPassword_msg_companyPasswordExpired))
        setupListeners()
        screenState = buildScreenState()
    }

    protected override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
        // Syncs the button with text already in the field, such as text restored after recreation,
        // before the watcher starts reacting to edits; a null Editable leaves the button as it
        // was.
        val text = binding.emailInput.editText.text
        if (text != null)
            updateSubmitButton(text)
        binding.emailInput.editText.addTextChangedListener(textWatcher)
    }

    // Reports the error shown to the user to analytics.
    fun trackError(errorMessage: String?) {
        tracker().trackEvent(EventCategory.ERROR, StringDecoder.decode("wwi2"), StringDecoder.decode("wwio"), errorMessage)
    }

    private fun updateSubmitButton(s: Editable) {
        // An empty or rejected email keeps the button disabled, so submitEmail is reached by a
        // click only while the text passes validation.
        binding.submitButton.setEnabled(InputValidator.isValid(s))
    }

    protected override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener { submitEmail() }
        binding.cancelButton.setOnClickListener { cancelAndFinish() }
        // The listener returns the helper's result, so the keyboard action counts as handled only
        // when it triggered a submit.
        binding.emailInput.editText.setOnEditorActionListener { v, actionId, event ->
            submitOnImeAction(v, actionId)
        }
    }

    protected override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }


    private inner class ForgotPasswordTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            updateSubmitButton(s)
        }
    }


    fun cancelAndFinish() {
        // Records the cancel action before the activity is closed.
        tracker().trackAction(StringDecoder.decode("wwi3"), StringDecoder.decode("wwil"))
        finish()
    }

    fun submitEmail() {
        // Hides any earlier banner first, so an old error is not left on screen while the new
        // request runs.
        hideError()
        if (NetworkUtils.isConnected(this)) {
            presenter.requestPasswordReset(binding.emailInput.editText.text.toString().trim { it <= ' ' })
        } else
            presenter.showNoInternet()
    }

    private fun submitOnImeAction(v: TextView, id: Int): Boolean {
        return if (InputValidator.isSubmitAction(id, v.text)) {
            // Goes through the button's click listener rather than calling submitEmail directly,
            // so both submit paths run the same code.
            binding.submitButton.performClick()
            true
        } else
            false
    }

    fun showMessage(message: String?) {
        binding.messageText.setText(message)
    }

    private fun hideError() {
        binding.errorBanner.setVisibility(View.GONE)
    }

    fun showError(message: String?) {
        // Fills the banner from the message with no second value, makes it visible and takes focus
        // off the email field.
        binding.errorBanner.bind(ErrorBannerModel(message, null))
        binding.errorBanner.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
    }

    override fun showAlert(message: String) {
        super.showAlert(message)
    }

    override fun showNoInternetError() {
        showError(getString(R.string.no_internet_connection))
    }



    override fun trackScreenView() {
        tracker().trackPage(StringDecoder.decode("wwiX"))
    }

    override fun showErrorMessage(message: String) {
        showError(message)
    }

    override fun showUnknownError() {
        // Of the error paths, this is the only one that also sends the shown message to analytics
        // through trackError.
        val message = getString(R.string.forgetPassword_msg_unknownError)
        showError(message)
        trackError(message)
    }

    override fun showSuccess() {
        // Replaces the message text and hides the label, field and submit button, so the cancel
        // button is left to leave the screen.
        binding.messageText.setText(getString(R.string.forgetPassword_msg_successMsg))
        binding.emailLabel.setVisibility(View.GONE)
        binding.emailInput.setVisibility(View.GONE)
        binding.submitButton.setVisibility(View.GONE)
    }


}
