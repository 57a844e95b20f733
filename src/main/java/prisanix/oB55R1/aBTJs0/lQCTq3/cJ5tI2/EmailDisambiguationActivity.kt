/*
 * Screen that asks for an email address to finish a login, using the username and password values
 * the activity holds. The submit button is enabled only while InputValidator accepts the field's
 * text, which is checked again on resume and by a text watcher. A tap on the button, or the
 * editor's submit action, calls submitLogin and records analytics. Login messages appear in a
 * banner, and each lifecycle callback calls ActivityLifecycleHelper before super. createIntent
 * packs the username and password into the launching Intent.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2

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
import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityEmailDisambiguationBinding
import unnamed.BannerContent
import unnamed.InputValidator
import unnamed.IntentBuilder

class EmailDisambiguationActivity : BaseActivity() {

    private val binding by viewBinding(ActivityEmailDisambiguationBinding::bind)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The helper runs before super in each lifecycle callback here, in the same order for
        // create, resume, pause and destroy.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_email_disambiguation)

        // On recreation, a saved non-empty message is shown in the banner again; a null or empty
        // value shows nothing.
        if (savedInstanceState != null) {
            val message = savedInstanceState.getString(StringDecoder.decode("mmGM9"))
            if (message != null && message.isNotEmpty()) {
                showMessage(message)
            }
        }

        // Toolbar
        val toolbar = binding.toolbar
        // setSupportActionBar must run before supportActionBar is read; when no action bar exists,
        // the ?. skips the apply block.
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            X(true)
            c0(false)
        }

        // Input Field
        binding.emailInput.editText.setOnEditorActionListener { view, actionId, _ -> handleEditorAction(view, actionId) }


        // Submit button listener
        binding.submitButton.setOnClickListener { submitEmail() }
    }

    /**
     * Returns true to consume the editor action only when it counts as a submit; submission then
     * goes through performClick, so the same click handler runs as for a tap.
     */
    private fun handleEditorAction(textView: TextView, actionId: Int): Boolean {
        return if (InputValidator.isSubmitAction(actionId, textView.text)) {
            binding.submitButton.performClick()
            true
        } else false
    }


    /**
     * Only afterTextChanged acts, checking the submit button again against the final text of each
     * edit.
     */
    private val emailWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) = updateSubmitEnabled(s)
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // Checking before attaching the watcher sets the button state for text already in the
        // field, such as restored text, because the watcher only fires on later edits.
        updateSubmitEnabled(binding.emailInput.editText.text)
        binding.emailInput.editText.addTextChangedListener(emailWatcher)
    }

    private fun updateSubmitEnabled(emailAddress: Editable?) {
        binding.submitButton.setEnabled(InputValidator.isValidEmail(emailAddress))
    }

    private fun submitEmail() {
        // The banner is hidden before submitting, so an earlier message does not stay on screen
        // during the new attempt.
        hideProgress()
        val email = binding.emailInput.editText.text.toString()

        // The typed email goes in as the second argument with null as the third, sent as typed
        // without trimming.
        submitLogin(username, email, null, password)
        getAnalyticsLogger().logEvent(StringDecoder.decode("mmGMc"))
        getPageTracker().trackAction(StringDecoder.decode("mmGM1"), StringDecoder.decode("mmGM7"))
    }

    /**
     * Displays the message to the user
     */
    private fun showMessage(message: String) {
        binding.messageBanner.setContent(BannerContent(message, null))
        binding.messageBanner.visibility = View.VISIBLE
        // Focus leaves the email field whenever a message is shown.
        binding.emailInput.clearFocus()
    }

    override fun showLoginMessage(displayMessage: String, loginResultStatus: String) {
        // The base handling runs first, then the same text appears in this screen's banner.
        super.showLoginMessage(displayMessage, loginResultStatus)
        showMessage(displayMessage)
    }

    override fun showLoadError() {
        // Only a page-tracking call; no view on the screen changes.
        getPageTracker().trackPage(StringDecoder.decode("mmGMb"))
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved text is the input's error label, not the banner's message; an empty label is
        // stored as an empty string.
        val message = binding.emailInput.errorLabel.text.toString()
        outState.putString(StringDecoder.decode("mmGMu"), message)
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    private fun hideProgress() {
        binding.messageBanner.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                // The toolbar's home button acts like Back and the event is consumed; other items
                // go to the base class.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {

        @JvmField
        val logTag = StringDecoder.decode("mmGMH")

        /**
         * Both values may be null; the username goes through IntentBuilder under its key, and the
         * password is added afterwards as a plain extra.
         */
        fun createIntent(context: Context?, username: String?, password: String?): Intent {
            return IntentBuilder.create(context, EmailDisambiguationActivity::class.java, StringDecoder.decode("mmGL"), username).apply {
                putExtra(StringDecoder.decode("mmGz"), password)
            }
        }
    }
}
