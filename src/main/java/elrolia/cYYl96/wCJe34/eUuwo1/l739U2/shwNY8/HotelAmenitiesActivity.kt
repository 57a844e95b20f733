/*
 * Shows a hotel's property and room amenities on a screen built from an XML layout plus one
 * embedded Compose view. onCreate sets the layout before calling the two populate methods, because
 * both look up their views by id in it. Both read from the hotel content of the current session in
 * hotelSessionManager. The property description is flattened from HTML to plain text, and only
 * non-empty results are shown in collapsible Compose text. The room section's header and list are
 * hidden when the formatted room text is blank.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.l739U2.shwNY8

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
import app.travel.client.base.BaseActivity
import com.dravavo.app.R
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.AppSurface
import unnamed.AppTheme
import unnamed.ExpandableText
import unnamed.ExpandableTextState
import unnamed.HtmlText
import unnamed.TextSpec
import unnamed.TextToken
import unnamed.TrackingPage

class HotelAmenitiesActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The layout has to be set before the populate calls, since their findViewById lookups
        // search this layout.
        setContentView(R.layout.activity_hotel_amenities)

        populatePropertyAmenities()
        populateRoomAmenities()
    }

    override fun getPageName(): TrackingPage.Category {
        return TrackingPage.Category.HOTEL_DETAILS
    }

    public override fun onResume() {
        ActivityLifecycleTracker.onResumed(this)
        super.onResume()
    }

    public override fun onPause() {
        ActivityLifecycleTracker.onPaused(this)
        super.onPause()
    }

    public override fun onDestroy() {
        ActivityLifecycleTracker.onDestroyed(this)
        super.onDestroy()
    }

    override fun setupToolbar() {
        toolbar.setTitleText(StringDecoder.decode("D48"))
    }

    fun populatePropertyAmenities() {
        val hotelSession = hotelSessionManager.current()
        val hotelContent = hotelSession.getHotelContent()

        val amenities = findViewById<View>(R.id.propertyAmenities) as TextView
        var textValue = hotelContent.getFormattedPropertyAmenities(StringDecoder.decode("D4c"))
        amenities.text = textValue

        val amenityDescription = hotelContent.getFormattedPropertyAmenityDescription()
        // This line turns HTML into plain text to decide whether any visible text remains. A
        // description holding only tags, such as "<p></p>", gives an empty string and the Compose
        // view is never filled. The flattened text, not the original markup, is what gets passed
        // on and rendered.
        val plainTextContent = Html.fromHtml(amenityDescription, Html.FROM_HTML_MODE_LEGACY, null, null)?.toString()
        if (!plainTextContent.isNullOrEmpty()) {
            showAmenityDescription(plainTextContent)
        }
    }

    fun showAmenityDescription(amenityDescription: String) {
        // The ComposeView must exist in the layout, because the !! throws if the id is not found.
        // ExpandableText shows the description with resource-based "more" and "less" link labels.
        // The trim removes the trailing newlines that fromHtml adds after paragraph tags.
        findViewById<ComposeView>(R.id.propertyAmenityComposeView)!!.setContent {
            AppSurface {
                ExpandableText(
                    modifier = Modifier.padding(top = AppTheme.spacing, start = AppTheme.spacing, end = AppTheme.spacing),
                    state = ExpandableTextState(
                        stringResource(R.string.general_more),
                        stringResource(R.string.general_less),
                        linkColor = AppTheme.linkColor,
                        isCollapsible = true,
                        content = { HtmlText(amenityDescription.trim(), TextSpec.Styled(token = TextToken.BODY)) }
                    )
                )
            }
        }
    }

    fun populateRoomAmenities() {
        val amenities = findViewById<View>(R.id.roomAmenities) as TextView
        val hotelSession = hotelSessionManager.current()
        val hotelContent = hotelSession.getHotelContent()

        // The !! throws a NullPointerException if the formatter returns null, so null is not
        // treated like blank text.
        val textValue = hotelContent.getFormattedRoomAmenities(StringDecoder.decode("D4d"))!!
        // isBlank counts whitespace-only text as empty, so a value such as "  " hides both the
        // header and the list. The text is still assigned below even when both views are hidden.
        if (textValue.isBlank()) {
            val amenitiesTitle = findViewById<View>(R.id.roomAmenitiesHeader) as TextView

            amenitiesTitle.visibility = View.GONE
            amenities.visibility = View.GONE
        }

        amenities.text = textValue
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, HotelAmenitiesActivity::class.java)
        }
    }
}
