/*
 * Holds one vehicle's display details and moves them through a Parcel. writeToParcel writes the
 * nine fields in a fixed order, and CREATOR reads them back in the same order. The enum is stored
 * by its name string, and the non-null fields are asserted when read.
 */
package app.car.search.filter.widget

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.TransmissionType
import unnamed.ParcelableModel

/**
 * Class holding common vehicle details.
 */
@ParcelableModel
@SuppressLint("ParcelCreator")
internal data class CarVehicleData(val category: String?,
                                   val imageUrl: String?,
                                   val description: String,
                                   val numPassenger: Int,
                                   val numDoors: Int,
                                   val numLuggages: Int,
                                   val transmissionType: TransmissionType,
                                   val transmissionLabel: String?,
                                   val airConditioningLabel: String?) : Parcelable {

    internal companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CarVehicleData> = object : Parcelable.Creator<CarVehicleData> {
            override fun createFromParcel(parcel: Parcel): CarVehicleData {
                // The read order must match writeToParcel exactly. A null description or
                // transmission name throws NullPointerException here.
                return CarVehicleData(category = parcel.readString(),
                        imageUrl = parcel.readString(),
                        description = parcel.readString()!!,
                        numPassenger = parcel.readInt(),
                        numDoors = parcel.readInt(),
                        numLuggages = parcel.readInt(),
                        transmissionType = TransmissionType.valueOf(parcel.readString()!!),
                        transmissionLabel = parcel.readString(),
                        airConditioningLabel = parcel.readString())
            }

            override fun newArray(size: Int): Array<CarVehicleData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeInt(numPassenger)
        parcel.writeInt(numDoors)
        parcel.writeInt(numLuggages)
        // Writes the constant's name so createFromParcel can rebuild it with valueOf.
        parcel.writeString(transmissionType.name)
        parcel.writeString(transmissionLabel)
        parcel.writeString(airConditioningLabel)
    }

}
