/*
 * Shows the accounts that match the login credentials and logs in with the one the user taps.
 * createIntent puts the username, password and account list into the launching intent. onCreate
 * reads the list back, taking saved instance state over the intent, and setupViews gives it to the
 * list adapter. A tap calls loginWithAccount with that account's gpid and the username and
 * password inherited from BaseLoginActivity. The list is written back to saved state under the
 * same key, so it survives recreation.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.dravavo.app.R
import com.dravavo.app.entity.DisambigAccount
import com.fasterxml.jackson.core.type.TypeReference
import by.kirich1409.viewbindingdelegate.viewBinding
import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder
import unnamed.ActivityCompanyDisambiguationBinding
import unnamed.DisambigAccountAdapter
import unnamed.EventLogs
import unnamed.IntentFactory
import unnamed.JsonExtras

class CompanyDisambiguationActivity : BaseLoginActivity() {

  private val binding: ActivityCompanyDisambiguationBinding by viewBinding(ActivityCompanyDisambiguationBinding::bind)

  /**
   * Stays null when neither the saved state nor the intent held a list. The adapter then gets
   * null, and a tap logs the event but does not try to log in.
   */
  private var accounts: List<DisambigAccount>? = null

  private fun setupViews() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(false)
    }

    binding.accountList.apply {
      // The adapter is built once from the current list, so setupViews has to run after onCreate
      // has assigned accounts.
      adapter = DisambigAccountAdapter(this@CompanyDisambiguationActivity, accounts)
      setOnItemClickListener { _, _, position, _ ->
        onAccountSelected(position)
      }
    }
  }

  override fun showLoginError(displayMessage: String, loginResultStatus: String) {
    super.showLoginError(displayMessage, loginResultStatus)
    // The base class handles the error first. This dialog has no title and only a dismiss button.
    showMessageDialog(null, displayMessage, getString(R.string.general_action_dismiss))
  }

  private fun onAccountSelected(position: Int) {
    // When the list is null the login is skipped, but the event below is still logged on every
    // tap.
    accounts?.get(position)?.let {
      loginWithAccount(username, it.gpid, password)
    }
    EventLogs.log(getEventLogger(), StringDecoder.decode("3DWDa"))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    LifecycleHooks.onCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_company_disambiguation)
    // createIntent and onSaveInstanceState use this same key, so all three must stay in step.
    val extraKey = StringDecoder.decode("3DWgv")
    // Restored state takes precedence over the launching intent
    accounts = if (savedInstanceState != null) {
      JsonExtras.fromBundle(savedInstanceState, extraKey, object : TypeReference<List<DisambigAccount>>() {})
    } else {
      JsonExtras.fromIntent(intent, extraKey, object : TypeReference<List<DisambigAccount>>() {})
    }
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
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The list is saved under the key onCreate reads, so a recreated activity rebuilds it without
    // needing the intent.
    JsonExtras.toBundle(outState, StringDecoder.decode("3DWgv"), accounts)
  }

  override fun trackScreenView() {
    getAnalytics().trackScreen(StringDecoder.decode("3DWDP"))
  }

  companion object {
    @JvmField
    val TAG: String = StringDecoder.decode("3DWDR")

    fun createIntent(
        context: Context?,
        username: String?,
        password: String?,
        disambigAccounts: List<DisambigAccount>?
    ): Intent {
      return IntentFactory.create(
          context,
          CompanyDisambiguationActivity::class.java,
          StringDecoder.decode("3DWg8"),
          username
      ).apply {
        putExtra(StringDecoder.decode("3DWgN"), password)
        JsonExtras.toIntent(this, StringDecoder.decode("3DWgv"), disambigAccounts)
      }
    }
  }
}
