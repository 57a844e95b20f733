/*
 * Shows a list of traveler messages that slides up from the bottom and slides back down when it
 * closes. newIntent packs the response, traveler name, analytics placement and tracking category
 * into the Intent, and createPresenter reads them back to build TravelerMessagesPresenter.
 * onCreate connects a vertical RecyclerView with dividers to a TravelerMessagesAdapter that holds
 * that presenter. The TravelerMessagesView overrides set the toolbar title and fill the list, and
 * onDismiss hands dismissal back to the presenter; every lifecycle callback reports to
 * ActivityLifecycleHelper before calling the base class.
 */
package com.travel.app.travelermessages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3
import travel.messages.TravelerMessagesResponse
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.hooks.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.AnalyticsPage
import unnamed.IntentExtras
import unnamed.TrackingCategory
import unnamed.TravelerMessage
import unnamed.TravelerMessagesAdapter
import unnamed.TravelerMessagesBinding
import com.travel.app.travelermessages.TravelerMessagesView

/**
 * Displays traveler messages.
 */
class TravelerMessagesActivity : BaseActivity3(), TravelerMessagesView {
    companion object {

        @JvmField
        val EXTRA_RESPONSE: String = StringDecoder.decode("qUCU")
        @JvmField
        val EXTRA_TRAVELER_NAME: String = StringDecoder.decode("qUCq")
        @JvmField
        val EXTRA_ANALYTICS_PLACEMENT: String = StringDecoder.decode("qUC6")
        @JvmField
        val EXTRA_ANALYTICS_LOB: String = StringDecoder.decode("qUCy")

        @JvmStatic
        fun newIntent(
            context: Context, travelerMessagesResponse: TravelerMessagesResponse,
            travelerName: String?,
            analyticsLob: TrackingCategory,
            analyticsPlacement: String
        ): Intent {
            val intent = Intent(context, TravelerMessagesActivity::class.java)
            // IntentExtras stores the response, and plain putExtra stores the rest;
            // createPresenter reads analyticsLob back with getSerializableExtra.
            IntentExtras.put(intent, StringDecoder.decode("qUC2"), travelerMessagesResponse)
            intent.putExtra(
                StringDecoder.decode("qUCm"),
                travelerName
            )
            intent.putExtra(
                StringDecoder.decode("qUCF"),
                analyticsPlacement
            )
            intent.putExtra(StringDecoder.decode("qUCE"), analyticsLob)
            return intent
        }
    }

    @InjectPresenter
    lateinit var travelerMessagesPresenter: TravelerMessagesPresenter

    private lateinit var adapter: TravelerMessagesAdapter

    override fun getTrackingScope(): AnalyticsPage.ScreenKind {
        return AnalyticsPage.ScreenKind.TRAVELER_MESSAGES
    }

    /**
     * Binds lazily to the view with id travelerMessagesContainer, so it can be read only after
     * setContentView in onCreate has inflated that layout.
     */
    val binding: TravelerMessagesBinding by viewBinding(
        TravelerMessagesBinding::bind,
        R.id.travelerMessagesContainer
    )

    /**
     * Builds the presenter entirely from the launching Intent; travelerName and analyticsPlacement
     * may be null, but the cast to non-null TrackingCategory throws if that extra is missing.
     */
    @ProvidePresenter
    fun createPresenter(): TravelerMessagesPresenter {
        val travelerMessagesResponse =
            IntentExtras.getParcelable(intent, StringDecoder.decode("qUCR"), TravelerMessagesResponse::class.java)
        val travelerName = intent.getStringExtra(StringDecoder.decode("qUCH"))
        val analyticsPlacement = intent.getStringExtra(StringDecoder.decode("qUCJ"))
        val analyticsLob =
            intent.getSerializableExtra(StringDecoder.decode("qUCB")) as TrackingCategory
        return TravelerMessagesPresenter(
            travelerMessagesResponse, travelerName, analyticsPlacement, analyticsLob
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_messages)
        // The screen enters from the bottom while the previous one holds still, and finish plays
        // the matching slide-out.
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // travelerMessagesPresenter is lateinit, so this line throws if the presenter has not been
        // injected by this point.
        adapter = TravelerMessagesAdapter(travelerMessagesPresenter)
        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun showTravelerName(travelerName: String) {
        setToolbarTitle(travelerName)
    }

    override fun showMessages(results: List<TravelerMessage>) {
        adapter.submit(headerText, results)
    }

    /**
     * Recomputed on every read, so each showMessages call uses the current company name; if the
     * company name is empty after capitalizing its first character, the header without a company
     * is chosen.
     */
    private val headerText: String
        get() {
            val formatter = formatter
            val companyName =
                formatter.firstCharToUpperCase(travelerInfo.companyName)
            return if (companyName.isNotEmpty()) {
                getString(R.string.traveler_message_header_with_company, companyName)
            } else getString(R.string.traveler_message_header_without_company)
        }

    override fun onDismiss() {
        travelerMessagesPresenter.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        // Only the close item from menu_close is handled here, and any other item falls through to
        // the base class.
        return if (id == R.id.close) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // An enter animation of 0 means the returning screen gets none while this one slides down;
        // this runs for the close item and for every other finish call.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }
}
