/*
 * Shows that a product is booked. newIntent, or createIntent for a trip event, puts the booking
 * reference and the product category into the intent. onCreate reads them back: the category's
 * bookedTitle becomes the title, and the reference goes into the booking_reference string. A
 * missing category extra falls back to TRAIN.
 */
package travelapp.ui.screens.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.travel.app.core.domain.model.booking.ProductCategory
import com.dravavo.common.model.TripEventType

/** A booking's confirmation: that the product is booked, and its booking reference. */
class BookingConfirmationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_confirmation)
        // The cast is to a nullable type, so an absent extra reaches the elvis as null instead of
        // failing the cast.
        val category = intent.getSerializableExtra(EXTRA_CATEGORY) as ProductCategory? ?: ProductCategory.TRAIN
        findViewById<TextView>(R.id.bookingConfirmationTitle)!!.setText(category.bookedTitle)
        findViewById<TextView>(R.id.bookingConfirmationReference)!!.text =
            getString(R.string.booking_reference, intent.getStringExtra(EXTRA_REFERENCE))
    }

    companion object {
        const val EXTRA_REFERENCE = "extraBookingReference"
        const val EXTRA_CATEGORY = "extraProductCategory"

        fun newIntent(context: Context?, bookingReference: String?, category: ProductCategory): Intent =
            Intent(context, BookingConfirmationActivity::class.java)
                .putExtra(EXTRA_REFERENCE, bookingReference)
                .putExtra(EXTRA_CATEGORY, category)

        /** The confirmation of a trip's booked product, by the trip event's type (CAR, ...). */
        fun createIntent(context: Context?, bookingReference: String?, type: TripEventType): Intent =
            newIntent(context, bookingReference, ProductCategory.valueOf(type.name))
    }
}
