/*
 * Modal screen that lists traveler messages under a header built from the user's company name.
 * createPresenter builds the presenter from intent extras, and the presenter calls back
 * showMessages and showTravelerName; the adapter is given the same presenter. onCreate must set
 * the layout before touching binding, because the binding looks its views up in the content view.
 * The slide-in from the bottom in onCreate is paired with the slide-out in finish.
 */
package prisanix.oB55R1.aBTJs0.hiBmC2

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

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import kotlin.jvm.JvmStatic

import runtime.strings.StringDecoder
import runtime.lifecycle.tracking.ActivityLifecycleHelper

import app.traveler.messages.TravelerMessagesResponse

import unnamed.ActivityTravelerMessagesBinding
import unnamed.Analytics
import unnamed.BindingHostActivity
import unnamed.IntentExtras
import unnamed.TrackingKeys
import unnamed.TravelerMessage
import unnamed.TravelerMessagesAdapter
import unnamed.TravelerMessagesView
import unnamed.ViewBindingFactory
import unnamed.ViewBindings

import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2

/**
 * The presenter drives the title and list through the view interface; closing can start from the
 * menu item or from onCloseRequested.
 */
class TravelerMessagesActivity : BaseActivity2(), TravelerMessagesView {

    // Binds the view found under the messages container
    val binding: ActivityTravelerMessagesBinding by ViewBindings.bindActivity(this, ViewBindingFactory.emptyCallback()) { activity: BindingHostActivity ->
        ActivityTravelerMessagesBinding.bind(ActivityCompat.requireViewById(activity, R.id.travelerMessagesContainer))
    }

    @InjectPresenter
    lateinit var travelerMessagesPresenter: TravelerMessagesPresenter

    /**
     * Assigned in onCreate, so a showMessages call before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TravelerMessagesAdapter

    override fun showMessages(results: List<TravelerMessage>) {
        // The header is rebuilt on every call, so it follows the session's current company.
        adapter.setMessages(buildHeaderTitle(), results)
    }

    private fun buildHeaderTitle(): String {
        val companyName = getTextFormatter().formatCompanyName(getUserSession().getCompany())
        // An empty formatted name picks the header without a company; a name such as "Acme" is
        // inserted into the with-company format string.
        return if (companyName.isNotEmpty()) {
            getString(R.string.traveler_message_header_with_company, companyName)
        } else {
            getString(R.string.traveler_message_header_without_company)
        }
    }

    override fun showTravelerName(travelerName: String) {
        setScreenTitle(travelerName)
    }

    override fun getAnalyticsScreen() = Analytics.Screen.TRAVELER_MESSAGES

    override fun onCloseRequested() {
        // The presenter decides what closing does, rather than this method finishing directly.
        travelerMessagesPresenter.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState)
        // Must come before binding is first read, since requireViewById throws if
        // travelerMessagesContainer is not in the content view.
        setContentView(R.layout.activity_traveler_messages)
        // The previous screen holds still while this one slides up; finish plays the matching
        // slide down.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.X(false)
        // The adapter needs the presenter and must exist before the recycler view is wired below.
        adapter = TravelerMessagesAdapter(travelerMessagesPresenter)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@TravelerMessagesActivity)
            // The qualified this is needed because a bare adapter inside with would refer to the
            // recycler view's own adapter property.
            adapter = this@TravelerMessagesActivity.adapter
            addItemDecoration(DividerItemDecoration(this@TravelerMessagesActivity, RecyclerView.VERTICAL))
        }
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-down replaces the default exit transition.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        // Returning true makes the inflated close item visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                // The menu close button finishes directly and does not go through the presenter.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @ProvidePresenter
    fun createPresenter(): TravelerMessagesPresenter {
        // readExtra may yield null, and the presenter accepts a nullable response.
        val travelerMessagesResponse: TravelerMessagesResponse? = IntentExtras.readExtra(intent, StringDecoder.decode("mMxR"), TravelerMessagesResponse::class.java)
        val dialogPlacement = intent.getStringExtra(StringDecoder.decode("mMxZ"))
        val pageSource = intent.getStringExtra(StringDecoder.decode("mMxq"))
        // The cast throws if the extra is missing or is not TrackingKeys, so every caller must
        // supply it.
        val analyticsLob = intent.getSerializableExtra(StringDecoder.decode("mMxQ")) as TrackingKeys

        return TravelerMessagesPresenter(travelerMessagesResponse, dialogPlacement, pageSource, analyticsLob)
    }

    companion object {
        @JvmField
        val EXTRA_KEY_1: String = StringDecoder.decode("mMxc")
        @JvmField
        val EXTRA_KEY_2: String = StringDecoder.decode("mMx1")
        @JvmField
        val EXTRA_KEY_3: String = StringDecoder.decode("mMx7")
        @JvmField
        val EXTRA_KEY_4: String = StringDecoder.decode("mMx9")

        @JvmStatic
        fun createIntent(context: Context,
                         travelerMessagesResponse: TravelerMessagesResponse,
                         travelerName: String?,
                         analyticsLob: TrackingKeys,
                         analyticsPlacement: String): Intent {
            return Intent(context, TravelerMessagesActivity::class.java).apply {
                // The response goes through IntentExtras and is read back with readExtra; the
                // other values are plain extras, and travelerName may be null.
                IntentExtras.writeExtra(this, StringDecoder.decode("mMxf"), travelerMessagesResponse)
                putExtra(StringDecoder.decode("mMxa"), travelerName)
                putExtra(StringDecoder.decode("mMxx"), analyticsPlacement)
                // analyticsLob is stored with putExtra and read back with getSerializableExtra.
                putExtra(StringDecoder.decode("mMx2"), analyticsLob)
            }
        }
    }
}
