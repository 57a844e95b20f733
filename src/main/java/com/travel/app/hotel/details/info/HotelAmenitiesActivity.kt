/*
 * Shows the amenities of the hotel currently selected in hotelManager, so a hotel must be selected
 * before this screen starts, because the intent carries no data. onCreate sets the layout first,
 * then fills the property amenities, then the room amenities. The property description arrives as
 * HTML and is reduced to plain text, then shown in a Compose expandable block. Room amenities hide
 * their header and text when blank. Each lifecycle callback calls ActivityEventDispatcher before
 * the matching super call.
 */
package com.travel.app.hotel.details.info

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
import com.travel.app.activity.BaseActivity2
import protection.runtime.lifecycle.ActivityEventDispatcher
import protection.strings.StringDecoder
import unnamed.AppText
import unnamed.AppTextSize
import unnamed.AppTextStyle
import unnamed.AppTheme
import unnamed.AppThemeProvider
import unnamed.ExpandableText
import unnamed.ExpandableTextConfig
import unnamed.ScreenTracking

class HotelAmenitiesActivity : BaseActivity2() {
    override fun initToolbar() {
        getToolbarHelper().setTitle(StringDecoder.decode("UCP"))
    }

    fun showPropertyAmenities() {
        val selectedHotel = hotelManager.getSelectedHotel().hotelContent
        (findViewById<View>(R.id.propertyAmenities) as TextView).setText(
            selectedHotel.getFormattedPropertyAmenities(StringDecoder.decode("UCp"))
        )
        val propertyAmenityDescription = selectedHotel.formattedPropertyAmenityDescription
        // Flag 0 with null image getter and tag handler parses the HTML without loading images.
        // The toString call then drops all styling spans, so only plain text reaches Compose.
        val decoded = Html.fromHtml(propertyAmenityDescription, 0, null, null)
        val amenityDescription = decoded?.toString()
        // A null or empty result leaves the ComposeView with no content set, so nothing is drawn
        // for the description.
        if (!amenityDescription.isNullOrEmpty()) {
            showAmenityCompose(amenityDescription)
        }
    }

    override fun getScreenType(): ScreenTracking.Category {
        return ScreenTracking.Category.HOTEL
    }

    fun showAmenityCompose(amenityDescription: String) {
        val composeView = findViewById<ComposeView>(R.id.propertyAmenityComposeView)
        composeView.setContent {
            AppThemeProvider {
                // The trimmed text collapses behind a more/less toggle using the shared general
                // strings. Theme spacing pads the top and sides only, with no bottom padding.
                ExpandableText(
                    modifier = Modifier.padding(
                        top = AppTheme.spacing,
                        start = AppTheme.spacing,
                        end = AppTheme.spacing
                    ),
                    config = ExpandableTextConfig(
                        expandText = stringResource(R.string.general_more),
                        collapseText = stringResource(R.string.general_less),
                        textColor = AppTheme.primaryColor,
                        animated = true,
                        content = {
                            AppText(
                                text = amenityDescription.trim(),
                                style = AppTextStyle.Body(size = AppTextSize.REGULAR)
                            )
                        }
                    )
                )
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout must be set before the two show calls, because their findViewById casts would
        // fail on a missing view.
        setContentView(R.layout.activity_hotel_amenities)
        showPropertyAmenities()
        showRoomAmenities()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    fun showRoomAmenities() {
        val roomAmenityTxtView = findViewById<View>(R.id.roomAmenities) as TextView
        val selectedHotel = hotelManager.getSelectedHotel().hotelContent
        // The !! throws a NullPointerException if the hotel returns no formatted room amenities.
        // An empty string passes through to the blank check.
        val amenities = selectedHotel.getFormattedRoomAmenities(StringDecoder.decode("UCe"))!!
        // A blank value hides both the header and the text view. The text is still assigned
        // afterwards, but it stays invisible.
        if (amenities.isBlank()) {
            (findViewById<View>(R.id.roomAmenitiesHeader) as TextView).visibility = View.GONE
            roomAmenityTxtView.visibility = View.GONE
        }
        roomAmenityTxtView.text = amenities
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            // No extras are added, because the screen reads the selected hotel rather than the
            // intent.
            val intent = Intent(context, HotelAmenitiesActivity::class.java)
            return intent
        }
    }
}
