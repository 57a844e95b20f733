/*
 * Holds the prices, dates and rate flags of a car reservation and writes them to a Parcel by hand.
 * writeToParcel emits the fields in a fixed order, and ReservationCreator reads them back in that
 * same order, so the two must change together. Each nullable price and the day count carries an
 * int presence flag ahead of its value.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.rJDar9

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.dravavo.app.car.model.response.CarPrice
import org.joda.time.DateTime

@Immutable
@SuppressLint("ParcelCreator")
data class CarReservationData(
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
    val loyaltyRate: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is total price, the four flagged optionals, inclusions, the start and end dates,
     * then the three booleans as 1 or 0. createFromParcel relies on exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        totalPrice.writeToParcel(dest, flags)
        dest.apply {
            // Each nullable value is preceded by a 0/1 presence flag
            dailyPrice?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            basePrice?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            taxesAndFees?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            reservationDays?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // writeStringList encodes a null list itself, so inclusions needs no presence flag,
            // and createStringArrayList returns null for it on the read side.
            writeStringList(inclusions)
            // DateTime is written with Java serialization, and the read side casts
            // readSerializable back to DateTime.
            writeSerializable(reservationStartDate)
            writeSerializable(reservationEndDate)
            writeInt(if (dravavoPreferred) 1 else 0)
            writeInt(if (companyNegotiated) 1 else 0)
            writeInt(if (loyaltyRate) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarReservationData> = ReservationCreator()
    }

    class ReservationCreator : Parcelable.Creator<CarReservationData> {
        override fun createFromParcel(parcel: Parcel): CarReservationData {
            // Arguments follow constructor order. A flag read as 0 gives null without consuming
            // any CarPrice; for example, a day count of 3 was written as 1 then 3, and null as a
            // single 0.
            return CarReservationData(
                CarPrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CarReservationData?> = arrayOfNulls(size)
    }
}
