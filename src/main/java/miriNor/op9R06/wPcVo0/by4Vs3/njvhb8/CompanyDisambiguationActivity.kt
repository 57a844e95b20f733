/*
 * Lets the user pick one DisambigAccount from a list and logs in again with that account's gpid.
 * createIntent packs username, password and the list into the intent. onCreate restores the list
 * from saved state or from that intent before setupViews binds it to the adapter, and a tapped
 * row's position goes to selectAccount. The lifecycle callbacks notify ActivityLifecycleHelper
 * before handing over to the superclass.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.AdapterView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.entity.DisambigAccount
import com.fasterxml.jackson.core.type.TypeReference

import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.ActivityCompanyDisambiguationBinding
import unnamed.CompanyDisambiguationAdapter
import unnamed.Converter
import unnamed.IntentFactory
import unnamed.trackClick

class CompanyDisambiguationActivity : BaseActivity() {

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("rEArS")

        fun createIntent(
            context: Context?,
            username: String?,
            password: String?,
            disambigAccounts: List<DisambigAccount>?
        ): Intent {
            // The username goes through IntentFactory under its own key, the password as a plain
            // extra, and the account list is serialized by Converter.
            return IntentFactory.create(context, CompanyDisambiguationActivity::class.java,
                StringDecoder.decode("rEAEi"), username)
                .apply {
                    putExtra(StringDecoder.decode("rEAEN"), password)
                    Converter.putInIntent(this, StringDecoder.decode("rEAEo"), disambigAccounts)
                }
        }
    }

    private var disambigAccounts: List<DisambigAccount>? = null
    private val binding by viewBinding(ActivityCompanyDisambiguationBinding::bind)

    private fun setupViews() {
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                X(true)
                c0(false)
            }

            // The adapter gets the list as it stands when this runs, so disambigAccounts has to be
            // loaded first, as onCreate does.
            companyList.adapter = CompanyDisambiguationAdapter(this@CompanyDisambiguationActivity, disambigAccounts)
            // The tapped row's position is used directly as an index into disambigAccounts.
            companyList.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    selectAccount(position)
                }
        }
    }

    override fun returnToLogin() {
        analyticsTracker().trackScreen(StringDecoder.decode("rEArH"))
    }

    override fun showResultMessage(displayMessage: String, loginResultStatus: String) {
        super.showResultMessage(displayMessage, loginResultStatus)
        // After the base handling, the message is also shown in an alert that has no title and a
        // dismiss button.
        showAlert(null, displayMessage,
            getString(R.string.general_action_dismiss)
        )
    }


    fun selectAccount(position: Int) {
        // With a null list no login happens but the click is still tracked; a position past the
        // end would throw from List.get.
        disambigAccounts?.get(position)?.also { acc ->
            loginWithCompany(
                username, acc.gpid, password)
        }
        eventTracker().trackClick(StringDecoder.decode("rEArj"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before super here, as in the pause, resume and destroy callbacks.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_company_disambiguation)
        // Saved state takes precedence, so a recreated activity keeps its list; only a fresh start
        // reads the intent.
        disambigAccounts = if (savedInstanceState != null)
            Converter.getFromBundle(savedInstanceState, StringDecoder.decode("rEArm"), object : TypeReference<List<DisambigAccount>>(){})
        else
            Converter.getFromIntent(intent, StringDecoder.decode("rEArm"), object : TypeReference<List<DisambigAccount>>(){})

        setupViews()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button behaves like back, and the event is reported as consumed.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Converter.putInBundle(outState, StringDecoder.decode("rEAru"), disambigAccounts)
    }

}
