/*
 * Holds the display details of one rental car and flattens them into an Android Parcel.
 * writeToParcel writes the nine fields in declaration order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two lists must change together.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.TransmissionType

@SuppressLint("ParcelCreator")
data class CarVehicleData(
  val category: String?,
  val imageUrl: String?,
  val description: String,
  val numPassenger: Int,
  val numDoors: Int,
  val numLuggages: Int,
  val transmissionType: TransmissionType,
  val transmissionLabel: String?,
  val airConditioningLabel: String?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CarVehicleData> {

    override fun createFromParcel(parcel: Parcel): CarVehicleData {
      // Reads follow the write order exactly. A null string in the description or transmission
      // slot throws on the !! call. A transmission name that is not in TransmissionType makes
      // valueOf throw IllegalArgumentException.
      return CarVehicleData(
        parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readInt(),
        parcel.readInt(), parcel.readInt(), TransmissionType.valueOf(parcel.readString()!!),
        parcel.readString(), parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<CarVehicleData?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(category)
    parcel.writeString(imageUrl)
    parcel.writeString(description)
    parcel.writeInt(numPassenger)
    parcel.writeInt(numDoors)
    parcel.writeInt(numLuggages)
    // The enum is stored by name, so valueOf can restore it on the read side.
    parcel.writeString(transmissionType.name)
    parcel.writeString(transmissionLabel)
    parcel.writeString(airConditioningLabel)
  }
}
