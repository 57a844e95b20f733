/*
 * A hotel details module that shows a hotel's long rating text in a reviews section, or hides its
 * content when the hotel has no such review.
 */
package travel.booking.app.hotel.details.activity

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.Hotel
import unnamed.HotelDetailsModuleView
import unnamed.HotelReviewsModuleBinding

class HotelReviewsModule : HotelDetailsModuleView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * hasData and bindData use the same review check on the hotel.
     */
    override fun hasData(hotel: Hotel) = hotel.hasExpediaReview()

    override fun bindData(hotel: Hotel) {
        if (hotel.hasExpediaReview()) {
            HotelReviewsModuleBinding.bind(this).longRatingText.text = hotel.expediaReview.longRating
        } else {
            // When there is no review, nothing is bound and moduleView is set to GONE.
            moduleView.visibility = GONE
        }
    }

    /**
     * The module holds no state between binds, so clear does nothing.
     */
    override fun clear() {}

    override fun getContentLayoutResourceId() = R.layout.widget_hotel_details_reviews_module
    override fun getHeaderTextResourceId() = R.string.hotelDetails_reviews
    override fun getNoDataTextResourceId() = R.string.no_reviews
}
