/*
 * Asks for an email address and retries the login with it, together with the username and password
 * that createIntent stored under the base class's extra keys. The submit button is enabled only
 * while the text passes InputUtils.isValidEmail. This is checked on resume and then after each
 * edit through textWatcher. The keyboard's submit action goes through the button's click, so both
 * paths end in submitEmail. Login failures appear in an error banner, and a non-empty saved error
 * string is shown again when the activity is recreated.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.dravavo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder
import unnamed.ActivityEmailDisambiguationBinding
import unnamed.ErrorMessage
import unnamed.EventLogs
import unnamed.InputUtils
import unnamed.IntentFactory

class EmailDisambiguationActivity : BaseLoginActivity() {

  private val binding: ActivityEmailDisambiguationBinding by viewBinding(ActivityEmailDisambiguationBinding::bind)

  /**
   * Only afterTextChanged does any work: it re-checks whether the button should be enabled after
   * every edit.
   */
  private val textWatcher = object : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
      updateSubmitEnabled(editable)
    }
  }

  private fun hideError() {
    binding.errorBanner.visibility = View.GONE
  }

  private fun setupViews() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(false)
    }

    binding.emailInput.editText.setOnEditorActionListener { view, actionId, _ ->
      handleEditorAction(view, actionId)
    }
    binding.submitButton.setOnClickListener {
      submitEmail()
    }
  }

  override fun showLoginError(displayMessage: String, loginResultStatus: String) {
    super.showLoginError(displayMessage, loginResultStatus)
    showError(displayMessage)
  }

  private fun handleEditorAction(view: TextView, actionId: Int): Boolean {
    // Returns true only for a submit action, which consumes the event. Any other action returns
    // false, so default editor handling still runs.
    return if (InputUtils.isSubmitAction(actionId, view.text)) {
      binding.submitButton.performClick()
      true
    } else {
      false
    }
  }

  private fun submitEmail() {
    // Clears any earlier error before the new attempt. If this one fails, showLoginError shows the
    // banner again.
    hideError()
    val emailAddress = binding.emailInput.editText.text.toString()
    loginWithEmail(username, emailAddress, null, password)
    EventLogs.log(getEventLogger(), StringDecoder.decode("3DWDk"))
    getAnalytics().trackEvent(StringDecoder.decode("3DWDo"), StringDecoder.decode("3DWDb"))
  }

  override fun showError(message: String) {
    binding.errorBanner.bind(ErrorMessage(message, null))
    binding.errorBanner.visibility = View.VISIBLE
    binding.emailInput.clearFocus()
  }

  private fun updateSubmitEnabled(emailAddress: Editable) {
    binding.submitButton.setEnabled(InputUtils.isValidEmail(emailAddress))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    LifecycleHooks.onCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_email_disambiguation)
    // An empty saved string counts as no error, so no blank banner is shown.
    savedInstanceState?.getString(StringDecoder.decode("3DWDO"))
        ?.takeIf { it.isNotEmpty() }
        ?.let { showError(it) }
    setupViews()
  }

  override fun onDestroy() {
    LifecycleHooks.onDestroy(this)
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onPause() {
    LifecycleHooks.onPause(this)
    super.onPause()
  }

  override fun onResume() {
    LifecycleHooks.onResume(this)
    super.onResume()
    // The button state is computed once from the current text here, because the watcher only fires
    // on edits made after it is attached.
    updateSubmitEnabled(binding.emailInput.editText.text)
    binding.emailInput.editText.addTextChangedListener(textWatcher)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves the input's error label text. It is empty when there is no error, and onCreate skips
    // an empty value.
    outState.putString(StringDecoder.decode("3DWDO"), binding.emailInput.errorLabel.text.toString())
  }

  override fun trackScreenView() {
    getAnalytics().trackScreen(StringDecoder.decode("3DWDZ"))
  }

  companion object {
    @JvmField
    val TAG: String = StringDecoder.decode("3DWDc")

    fun createIntent(context: Context?, username: String?, password: String?): Intent {
      // The username and password go under BaseLoginActivity's own extra keys, which is where the
      // base class is expected to read them.
      return IntentFactory.create(
          context,
          EmailDisambiguationActivity::class.java,
          BaseLoginActivity.EXTRA_USERNAME,
          username
      ).apply {
        putExtra(BaseLoginActivity.EXTRA_PASSWORD, password)
      }
    }
  }
}
