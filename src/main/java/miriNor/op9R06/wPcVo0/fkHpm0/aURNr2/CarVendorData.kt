/*
 * Holds one vendor record of nine fields and flattens it into an Android Parcel and back.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in that same
 * order. A Parcel carries no field names, so the two sequences must stay aligned: a swap or an
 * insertion in only one of them shifts every later value.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.aURNr2

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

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
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(logoUrl)
        dest.writeString(address)
        // The flag is written as 1 for true and 0 for false; the reader treats any non-zero int as
        // true.
        dest.writeInt(if (open24Hours) 1 else 0)
        dest.writeString(openingTime)
        dest.writeString(closingTime)
        dest.writeString(distance)
        dest.writeString(termsAndConditionsLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarVendorData> =
            object : Parcelable.Creator<CarVendorData> {
                // The !! on opening and closing time holds for parcels made by writeToParcel,
                // because those two fields are non-null there, but it throws if either string
                // reads back null.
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

                // Gives an array of the requested size, filled with nulls for the framework to
                // populate.
                override fun newArray(size: Int): Array<CarVendorData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
