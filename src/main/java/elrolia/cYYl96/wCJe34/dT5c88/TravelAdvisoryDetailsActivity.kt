/*
 * Displays one travel advisory. The presenter is built from the launching intent's extras, and the
 * activity then acts as its passive view: it makes each layout section visible and fills it only
 * when the presenter calls the matching show method. User actions on the toggle button and on
 * every link row go straight back to the presenter, which decides what to show or open. Lifecycle
 * callbacks are reported to ActivityLifecycleTracker before the superclass runs. createIntent in
 * the companion builds a launching intent.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import com.example.app.exception.MissingExtraException
import instrumentation.lifecycle.ActivityLifecycleTracker
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import qLZYS5.gZ1fI7.xM9jQ4
import unnamed.ActivityTravelAdvisoryDetailBinding
import unnamed.AdditionalLinkItemBinding
import unnamed.Analytics
import unnamed.AnalyticsLob
import unnamed.IncludedLocationsBinding
import unnamed.Kk
import unnamed.LinkItemBinding
import unnamed.TravelAdvisoryDetailsView
import unnamed.UrlOpener

class TravelAdvisoryDetailsActivity : BaseActivity2(), TravelAdvisoryDetailsView {
    @InjectPresenter
    lateinit var detailsPresenter: TravelAdvisoryDetailsPresenter

    /**
     * Bound to the container view with id travelAdvisoryContainer, so it can only be read after
     * setContentView in onCreate has inflated that layout.
     */
    private val binding: ActivityTravelAdvisoryDetailBinding by viewBinding(ActivityTravelAdvisoryDetailBinding::bind, R.id.travelAdvisoryContainer)

    override val analyticsScreen = Analytics.AnalyticsScreen.TravelAdvisoryDetails

    @ProvidePresenter
    fun createDetailsPresenter(): TravelAdvisoryDetailsPresenter {
        // A missing advisory extra throws, so the screen cannot open without one. The analytics
        // extra instead falls back to DEFAULT when it is absent or of another type, because of the
        // safe cast.
        val advisoryViewModel = intent.getParcelableExtra<TravelAdvisoryViewModel>(xM9jQ4.xilPH7("33qo"))
            ?: throw MissingExtraException(xM9jQ4.xilPH7("33qf"))
        val analyticsLob = intent.getSerializableExtra(xM9jQ4.xilPH7("33qb")) as? AnalyticsLob
            ?: AnalyticsLob.DEFAULT
        return TravelAdvisoryDetailsPresenter(advisoryViewModel, analyticsLob)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_advisory_detail)
        // The listener is set once here. The button's label is changed later by showOriginalText
        // and showTranslationButton as the presenter toggles.
        binding.toggleButton.setOnClickListener {
            detailsPresenter.toggleDetails()
        }
    }

    /**
     * No menu items are inflated, but returning true still lets the empty menu be displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean = true

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onViewReady() {
        detailsPresenter.trackDetailsView()
    }

    override fun showTitle(title: String) {
        binding.title.visibility = View.VISIBLE
        binding.title.text = title
    }

    override fun showDescription(description: String) {
        binding.description.visibility = View.VISIBLE
        binding.description.text = description
    }

    /**
     * The label names the action a tap will take: while translated text is showing, the button
     * offers the English original.
     */
    override fun showOriginalText() {
        binding.toggleButton.visibility = View.VISIBLE
        binding.toggleButton.text = getString(R.string.show_original_text_in_english)
    }

    override fun showTranslationButton() {
        binding.toggleButton.visibility = View.VISIBLE
        binding.toggleButton.text = getString(R.string.show_translation)
    }

    override fun showAdditionalInfo(additionalInfo: String) {
        binding.additionalInfo.visibility = View.VISIBLE
        binding.additionalInfo.text = additionalInfo
    }

    override fun showIncludedLocations(includedLocations: String) {
        binding.includedLocationsTitle.visibility = View.VISIBLE
        binding.includedLocationsSection.visibility = View.VISIBLE

        // The section is a container whose contentView holds the included layout, so that layout
        // is bound separately to reach its text field.
        IncludedLocationsBinding.bind(binding.includedLocationsSection.contentView).let {
            it.text.text = includedLocations
        }
    }

    override fun showLinks(links: List<TravelAdvisoryLink>) {
        // Rows are inflated without a parent and attached afterwards by addView.
        val inflater = LayoutInflater.from(this)
        binding.linksTitle.visibility = View.VISIBLE
        // Rows are appended without clearing the container, so each call adds another full set.
        // Each row shows the source, or the URL when the source is null or blank; for example, a
        // link with source " " shows its url.
        links.forEach { link ->
            val linkBinding = LinkItemBinding.inflate(inflater, null, false)

            linkBinding.text.text = if (link.source.isNullOrBlank()) link.url else link.source
            linkBinding.button.setOnClickListener {
                detailsPresenter.onLinkClicked(link.url)
            }
            binding.linksContainer.addView(linkBinding.root)
        }
    }

    override fun showAdditionalLinks(links: List<TravelAdvisoryAdditionalLink>) {
        val inflater = LayoutInflater.from(this)
        binding.additionalLinksContainer.visibility = View.VISIBLE
        // Links with a null or blank URL are skipped, so the container can be made visible yet end
        // up with no rows.
        links.forEach { link ->
            if (!link.url.isNullOrBlank()) {
                val linkBinding = AdditionalLinkItemBinding.inflate(inflater, null, false)
                linkBinding.button.apply {
                    // A blank or missing title falls back to the generic learn-more string.
                    label = if (link.title.isNullOrBlank()) getString(R.string.advisory_learn_more_link) else link.title
                    // One specific type value gets the download icon; every other type, including
                    // null, gets the open-in-new icon.
                    icon =
                        if (link.type == xM9jQ4.xilPH7("33qk")) Kk.b(baseContext, R.drawable.icon__download) else Kk.b(
                            baseContext,
                            R.drawable.icon__open_in_new,
                        )
                    setOnClickListener { detailsPresenter.onLinkClicked(link.url) }
                }
                binding.additionalLinksContainer.addView(linkBinding.root)
            }
        }
    }

    override fun showDisclaimer(disclaimer: String) {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.text = disclaimer
    }

    override fun showUpdatedDate(date: String) {
        binding.updatedDate.visibility = View.VISIBLE
        // The date string is inserted into a formatted resource as given; nothing here parses or
        // reformats it.
        binding.updatedDate.text = getString(R.string.travel_advisory_updated_date, date)
    }

    override fun openUrl(url: String) {
        UrlOpener.open(this, url)
    }

    companion object {
        /**
         * Keys for the two extras and a tag string, exposed as static fields for Java callers.
         */
        @JvmField
        val EXTRA_ADVISORY_VIEW_MODEL: String = xM9jQ4.xilPH7("33qX")

        @JvmField
        val EXTRA_ANALYTICS_LOB: String = xM9jQ4.xilPH7("33q2")

        @JvmField
        val TAG: String = xM9jQ4.xilPH7("33qK")

        @JvmStatic
        fun createIntent(context: Context, advisoryViewModel: TravelAdvisoryViewModel, analyticsLOB: AnalyticsLob): Intent {
            // Stores the view model and the analytics value as two extras of the returned intent;
            // the caller starts the activity with it.
            val intent = Intent(context, TravelAdvisoryDetailsActivity::class.java)
            intent.putExtra(xM9jQ4.xilPH7("33qDn"), advisoryViewModel)
            intent.putExtra(xM9jQ4.xilPH7("33qD6"), analyticsLOB)
            return intent
        }
    }
}
