/*
 * Holds the display details of one rental car and carries them through a Parcel. Its getters
 * return the fields unchanged, without formatting. writeToParcel and CREATOR.createFromParcel must
 * handle the nine fields in the same order, and the transmission enum travels as its constant
 * name.
 */
package renteLio.n1spo6.me9bK9.lArk35.d4IXH3

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.car.model.response.TransmissionType
import unnamed.vd4

/** Model class for the car vehicle information */
@SuppressLint("ParcelCreator")
@vd4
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
     * Returns the enum value itself despite the Text suffix. Every getter below likewise returns
     * its field as is.
     */
    fun getTransmissionTypeText(): TransmissionType {
        return transmissionType
    }

    fun getNumDoorsText(): Int {
        return numDoors
    }

    fun getNumPassengerText(): Int {
        return numPassenger
    }

    fun getNumLuggagesText(): Int {
        return numLuggages
    }

    fun getAirConditioningText(): String? {
        return airConditioningLabel
    }

    fun getTransmissionLabelText(): String? {
        return transmissionLabel
    }

    fun getCategoryText(): String? {
        return category
    }

    fun getDescriptionText(): String {
        return description
    }

    fun getImageUrlText(): String? {
        return imageUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel reads are positional, so this write order must match the read order in
     * createFromParcel. Adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeInt(numPassenger)
        parcel.writeInt(numDoors)
        parcel.writeInt(numLuggages)
        // The enum is written by its name. TransmissionType.valueOf on the read side throws
        // IllegalArgumentException for a name that no longer exists.
        parcel.writeString(transmissionType.name)
        parcel.writeString(transmissionLabel)
        parcel.writeString(airConditioningLabel)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CarVehicleData> = object : Parcelable.Creator<CarVehicleData> {
            override fun createFromParcel(parcel: Parcel): CarVehicleData {
                // description and the transmission name are non-null, so a null string read at
                // those positions throws through the !! operator.
                return CarVehicleData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    TransmissionType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CarVehicleData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
