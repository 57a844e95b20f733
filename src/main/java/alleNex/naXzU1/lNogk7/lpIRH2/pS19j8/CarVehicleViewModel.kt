/*
 * Holds one vehicle's display data and lets it be passed between Android components as a
 * Parcelable. writeToParcel writes the nine fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must change together. CREATOR hands
 * reading to that constructor.
 */
package alleNex.naXzU1.lNogk7.lpIRH2.pS19j8

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.car.model.response.TransmissionType

@SuppressLint("ParcelCreator")
data class CarVehicleViewModel(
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
     * description and transmissionType are non-null, so their reads use !!. A null string at
     * either position throws NullPointerException, and valueOf throws IllegalArgumentException if
     * the stored name matches no TransmissionType constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            TransmissionType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeInt(numPassenger)
        parcel.writeInt(numDoors)
        parcel.writeInt(numLuggages)
        // The enum is stored by name rather than ordinal. Reordering the constants does not change
        // what is read back, but renaming one breaks valueOf.
        parcel.writeString(transmissionType.name)
        parcel.writeString(transmissionLabel)
        parcel.writeString(airConditioningLabel)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is what
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CarVehicleViewModel> {
        override fun createFromParcel(parcel: Parcel): CarVehicleViewModel = CarVehicleViewModel(parcel)

        override fun newArray(size: Int): Array<CarVehicleViewModel?> = arrayOfNulls(size)
    }
}
