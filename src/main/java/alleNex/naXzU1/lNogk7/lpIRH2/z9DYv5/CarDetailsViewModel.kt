/*
 * Moves a car rental's vehicle, vendor, reservation, checkout, date, compliance and
 * special-equipment details between Android components by flattening them into a Parcel and
 * rebuilding them. Parcel stores no field names, so writeToParcel and CREATOR.createFromParcel
 * must handle fields in exactly the same order. Nested view models and each equipment item write
 * and read themselves through their own writeToParcel and CREATOR.
 */
package alleNex.naXzU1.lNogk7.lpIRH2.z9DYv5

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.car.model.response.CarSpecialEquipment

import alleNex.naXzU1.lNogk7.lpIRH2.pS19j8.CarVehicleViewModel
import alleNex.naXzU1.lNogk7.lpIRH2.pS19j8.CarVendorViewModel

import org.joda.time.LocalDate

@SuppressLint("ParcelCreator")
data class CarDetailsViewModel(val vehicleViewModel: CarVehicleViewModel,
                               val pickupVendorViewModel: CarVendorViewModel,
                               val dropoffVendorViewModel: CarVendorViewModel,
                               val reservationViewModel: CarReservationViewModel,
                               val checkoutLink: String,
                               val pickupLocation: String,
                               val pickupDate: LocalDate,
                               val dropoffDate: LocalDate,
                               val compliant: Boolean = true,
                               val complianceReasons: List<String> = emptyList(),
                               val specialEquipments: List<CarSpecialEquipment> = emptyList()) :
    Parcelable {

    /**
     * Zero marks that no special objects, such as file descriptors, are in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order here is vehicle, pickup vendor, dropoff vendor, reservation; createFromParcel
        // reads them back in this order.
        vehicleViewModel        .writeToParcel(parcel, flags)
        pickupVendorViewModel   .writeToParcel(parcel, flags)
        dropoffVendorViewModel  .writeToParcel(parcel, flags)
        reservationViewModel    .writeToParcel(parcel, flags)
        parcel.writeString(checkoutLink)
        parcel.writeString(pickupLocation)
        // Each LocalDate goes in through Java serialization and is read back with readSerializable
        // and cast.
        parcel.writeSerializable(pickupDate)
        parcel.writeSerializable(dropoffDate)
        // Stored as 1 for true and 0 for false; the reader treats any nonzero value as true.
        parcel.writeInt(if (compliant) 1 else 0)
        parcel.writeStringList(complianceReasons)
        // A count comes first so the reader knows how many items follow; with two items this
        // writes 2 and then two item records, and with none it writes only 0.
        parcel.writeInt(specialEquipments.size)
        specialEquipments.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarDetailsViewModel> {
            override fun createFromParcel(parcel: Parcel): CarDetailsViewModel {
                return CarDetailsViewModel(
                    vehicleViewModel        = CarVehicleViewModel.CREATOR.createFromParcel(parcel),
                    pickupVendorViewModel   = CarVendorViewModel.CREATOR.createFromParcel(parcel),
                    dropoffVendorViewModel  = CarVendorViewModel.CREATOR.createFromParcel(parcel),
                    reservationViewModel    = CarReservationViewModel.CREATOR.createFromParcel(parcel),
                    checkoutLink            = parcel.readString()!!,
                    pickupLocation          = parcel.readString()!!,
                    pickupDate              = parcel.readSerializable() as LocalDate,
                    dropoffDate             = parcel.readSerializable() as LocalDate,
                    compliant               = parcel.readInt() != 0,
                    complianceReasons       = parcel.createStringArrayList()!!,
                    specialEquipments       = buildList {
                        // Reads the count written first, then builds that many items; a count of 0
                        // gives an empty list.
                        repeat(parcel.readInt()) {
                            add(CarSpecialEquipment.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            // Gives an array of the requested size filled with nulls.
            override fun newArray(size: Int) = arrayOfNulls<CarDetailsViewModel>(size)
        }
    }
}
