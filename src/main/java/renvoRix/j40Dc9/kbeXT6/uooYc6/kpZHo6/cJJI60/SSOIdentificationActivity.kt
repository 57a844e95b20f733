/*
 * Lets the user enter an email and ask whether it belongs to an SSO server, relaying the input and
 * buttons to the injected presenter. bindListeners wires the email field and the identify, cancel,
 * done and dismiss buttons. The presenter answers through the SSOIdentificationView overrides,
 * which toggle the identify button, show the shared error banner, a snackbar or the info dialog,
 * and navigate to login or the vanity URL screen. The keyboard submit action reuses the identify
 * button's click path. Back press returns RESULT_CANCELED with a boolean extra.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6.cJJI60

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6.BaseActivity
import renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6.LoginActivity
import moxy.presenter.InjectPresenter
import runtime.strings.StringDecoder
import runtime.tracking.ActivityTracker
import unnamed.ActivitySsoIdentificationBinding
import unnamed.AnalyticsKeys
import unnamed.DialogHelper
import unnamed.ErrorBannerModel
import unnamed.NetworkUtils
import renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6.cJJI60.SSOIdentificationView
import unnamed.ValidationUtils
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils

/**
 * Activity used to check if email address is associated with an SSO server.
 */

class SSOIdentificationActivity : BaseActivity(), SSOIdentificationView {

    /**
     * Sets no flags or extras; the caller decides how the screen is stacked.
     */
    companion object {
        /**
         * Create an SSOIdentification Activity Intent.
         *
         * @param context
         * The Activity context this intent was created in.
         *
         * @return The newly created Intent.
         *
         */
        @JvmStatic
        fun newIntent(context: Context?): Intent {
            return Intent(context, SSOIdentificationActivity::class.java)
        }
    }

    /**
     * Created and attached by the presenter library; it calls back into this activity through the
     * SSOIdentificationView overrides below.
     */
    @InjectPresenter
    lateinit var ssoIdentificationPresenter: SSOIdentificationPresenter

    /**
     * Bound from the activity's root view, so it is only usable after setContentView in onCreate
     * has inflated the layout.
     */
    val binding: ActivitySsoIdentificationBinding by ViewBindingDelegates.activityViewBinding(
        this,
        ViewBindingUtils.emptyCallback()
    ) { activity ->
        ActivitySsoIdentificationBinding.bind(ViewBindingUtils.findRootView(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle method here reports to ActivityTracker before calling super.
        ActivityTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_identification)
        // Listeners are attached before the saved email is set, so the TextWatcher is already
        // registered when setText fires it.
        bindListeners()
        // The field is filled from storage when the screen is created, not on every resume, so
        // typed input is kept. Setting the text also fires the TextWatcher, so the presenter sees
        // the change.
        binding.emailInput.editText.setText(ssoStorage.savedEmail)
    }

    override fun onResume() {
        ActivityTracker.onResume(this)
        super.onResume()
    }

    private fun bindListeners() = with(binding) {
        emailInput.editText.run {
            // Returns the handler's result, so the editor action is consumed only when it counts
            // as a submit.
            setOnEditorActionListener { view, actionId, _ ->
                handleEditorAction(view, actionId)
            }
        }
        identifyButton.setOnClickListener { onIdentifyClicked() }
        cancelButton.setOnClickListener { onCancelClicked() }
        doneButton.setOnClickListener { onDoneClicked() }
        dismissButton.setOnClickListener { onDismissClicked() }
        // Only afterTextChanged forwards, passing the whole Editable, which may be null, on every
        // edit.
        emailInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                ssoIdentificationPresenter.onInputChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Makes the with block, and so bindListeners, evaluate to Unit.
        Unit
    }

    fun onIdentifyClicked() {
        // Offline, no event is tracked and identify is not called; the presenter decides how to
        // report it. The email is read at click time, not cached.
        if (NetworkUtils.isOnline(this)) {
            analytics.trackEvent(StringDecoder.decode("WxvxI"), StringDecoder.decode("Wxvx4"))
            ssoIdentificationPresenter.identify(binding.emailInput.editText.text.toString())
        } else {
            ssoIdentificationPresenter.onNoInternet()
        }
    }

    private fun handleEditorAction(view: TextView, actionId: Int): Boolean {
        return if (ValidationUtils.isSubmitAction(actionId, view.text)) {
            // Going through performClick routes the keyboard submit into onIdentifyClicked, so it
            // shares the online check and tracking.
            binding.identifyButton.performClick()
            true
        } else false
    }

    fun onDoneClicked() {
        // The presenter is told first and the event tracked after, in each of these three button
        // handlers.
        ssoIdentificationPresenter.done()
        analytics.trackEvent(StringDecoder.decode("Wxvxe"), StringDecoder.decode("WxvxY"))
    }

    fun onCancelClicked() {
        ssoIdentificationPresenter.cancel()
        analytics.trackEvent(StringDecoder.decode("Wxvxf"), StringDecoder.decode("Wxvxl"))
    }

    fun onDismissClicked() {
        ssoIdentificationPresenter.dismiss()
        analytics.trackEvent(StringDecoder.decode("Wxvxq"), StringDecoder.decode("Wxvxs"))
    }

    override fun navigateToLogin() {
        val intent = LoginActivity.createLoginIntent(this)
        // If LoginActivity is already in the task, the activities above it are finished and that
        // instance receives the intent instead of a new one being created.
        intent.flags = FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun openVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.createClearTopIntent(this, ssoUserDetailsResponse))
    }

