/*
 * Builds a screen that lists a hotel's property and room amenities, reading the selected hotel
 * from the shared hotel session. onCreate inflates the layout first and then runs the property
 * step and the room step, which both look up views by id and so depend on that order. The property
 * step fills a text view with a formatted list, then turns an HTML description into plain text
 * and, only when that text is non-empty, gives it to a Compose view that shows it collapsed with
 * more and less toggles. The room step hides its header and list when the formatted room text is
 * blank.
 */
package travel.booking.app.hotel.details.activity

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
import com.dravavo.app.hotel.model.response.shopping.HotelContent
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import support.tracking.ActivityTracker
import support.text.StringDecoder
import kotlin.jvm.JvmStatic
import unnamed.AppTheme
import unnamed.ExpandableContent
import unnamed.ExpandableContentConfig
import unnamed.ScreenTracking.ScreenId
import unnamed.StyledText
import unnamed.TextSize
import unnamed.TextStyleType
import unnamed.ThemeTokens

/**
 * Screen for users to view a hotel's property amenities
 */
class HotelAmenitiesActivity : BaseActivity2() {

    override fun trackPageView() {
        analytics.trackPage(StringDecoder.decode("xAr"))
    }

    override fun getScreenId(): ScreenId {
        return ScreenId.HOTEL_DETAILS
    }

    fun showPropertyAmenities() {

        // The property list and the HTML description both come from this one HotelContent of the
        // currently selected hotel.
        val hotelContent: HotelContent = hotelSession.getSelectedHotel().hotelContent

        val propertyAmenitiesTextView = findViewById<TextView>(R.id.propertyAmenities)
        propertyAmenitiesTextView.text = hotelContent.getFormattedPropertyAmenities(
            StringDecoder.decode("xAb")
        )

        // No image getter or tag handler is supplied, and toString drops the styling spans, so
        // only the plain characters reach the Compose text.
        val amenityText = Html.fromHtml(
            hotelContent.getFormattedPropertyAmenityDescription(),
            Html.FROM_HTML_MODE_LEGACY,
            null,
            null
        )?.toString()

        // A null or empty result returns before the Compose view is touched, so that view is given
        // no content.
        if (amenityText.isNullOrEmpty()) {
            return
        }

        showAmenityDescription(amenityText)

    }

    /**
     * Sets Compose content on the layout's ComposeView. The description starts collapsed to the
     * theme's max line count and has a toggle labelled with the general more and less strings.
     */
    fun showAmenityDescription(amenityDescription: String) {
        val hotelAmenitiesComposeView = findViewById<ComposeView>(R.id.propertyAmenityComposeView)
        hotelAmenitiesComposeView.apply {

            setContent {
                AppTheme {

                    val dis = ThemeTokens

                    ExpandableContent(
                        modifier = Modifier.padding(
                            start = dis.spacing(),
                            top = dis.spacing(),
                            end = dis.spacing()
                        ),
                        ExpandableContentConfig(
                            label = stringResource(id = R.string.general_more),
                            labelHide = stringResource(id = R.string.general_less),
                            maxLines = dis.maxLines(),
                            enableShowMore = true
                        ) {
                            // Trimming removes leading and trailing whitespace left by the HTML
                            // conversion, such as the newlines that follow a closing paragraph.
                            StyledText(
                                text = amenityDescription.trim(),
                                style = TextStyleType.Body(fontSize = TextSize.BODY)
                            )
                        }
                    )

                }
            }

        }
    }

    fun showRoomAmenities() {
        val roomAmenitiesTextView = findViewById<TextView>(R.id.roomAmenities)
        // The !! assertion makes a null result throw here, before any view is hidden.
        val formattedRoomAmenities = hotelSession.getSelectedHotel().getHotelContent().getFormattedRoomAmenities(
            StringDecoder.decode("xA9")
        )!!
        // A blank string, whether empty or only whitespace, hides both the header and the list.
        // The text is still assigned below in either case.
        if (formattedRoomAmenities.isBlank()) {
            findViewById<TextView>(R.id.roomAmenitiesHeader).visibility = View.GONE
            roomAmenitiesTextView.visibility = View.GONE
        }

        roomAmenitiesTextView.text = formattedRoomAmenities
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told before super.onCreate runs. setContentView must come before the two
        // show calls, because both use findViewById on this layout.
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_amenities)

        showPropertyAmenities()
        showRoomAmenities()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    companion object {
        /**
         * JvmStatic lets Java callers call newIntent on the class itself. The intent carries no
         * extras because the screen reads its data from the hotel session.
         */
        @JvmStatic
        fun newIntent(context: Context?): Intent {
            return Intent(
                context,
                HotelAmenitiesActivity::class.java
            )
        }
    }
}
