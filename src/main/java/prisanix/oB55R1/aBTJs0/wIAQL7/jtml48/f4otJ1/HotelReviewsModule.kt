/*
 * Details module that shows a hotel's review rating or hides itself. The base class gets the
 * layout, header and empty-state string resources from the three overridden properties.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.jtml48.f4otJ1

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.Hotel

import unnamed.ReviewsModuleBinding

class HotelReviewsModule : BaseDetailsModule {
    constructor(context: Context?) : super(context) {}
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
    }

    /**
     * Uses the same check as bindHotel, so availability and binding always agree.
     */
    override fun isReviewAvailable(hotel: Hotel): Boolean {
        return hotel.hasExpediaReview()
    }

    override fun bindHotel(hotel: Hotel) {
        if (hotel.hasExpediaReview()) {
            // Binds this module's view tree on each call and sets the long-form rating text.
            ReviewsModuleBinding.bind(this).ratingText.setText(hotel.getExpediaReview().getLongRating())
        } else {
            // Without a review, the module view is hidden instead of being bound.
            moduleView.visibility = View.GONE
        }
    }

    /**
     * Nothing is reset when the hotel is cleared.
     */
    override fun onHotelCleared() {}
    override val contentLayoutResourceId: Int
        get() = R.layout.widget_hotel_details_reviews_module

    override val headerTextResourceId: Int
        get() = R.string.hotelDetails_reviews
    override val noDataTextResourceId: Int
        get() = R.string.no_reviews
}
