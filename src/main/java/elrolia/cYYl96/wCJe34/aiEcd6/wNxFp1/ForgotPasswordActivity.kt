/*
 * Lets the user request a password reset for an email address and shows the outcome on the same
 * screen. onCreate sets the layout, may replace the message text with an expired-password notice,
 * and wires the buttons and keyboard action. onResume syncs the submit button's enabled state with
 * the current email text and then attaches a watcher that keeps it in sync. A submit hides the
 * error banner, trims the email and hands it to the presenter, which answers through the
 * ForgotPasswordView callbacks that swap the message, hide the form or show the error banner. Each
 * lifecycle override reports to ActivityLifecycleTracker before calling super.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1

import moxy.presenter.InjectPresenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import protect.lifecycle.ActivityLifecycleTracker
import protect.strings.StringDecoder

import unnamed.ActivityForgotPasswordBinding
import unnamed.BannerContent
import unnamed.ForgotPasswordView
import unnamed.InputUtils
import unnamed.TripCategory
import unnamed.isConnected

@Suppress("TooManyFunctions")
class ForgotPasswordActivity : BaseLoginActivity(), ForgotPasswordView {
    @InjectPresenter
    lateinit var presenter: ForgotPasswordPresenter

    /**
     * Binds to the activity's content view, so it is usable only after setContentView has run in
     * onCreate.
     */
    val binding by viewBinding(ActivityForgotPasswordBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        // Only a true extra shows the notice; a missing extra defaults to false and leaves the
        // layout's own message text in place.
        val showPasswordExpiredMessage = intent.getBooleanExtra(StringDecoder.decode("3DW3g"), false)
        if (showPasswordExpiredMessage) {
            showInfoMessage(getString(R.string.forgetPassword_msg_companyPasswordExpired))
        }
        setupListeners()
        screenConfig = createScreenConfig()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    private fun hideError() {
        binding.errorBanner.visibility = View.GONE
    }

    private fun handleEditorAction(
        v: TextView,
        actionId: Int,
    ): Boolean {
        // Sends a keyboard submit through the button's click listener, so keyboard and tap both
        // reach onSubmitClick; returning false leaves other editor actions to the system.
        val handled = InputUtils.isSubmitAction(actionId, v.text)
        if (handled) {
            binding.submitButton.performClick()
        }
        return handled
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener { onSubmitClick() }
        binding.cancelButton.setOnClickListener { closeScreen() }
        binding.emailInput.editText.setOnEditorActionListener { v, actionId, _ -> handleEditorAction(v, actionId) }
    }

    private val emailWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                updateSubmitState(s)
            }
        }

    /**
     * Called from both onResume and the watcher, so the button matches the text whether it was
     * restored with the view or changed by typing.
     */
    private fun updateSubmitState(email: Editable) {
        val enabled = InputUtils.isSubmittable(email)
        binding.submitButton.isEnabled = enabled
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
        val emailText = binding.emailInput.editText.text
        if (emailText != null) {
            updateSubmitState(emailText)
        }
        // Attached after the first sync, so later edits keep the button state current through
        // afterTextChanged.
        binding.emailInput.editText.addTextChangedListener(emailWatcher)
    }

    fun onSubmitClick() {
        hideError()
        if (isConnected()) {
            presenter.requestPasswordReset(binding.emailInput.editText.text.toString().trim { it <= ' ' })
        } else {
            presenter.showNoInternet()
        }
    }

    /**
     * Records the cancel action in analytics before finishing the activity.
     */
    fun closeScreen() {
        analytics().trackAction(StringDecoder.decode("3DWDu"), StringDecoder.decode("3DWDi"))
        finish()
    }

    override fun trackScreenView() {
        analytics().trackPageView(StringDecoder.decode("3DW3Q"))
    }

    /**
     * The cancel button stays visible, so the screen can still be closed after the form is hidden.
     */
    override fun showSuccess() {
        binding.messageText.text = getString(R.string.forgetPassword_msg_successMsg)
        binding.emailLabel.visibility = View.GONE
        binding.emailInput.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
    }

    fun showInfoMessage(message: String) {
        binding.messageText.text = message
    }

    override fun showErrorMessage(message: String) {
        showError(message)
    }

    override fun showAlert(message: String) {
        super.showAlert(message)
    }

    /**
     * Unlike showErrorMessage, this path also reports the message to analytics through trackError.
     */
    override fun showUnknownError() {
        val message = getString(R.string.forgetPassword_msg_unknownError)
        showError(message)
        trackError(message)
    }

    /**
     * The banner stays visible until the next submit calls hideError.
     */
    override fun showError(message: String) {
        binding.errorBanner.setContent(BannerContent(message, null))
        binding.errorBanner.visibility = View.VISIBLE
        binding.emailInput.clearFocus()
    }

    fun trackError(errorInfo: String?) {
        analytics().trackEvent(TripCategory.LOGIN, StringDecoder.decode("3DWDW"), StringDecoder.decode("3DW3e"), errorInfo)
    }

    override fun showNoInternet() {
        showError(getString(R.string.no_internet_connection))
    }

    companion object {
        /**
         * Starts the screen without the boolean extra, so onCreate reads the default false and
         * shows no expired notice.
         */
        fun createIntent(context: Context?): Intent = Intent(context, ForgotPasswordActivity::class.java)

        @JvmStatic
        fun createExpiredIntent(context: Context?): Intent =
            Intent(context, ForgotPasswordActivity::class.java).apply {
                putExtra(StringDecoder.decode("3DW3l"), true)
            }
    }
}
