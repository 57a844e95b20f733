/*
 * Holds one rental vehicle's display data and lets it travel through Android Parcels.
 * writeToParcel flattens the fields in a fixed order, and the CREATOR companion rebuilds an
 * instance by reading them back in that same order. toString joins the field values with decoded
 * pool strings placed between them.
 */
package com.dravavo.app.car.results

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.car.model.response.TransmissionType

import strings.pool.EncodedStrings

@SuppressLint("ParcelCreator")
data class CarVehicleViewModel(
    val name: String?,
    val model: String?,
    val code: String,
    val seats: Int,
    val doors: Int,
    val bags: Int,
    val transmission: TransmissionType,
    val imageUrl: String?,
    val description: String?
) : Parcelable {
    /**
     * Field order here must match the reads in createFromParcel exactly, since the parcel holds no
     * field names; swapping two writes of the same kind would silently swap their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(model)
        dest.writeString(code)
        dest.writeInt(seats)
        dest.writeInt(doors)
        dest.writeInt(bags)
        // The enum travels as its constant name and is rebuilt with valueOf, which throws
        // IllegalArgumentException for a name that has no matching constant.
        dest.writeString(transmission.name)
        dest.writeString(imageUrl)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return EncodedStrings.decode("23374") + name +
            EncodedStrings.decode("23375") + model +
            EncodedStrings.decode("23376") + code +
            EncodedStrings.decode("23377") + seats +
            EncodedStrings.decode("23378") + doors +
            EncodedStrings.decode("23379") + bags +
            EncodedStrings.decode("23380") + transmission +
            EncodedStrings.decode("23381") + imageUrl +
            EncodedStrings.decode("23382") + description +
            EncodedStrings.decode("23383")
    }

    companion object CREATOR : Parcelable.Creator<CarVehicleViewModel> {
        override fun createFromParcel(parcel: Parcel): CarVehicleViewModel {
            // code and transmission are non-null properties, so a null read for either throws
            // NullPointerException at the !! instead of building the object.
            return CarVehicleViewModel(
                name = parcel.readString(),
                model = parcel.readString(),
                code = parcel.readString()!!,
                seats = parcel.readInt(),
                doors = parcel.readInt(),
                bags = parcel.readInt(),
                transmission = TransmissionType.valueOf(parcel.readString()!!),
                imageUrl = parcel.readString(),
                description = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CarVehicleViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
