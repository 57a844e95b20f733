/*
 * Lets the user type an email address and then retries a login with it, reusing the username and
 * password carried in the launching intent built by createIntent. The submit button is enabled
 * only while InputUtils.isValidEmail accepts the field's text. onResume checks the current text,
 * and the watcher it attaches re-checks after each edit. Tapping submit or pressing the keyboard's
 * submit action clears the error banner and calls login. Login failures reported through
 * showLoginError, and an error string restored from saved state, both appear in the same banner.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.dravavo.app.R
import runtime.strings.StringDecoder
import runtime.tracking.ActivityTracker
import unnamed.ActivityEmailDisambiguationBinding
import unnamed.AlertMessage
import unnamed.InputUtils
import unnamed.IntentBuilder
import unnamed.LogUtils
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils

class EmailDisambiguationActivity : BaseActivity() {

    /**
     * Binds lazily to the activity's root view. Every use in this class comes after setContentView
     * in onCreate, so the root view already holds the inflated layout.
     */
    val binding: ActivityEmailDisambiguationBinding by ViewBindingDelegates.viewBinding(this, ViewBindingUtils.emptyCallback()) { activity ->
        ActivityEmailDisambiguationBinding.bind(ViewBindingUtils.findRootView(activity))
    }

    /**
     * Only afterTextChanged does work. The other two callbacks are required by TextWatcher and are
     * left empty.
     */
    private val emailWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            updateSubmitEnabled(editable)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }
    }

    companion object IntentFactory {

        @JvmField
        val TAG: String = StringDecoder.decode("WxsWh")

        /**
         * The username goes through IntentBuilder with its own key, and the password is added as a
         * separate extra. Either may be null.
         */
        fun createIntent(context: Context?, username: String?, password: String?): Intent {
            val intent: Intent = IntentBuilder.create(context, EmailDisambiguationActivity::class.java, StringDecoder.decode("WxsWJ"), username)
            intent.putExtra(StringDecoder.decode("WxsW2"), password)
            return intent
        }
    }

    private fun hideErrorView() {
        binding.errorBanner.setVisibility(View.GONE)
    }

    private fun setupViews() {
        this.setSupportActionBar(binding.toolbar)
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.X(true)
            actionBar.c0(false)
        }
        // The keyboard's submit action is sent to the submit button, so typing and tapping share
        // one code path.
        binding.emailInput.editText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ -> onEditorAction(v, actionId) })
        binding.submitButton.setOnClickListener(View.OnClickListener { submit() })
    }

    override fun trackPageView() {
        analytics().trackPage(StringDecoder.decode("WxsWK"))
    }

    /**
     * The base class handles the failure first, and then the same message is shown in the local
     * banner.
     */
    override fun showLoginError(displayMessage: String, loginResultStatus: String) {
        super.showLoginError(displayMessage, loginResultStatus)
        showError(displayMessage)
    }

    /**
     * Returns true only when the action was consumed by clicking submit. Otherwise the editor
     * keeps its default handling.
     */
    fun onEditorAction(textView: TextView, actionId: Int): Boolean {
        if (InputUtils.isSubmitAction(actionId, textView.getText())) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    /**
     * Any earlier error is hidden before the new attempt, so a failure reported later is the only
     * one visible. The email is passed exactly as typed, without trimming.
     */
    fun submit() {
        hideErrorView()
        val s: String = binding.emailInput.editText.text.toString()
        login(username, s, null, password)
        LogUtils.log(logger(), StringDecoder.decode("WxsWu"))
        analytics().trackAction(StringDecoder.decode("WxsWe"), StringDecoder.decode("WxsWY"))
    }

    /**
     * Clearing focus from the input keeps the newly shown banner from being hidden behind the
     * keyboard.
     */
    fun showError(message: String) {
        binding.errorBanner.setMessage(AlertMessage(message, null))
        binding.errorBanner.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_disambiguation)
        // On recreation, a saved string is shown only if it is non-null and non-empty. A missing
        // or empty value leaves the banner hidden.
        if (savedInstanceState != null) {
            val string: String? = savedInstanceState.getString(StringDecoder.decode("WxsWn"))
            if (string != null && string.length > 0) {
                showError(string)
            }
        }
        setupViews()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow behaves the same as the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
        // Sets the button state from the current text before the watcher exists. This covers text
        // that is already present when the screen resumes.
        updateSubmitEnabled(binding.emailInput.editText.text)
        binding.emailInput.editText.addTextChangedListener(emailWatcher)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val s: String = binding.emailInput.errorLabel.text.toString()
        outState.putString(StringDecoder.decode("WxsWI"), s)
    }

    /**
     * Takes a nullable Editable, so onResume can pass the field's text without a null check.
     */
    fun updateSubmitEnabled(emailAddress: Editable?) {
        binding.submitButton.setEnabled(InputUtils.isValidEmail(emailAddress))
    }
}
