/*
 * Drives the SSO email identification screen as the view half of a Moxy presenter pair. The
 * activity wires the email field and buttons to SSOIdentificationPresenter and sends it the text
 * and taps. The presenter calls back through the SSOIdentificationView methods to enable the
 * continue button, show inline errors, open dialogs or navigate. Navigation goes forward to
 * SSOVanityUrlActivity with the looked-up user details, or back to LoginActivity. Most user
 * actions and error displays also record an analytics event whose labels are decoded at runtime.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.BaseLoginActivity
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginActivity
import moxy.presenter.InjectPresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivitySsoIdentificationBinding
import unnamed.DialogHelper
import unnamed.InlineMessage
import unnamed.SSOIdentificationView
import unnamed.TripCategory
import unnamed.isConnected
import unnamed.isSubmitAction

/**
 * View for SSO identification screen
 *
 */
class SSOIdentificationActivity : BaseLoginActivity(), SSOIdentificationView {

    /**
     * Filled in by Moxy's injection. As with any lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var ssoIdentificationPresenter: SSOIdentificationPresenter

    /**
     * The delegate binds to the activity's content view, so it must not be read before
     * setContentView in onCreate.
     */
    val binding by viewBinding(ActivitySsoIdentificationBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told of creation before super.onCreate runs, and each other lifecycle
        // hook below also reports before calling super.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before setupListeners, because every listener is attached through
        // binding.
        setContentView(R.layout.activity_sso_identification)
        setupListeners()
        // Filled when the screen is created, not on every resume, so text typed before leaving the
        // screen is kept.
        binding.ssoEmailInput.editText.setText(contextProvider.existingUserName)
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Returns a cancelled result that carries a boolean extra set to true. The default back
        // handling then finishes the activity with that result.
        val resultIntent =
            Intent().putExtra(StringDecoder.decode("33hR"), true)
        setResult(Activity.RESULT_CANCELED, resultIntent)
        super.onBackPressed()
    }

    override fun disableContinueButton() {
        binding.ssoIdentificationContinue.isEnabled = false
    }

    override fun enableContinueButton() {
        binding.ssoIdentificationContinue.isEnabled = true
    }

    override fun trackPageView() {
        analyticsTrackingProvider.trackScreen(StringDecoder.decode("33h4"))
    }

    override fun showWhatIsSsoDialog() {
        showMessage(
            getString(R.string.what_is_sso),
            getString(R.string.sso_description),
            getString(R.string.general_action_dismiss),
            DialogHelper.DialogId.WHAT_IS_SSO,
            null
        )
    }

    /**
     * Only the WHAT_IS_SSO dialog is handled here: its button records an interaction and closes
     * the dialog. Every other dialog id falls through to the base class.
     */
    override fun onDialogButtonClicked(dialogId: DialogHelper.DialogId, data: Bundle?) {
        when (dialogId) {
            DialogHelper.DialogId.WHAT_IS_SSO -> {
                analyticsTrackingProvider.trackInteraction(
                    StringDecoder.decode("33hj"),
                    StringDecoder.decode("33hk")
                )
                dismissDialog()
            }
            else -> super.onDialogButtonClicked(dialogId, data)
        }
    }

    /**
     * Restates the base implementation so that the one method satisfies both the view interface
     * and BaseLoginActivity.
     */
    override fun showError(message: String) = super.showError(message)

    override fun showServiceError() {
        val message = getString(R.string.general_service_error)

        // showServiceError, showErrorMessage and showSsoNotEnabled share one pattern. Each shows
        // the inline message, takes focus off the email field and logs a LOGIN event with the
        // shown text. They differ only in where the text comes from and in the event labels.
        binding.ssoIdentificationMessage.setMessage(InlineMessage(message, null))
        binding.ssoIdentificationMessage.visibility = View.VISIBLE
        binding.ssoEmailInput.clearFocus()

        analyticsTrackingProvider.trackAnalyticsEvent(
            TripCategory.LOGIN,
            StringDecoder.decode("33hI"),
            StringDecoder.decode("33hU"),
            message
        )
    }

