/*
 * Holds one car rental vendor's details and lets Android pass them between components as a
 * Parcelable. writeToParcel and CarVendorCreator.createFromParcel must handle the fields in the
 * same order, and the companion's CREATOR is what the platform uses to rebuild instances.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.bmzJQ0

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The lint ParcelCreator check is silenced here, while the CREATOR field itself is supplied by the
 * companion object below.
 */
@SuppressLint("ParcelCreator")
data class CarVendorData(
    val code: String?,
    val name: String?,
    val logoUrl: String?,
    val address: String?,
    val open24Hours: Boolean,
    val openingTime: String,
    val closingTime: String,
    val distance: String?,
    val termsAndConditionsLink: String?
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that exact
     * order, so reordering either side shifts values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(logoUrl)
        dest.writeString(address)
        // The Boolean is stored as an int, and reading it with readInt() != 0 treats any nonzero
        // value as true.
        dest.writeInt(if (open24Hours) 1 else 0)
        dest.writeString(openingTime)
        dest.writeString(closingTime)
        dest.writeString(distance)
        dest.writeString(termsAndConditionsLink)
    }

    class CarVendorCreator : Parcelable.Creator<CarVendorData> {
        /**
         * openingTime and closingTime are asserted non-null, so a parcel carrying null there
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): CarVendorData {
            return CarVendorData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CarVendorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarVendorData> = CarVendorCreator()
    }
}
