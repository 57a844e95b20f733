/*
 * Shows the details screen for the hotel held in hotelStore: header, preferred banners, star and
 * review rating, photo, and a two-tab pager of rooms and reviews. onCreate sets the layout and
 * then binds everything in one pass. If the store has no hotel, it logs, shows a toast and
 * finishes before any view is touched. Review taps go through HotelDetailsPresenter, which builds
 * the URL and calls back openReviews. The presenter also decides on first attach whether the
 * tier-2 restriction banner is shown.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.rJDar9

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
import com.bumptech.glide.Glide
import com.dravavo.app.R
import com.dravavo.app.entity.AuthResponse
import com.google.android.material.tabs.TabLayout
import com.travel.app.base.BaseActivity
import com.travel.app.errors.MissingValueException
import velreRa.p7gZk8.ztgC94.vpygb4.rJDar9.orLBf6.HotelReviewsActivity
import com.travel.app.hotel.details.reviews.HotelReviewsFragment
import com.travel.app.hotel.details.rooms.HotelRoomsFragment
import guard.runtime.lifecycle.LifecycleHooks
import guard.strings.StringDecoder
import moxy.presenter.InjectPresenter
import unnamed.ActivityHotelDetailsBinding
import unnamed.AlertBanner
import unnamed.AlertBannerModel
import unnamed.AppLogger
import unnamed.AppTheme
import unnamed.BaseFragment
import unnamed.FeatureToggle
import unnamed.FragmentTabsAdapter
import unnamed.HotelDetailsView
import unnamed.ImageUrl
import unnamed.InfoBanner
import unnamed.InfoBannerModel
import unnamed.InfoBannerStyle
import unnamed.ScreenTracking
import unnamed.Spacing
import unnamed.TextHelper
import unnamed.ViewHelper

/**
 * Covers deprecated platform calls used below, such as the no-argument Handler constructor and
 * startActivityForResult.
 */
@Suppress("DEPRECATION")
class HotelDetailsActivity : BaseActivity(), HotelDetailsView {
  @InjectPresenter
  lateinit var presenter: HotelDetailsPresenter

  /**
   * The binding is resolved from the hotelDetailsContainer view, so it only works after
   * setContentView has inflated the layout.
   */
  val binding: ActivityHotelDetailsBinding by viewBinding(ActivityHotelDetailsBinding::bind, R.id.hotelDetailsContainer)

  override val screenType: ScreenTracking.ScreenType
    get() = ScreenTracking.ScreenType.HOTEL_DETAILS

  override val isNavigationEnabled: Boolean
    get() = true

