/*
 * Lets the user enter a company URL for single sign-on and passes each user action to a Moxy
 * presenter, which answers through the view interface by toggling the submit button, showing or
 * hiding errors, opening a dialog or navigating. Typing reaches the presenter through a
 * TextWatcher. The submit button, or the enter key through handleEditorAction, checks the network
 * before passing the field's text to onSubmitClicked. On every resume the field is refilled from
 * deepLinkHandler.getSsoUrl(). The three error methods share the same steps: fill and reveal the
 * error container, drop focus from the URL field and report the message through ga().
 */
package prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2.rzCij7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2.BaseActivity
import prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2.LoginActivity
import moxy.presenter.InjectPresenter
import protection.runtime.hooks.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityIdentificationBinding
import unnamed.DIALOG_TYPE
import unnamed.ErrorMessage
import unnamed.InfoDialog.DialogId
import unnamed.KeyboardUtils
import unnamed.NetworkUtils
import unnamed.SSOIdentificationView

class SSOIdentificationActivity : BaseActivity(), SSOIdentificationView {

    val binding by viewBinding(ActivityIdentificationBinding::bind)

    @InjectPresenter
    lateinit var ssoIdentificationPresenter: SSOIdentificationPresenter

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so the canceled
        // result and its true boolean extra reach the caller.
        val returnIntent = Intent().apply { putExtra(StringDecoder.decode("mmhk"), true ) }
        setResult(RESULT_CANCELED, returnIntent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle callback here calls ActivityLifecycleHelper first and the superclass
        // after it.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_identification)
        bindListeners()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // This runs on every resume, so text typed before leaving the screen is replaced. The
        // TextWatcher is attached in onCreate, so this setText also reaches onUrlTextChanged and
        // the presenter sees the new value.
        binding.editTextCompanyUrl.editText.setText(deepLinkHandler.getSsoUrl())
    }

    override fun onScreenShown() {
        ga().sendScreenView(StringDecoder.decode("mmhs"))
    }

    override fun navigateToVanityUrl(ssoUserDetail: SSOUserDetailsResponse) {
        startActivity(SSOVanityUrlActivity.createIntent(this, ssoUserDetail))
    }

    override fun navigateToLogin() {
        val intent = LoginActivity.createIntent(this)
        // With CLEAR_TOP plus SINGLE_TOP, an existing LoginActivity in the task has the activities
        // above it cleared and gets this intent through onNewIntent rather than being recreated.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun enableSubmit() {
        binding.submitButton.isEnabled = true
    }

    override fun disableSubmit() {
        binding.submitButton.isEnabled = false
    }

    /**
     * Shows the presenter's message inline rather than in a dialog, and also logs it as an error
     * through ga().
     */
    override fun showError(message: String) {
        binding.errorContainer.showError(ErrorMessage(message, null))
        binding.errorContainer.visibility = View.VISIBLE
        binding.editTextCompanyUrl.clearFocus()
        ga().showInternalErrorMessage(DIALOG_TYPE.ERROR, StringDecoder.decode("mmhG"), StringDecoder.decode("mmhL"), message)
    }

    override fun showServiceError() {
        val message = getString(R.string.general_service_error)
        binding.errorContainer.showError(ErrorMessage(message, null))
        binding.errorContainer.visibility = View.VISIBLE
        binding.editTextCompanyUrl.clearFocus()
        ga().showInternalErrorMessage(DIALOG_TYPE.ERROR, StringDecoder.decode("mmhp"), StringDecoder.decode("mmhV"), message)
    }

    override fun showNoInternet() {
        // No-internet uses a transient snackbar and does not touch the error container, so an
        // error already shown stays visible.
        showSnackbar(binding.rootView, getString(R.string.no_internet_connection))
    }

    override fun hideProgress() {
        dismissSpinner()
    }

    override fun hideError() {
        binding.errorContainer.visibility = View.GONE
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    override fun showSsoInfo() {
        showInfoDialog(
                getString(R.string.what_is_sso),
                getString(R.string.sso_description),
                getString(R.string.general_action_dismiss),
                DialogId.WHAT_IS_SSO,
                null)
    }

    override fun showSsoNotEnabled() {
        val message = getString(R.string.sso_not_enabled)
        binding.errorContainer.showError(ErrorMessage(message, null))
        binding.errorContainer.visibility = View.VISIBLE
        binding.editTextCompanyUrl.clearFocus()
        ga().showInternalErrorMessage(DIALOG_TYPE.ERROR, StringDecoder.decode("mmhQ"), StringDecoder.decode("mmhJ"), message)
    }

    override fun onDialogButton(dialogId: DialogId, data: Bundle?) {
        // Only the WHAT_IS_SSO dialog is handled here. Its button logs a click and dismisses the
        // dialog, and every other dialog id falls through to BaseActivity.
        when (dialogId) {
            DialogId.WHAT_IS_SSO -> {
                ga().sendClick(StringDecoder.decode("mmh4"), StringDecoder.decode("mmhR"))
                dismissDialog()
            }
            else -> super.onDialogButton(dialogId, data)
        }
    }

    private fun bindListeners() {
        // The enter key is routed through handleEditorAction so it follows the same path as
        // tapping submit.
        binding.editTextCompanyUrl.editText.setOnEditorActionListener(
                TextView.OnEditorActionListener { view, actionId, _ -> handleEditorAction(view, actionId) })
        binding.submitButton.setOnClickListener {
            onSubmit()
        }
        binding.skipSsoButton.setOnClickListener {
            onSkip()
        }
        // Only afterTextChanged is used, and it passes the possibly null Editable straight on so
        // the presenter can decide whether submit is enabled.
        binding.editTextCompanyUrl.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                ssoIdentificationPresenter.onUrlTextChanged(editable)
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing here
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing here
            }
        })
        binding.whatIsSsoButton.setOnClickListener {
            onHelp()
        }
        binding.continueButton.setOnClickListener {
            onContinue()
        }
    }

    fun onContinue() {
        ssoIdentificationPresenter.onContinueClicked()
        ga().sendClick(StringDecoder.decode("mmhz"), StringDecoder.decode("mmhl"))
    }

    fun onSubmit() {
        // The network check happens before the presenter sees the click. Offline, onSubmitClicked
        // is never called, no click is logged, and the presenter gets onNoInternet instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ga().sendClick(StringDecoder.decode("mmhj"), StringDecoder.decode("mmhh"))
            ssoIdentificationPresenter.onSubmitClicked(binding.editTextCompanyUrl.editText.text.toString())
        } else {
            ssoIdentificationPresenter.onNoInternet()
        }
    }

    fun onHelp() {
        ssoIdentificationPresenter.onHelpClicked()
        ga().sendClick(StringDecoder.decode("mmh6"), StringDecoder.decode("mmhO"))
    }

    fun onSkip() {
        ssoIdentificationPresenter.onSkipClicked()
        ga().sendClick(StringDecoder.decode("mmhY"), StringDecoder.decode("mmh8"))
    }

    private fun handleEditorAction(textView: TextView, actionId: Int): Boolean {
        // Enter is turned into a submit-button click, so it takes the same network check and
        // analytics path. Returning true consumes the action, and false leaves it to the default
        // editor handling.
        if (KeyboardUtils.checkEnterActionKey(actionId, textView.text)) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    companion object Launcher {
        @JvmStatic
        fun createIntent(context: Context?): Intent = Intent(context, SSOIdentificationActivity::class.java)
    }
}
