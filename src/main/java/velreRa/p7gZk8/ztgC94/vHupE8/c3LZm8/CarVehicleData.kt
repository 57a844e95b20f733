/*
 * Holds the display details of one vehicle and implements Parcelable by hand, so it can be carried
 * inside a Parcel, for example in an Intent or Bundle. writeToParcel flattens the fields in
 * declaration order. VehicleCreator, exposed as CREATOR, reads them back in the same sequence to
 * rebuild the object. A field that is added or moved must change on both sides together.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.TransmissionType
import unnamed.ParcelableModel

@ParcelableModel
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
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    // Write order must match the read order in createFromParcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(category)
            it.writeString(imageUrl)
            it.writeString(description)
            it.writeInt(numPassenger)
            it.writeInt(numDoors)
            it.writeInt(numLuggages)
            // The enum is stored by its constant name and read back with valueOf.
            it.writeString(transmissionType.name)
            it.writeString(transmissionLabel)
            it.writeString(airConditioningLabel)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarVehicleData> = VehicleCreator()
    }

    class VehicleCreator : Parcelable.Creator<CarVehicleData> {
        override fun newArray(size: Int): Array<CarVehicleData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CarVehicleData {
            return CarVehicleData(
                parcel.readString(),
                parcel.readString(),
                description = parcel.readString()!!,
                numPassenger = parcel.readInt(),
                numDoors = parcel.readInt(),
                numLuggages = parcel.readInt(),
                transmissionType = TransmissionType.valueOf(parcel.readString()!!),
                transmissionLabel = parcel.readString(),
                airConditioningLabel = parcel.readString()
            )
        }

    }


}