    override fun showErrorMessage(message: String) {
        binding.ssoIdentificationMessage.setMessage(InlineMessage(message, null))
        binding.ssoIdentificationMessage.visibility = View.VISIBLE
        binding.ssoEmailInput.clearFocus()

        analyticsTrackingProvider.trackAnalyticsEvent(
            TripCategory.LOGIN,
            StringDecoder.decode("33hO"),
            StringDecoder.decode("33hZ"),
            message
        )
    }

    override fun showSsoNotEnabled() {
        val message = getString(R.string.sso_not_enabled)

        binding.ssoIdentificationMessage.setMessage(InlineMessage(message, null))
        binding.ssoIdentificationMessage.visibility = View.VISIBLE
        binding.ssoEmailInput.clearFocus()

        analyticsTrackingProvider.trackAnalyticsEvent(
            TripCategory.LOGIN,
            StringDecoder.decode("33hb"),
            StringDecoder.decode("33hf"),
            message
        )
    }

    override fun navigateToVanityUrl(userDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.createIntent(this, userDetailsResponse))
    }

    override fun navigateToLogin() {
        val intent = LoginActivity.createIntent(this)
        // With CLEAR_TOP and SINGLE_TOP, a LoginActivity already in the task has everything above
        // it removed and receives this intent as a new intent rather than being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun showTermsAndConditions() {
        gotoTermsAndConditions()
    }

    override fun showNoInternetConnection() {
        val connectionErrorMessage: String = getString(R.string.no_internet_connection)
        showSnackbar(
            binding.ssoIdentificationMessageParent,
            connectionErrorMessage
        )
    }

    override fun hideErrorMessage() {
        // GONE rather than INVISIBLE, so the message area takes no layout space until an error
        // shows it again.
        binding.ssoIdentificationMessage.visibility = View.GONE
    }

    private fun setupListeners() {
        binding.ssoEmailInput.editText.setOnEditorActionListener { textView: TextView, actionId: Int, keyEvent: KeyEvent? ->
            if (actionId.isSubmitAction(textView.text)) {
                binding.ssoIdentificationContinue.performClick()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.ssoIdentificationContinue.setOnClickListener { onContinue() }
        binding.ssoIdentificationBackButton.setOnClickListener { onBackRequested() }
        binding.ssoIdentificationLearnMore.setOnClickListener { onLearnMore() }
        binding.ssoIdentificationDismiss.setOnClickListener { onDismiss() }

        binding.ssoEmailInput.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires after every edit, including the setText in onCreate, and hands the
                // presenter the whole current text, which may be null.
                ssoIdentificationPresenter.onEmailChanged(s)
            }
        })
    }

    fun onContinue() {
        // Connectivity is checked first. When offline, the presenter is only told so: no continue
        // interaction is tracked and no text is sent.
        if (isConnected()) {
            analyticsTrackingProvider.trackInteraction(
                StringDecoder.decode("33hc"),
                StringDecoder.decode("33hd")
            )
            // The presenter receives the raw field text as a String, untrimmed.
            ssoIdentificationPresenter.onContinueClicked(binding.ssoEmailInput.editText.text.toString())
        } else {
            ssoIdentificationPresenter.onNoInternetConnection()
        }
    }

    fun onBackRequested() {
        // Back, learn more and dismiss all follow one order: the presenter is notified first, then
        // the interaction is tracked.
        ssoIdentificationPresenter.onBackClicked()
        analyticsTrackingProvider.trackInteraction(
            StringDecoder.decode("33h8"),
            StringDecoder.decode("33hN")
        )
    }

    fun onLearnMore() {
        ssoIdentificationPresenter.onLearnMoreClicked()
        analyticsTrackingProvider.trackInteraction(
            StringDecoder.decode("33hs"),
            StringDecoder.decode("33hJ")
        )
    }

    fun onDismiss() {
        ssoIdentificationPresenter.onDismissClicked()
        analyticsTrackingProvider.trackInteraction(
            StringDecoder.decode("33hx"),
            StringDecoder.decode("33hV")
        )
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            // The context is nullable here and is passed to the Intent constructor unchanged.
            return Intent(context, SSOIdentificationActivity::class.java)
        }
    }
}
