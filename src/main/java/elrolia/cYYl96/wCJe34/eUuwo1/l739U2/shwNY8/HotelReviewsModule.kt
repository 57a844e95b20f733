/*
 * Hotel details module that shows one review rating line. It supplies its layout, header and
 * no-data string ids to BaseHotelModule, and it fills in the rating only when the hotel has a
 * review.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.l739U2.shwNY8

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.Hotel
import unnamed.BaseHotelModule
import unnamed.HotelReviewsBinding

class HotelReviewsModule : BaseHotelModule {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun updateReviews(hotel: Hotel) {
        // A fresh binding is made on this view at each update. Without a review, the whole
        // moduleView is set to GONE.
        if (hotel.hasExpediaReview()) {
            val binding = HotelReviewsBinding.bind(this)
            binding.expediaRatingView.text = hotel.expediaReview.longRating
        } else {
            moduleView.visibility = View.GONE
        }
    }

    /**
     * Nothing is cleared, so rating text from an earlier update stays until the next one.
     */
    override fun clearContent() {
    }

    /**
     * This uses the same check as updateReviews, so the reported availability matches what gets
     * displayed.
     */
    override fun hasReviews(hotel: Hotel): Boolean = hotel.hasExpediaReview()

    override fun getHeaderTextResourceId(): Int = R.string.hotelDetails_reviews

    override fun getContentLayoutResourceId(): Int = R.layout.widget_hotel_details_reviews_module

    override fun getNoDataTextResourceId(): Int = R.string.no_reviews
}
