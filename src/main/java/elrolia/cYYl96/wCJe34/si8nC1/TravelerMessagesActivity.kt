/*
 * Shows a traveler's messages in a RecyclerView that slides in from the bottom and slides back out
 * to the bottom when closed. The @ProvidePresenter method builds the presenter from intent extras,
 * and onCreate passes that presenter to the adapter. The presenter sends data back through the
 * view methods: showResults gives the adapter the items together with a header title, and
 * displayTravelerName sets the toolbar title. Each lifecycle callback reports to
 * ActivityLifecycleTracker before it calls super.
 */
package elrolia.cYYl96.wCJe34.si8nC1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import app.api.traveler.TravelerMessagesResponse
import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityTravelerMessagesBinding
import unnamed.IntentUtils
import unnamed.ScreenInfo
import unnamed.TravelerMessageItem
import unnamed.TravelerMessagesAdapter
import unnamed.TravelerMessagesView
import unnamed.TripCategory

class TravelerMessagesActivity : BaseActivity2(), TravelerMessagesView {

    private val binding: ActivityTravelerMessagesBinding by viewBinding(
        ActivityTravelerMessagesBinding::bind,
        R.id.travelerMessagesContainer
    )

    private lateinit var adapter: TravelerMessagesAdapter

    @InjectPresenter
    lateinit var travelerMessagesPresenter: TravelerMessagesPresenter

    override fun getScreenType(): ScreenInfo.Type = ScreenInfo.Type.TRAVELER_MESSAGES

    @ProvidePresenter
    fun travelerMessagesActivityPresenter(): TravelerMessagesPresenter {
        // The lob extra must hold a TripCategory, because the cast throws otherwise. travelerName
        // and placement may be null.
        val messagesResponse =
            IntentUtils.getParcelableExtra(intent, StringDecoder.decode("3DgV"), TravelerMessagesResponse::class.java)
        val travelerName = intent.getStringExtra(StringDecoder.decode("3Dgs"))
        val placement = intent.getStringExtra(StringDecoder.decode("3DgJ"))
        val lob = intent.getSerializableExtra(StringDecoder.decode("3Dgc")) as TripCategory
        return TravelerMessagesPresenter(messagesResponse, travelerName, placement, lob)
    }

    // Header mentions the company only when a company name is available
    private fun getHeaderTitle(): String {
        val companyName: CharSequence =
            getCompanyNameProvider().getCompanyName(getCurrentUser().getCompanyId())
        // An empty company name, such as "", selects the header without the company. Any other
        // name is inserted into the formatted string.
        return if (companyName.length > 0) {
            getString(R.string.traveler_message_header_with_company, companyName)
        } else {
            getString(R.string.traveler_message_header_without_company)
        }
    }

    override fun displayTravelerName(travelerName: String) {
        setToolbarTitle(travelerName)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the exit animation overrides the default one. The 0
        // means the screen underneath gets no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun showResults(results: List<TravelerMessageItem>) {
        // The header title is looked up again on every call, so it reflects the user's current
        // company name.
        adapter.setItems(getHeaderTitle(), results)
    }

    override fun onRetry() {
        travelerMessagesPresenter.retry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super, and onResume, onPause and onDestroy follow the
        // same order.
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_messages)
        // Uses the slide-in-from-bottom animation, which matches the slide-out used in finish.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.Y(false)

        adapter = TravelerMessagesAdapter(travelerMessagesPresenter)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@TravelerMessagesActivity)
            // The qualified reference is needed because inside with() a plain adapter would
            // resolve to the RecyclerView's own property.
            adapter = this@TravelerMessagesActivity.adapter
            addItemDecoration(
                DividerItemDecoration(
                    this@TravelerMessagesActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        // Returning true makes the inflated close menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here. Every other item falls through to super.
        when (item.itemId) {
            R.id.close -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val EXTRA_TRAVELER_MESSAGES_RESPONSE: String = StringDecoder.decode("3DgI")

        @JvmField
        val EXTRA_TRAVELER_NAME: String = StringDecoder.decode("3DgU")

        @JvmField
        val EXTRA_ANALYTICS_PLACEMENT: String = StringDecoder.decode("3DgX")

        @JvmField
        val EXTRA_ANALYTICS_LOB: String = StringDecoder.decode("3Dg2")

        /**
         * Builds the intent that opens this screen. It stores the response as a parcelable extra
         * and stores the name, placement and TripCategory as plain extras, which the presenter
         * factory reads back.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            travelerMessagesResponse: TravelerMessagesResponse,
            travelerName: String?,
            analyticsLob: TripCategory,
            analyticsPlacement: String
        ): Intent {
            val intent = Intent(context, TravelerMessagesActivity::class.java)
            IntentUtils.putParcelableExtra(intent, StringDecoder.decode("3DgZ"), travelerMessagesResponse)
            intent.putExtra(StringDecoder.decode("3DgR"), travelerName)
            intent.putExtra(StringDecoder.decode("3Dg4"), analyticsPlacement)
            intent.putExtra(StringDecoder.decode("3Dg0"), analyticsLob)
            return intent
        }
    }
}
