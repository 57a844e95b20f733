/*
 * Shows the details of one travel advisory. createDetailsPresenter reads the advisory and its
 * analytics LOB from the intent and builds the presenter from them. The presenter then fills the
 * screen by calling the show methods; each one makes its section visible before filling it, so a
 * section appears only when it has content. Link rows and action buttons are inflated one per
 * item, and their clicks go back to the presenter's openUrl. The view's openUrl opens a browser.
 * Taps on the translation link call toggleDetails, and showTranslationLink and
 * showOriginalTextLink change the text of that link.
 */
package com.travel.app.advisory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.errors.MissingArgumentException
import com.travel.app.activity.BaseActivity2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.strings.StringDecoder
import bradaDex.mhbkg9.dnW4C8.wMKH51.TravelAdvisoryAdditionalLink
import elrolia.cYYl96.wCJe34.dT5c88.TravelAdvisoryLink
import prisanix.oB55R1.aBTJs0.nA7859.TravelAdvisoryViewModel
import unnamed.AdvisoryActionItemBinding
import unnamed.AdvisoryLinkItemBinding
import unnamed.AnalyticsLOB
import unnamed.BrowserUtils
import unnamed.DrawableUtils
import unnamed.IncludedLocationsContentBinding
import unnamed.ScreenTracking
import unnamed.TravelAdvisoryBinding
import unnamed.TravelAdvisoryView

class TravelAdvisoryDetailsActivity : BaseActivity2(), TravelAdvisoryView {

    /**
     * Looks up views inside R.id.travelAdvisoryContainer, so it can be used only after
     * setContentView in onCreate.
     */
    private val binding by viewBinding(TravelAdvisoryBinding::bind, R.id.travelAdvisoryContainer)

    @InjectPresenter
    lateinit var detailsPresenter: TravelAdvisoryDetailsPresenter

    override fun showTitle(title: String) {
        binding.title.visibility = View.VISIBLE
        binding.title.text = title
    }

    override fun showDescription(description: String) {
        binding.description.visibility = View.VISIBLE
        binding.description.text = description
    }

    override fun showAdditionalInfo(additionalInfo: String) {
        binding.additionalInfo.visibility = View.VISIBLE
        binding.additionalInfo.text = additionalInfo
    }

    override fun showIncludedLocations(includedLocations: String) {
        binding.includedLocationsContainer.visibility = View.VISIBLE
        binding.includedLocations.visibility = View.VISIBLE
        // The text view sits inside the contentView of a nested view, so it is bound again on each
        // call.
        IncludedLocationsContentBinding.bind(binding.includedLocations.contentView).contentText.text = includedLocations
    }

    override fun showDisclaimer(disclaimer: String) {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.text = disclaimer
    }

    override fun showUpdatedDate(date: String) {
        binding.updatedDate.visibility = View.VISIBLE
        // The date is inserted into a formatted string resource and not shown on its own.
        binding.updatedDate.text = getString(R.string.travel_advisory_updated_date, date)
    }

    /**
     * Appends rows to linksList without clearing it, so calling this twice adds a second set of
     * rows.
     */
    override fun showLinks(links: List<TravelAdvisoryLink>) {
        val inflater: LayoutInflater = LayoutInflater.from(this)

        binding.linksContainer.visibility = View.VISIBLE

        for (link in links) {
            val linkBinding = AdvisoryLinkItemBinding.inflate(inflater, null, false).apply {
                // When source is null or blank the URL is shown instead; for example, a source of
                // "" with a URL of "x" shows "x".
                linkText.text = if (link.source.isNullOrBlank()) link.url else link.source
                linkView.setOnClickListener {
                    detailsPresenter.openUrl(link.url)
                }
            }
            binding.linksList.addView(linkBinding.root)
        }
    }

