/*
 * Shows the hotel held by hotelHolder: its name, preferred and best-rate banners, star rating,
 * review summary, hero photo, per-diem and coworker messages, and a two-tab pager of rooms and
 * overview. onCreate sets the layout and then runs bindHotel, which shows an error toast and
 * finishes the activity if no hotel is held. The presenter drives the restrictions banner and the
 * reviews screen through the HotelDetailsView callbacks: a click on the reviews block calls
 * loadReviewsUrl, which answers with showReviews. The hero image and the gallery menu item both
 * lead to openGallery, and each lifecycle method overridden here reports to ToastManager before
 * calling super.
 */
package app.hotel.checkout

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.layout.v
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager

import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivity
import com.travel.app.hotel.details.overview.HotelOverviewFragment
import renteLio.n1spo6.me9bK9.rHq1v2.oQ3b78.zPgpS8.HotelReviewsActivity
import app.hotel.details.room.presenter.RoomListFragment
import com.travel.app.network.ApiException

import moxy.presenter.InjectPresenter

import app.core.runtime.ToastManager
import runtime.strings.StringDecoder

import unnamed.AppTheme
import unnamed.BannerLayout
import unnamed.BannerModel
import unnamed.BaseFragment
import unnamed.BaseFragmentPagerAdapter
import unnamed.CalloutCard
import unnamed.CalloutModel
import unnamed.Composable
import unnamed.DimensionTokens
import unnamed.ExperimentType
import unnamed.HotelDetailsView
import unnamed.ImageUrl
import unnamed.Logger
import unnamed.NavigationDrawer
import unnamed.StatusTheme
import unnamed.StringUtils
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates
import unnamed.ViewUtils2

class HotelDetailsActivity : BaseDrawerActivity(), HotelDetailsView {

    /**
     * Injected by Moxy; the reviews click handler in bindHotel calls it.
     */
    @InjectPresenter
    lateinit var presenter: HotelDetailsPresenter

    override val currentMenuEntry = NavigationDrawer.MenuEntry.HOTEL
    override val isAdvisoryScreen = true

    /**
     * Built on first access through ActivityBinder with the container id; bindHotel is the first
     * reader, after setContentView has set the layout holding that container.
     */
    val binding by ViewBindingDelegates.activityViewBinding(
        this,
        ViewBindingCallbacks.empty(),
        ActivityBinder(R.id.hotelDetailsContainer)
    )

