/*
 * Bundles vehicle, pickup and dropoff vendor, reservation, link, location, date, compliance and
 * equipment data into one immutable value that can cross an Android Parcel. writeToParcel flattens
 * the fields into a fixed sequence, and CREATOR rebuilds them by reading that same sequence back.
 * The two must stay in lockstep, since a Parcel carries no field names.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.rJDar9

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8.CarVehicleData
import velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8.CarVendorData
import com.dravavo.app.car.model.response.CarSpecialEquipment
import org.joda.time.LocalDate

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
    val complianceReasons: List<String> = listOf(),
    val specialEquipments: List<CarSpecialEquipment> = listOf(),
): Parcelable {

  override fun describeContents() = 0

  /**
   * Nested objects write themselves inline, so each nested CREATOR must read back exactly what its
   * writeToParcel wrote, or every later field shifts.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    vehicleViewModel.writeToParcel(dest, flags)
    pickupVendorViewModel.writeToParcel(dest, flags)
    dropoffVendorViewModel.writeToParcel(dest, flags)
    reservationViewModel.writeToParcel(dest, flags)
    dest.writeString(checkoutLink)
    dest.writeString(pickupLocation)
    dest.writeSerializable(pickupDate)
    dest.writeSerializable(dropoffDate)
    // The boolean travels as an int. The reader treats any nonzero value as true.
    dest.writeInt(if (compliant) 1 else 0)
    dest.writeStringList(complianceReasons)
    // The list size goes first so the reader knows how many entries to rebuild. For example, 2
    // equipments are written as 2 followed by two entries.
    dest.writeInt(specialEquipments.size)
    specialEquipments.forEach { it.writeToParcel(dest, flags) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CarDetailsData> = object: Parcelable.Creator<CarDetailsData> {
      // The non-null assertions throw if a string or the string list was written as null. The
      // casts fail if the serialized value is not a LocalDate.
      override fun createFromParcel(parcel: Parcel): CarDetailsData =
        CarDetailsData(
          vehicleViewModel = CarVehicleData.CREATOR.createFromParcel(parcel),
          pickupVendorViewModel = CarVendorData.CREATOR.createFromParcel(parcel),
          dropoffVendorViewModel = CarVendorData.CREATOR.createFromParcel(parcel),
          reservationViewModel = CarReservationData.CREATOR.createFromParcel(parcel),
          checkoutLink = parcel.readString()!!,
          pickupLocation = parcel.readString()!!,
          pickupDate = parcel.readSerializable() as LocalDate,
          dropoffDate = parcel.readSerializable() as LocalDate,
          compliant = parcel.readInt() != 0,
          complianceReasons =  parcel.createStringArrayList()!!,
          specialEquipments = (0 until parcel.readInt()).map { CarSpecialEquipment.CREATOR.createFromParcel(parcel) }
        )

      override fun newArray(size: Int): Array<CarDetailsData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
