/*
 * Native screen that lists the selected hotel's amenities. onCreate inflates the layout and then
 * fills property amenities and room amenities from the hotel content in hotelRepository. Property
 * amenities go into a TextView. A property description given as HTML is reduced to plain text and
 * shown in a ComposeView as an expandable section, built by nesting the companion composables:
 * amenityDescriptionSection wraps expandableAmenityText in AppTheme, and that in turn renders
 * amenityText. When the room amenities are blank, their header and text view are hidden.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.jtml48.f4otJ1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource

import com.dravavo.app.R

import runtime.strings.StringDecoder
import runtime.hooks.activity.ActivityLifecycleHelper

import unnamed.AppTheme
import unnamed.ExpandableSection
import unnamed.ExpandableTextConfig
import unnamed.StyledText
import unnamed.TextSize
import unnamed.TextType
import unnamed.ThemeValues
import unnamed.Tracking

import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2

class HotelAmenitiesActivity : BaseActivity2() {
    override fun setupToolbar() {
        toolbarController().setTitle(
            StringDecoder.decode(
                "Mpe"
            )
        )
    }

    override val trackingPage: Tracking.Page
        get() = Tracking.Page.HOTEL_DETAILS

    fun showPropertyAmenities() {
        // The hotel comes from hotelRepository.selectedHotel(), so the screen shows whichever
        // hotel the repository has selected when onCreate runs.
        val hotelContent = hotelRepository.selectedHotel().getHotelContent()
        (findViewById<View>(R.id.propertyAmenities) as TextView).text =
            hotelContent.getFormattedPropertyAmenities(
                StringDecoder.decode(
                    "Mpf"
                )
            )
        // Flag 0 is the legacy HTML mode, and the null image getter and tag handler add no custom
        // handling. This fromHtml overload needs API level 24 or higher. Converting the Spanned to
        // a String then drops all styling and keeps only the text.
        val propertyAmenitiesDescription: Spanned? = Html.fromHtml(hotelContent.formattedPropertyAmenityDescription, 0, null, null)
        val str: String? = propertyAmenitiesDescription?.toString()
        // Only null or zero-length text skips the Compose section. A whitespace-only result, such
        // as a lone newline, still passes here and is trimmed to nothing later in amenityText.
        if (!str.isNullOrEmpty()) {
            showAmenityDescription(str)
        }
    }

    fun showAmenityDescription(amenityDescription: String) {
        (findViewById<View>(R.id.propertyAmenityComposeView) as ComposeView).setContent {
            amenityDescriptionSection(amenityDescription)
        }
    }

    fun showRoomAmenities() {
        val textView: TextView = findViewById<View>(R.id.roomAmenities) as TextView
        val formattedRoomAmenities: String =
            hotelRepository.selectedHotel().getHotelContent().getFormattedRoomAmenities(
                StringDecoder.decode(
                    "Mpa"
                )
            )
        // isBlank also treats whitespace-only text as empty, unlike the isNullOrEmpty check used
        // for the description.
        if (formattedRoomAmenities.isBlank()) {
            findViewById<View>(R.id.roomAmenitiesHeader).visibility = View.GONE
            textView.visibility = View.GONE
        }
        // Runs in both branches; when the view has been hidden, the text is set but not seen.
        textView.text = formattedRoomAmenities
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Here the helper is called before super.onCreate, the reverse of the order the cutover
        // screens use.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_amenities)
        // Both show calls look up views with findViewById, so they must come after setContentView.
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

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context?
        ): Intent {
            return Intent(context, HotelAmenitiesActivity::class.java)
        }

        @Composable
        fun amenityDescriptionSection(
            amenityDescription: String
        ) {
            AppTheme {
                expandableAmenityText(amenityDescription)
            }
        }

        @Composable
        fun expandableAmenityText(
            amenityDescription: String
        ) {
            // The padding uses the theme spacing for top, start and end and leaves the bottom at
            // zero. The config supplies the localized more and less toggle labels, and its
            // trailing lambda supplies the body that collapses and expands.
            ExpandableSection(
                Modifier.padding(
                    top = ThemeValues.spacing,
                    start = ThemeValues.spacing,
                    end = ThemeValues.spacing
                ),
                ExpandableTextConfig(
                    stringResource(R.string.general_more),
                    stringResource(R.string.general_less),
                    toggleStyle = ThemeValues.toggleStyle,
                    expandable = true
                ) {
                    amenityText(amenityDescription)
                }
            )
        }

        @Composable
        fun amenityText(
            amenityDescription: String
        ) {
            // trim removes leading and trailing whitespace, such as trailing newlines left by the
            // HTML conversion: "Pool\n\n" becomes "Pool".
            StyledText(
                amenityDescription.trim(),
                TextType.Body(size = TextSize.REGULAR)
            )
        }
    }
}
