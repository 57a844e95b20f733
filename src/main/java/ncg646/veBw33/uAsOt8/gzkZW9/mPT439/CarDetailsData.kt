/*
 * Bundles a vehicle, two vendor records, a reservation, a checkout link, a pickup location, two
 * dates, a compliance flag with reasons and a special equipment list, and sends them across
 * Android Parcels. writeToParcel writes the fields in a fixed order, and
 * CarDetailsCreator.createFromParcel reads them back in that same order, so the two methods must
 * always change together. Nested objects write and read themselves through their own writeToParcel
 * and CREATOR. The framework finds the reader through the companion's CREATOR.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.mPT439

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarSpecialEquipment
import security.strings.StringDecoder
import ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0.CarVehicleData
import ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0.CarVendorData
import org.joda.time.LocalDate
import unnamed.ParcelModel

@ParcelModel
@SuppressLint("ParcelCreator")
data class CarDetailsData(
    val vehicleViewModel: CarVehicleData,
    val pickupVendorViewModel: CarVendorData,
    val dropoffVendorViewModel: CarVendorData,
    val reservationViewModel: CarReservationData,
    val checkoutLink: String,
    val pickupLocation: String,
    val pickupDate: LocalDate,
    val dropoffDate: LocalDate,
    val compliant: Boolean = true,
    val complianceReasons: List<String> = emptyList(),
    val specialEquipments: List<CarSpecialEquipment> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarDetailsData> = CarDetailsCreator()
    }

    class CarDetailsCreator : Parcelable.Creator<CarDetailsData> {
        override fun createFromParcel(parcel: Parcel): CarDetailsData {
            // Each nested CREATOR reads its own fields from the shared parcel position, so these
            // four calls must stay in the order writeToParcel used.
            val vehicle = CarVehicleData.CREATOR.createFromParcel(parcel)
            val pickupVendor = CarVendorData.CREATOR.createFromParcel(parcel)
            val dropoffVendor = CarVendorData.CREATOR.createFromParcel(parcel)
            val reservation = CarReservationData.CREATOR.createFromParcel(parcel)
            // The !! throws NullPointerException if the parcel holds a null string where a value
            // is expected.
            val checkoutLink = parcel.readString()!!
            val pickupLocation = parcel.readString()!!
            // readSerializable returns an untyped value, and this cast throws ClassCastException
            // if the stored object is not a LocalDate.
            val pickupDate = parcel.readSerializable() as LocalDate
            val dropoffDate = parcel.readSerializable() as LocalDate
            // The flag is stored as an int: 1 for true and 0 for false, and any nonzero value
            // reads back as true.
            val compliant = parcel.readInt() != 0
            val complianceReasons = parcel.createStringArrayList()!!
            // This count was written before the elements, so a count of 2 reads two equipment
            // records in a row, and 0 gives an empty list.
            val size = parcel.readInt()
            val list = ArrayList<CarSpecialEquipment>(size)
            for (i in 0 until size) {
                list.add(CarSpecialEquipment.CREATOR.createFromParcel(parcel))
            }
            return CarDetailsData(
                vehicleViewModel = vehicle,
                pickupVendorViewModel = pickupVendor,
                dropoffVendorViewModel = dropoffVendor,
                reservationViewModel = reservation,
                checkoutLink = checkoutLink,
                pickupLocation = pickupLocation,
                pickupDate = pickupDate,
                dropoffDate = dropoffDate,
                compliant = compliant,
                complianceReasons = complianceReasons,
                specialEquipments = list
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<CarDetailsData>(size)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Replaces the data class toString and places every property between separator strings from
     * StringDecoder.decode.
     */
    override fun toString() = buildString {
        append(StringDecoder.decode("ZLrW")).append(vehicleViewModel)
        append(StringDecoder.decode("ZLry")).append(pickupVendorViewModel)
        append(StringDecoder.decode("ZLrp")).append(dropoffVendorViewModel)
        append(StringDecoder.decode("ZLrB")).append(reservationViewModel)
        append(StringDecoder.decode("ZLrE")).append(checkoutLink).append(StringDecoder.decode("ZLrO")).append(pickupLocation).append(StringDecoder.decode("ZLrt"))
        append(pickupDate).append(StringDecoder.decode("ZLrF")).append(dropoffDate)
        append(StringDecoder.decode("ZLrH")).append(compliant).append(StringDecoder.decode("ZLrc")).append(complianceReasons)
        append(StringDecoder.decode("ZLrv")).append(specialEquipments).append(StringDecoder.decode("ZLrw"))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        vehicleViewModel.writeToParcel(dest, flags)
        pickupVendorViewModel.writeToParcel(dest, flags)
        dropoffVendorViewModel.writeToParcel(dest, flags)
        reservationViewModel.writeToParcel(dest, flags)
        dest.writeString(checkoutLink)
        dest.writeString(pickupLocation)
        dest.writeSerializable(pickupDate)
        dest.writeSerializable(dropoffDate)
        dest.writeInt(if (compliant) 1 else 0)
        dest.writeStringList(complianceReasons)
        // The size goes before the elements so that createFromParcel knows how many records to
        // read.
        dest.writeInt(specialEquipments.size)
        specialEquipments.forEach { it.writeToParcel(dest, flags) }
    }
}
