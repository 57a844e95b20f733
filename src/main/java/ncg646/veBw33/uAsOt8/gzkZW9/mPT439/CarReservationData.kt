/*
 * Holds the priced details of one car reservation: the total price, optional daily, base and tax
 * prices, a day count, inclusions, start and end times and three rate flags. It implements
 * Parcelable so it can be passed through a Parcel. writeToParcel and CREATOR.createFromParcel form
 * a pair that writes and reads each field in one fixed order. Each nullable price and the day
 * count are prefixed by a 1/0 presence int, so any change to one side must be mirrored on the
 * other. toString builds a readable dump of every field.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.mPT439

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarPrice
import org.joda.time.DateTime
import protection.strings.StringDecoder
import unnamed.ParcelableModel

@ParcelableModel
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
    override fun describeContents() = 0

    /**
     * A Parcel carries no field names, so fields are written in the exact order createFromParcel
     * reads them; reordering either side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        totalPrice.writeToParcel(dest, flags)
        // apply returns its non-null receiver, so the elvis branch runs only when the price is
        // null; a present price writes 1 followed by its own fields, and a null one writes a lone
        // 0. For example, dailyPrice = null writes just 0, and the reader's readInt() != 0 check
        // then skips CarPrice parsing.
        dailyPrice?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        basePrice?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        taxesAndFees?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // The day count uses the same marker: 5 days writes 1 then 5, and null writes only 0.
        reservationDays?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)
        // writeStringList accepts a null list, and createStringArrayList reads it back as null.
        dest.writeStringList(inclusions)
        // Both DateTime values go through Java serialization and are cast back on read; the cast
        // throws if the stream holds another type.
        dest.writeSerializable(reservationStartDate)
        dest.writeSerializable(reservationEndDate)
        // Booleans are stored as 1 or 0 and read back with any nonzero value meaning true.
        dest.writeInt(if (dravavoPreferred) 1 else 0)
        dest.writeInt(if (companyNegotiated) 1 else 0)
        dest.writeInt(if (loyaltyRate) 1 else 0)
    }

    /**
     * Appends every field in declaration order, with a decoded separator string between them.
     */
    override fun toString() = StringBuilder(StringDecoder.decode("ZLrLO"))
        .append(totalPrice)
        .append(StringDecoder.decode("ZLrLt"))
        .append(dailyPrice)
        .append(StringDecoder.decode("ZLrLF"))
        .append(basePrice)
        .append(StringDecoder.decode("ZLrLH"))
        .append(taxesAndFees)
        .append(StringDecoder.decode("ZLrLc"))
        .append(reservationDays)
        .append(StringDecoder.decode("ZLrLv"))
        .append(inclusions)
        .append(StringDecoder.decode("ZLrLw"))
        .append(reservationStartDate)
        .append(StringDecoder.decode("ZLrLi"))
        .append(reservationEndDate)
        .append(StringDecoder.decode("ZLrLP"))
        .append(dravavoPreferred)
        .append(StringDecoder.decode("ZLrLq"))
        .append(companyNegotiated)
        .append(StringDecoder.decode("ZLrLo"))
        .append(loyaltyRate)
        .append(StringDecoder.decode("ZLrLN"))
        .toString()

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CarReservationData> = object : Parcelable.Creator<CarReservationData> {
            // Reads in the same sequence writeToParcel wrote: the total price unconditionally,
            // then for each optional value a marker int whose nonzero value means the value
            // follows.
            override fun createFromParcel(parcel: Parcel) =
                CarReservationData(
                    CarPrice.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) CarPrice.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) CarPrice.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) CarPrice.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.createStringArrayList(),
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            // Array slots start as null for the caller to fill.
            override fun newArray(size: Int): Array<CarReservationData?> = arrayOfNulls(size)
        }
    }
}
