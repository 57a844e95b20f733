/*
 * Reviews section for the hotel details screen, giving the base HotelDetailsModule its layout,
 * header and no-data strings through overrides. The base class calls hasReviews and bindReviews,
 * and both rely on the same review check on the hotel. Binding writes the review's long rating
 * into the layout or hides the whole module. clearContent does nothing.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.g0sIt6.ik7ud6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.Hotel
import unnamed.HotelDetailsModule
import unnamed.HotelReviewsBinding

class HotelReviewsModule : HotelDetailsModule {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun getContentLayoutResourceId(): Int {
        return R.layout.widget_hotel_details_reviews_module
    }

    override fun getNoDataTextResourceId(): Int {
        return R.string.no_reviews
    }

    override fun getHeaderTextResourceId(): Int {
        return R.string.hotelDetails_reviews
    }

    override fun clearContent() {}

    override fun hasReviews(hotel: Hotel): Boolean {
        return hotel.hasExpediaReview()
    }

    override fun bindReviews(hotel: Hotel) {
        if (hotel.hasExpediaReview()) {
            // A fresh binding is made from this view on each call, so the content layout must
            // already be inflated into it.
            val hotelReviewsViewHolder = HotelReviewsBinding.bind(this)
            hotelReviewsViewHolder.reviewRating.text = hotel.expediaReview.longRating
        } else {
            // The entire module view is hidden here, not just the rating field.
            moduleView.visibility = View.GONE
        }
    }
}
