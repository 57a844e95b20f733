/*
 * Shows one travel advisory on a screen whose content is driven by a Moxy presenter. The activity
 * builds that presenter from a parcelable advisory model and an optional trip category carried in
 * its launching intent. Each show callback then makes one section visible and fills it. Link lists
 * are inflated into their containers row by row. Taps on link icons, additional links and the
 * translation button go back to the presenter, which answers through openUrl or by showing the
 * headers again. The four lifecycle overrides report to ActivityLifecycleHelper before handing off
 * to the superclass.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.base.BaseActivity
import com.travel.app.errors.MissingDataException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.AnalyticsScreen
import unnamed.IncludedLocationsBinding
import unnamed.TravelAdvisoryAdditionalLinkBinding
import unnamed.TravelAdvisoryDetailBinding
import unnamed.TravelAdvisoryDetailsView
import unnamed.TravelAdvisoryLinkBinding
import unnamed.TripCategory
import unnamed.UrlLauncher
import kotlin.jvm.JvmStatic

class TravelAdvisoryDetailsActivity :
    BaseActivity(),
    TravelAdvisoryDetailsView {

    /**
     * The binding is tied to the view with id travelAdvisoryContainer inside the inflated layout,
     * so it is only usable once setContentView in onCreate has run.
     */
    private val binding by viewBinding(TravelAdvisoryDetailBinding::bind, R.id.travelAdvisoryContainer)

    @InjectPresenter
    lateinit var detailsPresenter: TravelAdvisoryDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): TravelAdvisoryDetailsPresenter {
        // A missing view model extra makes presenter creation fail with MissingDataException. The
        // category instead falls back to TripCategory.DEFAULT when the extra is absent or, through
        // the as? cast, is not a TripCategory.
        val viewModel = intent.getParcelableExtra<TravelAdvisoryViewModel>(StringDecoder.decode("11203"))
            ?: throw MissingDataException(StringDecoder.decode("1120D"))
        val analyticsLOB = intent.getSerializableExtra(StringDecoder.decode("11204")) as? TripCategory
        return TravelAdvisoryDetailsPresenter(
            viewModel = viewModel,
            analyticsLob = analyticsLOB ?: TripCategory.DEFAULT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_advisory_detail)
        // Each tap asks the presenter to flip the headers between the original and translated
        // texts; the presenter also updates this button's label.
        binding.travelAdvisoryDetailTranslation.setOnClickListener { detailsPresenter.toggleDetails() }
    }

    // Keeps the options menu shown without adding any items
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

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

    /**
     * The nested IncludedLocationsBinding is bound to the container's contentView on every call,
     * and its text view receives the locations string.
     */
    override fun showIncludedLocations(includedLocations: String) {
        with(binding) {
            travelAdvisoryDetailLocations.visibility = View.VISIBLE
            travelAdvisoryDetailLocationsContainer.visibility = View.VISIBLE
            travelAdvisoryDetailLocationsContainer.contentView.let {
                IncludedLocationsBinding
                    .bind(it)
                    .travelAdvisoryIncludedLocations.text = includedLocations
            }
        }
    }

    override fun showUpdatedDate(date: String) {
        with(binding) {
            travelAdvisoryDetailUpdatedDate.visibility = View.VISIBLE
            travelAdvisoryDetailUpdatedDate.text =
                    getString(R.string.travel_advisory_updated_date, date)
        }
    }

    override fun showAdditionalInfo(additionalInfo: String) {
        binding.travelAdvisoryDetailAdditionalInfo.run {
            visibility = View.VISIBLE
            text = additionalInfo
        }
    }

    /**
     * One row is inflated per link and appended to the container without clearing earlier rows.
     * The title falls back to the URL when the source is null or blank, so a link with source ""
     * shows its url. Only the open-in-new icon gets a click listener, not the whole row.
     */
    override fun showLinks(links: List<TravelAdvisoryLink>) {
        with(binding) {
            val inflater = LayoutInflater.from(this@TravelAdvisoryDetailsActivity)
            travelAdvisoryDetailLinks.visibility = View.VISIBLE
            links.forEach { link ->
                val advisoryLinkBinding = TravelAdvisoryLinkBinding.inflate(inflater, null, false)
                advisoryLinkBinding.travelAdvisoryLinkTitle.text =
                    if (link.source.isNullOrBlank()) link.url else link.source
                advisoryLinkBinding.travelAdvisoryoOpenInNewIcon.setOnClickListener {
                    detailsPresenter.openLink(link.url)
                }
                travelAdvisoryDetailLinksContainer.addView(advisoryLinkBinding.root)
            }
        }
    }

    /**
     * Links whose url is null or blank are skipped entirely, while the section is still made
     * visible. The label falls back to a string resource when the title is null or blank. The icon
     * is the download icon when the type matches the decoded constant and the open-in-new icon
     * otherwise. Rows are added straight to the view that is made visible.
     */
    override fun showAdditionalLinks(links: List<TravelAdvisoryAdditionalLink>) {
        with(binding) {
            val inflater = LayoutInflater.from(this@TravelAdvisoryDetailsActivity)
            travelAdvisoryDetailAdditionalLinks.visibility = View.VISIBLE
            links.forEach { link ->
                if (!link.url.isNullOrBlank()) {
                    val advisoryAdditionalLinkBinding =
                        TravelAdvisoryAdditionalLinkBinding.inflate(inflater, null, false)
                    advisoryAdditionalLinkBinding.travelAdvisoryAdditionalLink.setLabel(
                        if (link.title.isNullOrBlank()) getString(R.string.advisory_learn_more_link) else link.title
                    )
                    advisoryAdditionalLinkBinding.travelAdvisoryAdditionalLink.setIcon(
                        if (link.type == StringDecoder.decode("1120l")) {
                            ContextCompat.getDrawable(this@TravelAdvisoryDetailsActivity.baseContext, R.drawable.icon__download)
                        } else {
                            ContextCompat.getDrawable(this@TravelAdvisoryDetailsActivity.baseContext, R.drawable.icon__open_in_new)
                        }

                    )
                    advisoryAdditionalLinkBinding.travelAdvisoryAdditionalLink.setOnClickListener {
                        detailsPresenter.openLink(link.url)
                    }
                    travelAdvisoryDetailAdditionalLinks.addView(advisoryAdditionalLinkBinding.root)
                }
            }
        }
    }

    /**
     * This and showOriginalText differ only in the string resource put on the same button; both
     * also make the button visible.
     */
    override fun showTranslationButton() {
        with(binding) {
            travelAdvisoryDetailTranslation.visibility = View.VISIBLE
            travelAdvisoryDetailTranslation.text = getString(R.string.show_translation)
        }
    }

    override fun showOriginalText() {
        with(binding) {
            travelAdvisoryDetailTranslation.visibility = View.VISIBLE
            travelAdvisoryDetailTranslation.text =
                    getString(R.string.show_original_text_in_english)
        }
    }

    override fun showTitle(title: String) {
        with(binding) {
            travelAdvisoryDetailTitle.visibility = View.VISIBLE
            travelAdvisoryDetailTitle.text = title
        }
    }

    override fun showDescription(description: String) {
        with(binding) {
            travelAdvisoryDetailDescription.visibility = View.VISIBLE
            travelAdvisoryDetailDescription.text = description
        }
    }

    override fun showDisclaimer(disclaimer: String) {
        with(binding) {
            travelAdvisoryDetailDisclaimer.visibility = View.VISIBLE
            travelAdvisoryDetailDisclaimer.text = disclaimer
        }
    }

    /**
     * Forwards to the presenter so the dismiss action is tracked with the screen's trip category.
     */
    override fun onDetailsAction() {
        detailsPresenter.trackDismiss()
    }

    override fun getAnalyticsScreen(): AnalyticsScreen.ScreenName =
        AnalyticsScreen.ScreenName.TRAVEL_ADVISORY_DETAILS

    /**
     * Reached from the presenter's openLink, which then tracks the event.
     */
    override fun openUrl(url: String) {
        UrlLauncher.launch(this@TravelAdvisoryDetailsActivity, url)
    }

    /**
     * newIntent stores the model as a Parcelable extra and the category as a Serializable extra,
     * which matches the getParcelableExtra and getSerializableExtra reads in providePresenter.
     */
    companion object {
        @JvmField
        val KEY_VIEW_MODEL: String = StringDecoder.decode("1121R")

        @JvmField
        val KEY_ANALYTICS_LOB: String = StringDecoder.decode("1121p")

        @JvmField
        val KEY_TITLE: String = StringDecoder.decode("11219")

        @JvmStatic
        fun newIntent(
            context: Context,
            advisoryViewModel: TravelAdvisoryViewModel,
            analyticsLOB: TripCategory
        ): Intent {
            return Intent(context, TravelAdvisoryDetailsActivity::class.java)
                .putExtra(StringDecoder.decode("112v"), advisoryViewModel)
                .putExtra(StringDecoder.decode("112w"), analyticsLOB)
        }
    }
}
