/*
 * Holds a rental vendor's identity, address, hours, distance and terms link, and can travel
 * between components through a Parcel. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so adding or reordering a field means changing both places the
 * same way.
 */
package renteLio.n1spo6.me9bK9.lArk35.d4IXH3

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
    val termsAndConditionsLink: String?
) : Parcelable {

    /**
     * The Boolean travels as an int (1 or 0) and comes back as true for any non-zero value.
     * openingTime and closingTime are non-null and asserted with !!, so a null read there throws
     * NullPointerException.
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
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(code)
            writeString(name)
            writeString(logoUrl)
            writeString(address)
            writeInt(if (open24Hours) 1 else 0)
            writeString(openingTime)
            writeString(closingTime)
            writeString(distance)
            writeString(termsAndConditionsLink)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object: Parcelable.Creator<CarVendorData> {
            override fun createFromParcel(p: Parcel): CarVendorData {
                return CarVendorData(p)
            }
            override fun newArray(size: Int): Array<CarVendorData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
