/*
 * Shows a screen where the user enters an email address and starts a login attempt with it. The
 * submit button is enabled only while the field holds a valid email. That state is recomputed on
 * resume and after every edit through the watcher. The keyboard's Done action goes through the
 * same button click as a tap. Login results reported by the base class appear in an error banner,
 * and error text is written to saved state and shown again on the next create when it is
 * non-empty.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.EmailDisambiguationBinding
import unnamed.ErrorMessage
import unnamed.createIntent
import unnamed.isImeDone
import unnamed.isValidEmail
import unnamed.showSnackbar

class EmailDisambiguationActivity : BaseActivity() {

    /**
     * Only afterTextChanged does work: it re-checks the whole current text, so the button state
     * follows every edit.
     */
    private val emailTextWatcher: TextWatcher = object : TextWatcher {

        override fun afterTextChanged(editable: Editable) = updateSubmitEnabled(editable)

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // not needed
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // not needed
        }
    }

    private val binding: EmailDisambiguationBinding by viewBinding(EmailDisambiguationBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is notified before the base class runs its own onCreate.
        ActivityLifecycleHelper.onCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_email_disambiguation)

        // On a first launch savedInstanceState is null, so savedError is null and no banner is
        // shown.
        val savedError = savedInstanceState?.getString(StringDecoder.decode("rEArN"))
        if (!savedError.isNullOrEmpty()) {
            showError(savedError)
        }

        setupViews()
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    public override fun onPause() {
        ActivityLifecycleHelper.onPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResumed(this)
        super.onResume()

        // Sets the button from any text already in the field, because the watcher added next only
        // reacts to later edits.
        updateSubmitEnabled(binding.emailInput.editText.text)
        binding.emailInput.editText.addTextChangedListener(emailTextWatcher)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the input's error label as a string; an empty label is saved as "", which onCreate
        // skips.
        outState.putString(StringDecoder.decode("rEArs"), binding.emailInput.errorLabel.text.toString())
    }

    override fun showLoginResult(displayMessage: String, loginResultStatus: String) {
        super.showLoginResult(displayMessage, loginResultStatus)
        // The base class handles the result first, then its message is shown in the banner.
        showError(displayMessage)
    }

    override fun trackScreen() {
        analytics.trackScreen(StringDecoder.decode("rEAr2"))
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // The key event is ignored; only the view and the action id decide.
        binding.emailInput.editText.setOnEditorActionListener { view, i, event ->
            handleImeAction(view, i)
        }
        binding.submitButton.setOnClickListener { submitEmail() }
    }

    /**
     * Returns true to consume the action only when isImeDone accepts the action id and text; false
     * leaves the action to default handling.
     */
    private fun handleImeAction(textView: TextView, actionId: Int): Boolean =
            if (actionId.isImeDone(textView.text)) {
                binding.submitButton.performClick()
                true
            } else {
                false
            }

    private fun submitEmail() {
        // Hides the previous error so it does not stay on screen during the new attempt.
        hideError()
        // Sends the raw, untrimmed field text with the loginMode and loginFlags inherited from
        // BaseActivity.
        startLogin(loginMode, binding.emailInput.editText.text.toString(), null, loginFlags)
        // The snackbar appears as soon as the login starts, without waiting for its result.
        rootView().showSnackbar(StringDecoder.decode("rEArP"))
        analytics.trackEvent(StringDecoder.decode("rEArF"), StringDecoder.decode("rEAri"))
    }

    private fun hideError() {
        binding.errorBanner.visibility = View.GONE
    }

    private fun showError(message: String) {
        binding.errorBanner.show(ErrorMessage(message, null))
        binding.errorBanner.visibility = View.VISIBLE
        binding.emailInput.clearFocus()
    }

    private fun updateSubmitEnabled(emailAddress: Editable?) {
        binding.submitButton.isEnabled = emailAddress.isValidEmail()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("rEArw")

        /**
         * Builds the intent with the shared helper from this class, a fixed key and the username,
         * then adds the password as a separate extra.
         */
        fun createIntent(context: Context?, username: String?, password: String?): Intent =
                createIntent(context, EmailDisambiguationActivity::class.java, StringDecoder.decode("rEArt"), username).apply {
                    putExtra(StringDecoder.decode("rEArQ"), password)
                }
    }
}
