/*
 * Holds one car reservation's price breakdown, date range and three rate flags, and flattens them
 * into a Parcel so they can be passed between Android components. writeToParcel and
 * ReservationParcelCreator.createFromParcel must handle the same fields in the same order, because
 * a Parcel stores no field names. The two DateTime values go through Java serialization. CREATOR
 * exposes the creator as the static field that Android looks up when it rebuilds the object.
 */
package com.example.app.car.details

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.car.model.response.CarPrice

import org.joda.time.DateTime

import unnamed.Stable

@Stable
@SuppressLint("ParcelCreator")
data class CarReservationData(
        val totalPrice: CarPrice,
        val dailyPrice: CarPrice? = null,
        val basePrice: CarPrice? = null,
        val taxesAndFees: CarPrice? = null,
        val reservationDays: Int? = null,
        val inclusions: List<String>? = null,
        val reservationStartDate: DateTime,
        val reservationEndDate: DateTime,
        val dravavoPreferred: Boolean,
        val companyNegotiated: Boolean,
        val loyaltyRate: Boolean): Parcelable {

    override fun describeContents() = 0
    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        totalPrice.writeToParcel(dest, flags)
        if(dailyPrice == null) writeInt(0) else { writeInt(1); dailyPrice.writeToParcel(dest, flags) }
        if(basePrice == null) writeInt(0) else { writeInt(1); basePrice.writeToParcel(dest, flags) }
        if(taxesAndFees == null) writeInt(0) else { writeInt(1); taxesAndFees.writeToParcel(dest, flags) }
        if(reservationDays == null) writeInt(0) else { writeInt(1); writeInt(reservationDays) }
        // inclusions gets no presence flag, because writeStringList records a null list itself and
        // createStringArrayList reads that null back.
        writeStringList(inclusions)
        writeSerializable(reservationStartDate)
        writeSerializable(reservationEndDate)
        // Booleans travel as ints; the reader treats any nonzero value as true, so 1 becomes true
        // and 0 becomes false.
        writeInt(if(dravavoPreferred) 1 else 0)
        writeInt(if(companyNegotiated) 1 else 0)
        writeInt(if(loyaltyRate) 1 else 0)
    }

    class ReservationParcelCreator: Parcelable.Creator<CarReservationData> {
        override fun createFromParcel(parcelIn: Parcel): CarReservationData
            = parcelIn.run {
                val totalPrice = CarPrice.CREATOR.createFromParcel(this)
                // Reading mirrors the writer: a flag of 0 means the price is absent, and any other
                // value means a CarPrice follows at this position.
                val dailyPrice = if(readInt() == 0) null else CarPrice.CREATOR.createFromParcel(this)
                val basePrice = if(readInt() == 0) null else CarPrice.CREATOR.createFromParcel(this)
                val taxesAndFees = if(readInt() == 0) null else CarPrice.CREATOR.createFromParcel(this)
                val reservationDays = if(readInt() == 0) null else readInt()
                val inclusions = createStringArrayList()
                // readSerializable returns a plain Serializable, so the cast fails with
                // ClassCastException if the reads fall out of step with the writes.
                val reservationStartDate: DateTime = readSerializable() as DateTime
                val reservationEndDate: DateTime = readSerializable() as DateTime
                val dravavoPreferred = readInt() != 0
                val companyNegotiated = readInt() != 0
                val loyaltyRate = readInt() != 0

                CarReservationData(totalPrice, dailyPrice, basePrice, taxesAndFees, reservationDays, inclusions, reservationStartDate,
                        reservationEndDate, dravavoPreferred, companyNegotiated, loyaltyRate)
            }

        /**
         * Allocates an empty array that Parcel fills when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<CarReservationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarReservationData> = ReservationParcelCreator()
    }
}
