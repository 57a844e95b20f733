/*
 * Shows one hotel's details screen, filling its views from the hotel that hotelStore currently
 * holds. onCreate sets the layout and then calls bindHotel, which fills the header, ratings, hero
 * image, per-diem line and coworker message, and sets up a two-tab pager of rooms and details
 * fragments. If there is no current hotel, the screen logs an error, shows a toast and closes. The
 * Moxy presenter handles the reviews link and the restrictions banner, and calls back through the
 * HotelDetailsView methods. Each lifecycle callback reports to ActivityTracker before calling
 * super.
 */
package com.travel.app.hotel.details

import android.annotation.SuppressLint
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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.dravavo.app.R
import com.google.android.material.tabs.TabLayout

import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import com.travel.app.errors.MissingExtraException
import travel.booking.app.hotel.details.activity.HotelReviewsActivity
import com.travel.app.hotel.details.rooms.RoomsFragment

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import moxy.presenter.InjectPresenter

import unnamed.ComposeTheme
import unnamed.DetailsFragment
import unnamed.FragmentPagerAdapterBase
import unnamed.HotelDetailsBinding
import unnamed.HotelDetailsView
import unnamed.ImageUrl
import unnamed.Logger
import unnamed.PerDiemTextStyle
import unnamed.ScreenFlags
import unnamed.ScreenTracking.ScreenId
import unnamed.Surface
import unnamed.Text
import unnamed.TextUtils
import unnamed.TextVariant
import unnamed.ViewVisibility
import unnamed.WarningIcon
import unnamed.Wrapper

/**
 * Hotel Details Screen
 * Allows users to see detail information about a hotel
 */
class HotelDetailsActivity : BaseActivity2(), HotelDetailsView {

    /**
     * Moxy injects this presenter; the reviews button forwards to it, and it answers through
     * openReviews, showRestrictions or hideRestrictions.
     */
    @InjectPresenter
    lateinit var presenter: HotelDetailsPresenter
    /**
     * Binds to the hotelDetailsContainer view, so it can only be read after setContentView has run
     * in onCreate.
     */
    val binding: HotelDetailsBinding by viewBinding(HotelDetailsBinding::bind, R.id.hotelDetailsContainer)

    override fun trackHotelDetailsView() {
        analytics.trackScreen(StringDecoder.decode("xQA"))
    }

    /**
     * Launched for a result with request code 200.
     */
    override fun openReviews(reviewsUrl: String) {
        startActivityForResult(HotelReviewsActivity.newIntent(this, reviewsUrl), 200)
    }

