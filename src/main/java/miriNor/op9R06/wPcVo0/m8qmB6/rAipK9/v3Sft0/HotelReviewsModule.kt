/*
 * Adds a reviews section to the hotel details screen by giving the base module its layout, header
 * and empty-state strings. shouldShow and bindHotel apply the same review check. With a review,
 * the long rating is written into the bound text view; without one, moduleView is hidden.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.rAipK9.v3Sft0

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.Hotel
import unnamed.HotelDetailsModule
import unnamed.WidgetHotelDetailsReviewsModuleBinding

class HotelReviewsModule : HotelDetailsModule {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getContentLayoutResourceId(): Int {
        return R.layout.widget_hotel_details_reviews_module
    }

    override fun getHeaderTextResourceId(): Int {
        return R.string.hotelDetails_reviews
    }

    override fun getNoDataTextResourceId(): Int {
        return R.string.no_reviews
    }

    override fun shouldShow(hotel: Hotel): Boolean {
        return hotel.hasExpediaReview()
    }

    override fun bindHotel(hotel: Hotel) {
        if (hotel.hasExpediaReview()) {
            WidgetHotelDetailsReviewsModuleBinding.bind(this).reviewRatingText.text = hotel.expediaReview.longRating
        } else {
            moduleView.visibility = View.GONE
        }
    }

    /**
     * Nothing is cleared here: each bindHotel call either overwrites the rating text or hides the
     * module.
     */
    override fun reset() {
    }
}
