/*
 * Carries a car reservation's prices, rental dates and rate flags between Android components as a
 * Parcelable. writeToParcel writes the fields to a Parcel in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * Each optional price and the day count is preceded by an int marker: 0 for null, 1 for present.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.jtml48

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarPrice
import org.joda.time.DateTime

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
    val loyaltyRate: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        totalPrice.writeToParcel(dest, flags)

        // A null dailyPrice writes only 0, while a present one writes 1 and then its own fields.
        if (dailyPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dailyPrice.writeToParcel(dest, flags)
        }

        if (basePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            basePrice.writeToParcel(dest, flags)
        }

        if (taxesAndFees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            taxesAndFees.writeToParcel(dest, flags)
        }

        if (reservationDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reservationDays)
        }

        // A null list is allowed here; createStringArrayList then returns null, so a missing
        // inclusions list is kept as null when read back.
        dest.writeStringList(inclusions)
        // DateTime goes through Java serialization and is cast back on read.
        dest.writeSerializable(reservationStartDate)
        dest.writeSerializable(reservationEndDate)
        // Booleans are stored as ints, 1 for true and 0 for false; on read, any nonzero int counts
        // as true.
        dest.writeInt(if (dravavoPreferred) 1 else 0)
        dest.writeInt(if (companyNegotiated) 1 else 0)
        dest.writeInt(if (loyaltyRate) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarReservationData> {
            override fun createFromParcel(parcel: Parcel): CarReservationData {
                val totalPrice = CarPrice.CREATOR.createFromParcel(parcel)
                // A marker of 0 stops here with null; any other value reads a CarPrice next.
                val dailyPrice: CarPrice? = if (parcel.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(parcel)
                val basePrice: CarPrice? = if (parcel.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(parcel)
                val taxesAndFees: CarPrice? = if (parcel.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(parcel)
                // A present count of 3 takes two ints, 1 and then 3.
                val reservationDays: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val inclusions = parcel.createStringArrayList()
                val reservationStartDate = parcel.readSerializable() as DateTime
                val reservationEndDate = parcel.readSerializable() as DateTime
                val dravavoPreferred = parcel.readInt() != 0
                val companyNegotiated = parcel.readInt() != 0
                val loyaltyRate = parcel.readInt() != 0
                return CarReservationData(
                    totalPrice,
                    dailyPrice,
                    basePrice,
                    taxesAndFees,
                    reservationDays,
                    inclusions,
                    reservationStartDate,
                    reservationEndDate,
                    dravavoPreferred,
                    companyNegotiated,
                    loyaltyRate
                )
            }

            // Elements start out null.
            override fun newArray(size: Int): Array<CarReservationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
