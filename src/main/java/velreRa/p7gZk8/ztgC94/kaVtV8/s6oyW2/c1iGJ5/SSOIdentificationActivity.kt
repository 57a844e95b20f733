/*
 * Screen where the user enters an email to identify their single sign-on account. setupViews wires
 * the views: the keyboard Done action clicks submit, each button forwards to
 * SSOIdentificationPresenter and records an event, and every text change goes to onEmailChanged.
 * submitEmail checks the network first and either submits the field text or reports offline. The
 * presenter answers through the SSOIdentificationView methods, which toggle the submit button,
 * show banners, snackbars and dialogs, or navigate to the vanity URL or login screen. Each
 * lifecycle override calls ActivityLifecycleHelper before super.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2.c1iGJ5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.viewBinding

import velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2.BaseActivity
import velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2.LoginActivity

import moxy.presenter.InjectPresenter

import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import protection.strings.StringDecoder
import protection.runtime.lifecycle.ActivityLifecycleHelper

import unnamed.ActivitySsoIdentificationBinding
import unnamed.ContextUtils
import unnamed.Dialogs
import unnamed.InputValidators
import unnamed.MessageBanner
import unnamed.SSOIdentificationView
import unnamed.TrackingCategory

class SSOIdentificationActivity : BaseActivity(), SSOIdentificationView {

    @InjectPresenter
    lateinit var ssoIdentificationPresenter: SSOIdentificationPresenter

    /**
     * Bound from the content view on first access, so it must not be read before setContentView in
     * onCreate.
     */
    val binding by viewBinding(ActivitySsoIdentificationBinding::bind)

    companion object {

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            // The nullable context goes straight to the Intent constructor.
            return Intent(context, SSOIdentificationActivity::class.java)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_identification)
        // Must follow setContentView because every listener attaches to binding views.
        setupViews()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // Replaces whatever was typed with the saved email on every resume, and because the
        // TextWatcher is attached, this also calls onEmailChanged.
        binding.emailInput.editText.setText(preferences().savedEmail())
    }

    override fun enableSubmit() {
        binding.submitButton.setEnabled(true)
    }

    override fun disableSubmit() {
        binding.submitButton.setEnabled(false)
    }

    /**
     * showError, showServiceError and showSsoNotEnabled share these steps and differ only in
     * message source and tracking values.
     */
    override fun showError(message: String) {
        binding.messageBanner.setMessage(MessageBanner(message, null))
        binding.messageBanner.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
        tracker().trackError(TrackingCategory.ERROR, StringDecoder.decode("qq7D"), StringDecoder.decode("qq78"), message)
    }

    override fun showServiceError() {
        val message: String = getString(R.string.general_service_error)
        binding.messageBanner.setMessage(MessageBanner(message, null))
        binding.messageBanner.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
        tracker().trackError(TrackingCategory.ERROR, StringDecoder.decode("qq7H"), StringDecoder.decode("qq7J"), message)
    }

    /**
     * Uses a snackbar on the root layout instead of the banner and records no error.
     */
    override fun showNoInternet() {
        var message: String = getString(R.string.no_internet_connection)
        showSnackbar(binding.rootLayout, message)
    }

    override fun onRetry() {
        tracker().trackScreen(StringDecoder.decode("qq76"))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives
        // RESULT_CANCELED with the boolean extra set to true.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(StringDecoder.decode("qq7c"), true))
        super.onBackPressed()
    }

    override fun showWhatIsSso() {
        var title = getString(R.string.what_is_sso)
        var message: String = getString(R.string.sso_description)
        var positiveButtonText: String = getString(R.string.general_action_dismiss)
        // The dialog id is what onDialogResult matches to dismiss it.
        showInfoDialog(title, message, positiveButtonText, Dialogs.Id.WHAT_IS_SSO, null)
    }

    override fun dismissInfo() {
        hideInfo()
    }

    override fun showSsoNotEnabled() {
        val message: String = getString(R.string.sso_not_enabled)
        binding.messageBanner.setMessage(MessageBanner(message, null))
        binding.messageBanner.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
        tracker().trackError(TrackingCategory.ERROR, StringDecoder.decode("qq7k"), StringDecoder.decode("qq7L"), message)
    }

    override fun navigateToVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.createClearTopIntent(this, ssoUserDetailsResponse))
    }

    override fun navigateToLogin() {
        val intent: Intent = LoginActivity.createIntent(this)
        // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task has the activities
        // above it removed and receives this intent rather than being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun hideMessage() {
        binding.messageBanner.setVisibility(View.GONE)
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    override fun onDialogResult(dialogId: Dialogs.Id, data: Bundle?) {
        // Only the what-is-SSO dialog is handled here, and every other id goes to the base class.
        when (dialogId) {
            Dialogs.Id.WHAT_IS_SSO -> {
                tracker().trackEvent(StringDecoder.decode("qq7S"), StringDecoder.decode("qq7P"))
                dismissDialog()
            }

            else -> super.onDialogResult(dialogId, data)
        }
    }

    private fun setupViews() {
        binding.emailInput.editText.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(
                v,
                actionId
            )
        }
        binding.submitButton.setOnClickListener { it -> submitEmail() }
        binding.helpButton.setOnClickListener { it -> openHelp() }
        binding.continueButton.setOnClickListener { it -> continueWithSso() }
        binding.cancelButton.setOnClickListener { it -> cancelSso() }
        binding.emailInput.editText.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override
                // Only afterTextChanged does anything, passing the possibly null Editable to the
                // presenter.
                fun afterTextChanged(editable: Editable?) {
                    ssoIdentificationPresenter.onEmailChanged(editable)
                }
            }
        )
    }

    private fun handleEditorAction(v: TextView, actionId: Int): Boolean {
        // Returning true consumes the action, and false leaves it to the default editor handling.
        if (InputValidators.isDoneAction(actionId, v.getText())) {
            // Going through performClick reuses submitEmail, so the network check and tracking
            // still apply.
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    /**
     * continueWithSso, cancelSso and openHelp each call the presenter first and then record their
     * event.
     */
    fun continueWithSso() {
        ssoIdentificationPresenter.onContinue()
        tracker().trackEvent(StringDecoder.decode("qq73"), StringDecoder.decode("qq7I"))
    }

    fun cancelSso() {
        ssoIdentificationPresenter.onCancel()
        tracker().trackEvent(StringDecoder.decode("qq7n"), StringDecoder.decode("qq7Z"))
    }

    fun submitEmail() {
        // Checked before tracking, so an offline attempt records no submit event and only calls
        // onOffline.
        if (ContextUtils.isNetworkAvailable(this)) {
            tracker().trackEvent(StringDecoder.decode("qq7d"), StringDecoder.decode("qq7b"))
            ssoIdentificationPresenter.submit(binding.emailInput.editText.text.toString())
        } else {
            ssoIdentificationPresenter.onOffline()
        }
    }

    fun openHelp() {
        ssoIdentificationPresenter.onHelp()
        tracker().trackEvent(StringDecoder.decode("qq7K"), StringDecoder.decode("qq7w"))
    }
}
