/*
 * Shows the amenities of the hotel the repository holds as selected, on a screen built from an XML
 * layout that contains one Compose-hosted area. onCreate sets the layout first and then fills the
 * property section and the room section, so both loaders depend on that layout already being in
 * place. Property amenities go straight into a TextView. The property's HTML description, reduced
 * to plain text, appears in a collapsible Compose block only when it is not empty. The room
 * section hides its header and text when its formatted string is blank.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.g0sIt6.ik7ud6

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
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.AnalyticsScreen
import unnamed.AppTheme
import unnamed.DesignTokens
import unnamed.ExpandableText
import unnamed.ExpandableTextModel
import unnamed.StyledText
import unnamed.TextStyleType
import unnamed.TextWeight

class HotelAmenitiesActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is told of creation before the superclass runs its own onCreate.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // This must come before the loaders, because findViewById only finds views from the layout
        // already set.
        setContentView(R.layout.activity_hotel_amenities)
        loadPropertyAmenities()
        loadRoomAmenities()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onBackAction() {
        // Back goes through the router to a target named by a decoded key, not by simply finishing
        // this activity.
        getRouter().backTo(StringDecoder.decode("hz4"))
    }

    /**
     * Reads whichever hotel is selected at call time, so a later selection change is not reflected
     * until this runs again.
     */
    fun loadPropertyAmenities() {
        val hotelContent = hotelRepository.getSelectedHotel().hotelContent

        val textView = findViewById<TextView>(R.id.propertyAmenities)
        textView.text = hotelContent.getFormattedPropertyAmenities(StringDecoder.decode("hzl"))
        val propertyAmenitiesDescription = hotelContent.formattedPropertyAmenityDescription
        // The description comes as HTML; only its plain text is shown
        val spanned = Html.fromHtml(propertyAmenitiesDescription, Html.FROM_HTML_MODE_LEGACY, null, null)?.toString()
        // A null or empty conversion leaves the ComposeView without content. Whitespace-only text
        // such as a lone newline still passes, and the trim inside the content then shows it as
        // blank.
        if (!spanned.isNullOrEmpty()) {
            showAmenityDescription(spanned)
        }
    }

    fun showAmenityDescription(amenityDescription: String) {
        val view = findViewById<ComposeView>(R.id.propertyAmenityComposeView)
        // This replaces any earlier content in the ComposeView. The text stays collapsed to
        // DesignTokens.collapsedMaxLines, with the more and less string resources as toggle
        // labels.
        view.setContent {
            AppTheme {
                // Collapsible text with "more" / "less" toggle labels
                ExpandableText(
                        modifier = Modifier.padding(
                                start = DesignTokens.spacing,
                                top = DesignTokens.spacing,
                                end = DesignTokens.spacing
                        ),
                        expandableStringModel = ExpandableTextModel(
                                labelCollapsedString = stringResource(R.string.general_more),
                                labelExpandedString = stringResource(R.string.general_less),
                                maxCollapsedLines = DesignTokens.collapsedMaxLines,
                                useMore = true,
                                content = {
                                    val string = amenityDescription.trim()
                                    StyledText(string, TextStyleType.Body(weight = TextWeight.REGULAR))
                                }
                        )
                )
            }
        }
    }

    fun loadRoomAmenities() {
        val roomAmenitiesView = findViewById<TextView>(R.id.roomAmenities)
        val roomString = hotelRepository.getSelectedHotel().hotelContent
                .getFormattedRoomAmenities(StringDecoder.decode("hz3"))

        // The !! throws NullPointerException if the formatter returns null, so only a non-null
        // blank string takes the hiding path.
        if (roomString!!.isBlank()) {
            findViewById<TextView>(R.id.roomAmenitiesHeader).visibility = View.GONE
            roomAmenitiesView.visibility = View.GONE
        }

        // The text is set even when the views are hidden. For example, "  " is stored on a view
        // that is already gone.
        roomAmenitiesView.text = roomString
    }

    override fun getPageType(): AnalyticsScreen.ScreenName {
        return AnalyticsScreen.ScreenName.HOTEL_DETAILS
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, HotelAmenitiesActivity::class.java)
        }
    }
}