    override val screenId: ScreenId
        get() = ScreenId.HOTEL_DETAILS


    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_details)

        // Must follow setContentView, because bindHotel reads the binding.
        bindHotel()
    }

    @SuppressLint("CheckResult")
    private fun bindHotel() {
        val binding = binding
        // With no current hotel, the screen logs, shows a generic error toast, finishes and
        // returns before touching any view.
        val hotel = hotelStore.getCurrentHotel() ?: run {
            Logger.error(MissingExtraException(StringDecoder.decode("xQM")))
            Toast.makeText(baseContext, R.string.general_service_error, Toast.LENGTH_SHORT).show()
            finish()
            return@bindHotel
        }

        binding.hotelName.text = hotel.hotelName
        supportActionBar?.run {
            title = hotel.hotelName
            setDisplayHomeAsUpEnabled(true)
        }

        // Only a preferred hotel changes the banner, and nothing here hides it, so otherwise it
        // keeps its layout visibility; the message is formatted with the active profile's name
        // when that name is non-empty, or uses the generic text when it is empty.
        binding.preferredBanner.apply {
            if (hotel.isPreferred) {
                val message = with(authSession.authResponse()) {
                    val profileName = profileStore.getProfileName(activeProfileId)
                    if (TextUtils.isNotEmpty(profileName))
                        getString(R.string.hotelCell_label_companyPreferred)
                                .format(profileName)
                    else
                        getString(R.string.hotelCell_label_genericCompanyPreferred)
                }
                setMessage(message)
                isVisible = true
            }
        }

        ViewVisibility.setVisible(binding.preferredRatesBadge, hotel.hasDravavoPreferredRates())
        binding.ratingBar.rating = hotel.starRating
        // Review data fills the rating and count and wires the button to the presenter with the
        // property id; without reviews the button is removed from layout.
        if (hotel.hasExpediaReview()) {
            binding.reviewRating.text = hotel.expediaReview.shortRating
            binding.reviewCount.text = hotel.expediaReview.reviewCount
            binding.reviewsButton.setOnClickListener { presenter.onReviewsClicked(hotel.propertyId) }
        } else {
            binding.reviewsButton.visibility = View.GONE
        }

        // The placeholder shows while the photo loads; with no photo URL the placeholder is set
        // directly.
        if (hotel.bestAvailablePhotoUrl != null) {
            val request = Glide.with(this)
                    .load(ImageUrl(hotel.bestAvailablePhotoUrl.photoUrl))
                    .placeholder(R.drawable.hotel_details_placeholder)
            request.into(binding.heroImage)
        } else {
            binding.heroImage.setImageResource(R.drawable.hotel_details_placeholder)
        }

        // The adapter must be set first, because setupWithViewPager builds the tabs from its page
        // count and titles.
        binding.viewPager.adapter = DetailsPagerAdapter(supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.heroImage.setOnClickListener { openGallery() }
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
        updatePerDiem(hotel.configuredPerDiemAmountVerbiage)

        val coworkerCountsMessage = hotel.coworkerCountsMessage
        // A non-empty message appears after DELAY_MS (1500 ms) and slides in over
        // ANIMATION_DURATION_MS (500 ms); an empty message leaves the view as the layout sets it.
        if (TextUtils.isNotEmpty(coworkerCountsMessage)) {
            binding.coworkerMessage.text = coworkerCountsMessage
            val coworkerMessageAnim = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_bottom)
            coworkerMessageAnim.duration = ANIMATION_DURATION_MS.toLong()
            Handler().postDelayed({
                with(binding.coworkerMessage) {
                    visibility = View.VISIBLE
                    startAnimation(coworkerMessageAnim)
                }
            }, DELAY_MS.toLong())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the gallery menu item only when the current hotel has a gallery; returning true
        // still shows the menu either way.
        if (GalleryUtils.hasGallery(this, hotelStore.getCurrentHotel()?.gallery)) {
            menuInflater.inflate(R.menu.hotel_gallery, menu)
        }
        return true
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The gallery item opens the same gallery that tapping the hero image opens; any other
        // item goes to the base class.
        return if (item.itemId == R.id.hotel_gallery_menu) {
            openGallery()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun isOnBackPressedEnabled(): Boolean = true

    /**
     * Does nothing when the hotel has no gallery; otherwise it starts the gallery with the hotel's
     * images and name.
     */
    fun openGallery() {
        val hotel = hotelStore.getCurrentHotel()
        if (GalleryUtils.hasGallery(this, hotel.gallery)) {
            val intent = GalleryUtils.galleryIntent(this, hotel.gallery, hotel.hotelName)
            startActivity(intent)
        }
    }

    fun updatePerDiem(perDiemVerbiage: String?) {
        // Per diem shows only when the text is non-empty, the feature flag is on and the per-diem
        // screen flag is active, with false as its default; otherwise the view is hidden.
        if (perDiemVerbiage.isNullOrEmpty() || !featureFlags.isEnabled() || !perDiemFlags.isActive(ScreenFlags.PER_DIEM, false)) {
            binding.perDiemView.visibility = View.GONE
            return
        }

        binding.perDiemView.visibility = View.VISIBLE

        binding.perDiemView.setContent {

            Surface {
                Text(
                        modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = ComposeTheme.horizontal)
                                .padding(top = ComposeTheme.vertical, bottom = ComposeTheme.bottom),
                        style = PerDiemTextStyle(null, message = perDiemVerbiage, variant = TextVariant.PER_DIEM)
                )
            }
        }
    }

    /**
     * The restrictions text becomes the content description of the warning icon inside the
     * message.
     */
    override fun showRestrictions(restrictions: String) {
        binding.restrictionsView.visibility = View.VISIBLE

        binding.restrictionsView.setContent {

            Surface {
                WarningIcon(
                        icon = R.drawable.icon__warning,
                        contentDescription = restrictions
                ).run {

                    Wrapper.Message(
                            modifier = Modifier.fillMaxWidth(),
                            startIcon = this
                    )
                }
            }
        }
    }

    override fun hideRestrictions() {
        binding.restrictionsView.visibility = View.GONE
    }

    /**
     * Tab 0 is the rooms page, and every other position is the details page, matching the
     * adapter's order.
     */
    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.position == 0) analytics.trackScreen(StringDecoder.decode("xQ7"))
            else analytics.trackScreen(StringDecoder.decode("xQj"))
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
        override fun onTabUnselected(tab: TabLayout.Tab) {}
    }

    /**
     * Two pages: position 0 is RoomsFragment and position 1 is DetailsFragment; getItem also
     * returns DetailsFragment for any higher index.
     */
    inner class DetailsPagerAdapter(
            fragmentManager: FragmentManager
    ) : FragmentPagerAdapterBase(fragmentManager, 0) {
        override fun getCount(): Int = 2
        override fun getPageTitle(position: Int): CharSequence? = when (position) {
            0 -> getString(R.string.hotelDetails_rooms)
            1 -> getString(R.string.hotelDetails_details)
            else -> StringDecoder.decode("xQxg")
        }

        override fun getItem(position: Int) = when (position) {
            0 -> RoomsFragment()
            else -> DetailsFragment()
        }
    }

    companion object {
        const val ANIMATION_DURATION_MS = 500

        const val DELAY_MS = 1500
    }
}
