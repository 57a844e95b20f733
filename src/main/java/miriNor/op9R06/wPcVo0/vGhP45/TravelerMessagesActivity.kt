/*
 * Lists a traveler's messages under a header that names the user's company when one is known.
 * createIntent packs the messages response, traveler name, placement and line of business into the
 * intent. createPresenter reads them back to build TravelerMessagesPresenter, which then drives
 * the screen through showTravelerName and showMessages. onCreate must run before showMessages,
 * since it creates the adapter and wires up the recycler view. The screen slides in from the
 * bottom and slides out again on finish.
 */
package miriNor.op9R06.wPcVo0.vGhP45

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravavo.app.R
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.oGxOF0.TravelerMessagesResponse
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityTravelerMessagesBinding
import unnamed.Converter
import unnamed.HostActivity
import unnamed.LineOfBusiness
import unnamed.ScreenId
import unnamed.TravelerMessageItem
import unnamed.TravelerMessagesAdapter
import unnamed.TravelerMessagesView
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class TravelerMessagesActivity : BaseActivity2(), TravelerMessagesView {
    /**
     * Assigned in onCreate; calling showMessages before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TravelerMessagesAdapter

    /**
     * requireViewById throws if travelerMessagesContainer is absent, so binding is first read in
     * onCreate after setContentView.
     */
    val binding by ViewBindingDelegates.activityViewBinding(this, ViewBindingCallbacks.empty()) { activity: HostActivity ->
        ActivityTravelerMessagesBinding.bind(ActivityCompat.requireViewById(activity, R.id.travelerMessagesContainer))
    }

    @InjectPresenter
    lateinit var travelerMessagesPresenter: TravelerMessagesPresenter

    override fun refresh() {
        travelerMessagesPresenter.refresh()
    }

    override fun showTravelerName(travelerName: String) {
        setToolbarTitle(travelerName)
    }

    /**
     * The exit animation matches the slide-in set in onCreate; 0 gives the screen underneath no
     * enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun getAnalyticsScreen(): ScreenId.Page {
        return ScreenId.Page.TRAVELER_MESSAGES
    }

    @ProvidePresenter
    fun createPresenter(): TravelerMessagesPresenter {
        val response = Converter.getExtra(this.intent,
            StringDecoder.decode("rrfn"), TravelerMessagesResponse::class.java)
        // Both string extras may be null and are passed through as such.
        val travelerName = this.intent.getStringExtra(StringDecoder.decode("rrf2"))
        val analyticsPlacement = this.intent.getStringExtra(StringDecoder.decode("rrfy"))
        // The non-null cast throws if the extra is missing or is not a LineOfBusiness.
        val analyticsLob = intent.getSerializableExtra(StringDecoder.decode("rrfJ")) as LineOfBusiness
        return TravelerMessagesPresenter(
            response,
            travelerName,
            analyticsPlacement,
            analyticsLob)
    }

    override fun showMessages(messages: List<TravelerMessageItem>) {
        adapter.setMessages(headerText, messages)
    }

    /**
     * Recomputed on every read from the current session's company. An empty name gives the
     * without-company header, while a name such as ABC fills the with-company format.
     */
    private val headerText: String
        get() {
            val merchantName = getCompanyNameProvider()
                .getCompanyName(getUserSession().getCompany())
            return if (merchantName.isNotEmpty()) {
                this.getString(R.string.traveler_message_header_with_company, merchantName)
            } else {
                getString(R.string.traveler_message_header_without_company)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_messages)
        // Slides this screen in while the previous one holds still; finish reverses it with a
        // slide-out.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        val actionBar = supportActionBar
        actionBar?.X(false)
        adapter = TravelerMessagesAdapter(travelerMessagesPresenter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.q(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        // Returning true shows the close menu, whose item is handled in onOptionsItemSelected.
        return true
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            // This calls the finish override above, so closing from the menu also slides the
            // screen out.
            finish()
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

    companion object {
        @JvmField
        val EXTRA_RESPONSE_KEY = StringDecoder.decode("rrfd")
        @JvmField
        val EXTRA_NAME_KEY = StringDecoder.decode("rrfY")
        @JvmField
        val EXTRA_PLACEMENT_KEY = StringDecoder.decode("rrfA")
        @JvmField
        val EXTRA_LOB_KEY = StringDecoder.decode("rrfa")

        /**
         * travelerName may be null. The response goes through Converter rather than a plain extra,
         * and the line of business is stored as a Serializable.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            travelerMessagesResponse: TravelerMessagesResponse,
            travelerName: String?,
            analyticsLob: LineOfBusiness,
            analyticsPlacement: String
        ): Intent {
            val intent = Intent(context, TravelerMessagesActivity::class.java)
            Converter.putExtra(intent,
                StringDecoder.decode("rrfx"), travelerMessagesResponse)
            intent.putExtra(StringDecoder.decode("rrfq"), travelerName)
            intent.putExtra(StringDecoder.decode("rrft"), analyticsPlacement)
            intent.putExtra(StringDecoder.decode("rrfQ"), analyticsLob)
            return intent
        }
    }
}