  override fun onCreate(savedInstanceState: Bundle?) {
    // Every lifecycle override here calls LifecycleHooks before the matching super call.
    LifecycleHooks.onActivityCreated(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    // Must run before bindHotelDetails, because the binding looks up views in this layout.
    setContentView(R.layout.activity_hotel_details)
    bindHotelDetails()
  }

  private fun bindHotelDetails() {
    with(binding) {
        // With no hotel, the return leaves bindHotelDetails early, so no view is filled and the
        // screen closes.
        val hotel = hotelStore.getHotel() ?: run {
        AppLogger.e(MissingValueException(StringDecoder.decode("Uof")))
        Toast.makeText(baseContext, R.string.general_service_error, Toast.LENGTH_SHORT).show()
        finish()
        return
      }

      hotelName.text = hotel.hotelName

      supportActionBar?.run {
        title = hotel.hotelName
        setDisplayHomeAsUpEnabled(true)
      }

      if (hotel.isPreferred) {
        val authResponse: AuthResponse? = getSessionManager().getAuthResponse()
        val companyName = getProfileManager().getCompanyName(
            authResponse!!.activeProfileId
        )

        // An empty or missing company name falls back to the generic text; otherwise the name
        // fills the format placeholder.
        val preferredHotelMessage = if (!TextHelper.hasText(companyName)) {
          getString(R.string.hotelCell_label_genericCompanyPreferred)
        } else {
          String.format(getString(R.string.hotelCell_label_companyPreferred), companyName)
        }

        companyPreferredBanner.setMessage(preferredHotelMessage)
        companyPreferredBanner.visibility = View.VISIBLE
      }

      // This badge is separate from the company banner above and depends only on
      // hasDravavoPreferredRates.
      ViewHelper.setVisible(preferredBadge, hotel.hasDravavoPreferredRates())

      ratingBar.rating = hotel.starRating
      // Without a review the badge is hidden, so there is no path to requestReviews.
      if (hotel.hasExpediaReview()) {
        rating.text = hotel.expediaReview.shortRating
        reviewCount.text = hotel.expediaReview.reviewCount

        // The presenter builds the reviews URL and answers through openReviews.
        reviewBadge.setOnClickListener { presenter.requestReviews(hotel.propertyId) }
      } else {
        reviewBadge.visibility = View.GONE
      }

      // The placeholder shows while Glide loads and is used directly when there is no photo.
      if (hotel.bestAvailablePhotoUrl != null) {
        val defaultHeaderPhoto = hotel.bestAvailablePhotoUrl.photoUrl

        Glide.with(this@HotelDetailsActivity)
          .load(ImageUrl(defaultHeaderPhoto))
          .placeholder(R.drawable.hotel_details_placeholder)
          .into(imgPhoto)
      } else {
        imgPhoto.setImageResource(R.drawable.hotel_details_placeholder)
      }

      // The adapter is set before setupWithViewPager, so the tabs take their titles from
      // getPageTitle.
      viewPagerHotelDetails.adapter = PagerAdapter(supportFragmentManager)
      tabs.setupWithViewPager(viewPagerHotelDetails)

      imgPhoto.setOnClickListener { openGallery() }

      tabs.addOnTabSelectedListener(TabChangeListener())

      perDiemText(hotel.getConfiguredPerDiemAmountVerbiage())

      val coworkerCountsMessage = hotel.getCoworkerCountsMessage()

      if (TextHelper.hasText(coworkerCountsMessage)) {
        coworkerBannerText.text = coworkerCountsMessage

        // The coworker banner stays hidden for MESSAGE_DELAY_MS (1500 ms), then slides in over
        // ANIMATION_DURATION_MS (500 ms).
        val bannerMessage = AnimationUtils.loadAnimation(
          this@HotelDetailsActivity,
          R.anim.anim_slide_in_bottom
        )

        bannerMessage.duration = ANIMATION_DURATION_MS.toLong()

        // Called from onCreate, so the Handler posts to the main thread's looper, where the views
        // can be changed.
        Handler().postDelayed(
          {
            coworkerBannerText.visibility = View.VISIBLE
            coworkerBannerText.startAnimation(bannerMessage)
          }, MESSAGE_DELAY_MS.toLong()
        )
      }
    }
  }

  // Shows the per diem banner only when there is text and both per diem settings allow it
  fun perDiemText(perDiemVerbiage: String?) {
    if (!perDiemVerbiage.isNullOrEmpty() &&
      userPreferences.isPerDiemEnabled() &&
      featureToggles.isEnabled(FeatureToggle.PER_DIEM, false)
    ) {
      binding.perDiemBanner.visibility = View.VISIBLE
      binding.perDiemBanner.setContent {
        AppTheme {
          InfoBanner(
            Modifier.fillMaxWidth()
              .padding(horizontal = Spacing.horizontalSpacing)
              .padding(top = Spacing.topSpacing, bottom = Spacing.bottomSpacing),
            InfoBannerModel(title = null, message = perDiemVerbiage, style = InfoBannerStyle.INFO)
          )
        }
      }
      // Returning here keeps the GONE below only for calls where a condition failed; each visible
      // call replaces the Compose content.
      return
    }
    binding.perDiemBanner.visibility = View.GONE
  }

  override fun openReviews(reviewsUrl: String) {
    // create intent to open reviews
    val reviewIntent = HotelReviewsActivity.createIntent(this, reviewsUrl)
    // Request code 200 identifies the reviews screen if a result is returned.
    startActivityForResult(reviewIntent, 200)
  }

  override fun getScreenView() {
    getAnalytics().track(StringDecoder.decode("Uoe"))
  }

  /**
   * Called by the presenter only when the hotel's restrictions are not blank.
   */
  override fun showTier2RestrictionsAvailable(restrictions: String) {
    binding.tier2Banner.visibility = View.VISIBLE
    binding.tier2Banner.setContent {
      AppTheme {
        AlertBanner(
          Modifier.fillMaxWidth(),
          AlertBannerModel(icon = R.drawable.icon__warning, message = restrictions)
        )
      }
    }
  }

  override fun hideTier2BannerUnavailable() {
    binding.tier2Banner.visibility = View.GONE
  }

  fun openGallery() {
    val hotel = hotelStore.getHotel()

    // The gallery opens only when GalleryLauncher accepts this hotel's gallery; otherwise a tap
    // does nothing.
    if (GalleryLauncher.canOpenGallery(this, hotel.gallery)) {
      GalleryLauncher.createGalleryIntent(this@HotelDetailsActivity, hotel.gallery, hotel.hotelName)
        .run { startActivity(this) }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // This item exists only if onCreateOptionsMenu inflated hotel_gallery.
    if (item.itemId == R.id.hotel_gallery_menu) {
      openGallery()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val hotel = hotelStore.getHotel()

    // A null hotel passes a null gallery to canOpenGallery. The method returns true whether or not
    // the item was added.
    if (GalleryLauncher.canOpenGallery(this, hotel?.gallery)) {
      menuInflater.inflate(R.menu.hotel_gallery, menu)
    }
    return true
  }

  /**
   * There are two fixed pages: position 0 is rooms and any other position is reviews.
   */
  inner class PagerAdapter(fragmentManager: FragmentManager) : FragmentTabsAdapter(fragmentManager, 0) {
    override fun createFragment(position: Int): BaseFragment {
      return when (position) {
        0 -> HotelRoomsFragment()
        else -> HotelReviewsFragment()
      }
    }

    override fun getCount(): Int {
      return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
      return when (position) {
        0 -> getString(R.string.hotelDetails_rooms)
        1 -> getString(R.string.hotelDetails_details)
        else -> StringDecoder.decode("UoY")
      }
    }
  }

  internal inner class TabChangeListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      // Tab 0 sends one analytics event; every other tab sends the second one.
      if (tab.position == 0) {
        getAnalytics().track(StringDecoder.decode("Uok"))
      } else {
        getAnalytics().track(StringDecoder.decode("UoL"))
      }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
  }

  override fun onDestroy() {
    LifecycleHooks.onActivityDestroyed(this)
    super.onDestroy()
  }

  override fun onPause() {
    LifecycleHooks.onActivityPaused(this)
    super.onPause()
  }

  override fun onResume() {
    LifecycleHooks.onActivityResumed(this)
    super.onResume()
  }

  companion object {
    /**
     * Timing in milliseconds for the coworker banner; converted to Long where it is used.
     */
    const val ANIMATION_DURATION_MS: Int = 500
    const val MESSAGE_DELAY_MS: Int = 1500
  }
}
