/*
 * Collects an email address to finish a login that was started with a username and password
 * carried in the launch intent. The view binding supplies every view; onResume sets the submit
 * button from the current text and attaches a watcher that re-checks validity after each edit.
 * Submitting hides the error banner, passes username, email and password to the inherited
 * submitLogin and logs analytics events. Login failures return through showLoginError, which shows
 * the banner, and onCreate re-shows a non-empty error string found in the saved state.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.dravavo.app.R

import shield.runtime.hooks.ActivityLifecycleHelper
import shield.strings.StringDecoder

import unnamed.ActivityIntents
import unnamed.Analytics
import unnamed.EmailDisambiguationBinding
import unnamed.ErrorMessageModel
import unnamed.InputValidation
import unnamed.ViewBindingDefaults
import unnamed.ViewBindingDelegates

class EmailDisambiguationActivity : BaseActivity() {

    /**
     * Bound against the activity's root view, so views can only be reached after setContentView in
     * onCreate.
     */
    private val binding: EmailDisambiguationBinding by ViewBindingDelegates.activityViewBinding(this, ViewBindingDefaults.emptyCallback()) { activity ->
        EmailDisambiguationBinding.bind(ViewBindingDefaults.rootViewOf(activity))
    }

    /**
     * Only afterTextChanged matters: each finished edit re-evaluates whether submit is enabled.
     */
    private val emailWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            updateSubmitEnabled(editable)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Keeps the base class handling and also shows the message in this screen's error banner.
     */
    public override fun showLoginError(displayMessage: String, loginResultStatus: String) {
        super.showLoginError(displayMessage, loginResultStatus)
        showErrorLabel(displayMessage)
    }

    override fun trackPageView() {
        tracker().trackPage(StringDecoder.decode("qquC"))
    }

    /**
     * Binding-backed calls such as showErrorLabel and setupViews must follow setContentView, or
     * the binding has no root view to bind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.staticInject(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_disambiguation)

        if (savedInstanceState != null) {
            val actionBarErrorLabelString = savedInstanceState.getString(StringDecoder.decode("qquJ"))

            // A null or empty saved string leaves the banner in its layout default state.
            if (actionBarErrorLabelString != null && actionBarErrorLabelString.length > 0) {
                showErrorLabel(actionBarErrorLabelString)
            }
        }

        setupViews()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.staticCleanup(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button acts like the back button, and the event is reported as
            // handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHelper.staticPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.staticResume(this)
        super.onResume()
        // Sets the button from text that is already present before the watcher is attached, since
        // the watcher only reacts to later edits.
        updateSubmitEnabled(binding.emailInput.editText.text)
        binding.emailInput.editText.addTextChangedListener(emailWatcher)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved even when empty; onCreate skips empty strings.
        val actionBarErrorLabelString = binding.emailInput.errorLabel.text.toString()
        outState.putString(StringDecoder.decode("qquA"), actionBarErrorLabelString)
    }

    private fun hideErrorLabel() {
        binding.errorBanner.visibility = HIDDEN_VISIBILITY
    }

    /**
     * Returning true consumes the keyboard action and routes it through the same click path as the
     * submit button.
     */
    private fun onEditorAction(v: TextView, actionId: Int): Boolean {
        if (InputValidation.isSubmitAction(actionId, v.text)) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            X(true)
            c0(false)
        }

        binding.emailInput.editText.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId) }

        binding.submitButton.setOnClickListener { submitEmail() }
    }

    /**
     * Clears any earlier error first, so only a new failure reported through showLoginError shows
     * the banner again.
     */
    private fun submitEmail() {
        hideErrorLabel()

        val email = binding.emailInput.editText.text.toString()
        val username = this.username
        val password = this.password

        // The third argument is passed as null; the email goes in the second position.
        submitLogin(username, email, null, password)

        Analytics.logEvent(analyticsClient(), StringDecoder.decode("qquM"))
        tracker().trackEvent(StringDecoder.decode("qquR"), StringDecoder.decode("qquH"))
    }

    private fun showErrorLabel(message: String) {
        binding.errorBanner.bind(ErrorMessageModel(message, null))
        binding.errorBanner.visibility = View.VISIBLE
        // Dropping focus from the input leaves the banner as the focus of attention.
        binding.emailInput.clearFocus()
    }

    private fun updateSubmitEnabled(emailAddress: Editable?) {
        binding.submitButton.isEnabled = InputValidation.isValid(emailAddress)
    }

    companion object Launcher {

        /**
         * GONE also removes the view from layout, unlike INVISIBLE.
         */
        private const val HIDDEN_VISIBILITY = View.GONE

        @JvmField
        val ERROR_LABEL_TEXT_KEY: String = StringDecoder.decode("qquS")

        /**
         * The username goes in through ActivityIntents.create under its own key and the password
         * as a separate extra; both may be null.
         */
        fun newIntent(
                context: Context?,
                username: String?,
                password: String?): Intent {
            return ActivityIntents.create(context, EmailDisambiguationActivity::class.java, StringDecoder.decode("qqu6n"), username)
                .apply {
                    putExtra(StringDecoder.decode("qqu6Z"), password)
                }
        }
    }
}
