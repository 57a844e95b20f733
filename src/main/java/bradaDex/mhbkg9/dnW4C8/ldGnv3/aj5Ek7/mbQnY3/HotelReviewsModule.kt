/*
 * A hotel details module that shows a review rating, giving HotelDetailsModule its layout, header
 * and no-data strings. hasReviewData and bindHotel use the same review check. So a hotel without a
 * review reports no data, and binding it hides moduleView.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.aj5Ek7.mbQnY3

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.Hotel

import unnamed.HotelDetailsModule
import unnamed.HotelReviewsModuleBinding

/**
 * Contains a review rating score
 */
class HotelReviewsModule : HotelDetailsModule {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun hasReviewData(hotel: Hotel): Boolean {
        return hotel.hasExpediaReview()
    }

    /**
     * The module keeps no state of its own, so there is nothing to reset.
     */
    override fun clearData() {}

    override fun bindHotel(hotel: Hotel) {
        if (hotel.hasExpediaReview()) {
            // The binding is rebuilt from this view on each bind. The content layout must contain
            // reviewRating.
            val binding = HotelReviewsModuleBinding.bind(this)
            binding.reviewRating.text = hotel.expediaReview.longRating
        } else {
            moduleView.visibility = GONE
        }
    }

    override fun getContentLayoutResourceId(): Int {
        return R.layout.widget_hotel_details_reviews_module
    }

    override fun getHeaderTextResourceId(): Int {
        return R.string.hotelDetails_reviews
    }

    override fun getNoDataTextResourceId(): Int {
        return R.string.no_reviews
    }
}