    private fun bindHotel(): Unit = with(binding) {
        // Without a hotel nothing can be shown, so the error is logged, a general service error
        // toast appears, the activity finishes and the rest of the binding is skipped.
        val hotel = hotelHolder.getHotel() ?: run {
            Logger.e(ApiException(StringDecoder.decode("V0T")))
            Toast.makeText(baseContext, R.string.general_service_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        hotelName.text = hotel.hotelName
        supportActionBar?.run {
            z0(hotel.hotelName)
            X(true)
        }

        // The preferred banner is made visible only here, so for other hotels it keeps its layout
        // visibility.
        if (hotel.isPreferred) {
            // The company name for the active profile fills the format string when it is
            // non-empty; otherwise the generic preferred label is used.
            val companyName = settings.getCompanyName(session.getAuthResponse().activeProfileId)
            val preferredLabel = if (StringUtils.isNotEmpty(companyName)) {
                String.format(getString(R.string.hotelCell_label_companyPreferred), companyName)
            } else {
                getString(R.string.hotelCell_label_genericCompanyPreferred)
            }

            preferredBanner.setMessage(preferredLabel)
            preferredBanner.visibility = View.VISIBLE
        }

        // Unlike the preferred banner, this visibility is set both ways, following
        // hasDravavoPreferredRates.
        ViewUtils2.setVisible(bestRateBanner, hotel.hasDravavoPreferredRates())

        ratingBar.rating = hotel.starRating

        // With no review the whole container is hidden; otherwise a click sends the property id to
        // the presenter, which builds the URL and calls back showReviews.
        if (hotel.hasExpediaReview()) {
            expediaRating.text = hotel.getExpediaReview().shortRating
            reviewCount.text = hotel.getExpediaReview().reviewCount
            reviewsContainer.setOnClickListener { presenter.loadReviewsUrl(hotel.propertyId) }
        } else {
            reviewsContainer.visibility = View.GONE
        }

        // A photo URL is loaded through Glide with the placeholder shown until it arrives; with no
        // URL the placeholder is set directly.
        hotel.getBestAvailablePhotoUrl()?.let { photoUrl ->
            com.bumptech.glide.a.p(this@HotelDetailsActivity)
                    .k(this@HotelDetailsActivity)
                    .load(ImageUrl(photoUrl.getPhotoUrl()))
                    .placeholder(R.drawable.hotel_details_placeholder)
                    .into(heroImage)
        } ?: kotlin.run {
            heroImage.setImageResource(R.drawable.hotel_details_placeholder)
        }

        hotelDetailsPager.adapter = DetailsPagerAdapter(supportFragmentManager)
        // Linking the tabs to the pager takes the tab titles from
        // DetailsPagerAdapter.getPageTitle.
        tabBar.setupWithViewPager(hotelDetailsPager)

        heroImage.setOnClickListener { openGallery() }

        val tabListener = DetailsTabListener()
        tabBar.h(tabListener)

        showPerDiem(hotel.configuredPerDiemAmountVerbiage)

        val coworkerCountMessage = hotel.coworkerCountsMessage
        // Only a non-empty message is shown: the view becomes visible 1500 ms after binding and
        // slides in from the bottom over 500 ms.
        if (StringUtils.isNotEmpty(coworkerCountMessage)) {
            coworkerMessage.text = coworkerCountMessage
            // Slide the coworker message in from the bottom after a short delay
            AnimationUtils.loadAnimation(
                this@HotelDetailsActivity,
                R.anim.anim_slide_in_bottom
            ).apply {
                duration = 500
                Handler().postDelayed({
                    coworkerMessage.visibility = View.VISIBLE
                    coworkerMessage.startAnimation(this)
                }, 1500)
            }
        }
    }

    /**
     * Two pages: position 0 is the room list and every other position the overview.
     */
    inner class DetailsPagerAdapter(fm: FragmentManager) : BaseFragmentPagerAdapter(fm, 0) {
        override fun getCount() = 2

        override fun getItem(position: Int): BaseFragment = when (position) {
            0 -> RoomListFragment()
            else -> HotelOverviewFragment()
        }

        override fun getPageTitle(position: Int): CharSequence? = when (position) {
            0 -> getString(R.string.hotelDetails_rooms)
            1 -> getString(R.string.hotelDetails_details)
            else -> StringDecoder.decode("V0j")
        }
    }

    /**
     * On a tab event, a records a page view chosen by tab.k(): value 0 gives one page name, any
     * other value a second; b and c do nothing.
     */
    inner class DetailsTabListener: TabLayout.f {
        override fun a(tab: TabLayout.h) {
            when (tab.k()) {
                0 -> tracker.trackPage(StringDecoder.decode("V0z"))
                else -> tracker.trackPage(StringDecoder.decode("V0q"))
            }
        }

        override fun b(tab: TabLayout.h) {}
        override fun c(tab: TabLayout.h) {}
    }

    override fun onActivityEntered() {
        tracker.trackPage(StringDecoder.decode("V0E"))
    }

    /**
     * Called by the presenter once the reviews URL is built; opens the reviews screen with request
     * code 200.
     */
    override fun showReviews(url: String) {
        startActivityForResult(HotelReviewsActivity.createIntent(this, url), 200)
    }

    /**
     * Does nothing unless hasDisplayableImages accepts the hotel's gallery; then the gallery opens
     * with the images and the hotel name.
     */
    fun openGallery() {
        val hotel = hotelHolder.getHotel()
        if (HotelGalleryActivity.hasDisplayableImages(this, hotel.getGallery())) {
            startActivity(HotelGalleryActivity.createIntent(this, hotel.getGallery(), hotel.hotelName))
        }
    }

    fun showPerDiem(perDiemVerbiage: String?) {
        // All three checks must pass: non-empty verbiage, the per-diem banner config flag and the
        // PER_DIEM experiment, which counts as off by default; otherwise the banner is gone.
        if (!perDiemVerbiage.isNullOrEmpty() &&
            configManager.isPerDiemBannerEnabled() &&
            experiments.isEnabled(ExperimentType.PER_DIEM, false)) {
            binding.perDiemContent.visibility = View.VISIBLE
            binding.perDiemContent.setContent {
                PerDiemBanner(perDiemVerbiage)
            }
        } else {
            binding.perDiemContent.visibility = View.GONE
        }
    }

    /**
     * Called by the presenter on first view attach when the hotel has non-blank restrictions.
     */
    override fun showRestrictions(restrictions: String) {
        binding.restrictionBanner.visibility = View.VISIBLE
        binding.restrictionBanner.setContent {
            RestrictionsBanner(restrictions)
        }
    }

    override fun hideRestrictions() {
        binding.restrictionBanner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ToastManager.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_hotel_details)
        // Must follow setContentView, since the binding needs the container view from this layout.
        bindHotel()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ToastManager.attachActivity(this)
        super.onResume()
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val hotel = hotelHolder.getHotel()
        // The gallery menu item is inflated only when there are displayable images; true is
        // returned either way, so the menu is still shown.
        if (HotelGalleryActivity.hasDisplayableImages(this, hotel?.gallery)) {
            menuInflater.inflate(R.menu.hotel_gallery, menu)
        }
        return true
    }

    /**
     * The gallery item opens the same gallery as the hero image; every other item goes to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        R.id.hotel_gallery_menu -> {
            openGallery()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Compose pieces for the per-diem and restriction banners; the Banner functions wrap the
     * Content functions in AppTheme.
     */
    companion object {
        const val ANIMATION_DURATION_MS: Int = 500
        const val ANIMATION_DELAY_MS: Int = 1500

        @Composable
        fun PerDiemBanner(verbiage: String) {
            AppTheme {
                PerDiemContent(verbiage)
            }
        }

        @Composable
        fun PerDiemContent(verbiage: String) {
            // An INFO-status callout with no title and the verbiage as its body, spaced by the 4x
            // spacing token and then by 2x above and 3x below.
            CalloutCard(
                modifier =
                    Modifier.h()
                        .t(DimensionTokens.getSpacing4x())
                        .v(top = DimensionTokens.getSpacing2x(), bottom = DimensionTokens.getSpacing3x()),
                CalloutModel(
                    null,
                    verbiage,
                    status = StatusTheme.INFO,
                )
            )
        }

        @Composable
        fun RestrictionsBanner(restrictions: String) {
            AppTheme {
                RestrictionsContent(restrictions)
            }
        }

        @Composable
         fun RestrictionsContent(restrictions: String) {
             // A banner with the warning icon and the restriction text as its message.
             BannerLayout(
                 Modifier.h(),
                 BannerModel(
                     icon = R.drawable.icon__warning,
                     message = restrictions
                 )
             )
         }
    }
}
