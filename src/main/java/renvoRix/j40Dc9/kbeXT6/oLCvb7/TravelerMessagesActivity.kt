/*
 * Screen that lists messages for one traveler. Its presenter is built from four intent extras and
 * calls back into showMessages and showTravelerName. onCreate must set the content view before it
 * touches binding, because the binding looks up its container by id. The screen slides up from the
 * bottom on open and back down on finish. It closes when the close menu item is tapped.
 */
package renvoRix.j40Dc9.kbeXT6.oLCvb7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravavo.app.R

import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import traveler.messages.TravelerMessagesResponse

import runtime.tracking.ActivityTracker
import runtime.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityHost
import unnamed.ActivityTravelerMessagesBinding
import unnamed.AnalyticsKeys
import unnamed.CutoverCallbacks
import unnamed.IntentExtras
import unnamed.TravelerMessageItem
import unnamed.TravelerMessagesAdapter
import unnamed.TravelerMessagesView
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class TravelerMessagesActivity : BaseActivity2(), TravelerMessagesView {

    /**
     * Filled in by Moxy using the instance returned from createPresenter.
     */
    @InjectPresenter
    lateinit var travelerMessagesPresenter: TravelerMessagesPresenter

    private lateinit var adapter: TravelerMessagesAdapter

    /**
     * requireViewById throws if the container is not in the current layout, so binding can only be
     * read after setContentView.
     */
    val binding: ActivityTravelerMessagesBinding by ViewBindingDelegates.viewBinding(this, ViewBindingCallbacks.defaultCallback()) { activity: ActivityHost ->
        ActivityTravelerMessagesBinding.bind(ActivityCompat.requireViewById(activity, R.id.travelerMessagesContainer))
    }

    override val screenId = CutoverCallbacks.ScreenId.TRAVELER_MESSAGES

    @ProvidePresenter
    fun createPresenter(): TravelerMessagesPresenter {
        // The hard cast to AnalyticsKeys throws if that extra is missing, so the launching intent
        // must carry it.
        return TravelerMessagesPresenter(
            IntentExtras.readExtra(this.intent, StringDecoder.decode("WWO4"), TravelerMessagesResponse::class.java),
            this.intent.getStringExtra(StringDecoder.decode("WWOf")),
            this.intent.getStringExtra(StringDecoder.decode("WWOl")),
            this.intent.getSerializableExtra(StringDecoder.decode("WWOM")) as AnalyticsKeys
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_messages)
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.X(false)
        // The adapter holds the presenter so that actions on list items go back to it.
        adapter = TravelerMessagesAdapter(travelerMessagesPresenter)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TravelerMessagesActivity)
            // The qualified this is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@TravelerMessagesActivity.adapter
            addItemDecoration(DividerItemDecoration(this@TravelerMessagesActivity, RecyclerView.VERTICAL))
        }
    }

    override fun showMessages(results: List<TravelerMessageItem>) {
        // The header is rebuilt on every update, so it reflects the company name at that moment.
        adapter.update(buildHeaderText(), results)
    }

    override fun showTravelerName(travelerName: String) {
        setToolbarTitle(travelerName)
    }

    override fun trackScreen() {
        travelerMessagesPresenter.trackPageLoad()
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

    private fun buildHeaderText(): String {
        val companyName = companyRepository().getCompanyName(userSession().getCompanyId())
        // An empty company name selects the header string without the company. Any other name, for
        // example "Acme", is put into the with-company format string.
        return if (companyName.isNotEmpty()) {
            getString(R.string.traveler_message_header_with_company, companyName)
        } else {
            getString(R.string.traveler_message_header_without_company)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so it replaces the exit animation: 0 means no animation for the
        // screen underneath, while this one slides out downward.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        // Returning true makes the inflated close menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here, so it gets the slide-out from finish. All other
        // items fall through to super.
        return when (item.itemId) {
            R.id.close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * JvmField exposes these keys to Java callers as plain static fields.
         */
        @JvmField
        val EXTRA_RESPONSE: String = StringDecoder.decode("WWOq")
        @JvmField
        val EXTRA_TRAVELER_NAME: String = StringDecoder.decode("WWOs")
        @JvmField
        val EXTRA_PLACEMENT: String = StringDecoder.decode("WWOu")
        @JvmField
        val EXTRA_LOB: String = StringDecoder.decode("WWOe")

        @JvmStatic
        fun createIntent(
            context: Context,
            travelerMessagesResponse: TravelerMessagesResponse,
            travelerName: String?,
            analyticsLob: AnalyticsKeys,
            analyticsPlacement: String
        ): Intent {
            // The response is written through IntentExtras, and the other values through standard
            // putExtra calls.
            return Intent(context, TravelerMessagesActivity::class.java)
                .apply {
                    IntentExtras.writeExtra(this, StringDecoder.decode("WWOZ"), travelerMessagesResponse)
                    putExtra(StringDecoder.decode("WWOh"), travelerName)
                    putExtra(StringDecoder.decode("WWO5"), analyticsPlacement)
                    putExtra(StringDecoder.decode("WWOX"), analyticsLob)
                }
        }
    }
}
