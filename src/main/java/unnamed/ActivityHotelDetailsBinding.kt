/*
 * Gives typed access to the views of activity_hotel_details. The constructor looks up each view by
 * id as its properties initialise, in declaration order. requireViewById throws
 * IllegalArgumentException on the first missing id, so the binding is either complete or not made.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.dravavo.app.R
import com.dravavo.app.ui.IconMessageView
import com.google.android.material.tabs.TabLayout

/** The view binding of activity_hotel_details: the hotel, its banners, and its rooms and details tabs. */
class ActivityHotelDetailsBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val hotelImage: ImageView = rootView.requireViewById(R.id.hotelImage)
    val hotelName: TextView = rootView.requireViewById(R.id.hotelName)
    val starRating: RatingBar = rootView.requireViewById(R.id.starRating)
    val reviewsContainer: View = rootView.requireViewById(R.id.reviewsContainer)
    val reviewRating: TextView = rootView.requireViewById(R.id.reviewRating)
    val reviewCount: TextView = rootView.requireViewById(R.id.reviewCount)
    val preferredRatesBadge: View = rootView.requireViewById(R.id.preferredRatesBadge)
    /**
     * The banners are of two kinds: preferredBanner is an IconMessageView, while the restrictions
     * and per diem banners are ComposeViews that take their content through setContent.
     */
    val preferredBanner: IconMessageView = rootView.requireViewById(R.id.preferredBanner)
    val restrictionsBanner: ComposeView = rootView.requireViewById(R.id.restrictionsBanner)
    val perDiemBanner: ComposeView = rootView.requireViewById(R.id.perDiemBanner)
    val tabLayout: TabLayout = rootView.requireViewById(R.id.tabLayout)
    val viewPager: ViewPager = rootView.requireViewById(R.id.viewPager)
    val coworkersMessage: TextView = rootView.requireViewById(R.id.coworkersMessage)

    /**
     * Only bind is offered, so the caller must inflate the layout before making the binding.
     */
    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityHotelDetailsBinding(root)
    }
}
