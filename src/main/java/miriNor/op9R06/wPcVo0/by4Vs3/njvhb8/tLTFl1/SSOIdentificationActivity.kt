/*
 * Screen where the user types an email to identify an SSO account. It forwards text changes,
 * button clicks and keyboard submit to the presenter, which calls back through the view methods to
 * toggle the next button, show errors, open the help dialog or navigate onward. Each lifecycle
 * override calls `ActivityLifecycleHelper` before the superclass method. The email field is
 * refilled from user preferences on every resume. Pressing next checks the network first and falls
 * back to the presenter's no-network path.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.tLTFl1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import moxy.presenter.InjectPresenter

import runtime.strings.StringDecoder
import runtime.lifecycle.ActivityLifecycleHelper

import miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.BaseActivity
import miriNor.op9R06.wPcVo0.by4Vs3.njvhb8.LoginActivity

import unnamed.ActivitySsoIdentificationBinding
import unnamed.AppDialog
import unnamed.B7
import unnamed.ErrorMessage
import unnamed.EventType
import unnamed.NetworkUtils
import unnamed.SSOIdentificationView
import unnamed.Tc6
import unnamed.ViewUtils

class SSOIdentificationActivity : BaseActivity(), SSOIdentificationView {
    @InjectPresenter
    lateinit var ssoIdentificationPresenter: SSOIdentificationPresenter

    /**
     * `bindListeners` and the view callbacks reach every view through this delegate, which is
     * built with `ViewBindingFactory`.
     */
    val binding: ActivitySsoIdentificationBinding by B7.i(this, Tc6.a(), ViewBindingFactory())

    /**
     * `setContentView` must come before `bindListeners`, since the listeners are attached to views
     * in that layout.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_identification)
        bindListeners()
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // This runs on every resume and replaces whatever was typed. `setText` also fires the text
        // watcher, so the presenter's `onEmailChanged` receives the stored email.
        binding.emailInput.editText.setText(getUserPreferences().getSsoEmail())
    }

    /**
     * Only the SSO info dialog is handled here; every other dialog result goes to the base class.
     */
    public override fun onDialogResult(dialogId: AppDialog.DialogId, data: Bundle?) {
        when (dialogId) {
            AppDialog.DialogId.SSO_INFO -> {
                getAnalyticsTracker().trackEvent(StringDecoder.decode("rEwEk"), StringDecoder.decode("rEwEx"))
                handleDialogAction()
            }
            else -> super.onDialogResult(dialogId, data)
        }
    }

    override fun onRetry() {
        getAnalyticsTracker().trackScreen(StringDecoder.decode("rEwER"))
    }

    @Deprecated("Deprecated in Java")
    public override fun onBackPressed() {
        // The caller receives a cancelled result plus a `true` extra, which lets it tell a back
        // press apart from other cancellations.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(StringDecoder.decode("rEwEy"), true))
        super.onBackPressed()
    }

    override fun enableNextButton() = binding.nextButton.setEnabled(true)

    override fun disableNextButton() = binding.nextButton.setEnabled(false)

    override fun showProgress() = showLoadingIndicator()

    override fun hideErrorMessage() = binding.errorView.setVisibility(View.GONE)

    override fun showErrorMessage(message: String) = super.showErrorMessage(message)

    /**
     * This shows the message in the inline error view, clears focus from the email field and
     * reports the same text as an error event.
     */
    override fun showError(message: String) {
        binding.errorView.bind(ErrorMessage(message, null))
        binding.errorView.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
        getAnalyticsTracker().trackError(EventType.ERROR, StringDecoder.decode("rEwEi"), StringDecoder.decode("rEwEN"), message)
    }

    /**
     * The dialog uses `SSO_INFO`, so its result comes back through `onDialogResult`, which tracks
     * it and calls `handleDialogAction`.
     */
    override fun showSsoHelp() = showDialog(
        getString(R.string.what_is_sso),
        getString(R.string.sso_description),
        getString(R.string.general_action_dismiss),
        AppDialog.DialogId.SSO_INFO,
        null)

    override fun showVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        startActivity(
            SSOVanityUrlActivity.createClearTopIntent(this, ssoUserDetailsResponse)
        )
    }

    /**
     * `CLEAR_TOP` with `SINGLE_TOP` reuses an existing `LoginActivity` in the task and finishes
     * the activities above it, instead of stacking a new one.
     */
    override fun navigateToLogin() {
        startActivity(LoginActivity.createIntent(this).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
        )
    }

    override fun showNoInternet() {
        showSnackbar(binding.rootLayout, getString(R.string.no_internet_connection))
    }

    /**
     * This follows the same steps as `showError`, but with the generic service error string and
     * its own analytics labels.
     */
    override fun showServiceError() {
        val error = getString(R.string.general_service_error)
        binding.errorView.bind(ErrorMessage(error, null))
        binding.errorView.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
        getAnalyticsTracker().trackError(EventType.ERROR, StringDecoder.decode("rEwEa"), StringDecoder.decode("rEwEc"), error)
    }

    override fun showSsoNotEnabled() {
        val error = getString(R.string.sso_not_enabled)
        binding.errorView.bind(ErrorMessage(error, null))
        binding.errorView.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
        getAnalyticsTracker().trackError(EventType.ERROR, StringDecoder.decode("rEwEQ"), StringDecoder.decode("rEwEd"), error)
    }

    private fun bindListeners() {
        binding.emailInput.editText.setOnEditorActionListener { view, actionId, _ ->
            handleEditorAction(view, actionId) }
        binding.nextButton.setOnClickListener { onNextPressed() }
        binding.emailLinkButton.setOnClickListener { onEmailLinkPressed() }
        binding.helpButton.setOnClickListener { onHelpPressed() }
        binding.cancelButton.setOnClickListener { onCancelPressed() }

        // Only `afterTextChanged` does work; each edit sends the whole current text to the
        // presenter.
        binding.emailInput.editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                ssoIdentificationPresenter.onEmailChanged(s)
            }
        })
    }

    /**
     * For a submit action it clicks next programmatically, so the keyboard takes the same path as
     * the button, and returns true to consume the event; other actions return false for default
     * handling.
     */
    private fun handleEditorAction(textView: TextView, actionId: Int): Boolean {
        if (ViewUtils.isSubmitAction(actionId, textView.text)) {
            binding.nextButton.performClick()
            return true
        }

        return false
    }

    fun onHelpPressed() {
        ssoIdentificationPresenter.onHelpClicked()
        getAnalyticsTracker().trackEvent(StringDecoder.decode("rEwEJ"), StringDecoder.decode("rEwEP"))
    }

    fun onEmailLinkPressed() {
        ssoIdentificationPresenter.onEmailLinkClicked()
        getAnalyticsTracker().trackEvent(StringDecoder.decode("rEwEs"), StringDecoder.decode("rEwEe"))
    }

    /**
     * With no network the presenter's offline path runs and no next event is tracked; otherwise
     * the event is logged before the current email text goes to the presenter.
     */
    fun onNextPressed() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            getAnalyticsTracker().trackEvent(StringDecoder.decode("rEwEo"), StringDecoder.decode("rEwEl"))
            ssoIdentificationPresenter.onNextClicked(binding.emailInput.editText.text.toString())
        } else {
            ssoIdentificationPresenter.onNoNetwork()
        }
    }

    fun onCancelPressed() {
        ssoIdentificationPresenter.onCancelClicked()
        getAnalyticsTracker().trackEvent(StringDecoder.decode("rEwEn"), StringDecoder.decode("rEwE2"))
    }

    companion object {
        /**
         * `createIntent` accepts a nullable context and only sets the target class; it adds no
         * extras or flags.
         */
        @JvmStatic
        fun createIntent(context: Context?) = Intent(context, SSOIdentificationActivity::class.java)
    }
}
