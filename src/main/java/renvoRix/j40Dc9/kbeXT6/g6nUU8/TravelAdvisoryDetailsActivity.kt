/*
 * Shows one travel advisory on a screen driven by a Moxy presenter. providePresenter builds
 * TravelAdvisoryDetailsPresenter from the intent extras. The presenter then calls the view
 * methods, and each one makes its view visible and fills it, so sections it never reports keep the
 * visibility the layout gives them. Link taps and the translation toggle go back to the presenter,
 * which answers through openUrl or the button-label methods.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.core.app.ActivityCompat
import com.dravavo.app.R
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import com.travel.app.exceptions.MissingExtraException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder
import unnamed.ActivityHost
import unnamed.AdditionalLinkItemBinding
import unnamed.AnalyticsKeys
import unnamed.CutoverCallbacks
import unnamed.IncludedLocationsBinding
import unnamed.LinkItemBinding
import unnamed.Tc6
import unnamed.TravelAdvisoryDetailBinding
import unnamed.TravelAdvisoryDetailsView
import unnamed.UrlLauncher
import unnamed.ViewBindingDelegates
import unnamed.dg6
import unnamed.wr

class TravelAdvisoryDetailsActivity : BaseActivity2(), TravelAdvisoryDetailsView {

    companion object {
        @JvmField
        val EXTRA_ADVISORY_KEY = StringDecoder.decode("WxIxa")
        @JvmField
        val EXTRA_LOB_KEY = StringDecoder.decode("WxIxO")
        @JvmField
        val EXTRA_SOURCE_KEY = StringDecoder.decode("WxIxT")

        /**
         * Packs the advisory model as a Parcelable extra and the analytics key as a Serializable
         * extra, each under its own decoded key.
         */
        @JvmStatic
        fun createIntent(context: Context, advisoryViewModel: TravelAdvisoryViewModel, analyticsLOB: AnalyticsKeys): Intent {
            val intent = Intent(context, TravelAdvisoryDetailsActivity::class.java)
            intent.putExtra(StringDecoder.decode("WxIob"), advisoryViewModel)
            intent.putExtra(StringDecoder.decode("WxIo9"), analyticsLOB)
            return intent
        }
    }

    @InjectPresenter
    lateinit var detailsPresenter: TravelAdvisoryDetailsPresenter

    /**
     * Looks up travelAdvisoryContainer when first read, and requireViewById throws if that view is
     * absent, so binding must not be touched before setContentView in onCreate.
     */
    private val viewBindingDelegate: dg6<TravelAdvisoryDetailsActivity, TravelAdvisoryDetailBinding> =
            ViewBindingDelegates.viewBinding(this, Tc6.a()) { it: ActivityHost ->
                TravelAdvisoryDetailBinding.bind(ActivityCompat.requireViewById(it, R.id.travelAdvisoryContainer))
            }

    private val binding: TravelAdvisoryDetailBinding by viewBindingDelegate

    override fun screenId(): CutoverCallbacks.ScreenId {
        return CutoverCallbacks.ScreenId.TRAVEL_ADVISORY_DETAILS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracking runs before super in onCreate, onDestroy, onPause and onResume alike.
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_travel_advisory_detail)

        // The click only forwards to the presenter, which picks the label and answers with
        // showTranslationButton or showOriginalTextButton.
        binding.translationToggle.setOnClickListener {
            detailsPresenter.toggleTranslation()
        }
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    @ProvidePresenter
    fun providePresenter(): TravelAdvisoryDetailsPresenter {
        // The screen cannot be built without the advisory model, so a missing extra throws
        // MissingExtraException instead of returning an empty presenter.
        val advisoryViewModel = intent.getParcelableExtra<TravelAdvisoryViewModel>(StringDecoder.decode("WxIWt"))
                ?: throw MissingExtraException(StringDecoder.decode("WxIWg"))

        // A missing or mistyped extra falls back to the default line of business
        val analyticsLOB = intent.getSerializableExtra(StringDecoder.decode("WxIW3")) as? AnalyticsKeys ?: AnalyticsKeys.DEFAULT
        return TravelAdvisoryDetailsPresenter(advisoryViewModel, analyticsLOB)
    }

    override fun showTitle(title: String) {
        binding.title.visibility = View.VISIBLE
        binding.title.text = title
    }

    override fun showUpdatedDate(date: String) {
        binding.updatedDate.visibility = View.VISIBLE
        binding.updatedDate.text = getString(R.string.travel_advisory_updated_date, date)
    }

    override fun showDescription(description: String) {
        binding.description.visibility = View.VISIBLE
        binding.description.text = description
    }

    override fun showIncludedLocations(includedLocations: String) {
        binding.includedLocationsHeader.visibility = View.VISIBLE
        binding.includedLocationsSection.visibility = View.VISIBLE
        // The section's contentView is bound again on each call to reach its locations text view.
        IncludedLocationsBinding.bind(binding.includedLocationsSection.contentView)
                .locations.text = includedLocations
    }

    override fun showAdditionalInfo(additionalInfo: String) {
        binding.additionalInfo.visibility = View.VISIBLE
        binding.additionalInfo.text = additionalInfo
    }

    /**
     * Each call appends one row per link to linksContainer without clearing it, so a second call
     * would repeat the rows.
     */
    override fun showLinks(links: List<TravelAdvisoryLink>) {
        val layoutInflater = LayoutInflater.from(this)

        binding.linksSection.visibility = View.VISIBLE
        for (link in links) {
            val item = LinkItemBinding.inflate(layoutInflater, null, false)
            // Falls back to the URL when source is null or blank, so a link whose source is " " is
            // labelled with its url.
            item.linkText.text = if (link.source.isNullOrBlank()) link.url else link.source
            item.linkRow.setOnClickListener {
                detailsPresenter.openLink(link.url)
            }
            binding.linksContainer.addView(item.root)
        }
    }

    /**
     * The container is made visible before filtering, so it is still shown when every link is
     * skipped for a blank url.
     */
    override fun showAdditionalLinks(links: List<TravelAdvisoryAdditionalLink>) {
        val layoutInflater = LayoutInflater.from(this)

        binding.additionalLinksContainer.visibility = View.VISIBLE
        for (link in links) {
            if (link.url.isNullOrBlank()) {
                continue
            }
            val item = AdditionalLinkItemBinding.inflate(layoutInflater, null, false)
            // A null or blank title falls back to the advisory_learn_more_link string.
            item.button.setLabel(if (link.title.isNullOrBlank()) getString(R.string.advisory_learn_more_link) else link.title)
            // Only an exact match on type gets the download icon, and any other type, null
            // included, gets the open-in-new icon.
            item.button.icon = if (link.type == StringDecoder.decode("WxIWW")) {
                wr.b(baseContext, R.drawable.icon__download)
            } else {
                wr.b(baseContext, R.drawable.icon__open_in_new)
            }
            item.button.setOnClickListener {
                detailsPresenter.openLink(link.url)
            }
            binding.additionalLinksContainer.addView(item.root)
        }
    }

    override fun showDisclaimer(disclaimer: String) {
        binding.disclaimer.visibility = View.VISIBLE
        binding.disclaimer.text = disclaimer
    }

    /**
     * This method and showOriginalTextButton share one toggle view and differ only in its label,
     * so the last call decides the text.
     */
    override fun showTranslationButton() {
        binding.translationToggle.visibility = View.VISIBLE
        binding.translationToggle.text = getString(R.string.show_translation)
    }

    override fun showOriginalTextButton() {
        binding.translationToggle.visibility = View.VISIBLE
        binding.translationToggle.text = getString(R.string.show_original_text_in_english)
    }

    override fun openUrl(url: String) {
        UrlLauncher.openUrl(this, url)
    }

    /**
     * Forwards to the presenter, which records a page view under the stored analyticsLOB.
     */
    override fun trackView() {
        detailsPresenter.trackView()
    }

}
