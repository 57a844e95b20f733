/*
 * Carries the car booking details a screen shows (vehicle, pickup and dropoff vendors,
 * reservation, checkout link, pickup location and dates, compliance status and special equipment)
 * and makes them Parcelable by hand. writeToParcel writes each field in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Nested view models and equipment
 * entries use their own writeToParcel and CREATOR. Changing the order on one side alone misaligns
 * every later read.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.aj5Ek7

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.CarSpecialEquipment
import org.joda.time.LocalDate
import unnamed.ImmutableData
import bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91.CarVehicleViewModel
import bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91.CarVendorViewModel

/**
 * Compliance defaults to compliant with no reasons, and equipment defaults to an empty list.
 */
@SuppressLint("ParcelCreator") @ImmutableData data class CarDetailsViewModel(val vehicleViewModel: CarVehicleViewModel, val pickupVendorViewModel: CarVendorViewModel, val dropoffVendorViewModel: CarVendorViewModel, val reservationViewModel: CarReservationViewModel, val checkoutLink: String, val pickupLocation: String, val pickupDate: LocalDate, val dropoffDate: LocalDate, val compliant: Boolean = true, val complianceReasons: List<String> = emptyList(), val specialEquipments: List<CarSpecialEquipment> = emptyList()) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CarDetailsViewModel> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        vehicleViewModel.writeToParcel(parcel, flags)
        pickupVendorViewModel.writeToParcel(parcel, flags)
        dropoffVendorViewModel.writeToParcel(parcel, flags)
        reservationViewModel.writeToParcel(parcel, flags)
        parcel.writeString(checkoutLink)
        parcel.writeString(pickupLocation)
        parcel.writeSerializable(pickupDate)
        parcel.writeSerializable(dropoffDate)
        // The Boolean goes out as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (this.compliant) 1 else 0)
        parcel.writeStringList(complianceReasons)
        // Writing the count first tells the reader how many entries follow; two items write 2,
        // then each entry.
        parcel.writeInt(specialEquipments.size)
        for (carSpecialEquipment in specialEquipments) {
            carSpecialEquipment.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares that no file descriptors are contained.
     */
    override fun describeContents(): Int = 0
    class Creator : Parcelable.Creator<CarDetailsViewModel> {
        override fun newArray(size: Int): Array<CarDetailsViewModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CarDetailsViewModel {
            val vehicleViewModel = CarVehicleViewModel.CREATOR.createFromParcel(parcel)
            val pickupVendorViewModel = CarVendorViewModel.CREATOR.createFromParcel(parcel)
            val dropoffVendorViewModel = CarVendorViewModel.CREATOR.createFromParcel(parcel)
            val reservationViewModel = CarReservationViewModel.CREATOR.createFromParcel(parcel)
            // readString returns a nullable type, so the non-null asserts at construction restore
            // the declared String types.
            val checkoutLink = parcel.readString()
            val pickupLocation = parcel.readString()
            // The cast throws if the next serialized value is not a LocalDate.
            val pickupDate = parcel.readSerializable() as LocalDate
            val dropoffDate = parcel.readSerializable() as LocalDate
            val compliant = parcel.readInt() != 0
            val complianceReasons = parcel.createStringArrayList()
            val specialEquipmentSize = parcel.readInt()
            val specialEquipments = ArrayList<CarSpecialEquipment>(specialEquipmentSize)
            var i = 0
            // The loop reads exactly the written count, so a count of 0 reads no entries.
            while (i != specialEquipmentSize) {
                specialEquipments.add(CarSpecialEquipment.CREATOR.createFromParcel(parcel))
                i++
            }
            return CarDetailsViewModel(vehicleViewModel, pickupVendorViewModel, dropoffVendorViewModel, reservationViewModel, checkoutLink!!, pickupLocation!!, pickupDate, dropoffDate, compliant, complianceReasons!!, specialEquipments)
        }
    }

}
