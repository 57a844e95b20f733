/*
 * Bundles vehicle, pickup and dropoff vendor, reservation, checkout link, pickup location, dates,
 * compliance and special equipment data into one immutable value that Android can pass in a
 * Parcel. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads them
 * back in exactly that order, so a field that is added, removed or moved must change in both
 * places.
 */
package elrolia.cYYl96.wCJe34.uPUws8.l739U2

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.dravavo.app.car.model.response.CarSpecialEquipment
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarVehicleData
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarVendorData
import org.joda.time.LocalDate

@Stable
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
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        vehicleViewModel.writeToParcel(parcel, flags)
        pickupVendorViewModel.writeToParcel(parcel, flags)
        dropoffVendorViewModel.writeToParcel(parcel, flags)
        reservationViewModel.writeToParcel(parcel, flags)
        parcel.writeString(checkoutLink)
        parcel.writeString(pickupLocation)
        // Joda LocalDate goes through Java serialization, so the reader has to cast
        // readSerializable back to LocalDate.
        parcel.writeSerializable(pickupDate)
        parcel.writeSerializable(dropoffDate)
        // The flag is stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (compliant) 1 else 0)
        parcel.writeStringList(complianceReasons)
        // The count comes first so the reader knows how many equipment records follow; two items
        // write 2 and then two records.
        parcel.writeInt(specialEquipments.size)
        for (specialEquipment in specialEquipments) {
            specialEquipment.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarDetailsData> {
            override fun createFromParcel(parcel: Parcel): CarDetailsData {
                return CarDetailsData(
                    vehicleViewModel = CarVehicleData.CREATOR.createFromParcel(parcel),
                    pickupVendorViewModel = CarVendorData.CREATOR.createFromParcel(parcel),
                    dropoffVendorViewModel = CarVendorData.CREATOR.createFromParcel(parcel),
                    reservationViewModel = CarReservationData.CREATOR.createFromParcel(parcel),
                    checkoutLink = parcel.readString()!!,
                    pickupLocation = parcel.readString()!!,
                    pickupDate = parcel.readSerializable() as LocalDate,
                    dropoffDate = parcel.readSerializable() as LocalDate,
                    compliant = parcel.readInt() != 0,
                    complianceReasons = parcel.createStringArrayList()!!,
                    specialEquipments = List(parcel.readInt()) {
                        CarSpecialEquipment.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<CarDetailsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
