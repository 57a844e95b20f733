/*
 * Holds the prices, dates, inclusions and rate flags of one car reservation as a Parcelable value,
 * so it can be passed between Android components.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.g0sIt6

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarPrice
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
@SuppressLint("ParcelCreator")
data class CarReservationData(
        val totalPrice: CarPrice,
        val dailyPrice: CarPrice?,
        val basePrice: CarPrice?,
        val taxesAndFees: CarPrice?,
        val reservationDays: Int?,
        val inclusions: List<String?>?,
        val reservationStartDate: DateTime,
        val reservationEndDate: DateTime,
        val dravavoPreferred: Boolean,
        val companyNegotiated: Boolean,
        val loyaltyRate: Boolean
) : Parcelable
