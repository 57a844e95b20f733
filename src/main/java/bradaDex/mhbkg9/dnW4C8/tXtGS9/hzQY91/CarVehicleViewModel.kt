/*
 * Parcelable holder of one vehicle's display data: writeToParcel writes the fields in a fixed
 * order, and VehicleCreator, reached through CREATOR, reads them back in that same order, so both
 * sequences must change together.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.TransmissionType

/**
 * View model representing a vehicle.
 */
@SuppressLint("ParcelCreator")
data class CarVehicleViewModel(
  val category: String?,
  val imageUrl: String?,
  val description: String,
  val numPassenger: Int,
  val numDoors: Int,
  val numLuggages: Int,
  val transmissionType: TransmissionType,
  val transmissionLabel : String?,
  val airConditioningLabel : String?) : Parcelable {


  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(category)
    writeString(imageUrl)
    writeString(description)
    writeInt(numPassenger)
    writeInt(numDoors)
    writeInt(numLuggages)
    // The enum is stored by its name, and on read valueOf throws IllegalArgumentException if that
    // name no longer matches a TransmissionType constant, for example after one is renamed.
    writeString(transmissionType.name)
    writeString(transmissionLabel)
    writeString(airConditioningLabel)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CarVehicleViewModel> = VehicleCreator()
  }

  class VehicleCreator : Parcelable.Creator<CarVehicleViewModel> {
    override fun createFromParcel(parcel: Parcel): CarVehicleViewModel {
      // Reads follow the write order. Description and the transmission name are never null when
      // written, so the !! calls fail only on a parcel laid out differently.
      return CarVehicleViewModel(
        category = parcel.readString(),
        imageUrl = parcel.readString(),
        description = parcel.readString()!!,
        numPassenger = parcel.readInt(),
        numDoors = parcel.readInt(),
        numLuggages = parcel.readInt(),
        transmissionType = TransmissionType.valueOf(parcel.readString()!!),
        transmissionLabel = parcel.readString(),
        airConditioningLabel = parcel.readString())
    }

    override fun newArray(size: Int): Array<CarVehicleViewModel?> = arrayOfNulls(size)
  }
}
