/*
 * Carries a vendor's display data as a Parcelable. writeToParcel and the Parcel constructor handle
 * the nine fields in one fixed order, and both must keep that order. The CREATOR companion
 * rebuilds instances through the Parcel constructor.
 */
package alleNex.naXzU1.lNogk7.lpIRH2.pS19j8

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CarVendorViewModel(
        val code: String?,
        val name: String?,
        val logoUrl: String?,
        val address: String?,
        val open24Hours: Boolean,
        val openingTime: String,
        val closingTime: String,
        val distance: String?,
        val termsAndConditionsLink: String?
) : Parcelable {
    /**
     * openingTime and closingTime are non-null, so their reads use !! and throw
     * NullPointerException if a null string was written. open24Hours reads back as true for any
     * nonzero int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(logoUrl)
        parcel.writeString(address)
        // The Boolean is written as an int, with true as 1 and false as 0, matching the != 0 check
        // on reading.
        parcel.writeInt(if (open24Hours) 1 else 0)
        parcel.writeString(openingTime)
        parcel.writeString(closingTime)
        parcel.writeString(distance)
        parcel.writeString(termsAndConditionsLink)
    }

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarVendorViewModel> {
        override fun createFromParcel(parcel: Parcel): CarVendorViewModel = CarVendorViewModel(parcel)

        /**
         * newArray returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<CarVendorViewModel?> = arrayOfNulls(size)
    }
}
