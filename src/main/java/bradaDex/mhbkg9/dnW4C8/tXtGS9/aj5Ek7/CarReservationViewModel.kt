/*
 * Carries a car reservation's prices, day count, inclusions, date range and rate flags between
 * Android components through a Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * fields in exactly the same order, since a Parcel has no field names. Nullable prices and the day
 * count are preceded by a presence int, booleans travel as ints, and dates travel as Serializable.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.aj5Ek7

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.car.model.response.CarPrice

import org.joda.time.DateTime

import unnamed.Qz2

/**
 * Constructor order matches the write and read order, so adding a field means editing both parcel
 * methods at the same position.
 */
@Qz2
@SuppressLint("ParcelCreator")
data class CarReservationViewModel(val totalPrice: CarPrice, val dailyPrice: CarPrice?, val basePrice: CarPrice?, val taxesAndFees: CarPrice?,
                                   val reservationDays: Int?, val inclusions: List<String>?, val reservationStartDate: DateTime, val reservationEndDate: DateTime,
                                   val dravavoPreferred: Boolean, val companyNegotiated: Boolean, val loyaltyRate: Boolean) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarReservationViewModel> {
            override fun createFromParcel(source: Parcel): CarReservationViewModel {
                return CarReservationViewModel(
                        totalPrice = CarPrice.CREATOR.createFromParcel(source),
                        dailyPrice = if (source.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(source),
                        basePrice = if (source.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(source),
                        taxesAndFees = if (source.readInt() == 0) null else CarPrice.CREATOR.createFromParcel(source),
                        reservationDays = if (source.readInt() == 0) null else source.readInt(),
                        inclusions = source.createStringArrayList(),
                        reservationStartDate = source.readSerializable() as DateTime,
                        reservationEndDate = source.readSerializable() as DateTime,
                        dravavoPreferred = source.readInt() != 0,
                        companyNegotiated = source.readInt() != 0,
                        loyaltyRate = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CarReservationViewModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // totalPrice is non-null, so it is written with no presence flag and is read directly by
        // CarPrice.CREATOR.
        totalPrice.writeToParcel(dest, flags)
        // Nullable values are preceded by a presence flag (0 = absent, 1 = present)
        if (dailyPrice == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dailyPrice.writeToParcel(dest, flags)
        }
        if (basePrice == null) dest.writeInt(0) else {
            dest.writeInt(1)
            basePrice.writeToParcel(dest, flags)
        }
        if (taxesAndFees == null) dest.writeInt(0) else {
            dest.writeInt(1)
            taxesAndFees.writeToParcel(dest, flags)
        }
        if (reservationDays == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(reservationDays)
        }
        dest.writeStringList(inclusions)
        dest.writeSerializable(reservationStartDate)
        dest.writeSerializable(reservationEndDate)
        // The three flags are written as 1/0 ints in constructor order.
        dest.writeInt(if (dravavoPreferred) 1 else 0);
        dest.writeInt(if (companyNegotiated) 1 else 0);
        dest.writeInt(if (loyaltyRate) 1 else 0);
    }
}
