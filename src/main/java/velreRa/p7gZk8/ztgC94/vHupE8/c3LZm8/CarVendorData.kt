/*
 * Carries one car vendor's details between Android components by writing them into a Parcel and
 * rebuilding them from it. writeToParcel and the CREATOR's createFromParcel must stay in step:
 * each writes or reads the fields in declaration order, so adding or moving a field means changing
 * both.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Car vendor details.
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
): Parcelable {
    override fun describeContents() = 0
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CarVendorData> {
            // Opening and closing times are read with !!, so a parcel that holds null in either
            // slot throws here.
            override fun createFromParcel(source: Parcel) = CarVendorData(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<CarVendorData>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(code)
            writeString(name)
            writeString(logoUrl)
            writeString(address)
            // Stored as 1 or 0 and read back as true for any non-zero int.
            writeInt((if (open24Hours) 1 else 0))
            writeString(openingTime)
            writeString(closingTime)
            writeString(distance)
            writeString(termsAndConditionsLink)
        }
    }
}