    /**
     * Buttons go straight into actionsContainer, after whatever it already holds.
     */
    override fun showActionButtons(links: List<TravelAdvisoryAdditionalLink>) {
        val inflater: LayoutInflater = LayoutInflater.from(this)

        binding.actionsContainer.visibility = View.VISIBLE

        for (link in links) {
            // Links whose URL is null or blank get no button at all.
            if (link.url.isNullOrBlank()) continue
            val actionBinding = AdvisoryActionItemBinding.inflate(inflater, null, false).apply {
                // A missing or blank title falls back to the generic learn-more text.
                actionButton.label = if (link.title.isNullOrBlank()) {
                    getString(R.string.advisory_learn_more_link)
                } else {
                    link.title
                }

                // Links of one type, compared against a decoded constant, get the download icon;
                // every other type gets the open-in-new icon.
                actionButton.icon = if (link.type == StringDecoder.decode("wwxZ")) {
                    DrawableUtils.getDrawable(baseContext, R.drawable.icon__download)
                } else {
                    DrawableUtils.getDrawable(baseContext, R.drawable.icon__open_in_new)
                }

                actionButton.setOnClickListener {
                    detailsPresenter.openUrl(link.url)
                }
            }
            binding.actionsContainer.addView(actionBinding.root)
        }
    }

    override fun loadAdvisory() {
        // Only tracking happens here; the content arrives through the show methods.
        detailsPresenter.trackView()
    }

    override fun showTranslationLink() {
        binding.translationLink.visibility = View.VISIBLE
        binding.translationLink.text = getString(R.string.show_translation)
    }

    /**
     * Uses the same view as showTranslationLink, only with different text.
     */
    override fun showOriginalTextLink() {
        binding.translationLink.visibility = View.VISIBLE
        binding.translationLink.text = getString(R.string.show_original_text_in_english)
    }

    @ProvidePresenter
    fun createDetailsPresenter(): TravelAdvisoryDetailsPresenter {
        // The advisory extra is required, and a missing one throws MissingArgumentException before
        // the presenter exists.
        val advisory = intent.getParcelableExtra<TravelAdvisoryViewModel>(StringDecoder.decode("wwxo"))
            ?: throw MissingArgumentException(StringDecoder.decode("wwxm"))
        // An optional extra: a missing value or one of the wrong type falls back to
        // AnalyticsLOB.DEFAULT through as?.
        val lob = intent.getSerializableExtra(StringDecoder.decode("wwxX")) as? AnalyticsLOB ?: AnalyticsLOB.DEFAULT
        return TravelAdvisoryDetailsPresenter(advisory, lob)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Here the dispatcher is notified before super.onCreate, the reverse of the cutover
        // activity.
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_advisory_detail)
        // Must run after setContentView, because binding needs the inflated layout.
        binding.translationLink.setOnClickListener { detailsPresenter.toggleDetails() }
    }

    // Skips the base activity's menu, so this screen shows no options
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    override fun openUrl(url: String) {
        BrowserUtils.openUrl(this, url)
    }

    /**
     * Reports TRAVEL_ADVISORY_DETAILS as the tracking page.
     */
    override fun getPageName(): ScreenTracking.Page = ScreenTracking.Page.TRAVEL_ADVISORY_DETAILS

    companion object {

        /**
         * TAG, EXTRA_ADVISORY and EXTRA_LOB are built from decoded strings.
         */
        @JvmField
        val TAG: String = StringDecoder.decode("wwxS")

        @JvmField
        val EXTRA_ADVISORY: String = StringDecoder.decode("wwxs")
        @JvmField
        val EXTRA_LOB: String = StringDecoder.decode("wwxh")

        @JvmStatic
        fun createIntent(context: Context, advisoryViewModel: TravelAdvisoryViewModel, analyticsLOB: AnalyticsLOB): Intent {
            // Stores the extras under the same key strings that createDetailsPresenter reads.
            return Intent(context, TravelAdvisoryDetailsActivity::class.java).apply {
                putExtra(StringDecoder.decode("wwxo"), advisoryViewModel)
                putExtra(StringDecoder.decode("wwxX"), analyticsLOB)
            }
        }
    }
}
