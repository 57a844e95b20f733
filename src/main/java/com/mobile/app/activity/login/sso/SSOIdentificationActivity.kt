/*
 * Collects an SSO identifier, hands user actions to the Moxy presenter, and shows what the
 * presenter sends back as view callbacks: error banners, the button state, the info dialog, or a
 * move to the vanity-URL or login screen. Listeners are wired in onCreate and feed the presenter.
 * On each resume the field is refilled from the stored identifier, and that fires the text
 * listener again. Before a submit the network is checked, so offline taps go to the presenter's
 * no-internet path instead of being submitted. Analytics are sent directly from this class.
 */
package com.mobile.app.activity.login.sso

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.widget.addTextChangedListener

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import app.travel.client.activity.login.BaseActivity
import app.travel.client.activity.login.LoginActivity

import guard.runtime.lifecycle.LifecycleHooks
import guard.strings.StringDecoder

import moxy.presenter.InjectPresenter

import unnamed.ActivitySsoIdentificationBinding
import unnamed.BannerMessage
import unnamed.ContextUtils
import unnamed.Dialogs
import unnamed.EditorActions
import unnamed.ErrorCategory
import unnamed.SSOIdentificationView

class SSOIdentificationActivity : BaseActivity(), SSOIdentificationView {

    companion object {
        /**
         * Takes a nullable context and sets no flags; callers add their own, as the vanity-URL
         * screen's openIdentification does.
         */
        @JvmStatic
        fun createIntent(context: Context?): Intent =
            Intent(context, SSOIdentificationActivity::class.java)
    }

    @InjectPresenter
    lateinit var ssoIdentificationPresenter: SSOIdentificationPresenter

    /**
     * The delegate resolves views from the content view, so binding is only usable after
     * setContentView in onCreate.
     */
    val binding: ActivitySsoIdentificationBinding by viewBinding(ActivitySsoIdentificationBinding::bind)

    override fun showErrorMessage(errorMessage: String) =
        super.showErrorMessage(errorMessage)

    override fun showNoInternet() {
        showNoInternetView(binding.rootLayout, getString(R.string.no_internet_connection))
    }

    /**
     * The three banner errors share one pattern: bind the text, show the banner, clear focus from
     * the input and track the error. hideErrorBanner resets only the visibility.
     */
    override fun showServiceError() {
        val error = getString(R.string.general_service_error)
        binding.errorBanner.bind(BannerMessage(error, null))
        binding.errorBanner.visibility = View.VISIBLE
        binding.identifierInput.clearFocus()
        // The displayed error text is also sent as the last analytics argument.
        analytics().trackError(ErrorCategory.SSO, StringDecoder.decode("wwmx"), StringDecoder.decode("wwmG"), error)
    }

    override fun showSsoNotEnabledError() {
        val error = getString(R.string.sso_not_enabled)
        binding.errorBanner.bind(BannerMessage(error, null))
        binding.errorBanner.visibility = View.VISIBLE
        binding.identifierInput.clearFocus()
        analytics().trackError(ErrorCategory.SSO, StringDecoder.decode("wwmy"), StringDecoder.decode("wwmI"), error)
    }

    override fun showWhatIsSsoDialog() {
        val title = getString(R.string.what_is_sso)
        val message = getString(R.string.sso_description)
        val actionTitle = getString(R.string.general_action_dismiss)

        showDialog(title, message, actionTitle, Dialogs.DialogId.SSO_INFO, null)
    }

    /**
     * Unlike the other two errors, the text comes from the presenter as given rather than from a
     * string resource.
     */
    override fun showSsoError(message: String) {
        binding.errorBanner.bind(BannerMessage(message, null))
        binding.errorBanner.visibility = View.VISIBLE
        binding.identifierInput.clearFocus()
        analytics().trackError(ErrorCategory.SSO, StringDecoder.decode("wwmY"), StringDecoder.decode("wwmk"), message)
    }

    override fun openVanityUrl(userDetailsResponse: SSOUserDetailsResponse) {
        val intent = SSOVanityUrlActivity.createIntent(this, userDetailsResponse)
        startActivity(intent)
    }

    override fun logPageView() {
        analytics().trackPage(StringDecoder.decode("wwmJ"))
    }

