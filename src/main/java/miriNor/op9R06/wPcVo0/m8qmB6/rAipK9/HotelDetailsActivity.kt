/*
 * Shows the details screen for the hotel currently held by hotelHolder, which is bound once in
 * onCreate; if no hotel is selected, the activity shows an error toast and finishes. The header,
 * preferred banner, review summary and per-diem text are filled straight from that Hotel, and the
 * coworker counts slide in after a delay, while a two-tab pager hosts RoomsFragment and
 * DetailsFragment. The injected presenter drives the restrictions banner through showRestrictions
 * and hideRestrictions, and it turns a tap on the reviews block into openReviews with a URL. Each
 * lifecycle callback forwards to ActivityLifecycleHelper before calling super.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.rAipK9

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.hotel.model.response.shopping.Hotel
import com.google.android.material.tabs.TabLayout

import moxy.presenter.InjectPresenter

import runtime.strings.StringDecoder
import runtime.lifecycle.ActivityLifecycleHelper

import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import miriNor.op9R06.wPcVo0.m8qmB6.rAipK9.v3Sft0.HotelReviewsActivity
import com.travel.app.exception.MissingExtraException
import app.hotel.details.room.RoomsFragment

import unnamed.ActivityHotelDetailsBinding
import unnamed.ContentSurface
import unnamed.DetailsFragment
import unnamed.FeatureFlags
import unnamed.HotelDetailsView
import unnamed.InfoText
import unnamed.Logger
import unnamed.ScreenId
import unnamed.SpacingTokens
import unnamed.TabPagerAdapter
import unnamed.TextHelper
import unnamed.TextParams
import unnamed.TextStyles
import unnamed.ViewUtils
import unnamed.WarningBanner
import unnamed.BannerParams
import unnamed.PhotoUrlModel

class HotelDetailsActivity : BaseActivity2(), HotelDetailsView {

    @InjectPresenter
    lateinit var presenter: HotelDetailsPresenter

    /**
     * The binding is looked up from R.id.hotelDetailsContainer, so it can only be used once
     * setContentView has inflated the layout.
     */
    val binding by viewBinding(ActivityHotelDetailsBinding::bind, R.id.hotelDetailsContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_details)
        // bindHotel must come after setContentView, because every view it touches is reached
        // through binding.
        bindHotel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The hotel is read as nullable and only hotel?.gallery is passed on, so a missing hotel
        // just leaves the gallery item out; returning true still shows the menu.
        val hotel: Hotel? = hotelHolder.selectedHotel()
        if (GalleryHelper.hasGallery(this, hotel?.gallery)) {
            menuInflater.inflate(R.menu.hotel_gallery, menu)
        }
        return true
    }

    override fun getScreenName(): ScreenId.Type {
        return ScreenId.Type.HOTEL_DETAILS
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun trackScreen() {
        analytics().trackPage(StringDecoder.decode("Eo4"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.hotel_gallery_menu) {
            openGallery()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun openGallery() {
        // The gallery check is repeated here because the hotel image click listener is set whether
        // or not a gallery exists.
        val hotel: Hotel = hotelHolder.selectedHotel()
        if (GalleryHelper.hasGallery(this, hotel.gallery)) {
            startActivity(GalleryHelper.galleryIntent(this, hotel.gallery, hotel.hotelName))
        }
    }

    override fun showRestrictions(restrictions: String) {
        // The banner is made visible before its content is set; hideRestrictions only hides the
        // view, so a later showRestrictions call replaces the composed content.
        binding.restrictionsView.visibility = View.VISIBLE
        val composeView = binding.restrictionsView
        composeView.setContent {
            ContentSurface {
                WarningBanner(
                    Modifier.fillMaxWidth(),
                    BannerParams(icon = R.drawable.icon__warning, text = restrictions)
                )
            }
        }
    }

    override fun hideRestrictions() {
        binding.restrictionsView.visibility = View.GONE
    }

    private fun bindHotel() {
        val activity = binding
        // A null hotel skips all binding and goes to the else branch, which logs, shows a toast
        // and finishes the activity.
        val hotel: Hotel? = hotelHolder.selectedHotel()
        if (hotel != null) {
            activity.hotelNameText.text = hotel.hotelName
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.z0(hotel.hotelName)
                actionBar.X(true)
            }
            // For a preferred hotel, the banner names the company of the active profile by
            // formatting it into hotelCell_label_companyPreferred; if no company text is returned,
            // the generic string is used.
            if (hotel.isPreferred) {
                val authResponse: AuthResponse = authManager().authResponse()
                val companyName = companyProvider().companyName(authResponse.activeProfileId)
                val message: String
                if (TextHelper.hasText(companyName)) {
                    message = String.format(getString(R.string.hotelCell_label_companyPreferred), companyName)
                } else {
                    message = getString(R.string.hotelCell_label_genericCompanyPreferred)
                }
                activity.preferredBanner.message = message
                activity.preferredBanner.visibility = View.VISIBLE
            }
            ViewUtils.setVisible(activity.preferredRatesBadge, hotel.hasDravavoPreferredRates())
            activity.starRatingBar.rating = hotel.starRating
            // Without a review the whole reviews block is hidden and gets no click listener, so
            // presenter.requestReviews only fires for hotels that have one.
            if (hotel.hasExpediaReview()) {
                activity.reviewRatingText.text = hotel.expediaReview.shortRating
                activity.reviewCountText.text = hotel.expediaReview.reviewCount
                activity.reviewsContainer.setOnClickListener {
                    presenter.requestReviews(hotel.propertyId)
                }
            } else {
                activity.reviewsContainer.visibility = View.GONE
            }
            // When no photo URL exists, the placeholder drawable is set directly instead of
            // loading an image.
            if (hotel.bestAvailablePhotoUrl != null) {
                com.bumptech.glide.a.p(this).k(this@HotelDetailsActivity).h(PhotoUrlModel(hotel.bestAvailablePhotoUrl.photoUrl)).x0(R.drawable.hotel_details_placeholder).p1(activity.hotelImage)
            } else {
                activity.hotelImage.setImageResource(R.drawable.hotel_details_placeholder)
            }
            // The adapter is built on supportFragmentManager, and setupWithViewPager takes each
            // tab's title from getPageTitle.
            activity.viewPager.adapter = DetailsPagerAdapter(supportFragmentManager)
            activity.tabLayout.setupWithViewPager(activity.viewPager)
            activity.hotelImage.setOnClickListener { openGallery() }
            activity.tabLayout.h(TabListener())
            bindPerDiem(hotel.configuredPerDiemAmountVerbiage)
            val crowdCountVerbiage = hotel.coworkerCountsMessage
            // Coworker text is only shown when it is non-empty; it becomes visible when the posted
            // callback runs 1500 ms later and slides in over 500 ms.
            if (TextHelper.hasText(crowdCountVerbiage)) {
                activity.coworkerCountsText.text = crowdCountVerbiage
                val animation = AnimationUtils.loadAnimation(this@HotelDetailsActivity, R.anim.anim_slide_in_bottom)
                animation.duration = ANIMATION_DURATION.toLong()
                // Slide the coworker counts in once the screen has settled
                val handler = Handler()
                // Handler() without a looper argument uses the calling thread's looper, here the
                // main thread from onCreate, so the callback can change views.
                handler.postDelayed({ showCoworkerCounts(activity, animation) }, ANIMATION_DELAY.toLong())
            }
        } else {
            Logger.e(MissingExtraException(StringDecoder.decode("EoH")))
            Toast.makeText(baseContext, R.string.general_service_error, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    fun bindPerDiem(perDiemVerbiage: String?) {
        // The per-diem view is hidden if the text is null or empty, if per-diem support is
        // unavailable, or if the PER_DIEM flag check returns false; since visibility is set on
        // every call, the method can be called again with new text.
        if (perDiemVerbiage == null || perDiemVerbiage.length == 0 || !perDiemSupport.isAvailable() || !featureToggles.isEnabled(FeatureFlags.PER_DIEM, false)) {
            binding.perDiemView.visibility = View.GONE
        } else {
            binding.perDiemView.visibility = View.VISIBLE
            binding.perDiemView.setContent {
                ContentSurface {
                    InfoText(
                        Modifier.fillMaxWidth()
                            .padding(horizontal = SpacingTokens.horizontalPadding())
                            .padding(top = SpacingTokens.topPadding(), bottom = SpacingTokens.bottomPadding()),
                        TextParams(null, perDiemVerbiage, style = TextStyles.BODY)
                    )
                }
            }
        }
    }

    inner class TabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Position 0 is the rooms page and any other position is the details page, matching
            // DetailsPagerAdapter, so each selection logs one page view.
            if (tab.position == 0) {
                analytics().trackPage(StringDecoder.decode("EoEE"))
            } else {
                analytics().trackPage(StringDecoder.decode("EoEr"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    override fun openReviews(url: String) {
        // The URL comes from the presenter's requestReviews, which builds it from the hotel's
        // propertyId.
        startActivityForResult(HotelReviewsActivity.createIntent(this, url), 200)
    }

    inner class DetailsPagerAdapter(fragmentManager: FragmentManager) : TabPagerAdapter(fragmentManager, 0) {
        override fun getCount(): Int {
            // The page count is fixed at two; getPageTitle, getItem and TabListener all key off
            // positions 0 and 1, so adding a tab means changing all of them.
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return getString(R.string.hotelDetails_rooms)
                1 -> return getString(R.string.hotelDetails_details)
            }
            // Positions other than 0 and 1 fall through to a fallback title, which a count of 2
            // never requests.
            return StringDecoder.decode("EoQ")
        }

        override fun getItem(position: Int): Fragment {
            // A new fragment instance is returned on each call.
            return if (position == 0) {
                RoomsFragment()
            } else {
                DetailsFragment()
            }
        }
    }

    companion object {
        const val ANIMATION_DURATION = 500
        const val ANIMATION_DELAY = 1500
        /**
         * The binding and animation are passed in explicitly, so the delayed callback works only
         * from what bindHotel captured.
         */
        private fun showCoworkerCounts(binding: ActivityHotelDetailsBinding, slideIn: Animation) {
            binding.coworkerCountsText.visibility = View.VISIBLE
            binding.coworkerCountsText.startAnimation(slideIn)
        }
    }
}
