/*
 * Shows the hotel currently selected in hotelStore. bindHotel fills the header, badges, image and
 * pager from that hotel, or logs an error, shows a toast and finishes the activity if none is
 * selected. The presenter drives the restrictions and reviews parts through the HotelDetailsView
 * callbacks, and per-diem and restriction content are drawn as Compose cards inside binding views.
 * The selected hotel is read again from hotelStore in bindHotel, in the options menu and in
 * openGallery rather than kept in a field. Each lifecycle override calls ActivityLifecycleHelper
 * before the superclass method.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.jtml48

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.Hotel
import com.google.android.material.tabs.TabLayout

import moxy.presenter.InjectPresenter

import protection.strings.StringDecoder
import protection.lifecycle.activity.ActivityLifecycleHelper

import unnamed.ActivityBindings
import unnamed.ActivityHotelDetailsBinding
import unnamed.AlertContent
import unnamed.Alerts
import unnamed.BindingCallbacks
import unnamed.CardTexts
import unnamed.Cards
import unnamed.FeatureFlag
import unnamed.FragmentTabsAdapter
import unnamed.HotelDetailsView
import unnamed.ImageUrl
import unnamed.Logger
import unnamed.ScreenTracking
import unnamed.Spacing
import unnamed.TabFragment
import unnamed.TextContent
import unnamed.TextUtil
import unnamed.TextVariant
import unnamed.ViewExtensions

import com.travel.app.errors.MessageException
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import prisanix.oB55R1.aBTJs0.wIAQL7.jtml48.f4otJ1.DetailsFragment
import prisanix.oB55R1.aBTJs0.wIAQL7.jtml48.f4otJ1.HotelReviewsActivity
import app.hotel.room.list.RoomsFragment

class HotelDetailsActivity : BaseActivity2(), HotelDetailsView {
   /**
    * Created and attached by Moxy; the presenter calls back through the HotelDetailsView methods
    * below.
    */
   @InjectPresenter
   lateinit var presenter: HotelDetailsPresenter

   // Binds the views below the hotelDetailsContainer root of the content layout
   val binding: ActivityHotelDetailsBinding by ActivityBindings.create(this, BindingCallbacks.noOp()) { activity ->
      ActivityHotelDetailsBinding.bind(ActivityCompat.requireViewById(activity, R.id.hotelDetailsContainer))
   }

   public override fun showsUpButton(): Boolean {
      return true
   }

   override fun getScreen(): ScreenTracking.Screen {
      return ScreenTracking.Screen.HOTEL_DETAILS
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      // The helper runs before super.onCreate, matching the order used in onPause, onResume and
      // onDestroy.
      ActivityLifecycleHelper.onCreate(this, savedInstanceState)
      super.onCreate(savedInstanceState)
      // Must come before bindHotel, because the binding looks up hotelDetailsContainer with
      // requireViewById, which throws if the layout is not yet set.
      setContentView(R.layout.activity_hotel_details)
      this.bindHotel()
   }

   private fun bindHotel() {
      val binding = this.binding
      // A null result takes the error branch at the bottom, which finishes the activity.
      val hotel = hotelStore.getSelectedHotel()
      if (hotel != null) {
         binding.hotelNameText.setText(hotel.hotelName)
         val supportActionBar = this.supportActionBar
         if (supportActionBar != null) {
            supportActionBar.z0(hotel.hotelName)
            supportActionBar.X(true)
         }

         if (hotel.isPreferred) {
            val auth = getAuthManager().getAuthResponse()
            val prefCompanyName = getCompanyStore().getCompanyName(auth.activeProfileId)
            // With a company name, it is formatted into the companyPreferred string; with none,
            // the generic label is used instead.
            val msgCompanyPreferred: String = if (TextUtil.hasText(prefCompanyName)) {
               val msg = this.getString(R.string.hotelCell_label_companyPreferred)
               String.format(msg, prefCompanyName)
            } else {
               this.getString(R.string.hotelCell_label_genericCompanyPreferred)
            }

            binding.preferredBanner.setMessage(msgCompanyPreferred)
            // 0 is View.VISIBLE, so the banner appears only for preferred hotels.
            binding.preferredBanner.setVisibility(0)
         }

         ViewExtensions.setVisible(binding.preferredRatesBadge, hotel.hasDravavoPreferredRates())
         binding.starRating.setRating(hotel.starRating)
         // Without a review, the container is hidden (8 is View.GONE) and gets no click listener,
         // so openReviews cannot be reached.
         if (hotel.hasExpediaReview()) {
            binding.reviewRating.setText(hotel.expediaReview.shortRating)
            binding.reviewCount.setText(hotel.expediaReview.reviewCount)
            binding.reviewsContainer.setOnClickListener { presenter.openReviews(hotel.propertyId) }
         } else {
            binding.reviewsContainer.setVisibility(8)
         }

         // The same placeholder is shown while the photo loads and when the hotel has no photo at
         // all.
         val bestPhoto = hotel.bestAvailablePhotoUrl
         if (bestPhoto != null) {
            com.bumptech.glide.a.p(this).k(this)
                    .load(ImageUrl(bestPhoto.photoUrl))
                    .placeholder(R.drawable.hotel_details_placeholder)
                    .into(binding.hotelImage)
         } else {
            binding.hotelImage.setImageResource(R.drawable.hotel_details_placeholder)
         }

         // The adapter is set before the tabs are linked, so the tabs take their titles from
         // getPageTitle.
         binding.pager.setAdapter(PagerAdapter(this.supportFragmentManager))
         binding.tabs.setupWithViewPager(binding.pager)
         binding.hotelImage.setOnClickListener { openGallery() }
         binding.tabs.h(TabSelectedListener())
         // Hides the per-diem view when the hotel has no verbiage.
         this.showPerDiem(hotel.configuredPerDiemAmountVerbiage)
         val coworkerCountMsg = hotel.coworkerCountsMessage
         if (TextUtil.hasText(coworkerCountMsg)) {
            binding.coworkerCountText.text = coworkerCountMsg
            val slideInAnim =
               AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_bottom)
            slideInAnim.setDuration(SLIDE_IN_DURATION_MS.toLong())
            // Handler() with no Looper binds to the current thread, here the main thread, so the
            // posted view changes run on the UI thread.
            val slideDelayHandler = Handler()
            // The coworker text stays hidden for 1500 ms, then becomes visible and slides in over
            // 500 ms.
            slideDelayHandler.postDelayed(
               {
                  binding.coworkerCountText.setVisibility(0)
                  binding.coworkerCountText.startAnimation(slideInAnim)
               },
               SLIDE_IN_DELAY_MS.toLong()
            )
         }
      } else {
         // Toast duration 0 is Toast.LENGTH_SHORT; finish closes the screen because nothing can be
         // shown without a hotel.
         Logger.e(MessageException(StringDecoder.decode("MEh")))
         Toast.makeText(baseContext, R.string.general_service_error, 0).show()
         this.finish()
      }
   }

   fun showPerDiem(perDiemVerbiage: String?) {
      // The card shows only when all three hold: the verbiage is not null or empty, the user
      // setting is on and the PER_DIEM flag is enabled; if any one fails, the view is hidden.
      if (perDiemVerbiage.isNullOrEmpty() || !userSettings.isPerDiemEnabled() || !featureToggles.isEnabled(FeatureFlag.PER_DIEM, false)) {
         this.binding.perDiemView.setVisibility(8)
      } else {
         this.binding.perDiemView.setVisibility(0)
         this.binding.perDiemView.setContent {
            PerDiemCard(perDiemVerbiage)
         }
      }
   }

   override fun showReviews(reviewsUrl: String) {
      // Request code 200 identifies this launch in any result returned to the activity.
      this.startActivityForResult(HotelReviewsActivity.createIntent(this, reviewsUrl), 200)
   }

   public override fun trackScreen() {
      this.getAnalytics().trackEvent(StringDecoder.decode("MET"))
   }

   override fun showRestrictions(restrictions: String) {
      this.binding.restrictionsView.setVisibility(0)
      this.binding.restrictionsView.setContent {
         RestrictionsCard(restrictions)
      }
   }

   override fun hideRestrictions() {
      this.binding.restrictionsView.setVisibility(8)
   }

   override fun onCreateOptionsMenu(menu: Menu): Boolean {
      val hotel: Hotel? = hotelStore.getSelectedHotel()
      // The gallery item is inflated only when GalleryLauncher.canOpen accepts the gallery; with
      // no hotel, null is passed. Returning true still shows the menu even when it is empty.
      if (GalleryLauncher.canOpen(this, if (hotel != null) hotel.getGallery() else null)) {
         this.menuInflater.inflate(R.menu.hotel_gallery, menu)
      }

      return true
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      if (item.itemId == R.id.hotel_gallery_menu) {
         this.openGallery()
         return true
      } else {
         return super.onOptionsItemSelected(item)
      }
   }

   /**
    * Shared by the image click listener and the gallery menu item; the intent is started only when
    * canOpen accepts the gallery.
    */
   fun openGallery() {
      val hotel = hotelStore.getSelectedHotel()
      if (GalleryLauncher.canOpen(this, hotel.gallery)) {
         this.startActivity(GalleryLauncher.createIntent(this, hotel.gallery, hotel.hotelName))
      }
   }

   public override fun onPause() {
      ActivityLifecycleHelper.onPause(this)
      super.onPause()
   }

   public override fun onResume() {
      ActivityLifecycleHelper.onResume(this)
      super.onResume()
   }

   public override fun onDestroy() {
      ActivityLifecycleHelper.onDestroy(this)
      super.onDestroy()
   }

   @Composable
   private fun RestrictionsCard(restrictions: String) {
      Cards.OutlinedCard {
         Alerts.AlertBanner(
            Modifier.fillMaxWidth(),
            AlertContent(
               icon = R.drawable.icon__warning,
               message = restrictions
            )
         )
      }
   }

   @Composable
   private fun PerDiemCard(perDiemVerbiage: String) {
      Cards.OutlinedCard {
         CardTexts.CardText(
            Modifier.fillMaxWidth()
               .padding(horizontal = Spacing.cardHorizontalPadding())
               .padding(top = Spacing.cardTopPadding(), bottom = Spacing.cardBottomPadding()),
            TextContent(
               null,
               perDiemVerbiage,
               variant = TextVariant.BODY
            )
         )
      }
   }

   /**
    * Has two pages: position 0 is the rooms list and position 1 the details; getPageTitle returns
    * the matching string for each.
    */
   inner class PagerAdapter(fm: FragmentManager) : FragmentTabsAdapter(fm, 0) {
      override fun createPage(position: Int): TabFragment {
         return if (position == 0) RoomsFragment() else DetailsFragment()
      }

      override fun getPageTitle(position: Int): CharSequence? {
         return if (position == 0) this@HotelDetailsActivity.getString(R.string.hotelDetails_rooms) else if (position == 1) this@HotelDetailsActivity.getString(R.string.hotelDetails_details) else StringDecoder.decode("ME2")
      }

      override fun getPageCount(): Int {
         return 2
      }
   }

   /**
    * Sends one analytics event for the first tab and another for any other tab; the other two
    * callbacks do nothing.
    */
   inner class TabSelectedListener : TabLayout.f {
      override fun a(tab: TabLayout.h) {
         if (tab.k() == 0) {
            this@HotelDetailsActivity.getAnalytics().trackEvent(StringDecoder.decode("MEw"))
         } else {
            this@HotelDetailsActivity.getAnalytics().trackEvent(StringDecoder.decode("ME5"))
         }

      }

      override fun b(tab: TabLayout.h) {
      }

      override fun c(tab: TabLayout.h) {
      }
   }

   companion object {
      /**
       * Used by the coworker-count animation, converted to Long for the animation and Handler
       * APIs.
       */
      const val SLIDE_IN_DURATION_MS = 500
      const val SLIDE_IN_DELAY_MS = 1500
   }
}
