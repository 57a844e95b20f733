/*
 * Holds a car's vehicle, pickup and dropoff vendor, reservation, checkout link, location, dates,
 * compliance and special-equipment data, and flattens it to an Android Parcel and back.
 * writeToParcel and CarDetailsCreator.createFromParcel must visit fields in the same order,
 * because the parcel carries no field names or type tags. Nested objects are written by their own
 * writeToParcel and read back through their CREATOR.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.jtml48

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarSpecialEquipment
import org.joda.time.LocalDate
import prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06.CarVehicleData
import prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06.CarVendorData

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

    override fun describeContents() = 0

    /**
     * This write order is the format; changing one write without the matching read shifts every
     * later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        vehicleViewModel.writeToParcel(dest, flags)
        pickupVendorViewModel.writeToParcel(dest, flags)
        dropoffVendorViewModel.writeToParcel(dest, flags)
        reservationViewModel.writeToParcel(dest, flags)
        writeString(checkoutLink)
        writeString(pickupLocation)
        writeSerializable(pickupDate)
        writeSerializable(dropoffDate)
        // True is stored as 1 and false as 0; the reader treats any nonzero int as true.
        writeInt(if (compliant) 1 else 0)
        writeStringList(complianceReasons)
        // A count prefix tells the reader how many items follow, e.g. two items write 2 then two
        // bodies, rebuilt by List(2).
        writeInt(specialEquipments.size)
        specialEquipments.forEach { it.writeToParcel(dest, flags) }
    }

    class CarDetailsCreator : Parcelable.Creator<CarDetailsData> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Dates return through Java serialization and are cast to LocalDate; the !! calls
            // throw if a null string or list is read.
            CarDetailsData(
                vehicleViewModel = CarVehicleData.CREATOR.createFromParcel(parcel),
                pickupVendorViewModel = CarVendorData.CREATOR.createFromParcel(parcel),
                dropoffVendorViewModel = CarVendorData.CREATOR.createFromParcel(parcel),
                reservationViewModel = CarReservationData.CREATOR.createFromParcel(parcel),
                checkoutLink = readString()!!,
                pickupLocation = readString()!!,
                pickupDate = readSerializable() as LocalDate,
                dropoffDate = readSerializable() as LocalDate,
                compliant = readInt() != 0,
                complianceReasons = createStringArrayList()!!,
                specialEquipments = let { List(readInt()) { CarSpecialEquipment.CREATOR.createFromParcel(parcel) } }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CarDetailsData>(size)
    }
}
