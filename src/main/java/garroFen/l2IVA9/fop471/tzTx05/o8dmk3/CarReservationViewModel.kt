/*
 * Holds one reservation's prices, dates and rate flags as an immutable Parcelable value nested in
 * CarDetailsViewModel.
 */
package garroFen.l2IVA9.fop471.tzTx05.o8dmk3

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarPrice
import org.joda.time.DateTime
import unnamed.Rz2

/**
 * Only totalPrice and both dates are required; other prices, day count and inclusions are
 * nullable.
 */
@Rz2
@SuppressLint("ParcelCreator")
data class CarReservationViewModel(
    val totalPrice: CarPrice,
    val dailyPrice: CarPrice?,
    val basePrice: CarPrice?,
    val taxesAndFees: CarPrice?,
    val reservationDays: Int?,
    val inclusions: List<String>?,
    val reservationStartDate: DateTime,
    val reservationEndDate: DateTime,
    val dravavoPreferred: Boolean,
    val companyNegotiated: Boolean,
    val loyaltyRate: Boolean
) : Parcelable
