/*
 * bookedTitle holds a string resource id, not text, so callers must resolve it through the app's
 * resources before showing a confirmation header.
 */
package com.travel.app.core.domain.model.booking

import com.dravavo.app.R

/** The product of a booking, with the confirmation's header for it. */
enum class ProductCategory(val bookedTitle: Int) {
    TRAIN(R.string.your_train_is_booked),
    CAR(R.string.your_car_is_booked),
    FLIGHT(R.string.your_flight_is_booked),
    HOTEL(R.string.your_hotel_is_booked)
}
