/*
 * Shows one travel advisory screen under a Moxy presenter. The activity reads the advisory model
 * and a tracking category from its launching intent and builds the presenter from them. After that
 * it only carries out the presenter's view commands. Each show method makes one section visible
 * and fills it, and sections that are never called keep their layout state. Link taps and the
 * translate button go back to the presenter, which opens URLs and records analytics. Each
 * lifecycle callback reports to a shared helper before the superclass runs.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3
import com.travel.app.errors.MissingValueException

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.monitor.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.AdvisoryAdditionalLinkBinding
import unnamed.AdvisoryLinkBinding
import unnamed.AnalyticsPage
import unnamed.ContextUtils
import unnamed.IncludedLocationsBinding
import unnamed.TrackingCategory
import unnamed.TravelAdvisoryDetailBinding
import unnamed.TravelAdvisoryDetailsView
import unnamed.xr

class TravelAdvisoryDetailsActivity : BaseActivity3(), TravelAdvisoryDetailsView {
    /**
     * The bind function needs the view with id travelAdvisoryContainer to exist, so the binding
     * can only be read after setContentView has inflated the layout.
     */
    private val binding: TravelAdvisoryDetailBinding by viewBinding(
        TravelAdvisoryDetailBinding::bind,
        R.id.travelAdvisoryContainer
    )

    /**
     * Moxy sets this with the instance returned by createDetailsPresenter, not a constructor.
     */
    @InjectPresenter
    lateinit var detailsPresenter: TravelAdvisoryDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_advisory_detail)
        // One button swaps between translated and original text: showTranslateButton or
        // showOriginalTextButton sets its label, and each tap asks the presenter to flip.
        binding.showOriginalTextButton.setOnClickListener {
            detailsPresenter.toggleTranslation()
        }
    }

    /**
     * A view callback that only forwards to the presenter's analytics event and changes nothing on
     * screen.
     */
    override fun onDetailsRequested() {
        detailsPresenter.trackAdvisoryAction()
    }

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

    override fun showDisclaimer(disclaimer: String) {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.text = disclaimer
    }

    /**
     * The presenter calls this while the original fields are displayed, so the label offers the
     * way back to the translation.
     */
    override fun showTranslateButton() {
        binding.showOriginalTextButton.visibility = View.VISIBLE
        binding.showOriginalTextButton.text = getString(R.string.show_translation)
    }

    override fun showOriginalTextButton() {
        binding.showOriginalTextButton.visibility = View.VISIBLE
        binding.showOriginalTextButton.text = getString(R.string.show_original_text_in_english)
    }

    /**
     * The header and the container are revealed together, and the text goes into a child binding
     * attached to the container's contentView rather than into the container itself.
     */
    override fun showIncludedLocations(includedLocations: String) {
        binding.includedLocationsHeader.visibility = View.VISIBLE
        binding.includedLocations.visibility = View.VISIBLE
        IncludedLocationsBinding.bind(binding.includedLocations.contentView)
            .includedLocationFields.text = includedLocations
    }

    override fun showUpdatedDate(date: String) {
        binding.updatedDate.visibility = View.VISIBLE
        // The date is inserted as the format argument of travel_advisory_updated_date rather than
        // shown alone.
        binding.updatedDate.text = getString(R.string.travel_advisory_updated_date, date)
    }

    /**
     * Inflates one row per link and appends it to advisoryLinksContainer, while the outer
     * linksContainer is only made visible.
     */
    override fun showLinks(links: List<TravelAdvisoryLink>) {
        binding.linksContainer.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(this)
        for (link in links) {
            // A null parent with attachToParent false leaves the row detached until the addView
            // call below.
            val linkItemBinding = AdvisoryLinkBinding.inflate(inflater, null, false)
            // Shows the source when it has non-blank text and the raw URL otherwise, so a source
            // of " " displays the url.
            linkItemBinding.advisoryLinkText.text =
                if (link.source.isNullOrBlank()) link.url else link.source
            linkItemBinding.advisoryLinkItem.setOnClickListener { detailsPresenter.openUrl(link.url) }
            binding.advisoryLinksContainer.addView(linkItemBinding.root)
        }
    }

    /**
     * A link whose url is null, empty or whitespace gets no row, and the rest are appended
     * directly into additionalLinksContainer.
     */
    override fun showAdditionalLinks(links: List<TravelAdvisoryAdditionalLink>) {
        binding.additionalLinksContainer.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(this)
        links.forEach { link ->
            link.url?.also { url ->
                if (!url.isNullOrBlank()) {
                    // A null or blank title falls back to the learn-more string.
                    AdvisoryAdditionalLinkBinding.inflate(inflater, null, false).also { linkItemBinding ->
                        linkItemBinding.advisoryAdditionalLinkButton.label =
                            if (link.title.isNullOrBlank()) getString(R.string.advisory_learn_more_link) else link.title
                        // The download icon is used only when type equals the decoded constant,
                        // and every other type, null included, gets the open-in-new icon.
                        linkItemBinding.advisoryAdditionalLinkButton.icon =
                            if (link.type == StringDecoder.decode("qqV6I")) xr.b(baseContext, R.drawable.icon__download) else xr.b(
                                baseContext,
                                R.drawable.icon__open_in_new
                            )
                        // Captures the checked non-null url, so the lambda passes a plain String.
                        linkItemBinding.advisoryAdditionalLinkButton.setOnClickListener { detailsPresenter.openUrl(url) }
                        binding.additionalLinksContainer.addView(linkItemBinding.root)
                    }
                }
            }
        }
    }

    /**
     * Last step of the presenter's openUrl, which hands the address to ContextUtils with this
     * activity as the context.
     */
    override fun openExternalUrl(url: String) {
        ContextUtils.openUrl(this, url)
    }

    @ProvidePresenter
    fun createDetailsPresenter(): TravelAdvisoryDetailsPresenter {
        // Moxy calls this to build the presenter, and a missing advisory extra throws
        // MissingValueException, so the screen cannot start without a model.
        val viewModel =
            intent.getParcelableExtra<TravelAdvisoryViewModel>(StringDecoder.decode("qqV6w"))
                ?: throw MissingValueException(StringDecoder.decode("qqV64"))
        // The safe cast makes a missing extra, or one that is not a TrackingCategory, fall back to
        // TrackingCategory.DEFAULT.
        val analyticsLOB =
            intent.getSerializableExtra(StringDecoder.decode("qqV6t")) as? TrackingCategory ?: TrackingCategory.DEFAULT
        return TravelAdvisoryDetailsPresenter(viewModel, analyticsLOB)
    }

    /**
     * Returns true so the menu is shown, but no items are inflated here.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean = true

    /**
     * Reports this screen's analytics kind as TRAVEL_ADVISORY_DETAILS.
     */
    override fun getScreenType(): AnalyticsPage.ScreenKind = AnalyticsPage.ScreenKind.TRAVEL_ADVISORY_DETAILS

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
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
        val KEY_PRIMARY: String = StringDecoder.decode("qqV6A")

        @JvmField
        val KEY_SECONDARY: String = StringDecoder.decode("qqV6c")

        @JvmField
        val KEY_TERTIARY: String = StringDecoder.decode("qqV61")

        /**
         * Creates an explicit intent for this activity that carries the advisory model and the
         * tracking category as extras.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            advisoryViewModel: TravelAdvisoryViewModel,
            analyticsLOB: TrackingCategory
        ): Intent = Intent(context, TravelAdvisoryDetailsActivity::class.java).apply {
            putExtra(StringDecoder.decode("qqV6L"), advisoryViewModel)
            putExtra(StringDecoder.decode("qqV6M"), analyticsLOB)
        }
    }
}
