/*
 * Shows a screen where the user enters an email to disambiguate the account, then retries the
 * login with the username, that email and the password. The submit button is enabled only while
 * InputUtils accepts the text as an email. EmailTextWatcher re-checks it after every edit and
 * onResume re-checks it on return, and the keyboard done action goes through the same button.
 * Login result messages and restored error text appear in errorView, which is hidden again at each
 * submit.
 */
package app.travel.client.activity.login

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
import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.ActivityEmailDisambiguationBinding
import unnamed.ErrorViewModel
import unnamed.InputUtils
import unnamed.IntentBuilder

class EmailDisambiguationActivity : BaseActivity() {
    companion object {
        @JvmField
        val EXTRA_USERNAME_KEY = StringDecoder.decode("wwiU4")

        /**
         * Both extras accept null. The username goes in through IntentBuilder, and the password is
         * added to the Intent it returns.
         */
        fun createIntent(context: Context?, username: String?, password: String?): Intent {
            val intent = IntentBuilder.newIntent(context, EmailDisambiguationActivity::class.java, StringDecoder.decode("wwiUe"), username)
            return intent.putExtra(StringDecoder.decode("wwiUA"), password)
        }
    }

    val binding by viewBinding(ActivityEmailDisambiguationBinding::bind)
    val emailWatcher = EmailTextWatcher()

    // show the returned message as a disambiguation error
    override fun showLoginResult(displayMessage: String, loginResultStatus: String) {
        super.showLoginResult(displayMessage, loginResultStatus)
        showErrorMessage(displayMessage)
    }

    /**
     * Overrides the loading hook only to record a page view.
     */
    override fun showLoading() {
        analytics().trackPage(StringDecoder.decode("wwiU0"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle callback here notifies the dispatcher before calling super.
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_email_disambiguation)

        // After recreation, a non-empty error string from the saved state is shown again; an
        // absent or empty value leaves the error view unchanged.
        savedInstanceState?.getString(
                StringDecoder.decode("wwiUH"))?.takeIf {
            it.isNotEmpty()
        }?.let {
            showErrorMessage(it)
        }

        initViews()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
        // Syncs the button with text already in the field, since the watcher fires only for edits
        // made after it is added.
        updateSubmitButton(binding.emailInput.getEditText().text)
        binding.emailInput.getEditText().addTextChangedListener(emailWatcher)
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the email input's current error label text into the outgoing bundle.
        outState.putString(
                StringDecoder.decode("wwiUD"), binding.emailInput.getErrorLabel().getText().toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when {
                // The toolbar's up arrow acts like the back button and consumes the event.
                item.itemId == android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // A true result from isSubmitAction consumes the done action; any other action falls
        // through to default handling.
        binding.emailInput.getEditText().setOnEditorActionListener { v, actionId, _ ->
            isSubmitAction(v, actionId)
        }

        binding.submitButton.setOnClickListener {
            submitEmail()
        }
    }

    fun submitEmail() {
        // Clears any earlier error before the new attempt; the third login argument is passed as
        // null.
        hideErrorView()
        val email = binding.emailInput.getEditText().text.toString()
        submitLogin(loginUsername, email, null, loginPassword)
        actionLogger().log(StringDecoder.decode("wwiUM"))
        analytics().trackAction(StringDecoder.decode("wwiUf"), StringDecoder.decode("wwiUW"))
    }

    fun showErrorMessage(message: String) {
        binding.errorView.bind(ErrorViewModel(message, null))
        binding.errorView.setVisibility(View.VISIBLE)
        binding.emailInput.clearFocus()
    }

    private fun hideErrorView() {
        binding.errorView.setVisibility(View.GONE)
    }

    fun updateSubmitButton(emailAddress: Editable?) {
        binding.submitButton.setEnabled(InputUtils.isValidEmail(emailAddress))
    }

    fun isSubmitAction(textView: TextView, actionId: Int): Boolean =
            when {
                InputUtils.isDoneAction(actionId, textView.text) -> {
                    // Runs the button's click listener, so both the done key and a tap reach
                    // submitEmail.
                    binding.submitButton.performClick()
                    true
                }
                else -> false
            }

    inner class EmailTextWatcher : TextWatcher {
        override
        fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override
        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override
        /**
         * Only afterTextChanged acts: it re-checks the email after each change.
         */
        fun afterTextChanged(s: Editable) {
            updateSubmitButton(s)
        }
    }
}
