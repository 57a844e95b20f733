/*
 * Holds one car rental vendor's details and passes them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and ParcelCreator rebuilds an
 * instance by reading them back in that same order. CREATOR exposes the creator as a static field,
 * where Android's Parcelable mechanism looks for it.
 */
package app.car.search.filter.widget

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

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
    val termsAndConditionsLink: String?,
) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CarVendorData> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(logoUrl)
        out.writeString(address)
        // The Boolean is stored as an Int, 1 for true and 0 for false; on reading, any nonzero
        // value counts as true.
        out.writeInt(if (open24Hours) 1 else 0)
        out.writeString(openingTime)
        out.writeString(closingTime)
        out.writeString(distance)
        out.writeString(termsAndConditionsLink)
    }

    class ParcelCreator : Parcelable.Creator<CarVendorData> {
        override fun createFromParcel(source: Parcel): CarVendorData {
            // The reads must follow the exact order of writeToParcel, or every later field is
            // shifted. openingTime and closingTime are non-null, so a null read there throws.
            return CarVendorData(
                code = source.readString(),
                name = source.readString(),
                logoUrl = source.readString(),
                address = source.readString(),
                open24Hours = source.readInt() != 0,
                openingTime = source.readString()!!,
                closingTime = source.readString()!!,
                distance = source.readString(),
                termsAndConditionsLink = source.readString(),
            )
        }

        /**
         * Creates an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CarVendorData?> = arrayOfNulls(size)
    }
}
