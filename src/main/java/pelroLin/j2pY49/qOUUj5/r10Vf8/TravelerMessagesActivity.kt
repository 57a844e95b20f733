/*
 * Shows a traveler's messages in a list that slides up from the bottom and closes from a menu
 * action. When Moxy asks for the presenter, it is built from intent extras, and the activity acts
 * as its view. The presenter sets the title to the traveler name and hands message items to the
 * adapter, and reload requests are sent back to it. Each lifecycle override reports to
 * ActivityLifecycleHelper before calling the superclass. buildIntent packs a response, name,
 * placement and category into an intent that targets this activity.
 */
package pelroLin.j2pY49.qOUUj5.r10Vf8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravavo.app.R
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.e8PiL9.TravelerMessagesResponse
import com.travel.app.ui.BaseActivity
import instrumentation.lifecycle.ActivityLifecycleHelper
import instrumentation.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityHost
import unnamed.AnalyticsScreen
import unnamed.TravelerMessageItem
import unnamed.TravelerMessagesAdapter
import unnamed.TravelerMessagesBinding
import unnamed.TravelerMessagesView
import unnamed.TripCategory
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils
import unnamed.getTypedExtra
import unnamed.putTypedExtra

class TravelerMessagesActivity : BaseActivity(), TravelerMessagesView {

    @InjectPresenter
    lateinit var travelerMessagesPresenter: TravelerMessagesPresenter

    /**
     * The binding looks up the container view on demand, so it is usable only after setContentView
     * in onCreate has inflated the layout.
     */
    private val viewBinding: TravelerMessagesBinding by ViewBindingDelegates.activityViewBinding(this, ViewBindingUtils.emptyCallback()) { activity: ActivityHost ->
        TravelerMessagesBinding.bind(ActivityCompat.requireViewById(activity, R.id.travelerMessagesContainer))
    }

    /**
     * Set in onCreate, so calling showMessages before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TravelerMessagesAdapter

    @ProvidePresenter
    fun provideTravelerMessagesPresenter(): TravelerMessagesPresenter {
        // travelerName and placement come back null when their extras are absent. The cast on the
        // category extra throws if that extra is missing or has another type.
        val travelerMessagesResponse = intent.getTypedExtra(StringDecoder.decode("1h0F"), TravelerMessagesResponse::class.java)
        val travelerName = intent.getStringExtra(StringDecoder.decode("1h0l"))
        val placement = intent.getStringExtra(StringDecoder.decode("1h03"))
        val lob = intent.getSerializableExtra(StringDecoder.decode("1h04")) as TripCategory

        return TravelerMessagesPresenter(travelerMessagesResponse, travelerName, placement, lob)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_messages)
        // The screen slides in from the bottom while the previous screen holds still. The finish
        // override reverses this with a slide out.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)

        supportActionBar?.Y(false)

        // The adapter receives the presenter, so this line relies on travelerMessagesPresenter
        // already being injected by the time onCreate reaches it.
        adapter = TravelerMessagesAdapter(travelerMessagesPresenter)
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@TravelerMessagesActivity)
            // The qualified reference is needed because, inside run, an unqualified adapter would
            // resolve to the RecyclerView's own property.
            adapter = this@TravelerMessagesActivity.adapter
            addItemDecoration(DividerItemDecoration(this@TravelerMessagesActivity, DividerItemDecoration.VERTICAL))
        }
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun screenName(): AnalyticsScreen.Name {
        return AnalyticsScreen.Name.TRAVELER_MESSAGES
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    /**
     * Only the close item is handled here, and it ends the screen through the overridden finish.
     * Any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the zero enter animation and the bottom slide-out
        // replace the default exit transition.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onReloadRequested() {
        travelerMessagesPresenter.reload()
    }

    override fun showTravelerName(travelerName: String) {
        setScreenTitle(travelerName)
    }

    override fun showMessages(results: List<TravelerMessageItem>) {
        adapter.setMessages(buildHeaderText(), results)
    }

    /**
     * The company name of the current user picks the header resource. An empty name gives the
     * header without a company. A non-empty name is inserted as the format argument of the
     * with-company header.
     */
    private fun buildHeaderText(): String {
        val companyName = companyInfo().companyName(userManager().currentUser())

        return when {
            companyName.isNotEmpty() -> getString(R.string.traveler_message_header_with_company, companyName)
            else -> getString(R.string.traveler_message_header_without_company)
        }
    }

    companion object {

        @JvmField
        val TRAVELER_NAME_KEY: String = StringDecoder.decode("1h01")
        @JvmField
        val RESPONSE_KEY: String = StringDecoder.decode("1h00")
        @JvmField
        val PLACEMENT_KEY: String = StringDecoder.decode("1h0X")
        @JvmField
        val LOB_KEY: String = StringDecoder.decode("1h0I")

        @JvmStatic
        fun buildIntent(context: Context, travelerMessagesResponse: TravelerMessagesResponse,
                        travelerName: String?, analyticsLob: TripCategory, analyticsPlacement: String): Intent {
            val intent = Intent(context, TravelerMessagesActivity::class.java)
            intent.putTypedExtra(StringDecoder.decode("1h06"), travelerMessagesResponse)
            intent.putExtra(StringDecoder.decode("1h0x"), travelerName)
            intent.putExtra(StringDecoder.decode("1h0M"), analyticsPlacement)
            // The category is stored with plain putExtra, which matches the getSerializableExtra
            // read in provideTravelerMessagesPresenter. The response instead goes through
            // putTypedExtra and is read back with getTypedExtra.
            intent.putExtra(StringDecoder.decode("1h0z"), analyticsLob)
            return intent
        }
    }
}
