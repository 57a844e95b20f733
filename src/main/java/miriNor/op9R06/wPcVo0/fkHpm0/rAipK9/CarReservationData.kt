/*
 * Carries a car reservation's prices, day count, inclusions, start and end dates, and rate flags,
 * and is parceled by hand. writeToParcel and createFromParcel must handle the fields in exactly
 * the same order. Each nullable price and the day count are preceded by an int flag, where 0 means
 * null and 1 means a value follows. Adding or reordering a field means changing both sides
 * identically, or every later value is read misaligned.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.rAipK9

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarPrice
import org.joda.time.DateTime
import unnamed.Keep

@SuppressLint("ParcelCreator")
@Keep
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

    /**
     * Returning 0 declares that no file descriptors are contained.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // totalPrice is non-null, so it is written without a presence flag, and the reader reads
        // it first without one.
        totalPrice.writeToParcel(dest, flags)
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
        // For example, 3 days writes the ints 1 and then 3, while null writes only 0.
        if (reservationDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reservationDays)
        }
        // A null list is written with a marker, and createStringArrayList reads that marker back
        // as null.
        dest.writeStringList(inclusions)
        // The DateTime values travel as Serializable and are cast back to DateTime on reading, so
        // they must stay in this order.
        dest.writeSerializable(reservationStartDate)
        dest.writeSerializable(reservationEndDate)
        // The booleans are written as 1 or 0 and read back with != 0.
        dest.writeInt(if (dravavoPreferred) 1 else 0)
        dest.writeInt(if (companyNegotiated) 1 else 0)
        dest.writeInt(if (loyaltyRate) 1 else 0)
    }

    /**
     * The companion is named CREATOR, which is the static field Android looks up to rebuild
     * parceled objects.
     */
    companion object CREATOR : Parcelable.Creator<CarReservationData> {
        override fun createFromParcel(source: Parcel) = CarReservationData(
            CarPrice.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt(),
            source.createStringArrayList(),
            source.readSerializable() as DateTime,
            source.readSerializable() as DateTime,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0
        )

        /**
         * This returns an array of the requested size with every slot null, for Android to fill.
         */
        override fun newArray(size: Int): Array<CarReservationData?> = arrayOfNulls(size)
    }
}