    override fun disableSubmit() {
        binding.identifyButton.isEnabled = false
    }

    override fun enableSubmit() {
        binding.identifyButton.isEnabled = true
    }

    override fun onInfoRequested() {
        analytics.trackScreen(StringDecoder.decode("Wxvxg"))
    }

    override fun showSsoInfoDialog() {
        val title = getString(R.string.what_is_sso)
        val bodyMessage = getString(R.string.sso_description)
        val positiveActionTitle = getString(R.string.general_action_dismiss)

        // Tagging the dialog with DISMISS_SSO_INFO routes its button back to
        // onDialogButtonClicked; no extra data is attached.
        showDialog(
            title,
            bodyMessage,
            positiveActionTitle,
            DialogHelper.Action.DISMISS_SSO_INFO,
            null
        )
    }

    /**
     * Only the SSO info dialog is handled here; any other action id goes to the base activity.
     */
    override fun onDialogButtonClicked(dialogId: DialogHelper.Action, data: Bundle?) {
        when (dialogId) {
            DialogHelper.Action.DISMISS_SSO_INFO -> {
                analytics.trackEvent(StringDecoder.decode("WxvxH"), StringDecoder.decode("WxvxG"))
                dismissDialog()
            }
            else -> super.onDialogButtonClicked(dialogId, data)
        }
    }

    override fun closeScreen() {
        finishScreen()
    }

    override fun showSsoNotEnabled() {
        val message = getString(R.string.sso_not_enabled)
        // The banner is rebound with each new message before being shown, and the same text is
        // sent with the error event; showServiceError and showErrorMessage follow the same steps.
        binding.errorView.bind(ErrorBannerModel(message, null))
        binding.errorView.visibility = View.VISIBLE
        binding.emailInput.clearFocus()
        analytics.trackError(AnalyticsKeys.ERROR, StringDecoder.decode("WxvxL"), StringDecoder.decode("Wxvxr"), message)
    }

    override fun hideError() {
        // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
        binding.errorView.visibility = View.GONE
    }

    override fun showServiceError() {
        val message = getString(R.string.general_service_error)
        binding.errorView.bind(ErrorBannerModel(message, null))
        binding.errorView.visibility = View.VISIBLE
        binding.emailInput.clearFocus()
        analytics.trackError(AnalyticsKeys.ERROR, StringDecoder.decode("Wxvx6"), StringDecoder.decode("WxvxZ"), message)
    }

    override fun showNoInternet() {
        // A snackbar, not the banner, so any banner already shown stays as it is.
        showSnackbar(binding.contentLayout, getString(R.string.no_internet_connection))
    }

    override fun showError(message: String) {
        super.showError(message)
    }

    override fun showErrorMessage(message: String) {
        binding.errorView.bind(ErrorBannerModel(message, null))
        binding.errorView.visibility = View.VISIBLE
        binding.emailInput.clearFocus()
        analytics.trackError(
            AnalyticsKeys.ERROR,
            StringDecoder.decode("Wxvxv"),
            StringDecoder.decode("Wxvxm"),
            message
        )
    }

    override fun onDestroy() {
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onPause(this)
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // setResult must come before super, which by default finishes the activity and delivers
        // this result: RESULT_CANCELED with a true boolean extra.
        val resultIntent = Intent()
        resultIntent.putExtra(StringDecoder.decode("Wxvxu"), true)
        setResult(RESULT_CANCELED, resultIntent)
        super.onBackPressed()
    }
}
