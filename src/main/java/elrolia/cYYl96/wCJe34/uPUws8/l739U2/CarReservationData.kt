package elrolia.cYYl96.wCJe34.uPUws8.l739U2

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarPrice
import org.joda.time.DateTime

/**
 * Class representing car reservation data.
 *
 * @param totalPrice Total price for the car
 * @param dailyPrice Daily price for the car
 * @param basePrice Base Price
 * @param taxesAndFees Taxes and fees
 * @param reservationDays Total number of reservation days
 * @param inclusions List of car inclusions
 * @param reservationStartDate Reservation start date and time
 * @param reservationEndDate Reservation end date and time
 * @param dravavoPreferred Is preferred rate
 * @param companyNegotiated Is company negotiated rate
 * @param loyaltyRate Is loyalty rate utilized for reservation
 */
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

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order;
     * adding, removing or reordering a field here needs the same change there, or every later
     * value is read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        totalPrice.writeToParcel(parcel, flags)
        // Each nullable price is preceded by a presence flag, 0 for null and 1 for present, so the
        // reader knows whether a CarPrice follows.
        if (dailyPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dailyPrice.writeToParcel(parcel, flags)
        }
        if (basePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            basePrice.writeToParcel(parcel, flags)
        }
        if (taxesAndFees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxesAndFees.writeToParcel(parcel, flags)
        }
        // A null day count is written as a single 0 flag, so a stored value of 0 days is kept
        // distinct from no value: present 0 becomes the pair 1, 0.
        if (reservationDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reservationDays)
        }
        // No presence flag is needed here because writeStringList records null itself and
        // createStringArrayList returns null for it.
        parcel.writeStringList(inclusions)
        parcel.writeSerializable(reservationStartDate)
        parcel.writeSerializable(reservationEndDate)
        // Booleans are stored as ints; the reader treats any non-zero value as true.
        parcel.writeInt(if (dravavoPreferred) 1 else 0)
        parcel.writeInt(if (companyNegotiated) 1 else 0)
        parcel.writeInt(if (loyaltyRate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CarReservationData> {
        override fun createFromParcel(parcel: Parcel): CarReservationData {
            val totalPrice = CarPrice.CREATOR.createFromParcel(parcel)
            val dailyPrice = if (parcel.readInt() == 0)
                null
            else
                CarPrice.CREATOR.createFromParcel(parcel)
            val basePrice = if (parcel.readInt() == 0)
                null
            else
                CarPrice.CREATOR.createFromParcel(parcel)
            val taxesAndFees = if (parcel.readInt() == 0)
                null
            else
                CarPrice.CREATOR.createFromParcel(parcel)
            val reservationDays = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val inclusions = parcel.createStringArrayList()
            // The casts assume the matching writeSerializable calls above stored DateTime values
            // in this position.
            val reservationStartDate = parcel.readSerializable() as DateTime
            val reservationEndDate = parcel.readSerializable() as DateTime
            val dravavoPreferred = parcel.readInt() != 0
            val companyNegotiated = parcel.readInt() != 0
            val loyaltyRate = parcel.readInt() != 0
            return CarReservationData(
                    totalPrice, dailyPrice, basePrice, taxesAndFees, reservationDays, inclusions,
                    reservationStartDate, reservationEndDate, dravavoPreferred, companyNegotiated, loyaltyRate
            )
        }

        override fun newArray(size: Int): Array<CarReservationData?> {
            return arrayOfNulls(size)
        }
    }
}
