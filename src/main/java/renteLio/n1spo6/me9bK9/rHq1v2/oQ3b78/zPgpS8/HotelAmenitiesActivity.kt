/*
 * Shows the amenities of the hotel currently selected in mDataStore, in two sections that both
 * read from that hotel's content. onCreate sets the layout and then binds the property section,
 * whose HTML description turns into plain text and appears in an expandable Compose box only when
 * non-empty. It then binds the room section, whose header and list are hidden when blank. Each
 * lifecycle callback also forwards to ToastManager.
 */
package renteLio.n1spo6.me9bK9.rHq1v2.oQ3b78.zPgpS8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.dravavo.app.R
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivity
import app.core.runtime.ToastManager
import support.strings.StringDecoder
import unnamed.ContentSurface
import unnamed.DimensionTokens
import unnamed.ExpandoPeekBox
import unnamed.ExpandoPeekParams
import unnamed.FlightStyle
import unnamed.MenuEntry
import unnamed.StringResolver
import unnamed.TextLabel
import unnamed.TextStyle2

/**
 * Displays all amenities for the current Hotel along with their descriptions
 */
class HotelAmenitiesActivity : BaseDrawerActivity() {

    /**
     * Marks the hotel entry as current in the drawer menu.
     */
    override fun getCurrentMenuEntry(): MenuEntry.Item {
        return MenuEntry.Item.HOTEL
    }

    override fun onActivityEntered() {
        getTracker().trackPage(StringDecoder.decode("V6E"))
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, HotelAmenitiesActivity::class.java)
        }
    }

    /**
     * ToastManager is notified before super.onCreate, and the layout must be set before binding
     * because both bind methods look up views in it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ToastManager.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_amenities)
        bindPropertyAmenities()
        bindRoomAmenities()
    }

    public override fun onDestroy() {
        ToastManager.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ToastManager.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ToastManager.onResume(this)
        super.onResume()
    }

    fun bindPropertyAmenities() {
        // The selected hotel is read on every call, so this shows whichever hotel mDataStore holds
        // when the activity is created.
        var hotelContent = mDataStore.getSelectedHotel().getHotelContent()
        var textView = findViewById<TextView>(R.id.propertyAmenities)
        var formattedPropertyAmenities = hotelContent.getFormattedPropertyAmenities(StringDecoder.decode("V6d"))
        textView.setText(formattedPropertyAmenities)
        var formattedPropertyAmenityDescription = hotelContent.getFormattedPropertyAmenityDescription()
        // Html.fromHtml with flags 0 followed by toString keeps only the text and drops any markup
        // styling; the safe call gives null if the conversion returns null.
        var amenityDescription = Html.fromHtml(formattedPropertyAmenityDescription, 0, null, null)?.toString()
        // This covers both a null result and an empty string; in either case the Compose view is
        // left with no content.
        if (!amenityDescription.isNullOrEmpty()) {
            showAmenityDescription(amenityDescription)
        }
    }

    fun showAmenityDescription(amenityDescription: String) {
        var composeView = findViewById<ComposeView>(R.id.propertyAmenityComposeView)
        // setContent replaces any earlier composition in this view.
        composeView.setContent {
            ContentSurface {
                ExpandoPeekBox(
                    modifier = Modifier.padding(
                        top = DimensionTokens.contentPadding,
                        start = DimensionTokens.contentPadding,
                        end = DimensionTokens.contentPadding
                    ),
                    params = ExpandoPeekParams(
                        collapseText = StringResolver.resolve(R.string.general_more),
                        expandText = StringResolver.resolve(R.string.general_less),
                        insidePadding = DimensionTokens.insidePadding,
                        showToggle = true,
                        content = {
                            TextLabel(
                                text = amenityDescription.trim().toString(),
                                style = TextStyle2.Body(style = FlightStyle.STANDARD)
                            )
                        }
                    )
                )
            }
        }
    }

    fun bindRoomAmenities() {
        var textView = findViewById<TextView>(R.id.roomAmenities)
        // The !! throws a NullPointerException if the hotel content returns no room amenities, so
        // only a non-null result reaches the blank check.
        var formattedRoomAmenities = mDataStore.getSelectedHotel().getHotelContent()
            .getFormattedRoomAmenities(StringDecoder.decode("V62"))!!
        // isBlank is true for an empty or whitespace-only string; both the header and the list are
        // then set to GONE (8).
        if (formattedRoomAmenities.isBlank()) {
            findViewById<TextView>(R.id.roomAmenitiesHeader).setVisibility(8)
            textView.setVisibility(8)
        }
        // The text is set even when the views are hidden, which does not affect what is shown.
        textView.setText(formattedRoomAmenities)
    }
}