    override fun disableSubmit() {
        binding.submitButton.isEnabled = false
    }

    override fun enableSubmit() {
        binding.submitButton.isEnabled = true
    }

    /**
     * Clear-top plus single-top brings an existing LoginActivity to the front, closing the
     * activities above it, and reuses that instance instead of creating a new one.
     */
    override fun openLoginScreen() {
        val intent = LoginActivity.newIntent(this)
        startActivity(intent.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // setupListeners must follow setContentView because every listener target is looked up
        // through binding.
        setContentView(R.layout.activity_sso_identification)

        setupListeners()
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
        // Because the text watcher is already attached, this setText calls onIdentifierChanged
        // with the stored value on every resume. It also replaces anything typed before the pause.
        binding.identifierInput.editText.setText(userPreferences().getSsoIdentifier())
    }

    override fun onHelpRequested() {
        openHelp()
    }

    override fun hideErrorBanner() {
        binding.errorBanner.visibility = View.GONE
    }

    /**
     * Only the SSO info dialog is handled here; it is tracked and then dismissed, and every other
     * id falls through to the base activity.
     */
    override fun onDialogAction(dialogId: Dialogs.DialogId, data: Bundle?) = when (dialogId) {
        Dialogs.DialogId.SSO_INFO -> {
            analytics().trackEvent(StringDecoder.decode("wwmF"), StringDecoder.decode("wwmi"))
            dismissDialog()
        }
        else -> super.onDialogAction(dialogId, data)
    }

    private fun setupListeners() {
        binding.identifierInput.editText.setOnEditorActionListener { view, actionId, _ ->
            handleEditorAction(view, actionId)
        }
        binding.submitButton.setOnClickListener { submitIdentification() }
        binding.retryButton.setOnClickListener { retryIdentification() }
        binding.continueWithoutSsoButton.setOnClickListener { continueWithoutSso() }
        binding.skipButton.setOnClickListener { skipIdentification() }
        // The watcher passes the raw Editable straight to the presenter, so each keystroke and
        // each programmatic setText reaches onIdentifierChanged.
        binding.identifierInput.editText.addTextChangedListener(
            afterTextChanged = { ssoIdentificationPresenter.onIdentifierChanged(it) }
        )
    }

    fun submitIdentification() {
        // Offline taps return early, so neither the submit event nor presenter.submit runs.
        if (!ContextUtils.isNetworkAvailable(this)) {
            ssoIdentificationPresenter.onNoInternet()
            return
        }

        analytics().trackEvent(StringDecoder.decode("wwmr"), StringDecoder.decode("wwmU9"))
        // The text is sent untrimmed; any validation belongs to the presenter.
        ssoIdentificationPresenter.submit(binding.identifierInput.editText.text.toString())
    }

    /**
     * Retry, continue-without-SSO and skip call the presenter first and track afterwards, the
     * reverse of the order in submit.
     */
    fun retryIdentification() {
        ssoIdentificationPresenter.onRetryClicked()
        analytics().trackEvent(StringDecoder.decode("wwmUU"), StringDecoder.decode("wwmUw"))
    }

    fun continueWithoutSso() {
        ssoIdentificationPresenter.onContinueWithoutSsoClicked()
        analytics().trackEvent(StringDecoder.decode("wwm1"), StringDecoder.decode("wwmL"))
    }

    fun skipIdentification() {
        ssoIdentificationPresenter.onSkipClicked()
        analytics().trackEvent(StringDecoder.decode("wwmb"), StringDecoder.decode("wwmT"))
    }

    // Lets the keyboard action trigger the submit button.
    private fun handleEditorAction(textView: TextView, actionId: Int): Boolean =
        if (EditorActions.isSubmitAction(actionId, textView.text)) {
            // performClick runs the same click listener, so keyboard submits also get the network
            // check and analytics; returning true consumes the action.
            binding.submitButton.performClick()
            true
        } else {
            false
        }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result code is 0 (RESULT_CANCELED) and carries a boolean extra set to true. It is
        // set before super so it is in place when the activity finishes.
        setResult(0, Intent().putExtra(StringDecoder.decode("wwm7"), true))
        super.onBackPressed()
    }
}
