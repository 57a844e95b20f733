/*
 * Shows the selected hotel's property and room amenities, filling two TextViews from the layout
 * and, when there is a description, adding an expandable Compose section. onCreate must call
 * setContentView before showPropertyAmenities and showRoomAmenities, because both look up views by
 * id. Both methods read hotelManager's selected hotel, so a hotel has to be selected before this
 * activity opens. Each lifecycle callback calls LifecycleHooks before the superclass.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.aj5Ek7.mbQnY3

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

import unnamed.AppTheme
import unnamed.BodyText
import unnamed.ExpandableContent
import unnamed.ExpandableContentConfig
import unnamed.FontWeightToken
import unnamed.PageTracker
import unnamed.TextVariant
import unnamed.ThemeValues

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import bradaDex.mhbkg9.dnW4C8.yQN404.BaseActivity

/**
 * The amenities activity for a hotel.
 */
class HotelAmenitiesActivity : BaseActivity() {

    override fun setupToolbar() {
        getToolbarController().setTitle(StringDecoder.decode("Bfv"))
    }

    fun showPropertyAmenities() {
        val hotel = hotelManager.getSelectedHotel()
        val hotelContent = hotel.hotelContent

        val propertyAmenitiesView = findViewById<TextView>(R.id.propertyAmenities)
        // The decoded string is passed to the formatter unchanged, and the result is set as the
        // property amenities text.
        propertyAmenitiesView.text = hotelContent.getFormattedPropertyAmenities(StringDecoder.decode("BfK"))

        // Flags of 0 pick the legacy HTML mode, with no image getter or tag handler. toString
        // drops all spans, leaving plain text. The safe call keeps a null result as null.
        val amenityDescription = Html
                .fromHtml(hotelContent.formattedPropertyAmenityDescription, 0, null, null)?.toString()

        // A null or empty description leaves the Compose view with no content. A description made
        // only of whitespace still passes this check.
        if (!amenityDescription.isNullOrEmpty()) {
            showAmenityDescription(amenityDescription)
        }
    }

    fun showAmenityDescription(amenityDescription: String) {
        // The ComposeView is found in the layout, and setContent replaces whatever it showed
        // before. A second call renders the new description in place of the old one.
        val amenityDescriptionView = findViewById<ComposeView>(R.id.propertyAmenityComposeView)
        amenityDescriptionView.setContent {
            AppTheme {
                ExpandableContent(
                        modifier = Modifier.padding(
                                top = ThemeValues.spacing,
                                start = ThemeValues.spacing,
                                end = ThemeValues.spacing
                        ),
                        contentHeader = ExpandableContentConfig(
                                expandedText = stringResource(R.string.general_more),
                                collapsedText = stringResource(R.string.general_less),
                                expandIconTint = ThemeValues.iconTint,
                                enableBoutiquePlanDesign = true,
                                contentView = {
                                    BodyText(
                                            text = amenityDescription.trim(),
                                            style = TextVariant.Body(
                                                    fontWeight = FontWeightToken.REGULAR
                                            )
                                    )
                                }
                        )
                )
            }
        }
    }

    fun showRoomAmenities() {
        val roomAmenitiesView = findViewById<TextView>(R.id.roomAmenities)

        val roomAmenities = hotelManager.getSelectedHotel()
                .hotelContent.getFormattedRoomAmenities(StringDecoder.decode("Bfp"))

        // Blank means empty or whitespace only. In that case both the header and the list are
        // hidden. The text is still set afterwards, but it does not show while the view is gone.
        if (roomAmenities.isBlank()) {
            findViewById<TextView>(R.id.roomAmenitiesHeader).visibility = View.GONE
            roomAmenitiesView.visibility = View.GONE
        }

        roomAmenitiesView.text = roomAmenities
    }

    override fun getPageType() = PageTracker.PageType.HOTEL_DETAILS

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hook runs before super.onCreate, so it sees the activity before the base class sets
        // anything up.
        LifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_amenities)
        showPropertyAmenities()
        showRoomAmenities()
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
    }

    companion object {
        /**
         * The context is nullable and is passed straight to the Intent constructor. No extras are
         * added, because the data comes from the selected hotel.
         */
        @JvmStatic fun newIntent(context: Context?): Intent = Intent(context, HotelAmenitiesActivity::class.java)
    }
}
