/*
 * Reviews section of the hotel details screen. It supplies HotelModuleView with the resource IDs
 * for the header, the content layout and the no-data text. bindHotel fills the rating text from
 * the hotel's review, or hides moduleView when the hotel has no review.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.rJDar9.orLBf6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.Hotel
import unnamed.HotelReviewsModuleBinding

class HotelReviewsModule : HotelModuleView {

    constructor(context: Context?) : super(context)

    override val headerTextResourceId: Int
        get() = R.string.hotelDetails_reviews

    override val contentLayoutResourceId: Int
        get() = R.layout.widget_hotel_details_reviews_module

    override val noDataTextResourceId: Int
        get() = R.string.no_reviews

    override fun isReviewAvailable(hotel: Hotel) = hotel.hasExpediaReview()

    /**
     * Nothing to reset, since the only content is the rating text that bindHotel overwrites.
     */
    override fun clearContent() {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun bindHotel(hotel: Hotel) {
        if (hotel.hasExpediaReview()) {
            // The binding is created over this view on each call and is not kept.
            HotelReviewsModuleBinding.bind(this).ratingText.text = hotel.expediaReview.longRating
        } else {
            moduleView.visibility = View.GONE
        }
    }
}
