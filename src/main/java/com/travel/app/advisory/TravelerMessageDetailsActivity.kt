/*
 * Displays a single traveler message as a detail screen whose contents are decided by
 * TravelerMessageDetailsPresenter. createIntent packs the message view model and analytics line of
 * business into the launching Intent, and providePresenter reads them back under the same keys to
 * build the presenter. The presenter then drives the screen through the view callbacks, each of
 * which writes into the view binding. Link taps and the action button are sent back to the
 * presenter for analytics.
 */
package com.travel.app.advisory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Menu
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.activity.BaseActivity2
import com.travel.app.errors.MissingArgumentException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.runtime.lifecycle.ActivityEventDispatcher
import protection.strings.StringDecoder
import unnamed.ActivityTravelerMessageDetailBinding
import prisanix.oB55R1.aBTJs0.nA7859.TravelerMessageViewModel
import unnamed.AnalyticsLOB
import unnamed.LinkClickMovementMethod
import unnamed.ScreenTracking
import unnamed.SpannedUtils
import unnamed.TravelerMessageDetailsView

class TravelerMessageDetailsActivity : BaseActivity2(), TravelerMessageDetailsView {

    companion object {
        @JvmField
        val EXTRA_VIEW_MODEL: String = StringDecoder.decode("wwx2a")

        @JvmField
        val EXTRA_ANALYTICS_LOB: String = StringDecoder.decode("wwx2D")

        @JvmStatic
        fun createIntent(context: Context, viewModel: TravelerMessageViewModel, analyticsLOB: AnalyticsLOB): Intent {
            val intent = Intent(context, TravelerMessageDetailsActivity::class.java)
            intent.putExtra(StringDecoder.decode("wwxl"), viewModel)
            intent.putExtra(StringDecoder.decode("wwxH"), analyticsLOB)
            return intent
        }
    }

    @InjectPresenter
    lateinit var detailsPresenter: TravelerMessageDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): TravelerMessageDetailsPresenter {
        val viewModel = intent.getParcelableExtra<TravelerMessageViewModel>(StringDecoder.decode("wwxl"))
            ?: throw MissingArgumentException(StringDecoder.decode("wwx2S"))

        val analyticsLOB = intent.getSerializableExtra(StringDecoder.decode("wwxH")) as? AnalyticsLOB ?: AnalyticsLOB.DEFAULT

        return TravelerMessageDetailsPresenter(viewModel, analyticsLOB)
    }

    /**
     * Bound from the travelerMessageDetailsContainer view, so it can be read only after
     * setContentView has run in onCreate.
     */
    private val binding: ActivityTravelerMessageDetailBinding by viewBinding(
        ActivityTravelerMessageDetailBinding::bind,
        R.id.travelerMessageDetailsContainer
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override notifies ActivityEventDispatcher before it calls the superclass
        // method.
        ActivityEventDispatcher.dispatchCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_message_detail)
    }

    override fun onResume() {
        ActivityEventDispatcher.dispatchResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.dispatchPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.dispatchDestroy(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true without adding items and without calling super.
        return true
    }

    override fun onActionButtonClicked() {
        detailsPresenter.onActionClicked()
    }

    override fun showSubject(title: String) {
        binding.subject.text = title
    }

    /**
     * The created and modified dates share the travelerMessageDate view. The presenter calls one
     * of the two per display, so the last call decides which wording is shown, and either call
     * makes the view visible.
     */
    override fun showCreatedDate(date: String) {
        binding.travelerMessageDate.setVisibility(View.VISIBLE)
        binding.travelerMessageDate.text = getString(R.string.traveler_message_created_date, date)
    }

    override fun showModifiedDate(date: String) {
        binding.travelerMessageDate.setVisibility(View.VISIBLE)
        binding.travelerMessageDate.text = getString(R.string.traveler_message_modified_date, date)
    }

    override fun showFormattedTextContent(summary: String) {
        // Legacy mode parses the summary as HTML into styled text, including link spans.
        val htmlText: Spanned = Html.fromHtml(summary, Html.FROM_HTML_MODE_LEGACY)
        val movementMethod = LinkClickMovementMethod()
        // The listener ignores the link string and passes on only its type, forcing it non-null
        // with !!, so a null type throws here.
        movementMethod.linkClickListener = LinkClickMovementMethod.OnLinkClickListener { linkType: LinkClickMovementMethod.Link.Type?, link: String? ->
            detailsPresenter.onLinkClicked(linkType!!)
        }
        binding.messageContent.setVisibility(View.VISIBLE)
        binding.messageContent.text = SpannedUtils.trim(htmlText)
        // A TextView routes taps to link spans only when it has a movement method, so without this
        // line clicks would never reach the listener above.
        binding.messageContent.movementMethod = movementMethod
    }

    override fun showMoreInformationAction() {
        // Shows the container whose button leads to onActionButtonClicked and so to the
        // presenter's action tracking.
        binding.actionContainer.setVisibility(View.VISIBLE)
    }

    override fun showSingleTravelerHeaderWithoutCompany() {
        binding.messageHeader.text = getString(R.string.single_traveler_message_header_without_company)
    }

    override fun showSingleTravelerHeaderWithCompany(companyName: String) {
        binding.messageHeader.text = getString(R.string.single_traveler_message_header_with_company, companyName)
    }

    /**
     * Identifies this screen for screen tracking.
     */
    override val analyticsScreen = ScreenTracking.Screen.TRAVELER_MESSAGE_DETAILS
}
