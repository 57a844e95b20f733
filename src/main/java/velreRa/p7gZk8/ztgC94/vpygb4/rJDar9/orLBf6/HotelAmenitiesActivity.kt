/*
 * Shows the amenity details of the hotel currently selected in hotelRepository. onCreate sets the
 * layout first, then fills the property section and the room section, because both look up their
 * views with findViewById. The property amenities go into a TextView. The HTML amenity description
 * is turned into plain text and, when non-empty, is drawn in a ComposeView as expandable text with
 * more/less toggles. If the room amenities are blank, their header and text view are hidden. Each
 * lifecycle callback reports to ActivityLifecycleHelper before it delegates to super.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.rJDar9.orLBf6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.dravavo.app.R
import com.travel.mobile.base.BaseHotelActivity
import protect.lifecycle.hooks.ActivityLifecycleHelper
import protect.strings.StringDecoder
import unnamed.AnalyticsPage
import unnamed.AppSurface
import unnamed.AppText
import unnamed.AppTheme
import unnamed.BodySize
import unnamed.ExpandableText
import unnamed.ExpandableTextConfig
import unnamed.TextStyleType

class HotelAmenitiesActivity : BaseHotelActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, HotelAmenitiesActivity::class.java)
        }
    }

    override fun getPageType() = AnalyticsPage.ScreenKind.HOTEL

    override fun setupToolbar() {
        // The toolbar title comes from an encoded string resolved at runtime by StringDecoder.
        toolbarHelper().setTitle(StringDecoder.decode("U2P"))
    }

    fun showPropertyAmenities() {
        val hotelContent = hotelRepository.selectedHotel().hotelContent
        val propertyAmenitiesView: TextView = findViewById(R.id.propertyAmenities)
        // The argument passed to getFormattedPropertyAmenities is a decoded string that controls
        // how the amenities are formatted.
        propertyAmenitiesView.text = hotelContent.getFormattedPropertyAmenities(StringDecoder.decode("U2i"))

        // Legacy mode is used with no image getter or tag handler. toString() drops the styling
        // spans, so only plain text reaches the Compose text.
        val amenityDescription: String? = Html.fromHtml(
            hotelContent.formattedPropertyAmenityDescription,
            Html.FROM_HTML_MODE_LEGACY,
            null,
            null
        )?.toString()

        // A null or empty description leaves the ComposeView with no content at all.
        if (!amenityDescription.isNullOrEmpty()) {
            showAmenityDescription(amenityDescription)
        }
    }

    fun showAmenityDescription(amenityDescription: String) {
        val composeView: ComposeView = findViewById(R.id.propertyAmenityComposeView)
        // setContent replaces any earlier composition, so calling this again shows only the latest
        // description.
        composeView.setContent {
            AppSurface {
                ExpandableText(
                    modifier = Modifier.padding(
                        top = AppTheme.mediumSpacing,
                        start = AppTheme.mediumSpacing,
                        end = AppTheme.mediumSpacing,
                    ),
                    config = ExpandableTextConfig(
                        stringResource(R.string.general_more),
                        stringResource(R.string.general_less),
                        toggleColor = AppTheme.linkColor,
                        expandable = true,
                    ) {
                        // trim() strips the leading and trailing whitespace, such as newlines,
                        // that HTML-to-text conversion can leave around paragraphs.
                        AppText(
                            text = amenityDescription.trim(),
                            style = TextStyleType.Body(size = BodySize.REGULAR),
                        )
                    },
                )
            }
        }
    }

    fun showRoomAmenities() {
        val roomAmenitiesView: TextView = findViewById(R.id.roomAmenities)
        // The !! makes a null result throw here instead of being treated as blank.
        val roomAmenities = hotelRepository.selectedHotel().hotelContent.getFormattedRoomAmenities(StringDecoder.decode("U2C"))!!

        // if no room amenities data, then just hide the room amenities UI components
        if (roomAmenities.isBlank()) {
            findViewById<TextView>(R.id.roomAmenitiesHeader).visibility = View.GONE
            roomAmenitiesView.visibility = View.GONE
        }

        // The text is set even when the views are hidden, so the TextView still holds the blank
        // value.
        roomAmenitiesView.text = roomAmenities
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before super.onCreate runs here, while HotelReviewsActivity
        // notifies it after.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)

        super.onCreate(savedInstanceState)
        // This layout must be set before the show methods run, because they look up their views in
        // it by ID.
        setContentView(R.layout.activity_hotel_amenities)

        showPropertyAmenities()
        showRoomAmenities()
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
}
