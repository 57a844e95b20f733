/*
 * Screen where the user picks one of several accounts that matched a login. createIntent stores
 * the username, the password and the account list as JSON; onCreate restores the list from saved
 * state or the intent and binds it to a list view. Tapping a row logs in again with that account's
 * gpid. Each lifecycle callback reports to ActivityTracker before calling super.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.DisambigAccount
import com.fasterxml.jackson.core.type.TypeReference
import runtime.lifecycle.ActivityTracker
import runtime.text.StringDecoder
import unnamed.ActivityCompanyDisambiguationBinding
import unnamed.DisambigAccountAdapter
import unnamed.IntentBuilder
import unnamed.JsonExtras

class CompanyDisambiguationActivity : BaseActivity() {
    /**
     * The list stays null when no extra is found; the adapter then gets null, and tapping a row
     * starts no login.
     */
    private var disambigAccounts: List<DisambigAccount>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_disambiguation)
        // Saved state takes priority, so a recreated screen does not read the list from the intent
        // again.
        disambigAccounts = if (savedInstanceState != null) {
            JsonExtras.getFromBundle<List<DisambigAccount>>(savedInstanceState, StringDecoder.decode("Wxsv"), object : TypeReference<List<DisambigAccount>>() {})
        } else {
            JsonExtras.getFromIntent<List<DisambigAccount>>(getIntent(), StringDecoder.decode("Wxsv"), object : TypeReference<List<DisambigAccount>>() {})
        }
        setupAccountList()
    }

    private fun setupAccountList() {
        // The toolbar must be set as the action bar before supportActionBar can be configured.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.X(true)
            it.c0(false)
        }
        binding.accountList.adapter = DisambigAccountAdapter(this, disambigAccounts)
        // The tapped row's position is used directly as the index into disambigAccounts.
        binding.accountList.setOnItemClickListener { _, _, position, _ -> onAccountSelected(position) }
    }

    // BaseActivity implementation
    override fun showLoading() {
        // Showing loading here only records a page view and changes nothing on screen.
        analytics().trackPage(StringDecoder.decode("Wxss"))
    }

    override fun showLoginError(displayMessage: String, loginResultStatus: String) {
        // The base handling runs first, then an untitled dialog shows the message with a dismiss
        // button.
        super.showLoginError(displayMessage, loginResultStatus)

        val description: String = getString(R.string.general_action_dismiss)
        showAlertDialog(null, displayMessage, description)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is saved as JSON so it survives the activity being recreated.
        JsonExtras.putInBundle(outState, StringDecoder.decode("Wxs4"), disambigAccounts)
    }
    fun onAccountSelected(position: Int) {
        // get throws if the position is outside the list, and the action is tracked even when no
        // login starts.
        disambigAccounts?.get(position)?.let {
            loginWithGpid(username, it.gpid, password)
        }
        eventTracker().trackAction(StringDecoder.decode("Wxsn"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    private val binding: ActivityCompanyDisambiguationBinding by viewBinding(ActivityCompanyDisambiguationBinding::bind)

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("WxsX")
        // Null arguments are stored exactly as given, and the account list is written as JSON.
        fun createIntent(applicationContext: Context?, username: String?, password: String?, disambigAccounts: List<DisambigAccount>?): Intent {
            val intent = IntentBuilder.create(applicationContext, CompanyDisambiguationActivity::class.java, StringDecoder.decode("WxsWM"), username)
            intent.putExtra(StringDecoder.decode("WxsWk"), password)
            JsonExtras.putInIntent(intent, StringDecoder.decode("WxsWc"), disambigAccounts)
            return intent
        }
    }
}
