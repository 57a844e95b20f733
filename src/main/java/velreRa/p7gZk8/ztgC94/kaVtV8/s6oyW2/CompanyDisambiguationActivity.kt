/*
 * Lets the user pick one of several accounts that match a login. newIntent packs the username,
 * password and account list into the launch Intent. onCreate takes the list from saved state when
 * present, else from the Intent, then setupList wires the toolbar and adapter. Tapping a row
 * passes that account's gpid to selectAccount. Every lifecycle callback forwards to
 * ActivityLifecycleHelper before calling super.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.dravavo.app.R
import com.dravavo.app.entity.DisambigAccount
import runtime.hooks.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.DisambigAdapter
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils
import unnamed.createIntent
import unnamed.putList
import unnamed.readList
import unnamed.restoreList
import unnamed.saveList

class CompanyDisambiguationActivity : BaseActivity() {

    /**
     * BindingFactory binds from the activity's root view, so this is first read in setupList,
     * after setContentView.
     */
    val binding by ViewBindingDelegates.viewBinding(this, ViewBindingUtils.emptyCallback(), BindingFactory())
    @JvmField
    var disambigAccounts: List<DisambigAccount>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_disambiguation)

        val savedAccountsKey = StringDecoder.decode("qquqA")
        // Saved state wins over the Intent, so a recreated activity keeps the list it saved rather
        // than re-reading the launch extras.
        disambigAccounts = if (savedInstanceState != null) {
            savedInstanceState.restoreList(savedAccountsKey, SavedAccountsTypeRef())
        } else {
            intent.readList(savedAccountsKey, IntentAccountsTypeRef())
        }
        setupList()
    }

    private fun setupList() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            X(true)
            c0(false)
        }
        // The adapter receives the list as is, including null when neither source yielded one.
        binding.accountList.adapter = DisambigAdapter(this, disambigAccounts)
        binding.accountList.setOnItemClickListener { _, _, position, _ -> onAccountClicked(position) }
    }

    override fun showAccountMissing() {
        messages().showMessage(StringDecoder.decode("qquqR"))
    }

    override fun showLoginError(displayMessage: String, loginResultStatus: String) {
        super.showLoginError(displayMessage, loginResultStatus)
        getString(R.string.general_action_dismiss).let { dismissString ->
            showDialog(null, displayMessage, dismissString)
        }
    }

    fun onAccountClicked(position: Int) {
        // With a null list nothing is selected, but the tap is still tracked below.
        val account = disambigAccounts?.get(position)
        // Uses the username and password inherited from BaseActivity together with the chosen
        // account's gpid.
        if (account != null) selectAccount(username, account.gpid, password)
        this.trackingContext().track(StringDecoder.decode("qquqv"))
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up item acts as a back press and is reported as handled.
        return if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super, so the list sits next to the framework's own saved state.
        outState.saveList(StringDecoder.decode("qquqn"), disambigAccounts)
    }

    companion object {
        @JvmField
        val EXTRA_TAG: String = StringDecoder.decode("qquqk")

        /**
         * context may be null and is passed as the receiver of createIntent; the username goes in
         * through createIntent, the password and list as separate extras.
         */
        fun newIntent(context: Context?, username: String?, password: String?, disambigAccounts: List<DisambigAccount>?): Intent {
            val intent = context.createIntent(CompanyDisambiguationActivity::class.java, StringDecoder.decode("qquUB"), username)
            intent.putExtra(StringDecoder.decode("qquUv"), password)
            intent.putList(StringDecoder.decode("qquUA"), disambigAccounts)
            return intent
        }
    }
}
