/*
 * Shows the current hotel's amenities using a classic layout plus one Compose view. onCreate
 * inflates the layout and then fills the property section and the room section, and each of these
 * reads hotelManager.currentHotel() on its own. The property description arrives as HTML, is
 * flattened to plain text and is drawn in the ComposeView as expandable text with more and less
 * labels. The room list hides its header and its text view when blank. Each lifecycle callback is
 * also passed to ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.rAipK9.v3Sft0

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.dravavo.app.R
import protect.lifecycle.ActivityLifecycleHelper
import protect.strings.StringDecoder
import unnamed.AppText
import unnamed.AppTheme
import unnamed.DesignTokens
import unnamed.ExpandableText
import unnamed.ExpandableTextConfig
import unnamed.ScreenTracking
import unnamed.TextSize
import unnamed.TextStyleSpec
import unnamed.localizedString

class HotelAmenitiesActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // Both loaders look up views by id, so the layout must be set before they run.
        setContentView(R.layout.activity_hotel_amenities)

        loadPropertyAmenities()

        loadRoomAmenities()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.stopService(this)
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

    override fun trackPageView() {
        tracker().trackPage(StringDecoder.decode("Elk"))
    }

    @Composable
    private fun AmenityDescriptionText(amenityDescription: String) {
        // trim() drops leading and trailing whitespace, such as the newlines Html.fromHtml leaves
        // after a paragraph: "<p>Pool</p>" becomes "Pool\n\n" and is shown as "Pool".
        AppText(
            text = amenityDescription.trim(),
            style = TextStyleSpec.Body(size = TextSize.REGULAR)
        )
    }

    @Composable
    private fun AmenitiesExpandableContent(amenityDescription: String) {
        ExpandableText(
            Modifier.padding(
                start = DesignTokens.spacing(),
                top = DesignTokens.spacing(),
                end = DesignTokens.spacing()
            ),
            ExpandableTextConfig(
                moreLabel = localizedString(R.string.general_more),
                lessLabel = localizedString(R.string.general_less),
                textStyle = DesignTokens.textStyle(),
                showLessOnNewLine = true,
                content = { AmenityDescriptionText(amenityDescription) }
            )
        )
    }

    @Composable
    private fun AmenityDescriptionContent(amenityDescription: String) {
        AppTheme(
            content = { AmenitiesExpandableContent(amenityDescription = amenityDescription) }
        )
    }

    fun showAmenityDescription(amenityDescription: String) {
        // setContent replaces whatever the ComposeView showed before, so a second call shows only
        // the newest description.
        findViewById<ComposeView>(R.id.propertyAmenityComposeView).setContent {
            AmenityDescriptionContent(amenityDescription)
        }
    }

    fun loadPropertyAmenities() {
        val hotelContent = hotelManager.currentHotel().hotelContent
        val propertyAmenitiesTextView = findViewById<TextView>(R.id.propertyAmenities)
        propertyAmenitiesTextView.text = hotelContent.getFormattedPropertyAmenities(StringDecoder.decode("Elx"))

        val descriptionHtml = hotelContent.formattedPropertyAmenityDescription
        // Mode 0 with no image getter and no tag handler parses the markup, and toString() keeps
        // only the text, so "<b>Spa</b>" becomes "Spa".
        val propertyAmenityDescription = Html.fromHtml(descriptionHtml, 0, null, null)?.toString()
        // A null or empty result skips the Compose view entirely, leaving it without content.
        if (!propertyAmenityDescription.isNullOrEmpty()) {
            showAmenityDescription(propertyAmenityDescription)
        }
    }

    fun loadRoomAmenities() {
        val roomAmenitiesTextView = findViewById<TextView>(R.id.roomAmenities)
        // The !! throws a NullPointerException if the hotel content returns null here, before any
        // view has been changed.
        val roomAmenities = hotelManager.currentHotel().hotelContent.getFormattedRoomAmenities(StringDecoder.decode("Elq"))!!
        // Whitespace-only text also counts as blank, so " " hides both the header and the list.
        if (roomAmenities.isBlank()) {
            findViewById<TextView>(R.id.roomAmenitiesHeader).visibility = View.GONE
            roomAmenitiesTextView.visibility = View.GONE
        }
        // Assigned even when the views are hidden, so the text view still holds the blank string.
        roomAmenitiesTextView.text = roomAmenities
    }

    override fun screen(): ScreenTracking.Screen {
        return ScreenTracking.Screen.HOTEL_DETAILS
    }

    companion object Companion {
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, HotelAmenitiesActivity::class.java)
        }
    }
}
