/*
 * Shows the details of the hotel currently selected in hotelStore. On creation it fills the header
 * (name, preferred banners, stars, review summary and photo) and sets up a two-tab pager of room
 * and info fragments. If no hotel is selected, it logs an error, shows a toast and closes. The
 * presenter controls the restrictions banner and opens reviews through the HotelDetailsView
 * callbacks, while the activity reads the same hotelStore for its menu and gallery. The Compose
 * banners are hosted in views whose visibility is switched together with their content.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.l739U2

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout

import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import travel.mobile.app.exception.MissingExtraException
import elrolia.cYYl96.wCJe34.eUuwo1.l739U2.shwNY8.HotelReviewsActivity
import app.hotel.details.room.presenter.RoomListFragment as HotelRoomsFragment

import moxy.presenter.InjectPresenter

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.ActivityHotelDetailsBinding
import unnamed.AppTheme
import unnamed.BaseFragment
import unnamed.Dimens
import unnamed.Feature
import unnamed.FragmentTabsAdapter
import unnamed.HotelDetailsView
import unnamed.HotelInfoFragment
import unnamed.IconBanner
import unnamed.IconBannerData
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.ScreenTracking
import unnamed.TextBanner
import unnamed.TextBannerData
import unnamed.TextBannerStyle
import unnamed.TextUtil
import unnamed.setVisible

class HotelDetailsActivity : BaseActivity2(), HotelDetailsView {

    /**
     * Moxy creates this presenter; the reviews click listener calls into it.
     */
    @InjectPresenter
    lateinit var presenter: HotelDetailsPresenter
    /**
     * Bound to the hotelDetailsContainer view, so it can only be used after setContentView has run
     * in onCreate.
     */
    val binding: ActivityHotelDetailsBinding by viewBinding(ActivityHotelDetailsBinding::bind, R.id.hotelDetailsContainer)

    override fun getScreenType(): ScreenTracking.Screen = ScreenTracking.Screen.HOTEL_DETAILS

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before populateHotel, because every step there goes through
        // binding.
        setContentView(R.layout.activity_hotel_details)

        populateHotel()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val hotel = hotelStore.getSelectedHotel()
        // The gallery item is inflated only when canShowGallery accepts the hotel's gallery;
        // returning true still shows the menu, even when it is left empty.
        if (canShowGallery(this, hotel?.gallery)) {
            menuInflater.inflate(R.menu.hotel_gallery, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == R.id.hotel_gallery_menu) {
                openGallery()
                true
            } else super.onOptionsItemSelected(item)

    override fun hideRestrictions() {
        binding.restrictionsBanner.visibility = View.GONE
    }

    override fun showReviews(url: String) {
        // The presenter calls this with the reviews URL it built; the reviews screen is started
        // for a result with request code 200.
        startActivityForResult(HotelReviewsActivity.createIntent(this, url), 200)
    }

    fun trackScreenView() = analytics().track(StringDecoder.decode("DR5"))

    /**
     * Called by the presenter only for non-blank restrictions; the banner is made visible and its
     * Compose content gets the text with a warning icon.
     */
    override fun showRestrictions(restrictions: String) {
        binding.restrictionsBanner.visibility = View.VISIBLE
        binding.restrictionsBanner.setContent {
            AppTheme {
                IconBanner(
                        modifier = Modifier.fillMaxWidth(),
                        data = IconBannerData(
                                icon = R.drawable.icon__warning,
                                message = restrictions
                        )
                )
            }
        }
    }

    private fun populateHotel() {
        // With no selected hotel, the method logs, warns the user, finishes and returns early, so
        // no view is filled.
        val hotel = hotelStore.getSelectedHotel() ?: run {
            Logger.e(MissingExtraException(StringDecoder.decode("DRf")))
            Toast.makeText(baseContext, R.string.general_service_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        binding.hotelName.text = hotel.hotelName
        supportActionBar?.apply {
            title = hotel.hotelName
            setDisplayHomeAsUpEnabled(true)
        }

        // For preferred hotels, the company name is found through the active profile id. For a
        // company named "Acme", the name is formatted into the company label; an empty name falls
        // back to the generic label.
        if (hotel.isPreferred) {
            val profileId = authManager().getAuthResponse().activeProfileId
            val companyName = companyManager().getCompanyName(profileId)
            val text = if (TextUtil.hasText(companyName)) {
                String.format(getString(R.string.hotelCell_label_companyPreferred), companyName)
            } else getString(R.string.hotelCell_label_genericCompanyPreferred)
            binding.preferredBanner.setMessage(text)
            binding.preferredBanner.visibility = View.VISIBLE
        }

        binding.preferredRatesBadge.setVisible(hotel.hasDravavoPreferredRates())
        binding.starRating.rating = hotel.starRating

        // Without a review the whole container is hidden, so it never gets a click listener.
        if (hotel.hasExpediaReview()) {
            binding.reviewRating.text = hotel.expediaReview.shortRating
            binding.reviewCount.text = hotel.expediaReview.reviewCount
            // The presenter builds the URL from this property id and sends it back through
            // showReviews.
            binding.reviewsContainer.setOnClickListener { presenter.loadReviews(hotel.propertyId) }
        } else binding.reviewsContainer.visibility = View.GONE

        // The placeholder is shown while the photo loads, and it stays if the hotel has no photo.
        if (hotel.bestAvailablePhotoUrl != null) {
            ImageLoader.get().load(hotel.bestAvailablePhotoUrl.photoUrl).placeholder(R.drawable.hotel_details_placeholder).into(binding.hotelImage)
        } else {
            binding.hotelImage.setImageResource(R.drawable.hotel_details_placeholder)
        }

        binding.viewPager.adapter = DetailsPagerAdapter(supportFragmentManager)
        // Tab titles come from the adapter's getPageTitle, so the adapter must be set before this
        // call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.hotelImage.setOnClickListener { openGallery() }
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())

        showPerDiemBanner(hotel.configuredPerDiemAmountVerbiage)

        // The coworker message is shown only when it has text. It stays hidden for 1500 ms, then
        // slides in from the bottom over 500 ms.
        hotel.coworkerCountsMessage.takeIf { TextUtil.hasText(it) }?.let {
            binding.coworkersMessage.text = it

            val animation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_bottom).apply {
                duration = ANIMATION_DURATION_MS.toLong()
            }

            // The view is made visible inside the delayed runnable, right before the animation
            // starts, so it does not appear early.
            Handler().postDelayed({
                binding.coworkersMessage.visibility = View.VISIBLE
                binding.coworkersMessage.startAnimation(animation)
            }, ANIMATION_DELAY_MS.toLong())
        }
    }

    /**
     * Reached both from a tap on the hotel image and from the menu item; it uses the same
     * canShowGallery check that decides whether the menu item exists.
     */
    fun openGallery() {
        val hotel = hotelStore.getSelectedHotel()
        if (canShowGallery(this, hotel.gallery)) {
            startActivity(createGalleryIntent(this, hotel.gallery, hotel.hotelName))
        }
    }

    /**
     * The banner is shown only when the text is non-empty, the travel policy enables it and the
     * PER_DIEM_BANNER toggle is on (off by default). In every other case the view is set to GONE.
     */
    fun showPerDiemBanner(perDiemVerbiage: String?) {
        perDiemVerbiage.takeIf {
            !it.isNullOrEmpty() && travelPolicy.isPerDiemBannerEnabled() &&
                    featureToggles.isEnabled(Feature.PER_DIEM_BANNER, false)
        }?.apply {
            binding.perDiemBanner.visibility = View.VISIBLE
            binding.perDiemBanner.setContent {
                AppTheme {
                    // this@apply is the non-empty text that passed the check, used as the banner
                    // text with INFO style and a null first argument.
                    TextBanner(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Dimens.bannerHorizontalPadding)
                                    .padding(
                                            top = Dimens.bannerTopPadding,
                                            bottom = Dimens.bannerBottomPadding
                                    ),
                            data = TextBannerData(null, this@apply, style = TextBannerStyle.INFO)
                    )
                }
            }
        } ?: run { binding.perDiemBanner.visibility = View.GONE }
    }

    override fun hasBackNavigation(): Boolean = true

    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {

        override fun onTabUnselected(tab: TabLayout.Tab) { }
        override fun onTabReselected(tab: TabLayout.Tab) { }
        /**
         * Position 0, the rooms tab, is tracked with one event; every other position is tracked
         * with a second event.
         */
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.position == 0) analytics().track(StringDecoder.decode("DRDh")) else analytics().track(StringDecoder.decode("DRDQ"))
        }
    }

    /**
     * Fixed at two pages: position 0 is rooms and all other positions are info.
     */
    inner class DetailsPagerAdapter(fm: FragmentManager) : FragmentTabsAdapter(fm, 0) {

        override fun getCount() = 2

        override fun getItem(pos: Int): BaseFragment = when (pos) {
            // Each call returns a new fragment instance.
            0 -> HotelRoomsFragment()
            else -> HotelInfoFragment()
        }

        /**
         * Only positions 0 and 1 exist while getCount returns 2; the third branch covers any other
         * position.
         */
        override fun getPageTitle(pos: Int): CharSequence? = when (pos) {
            0 -> getString(R.string.hotelDetails_rooms)
            1 -> getString(R.string.hotelDetails_details)
            else -> StringDecoder.decode("DRY")
        }
    }

    companion object {
        /**
         * Values are in milliseconds and converted to Long where they are used.
         */
        const val ANIMATION_DURATION_MS = 500
        const val ANIMATION_DELAY_MS = 1500
    }
}
