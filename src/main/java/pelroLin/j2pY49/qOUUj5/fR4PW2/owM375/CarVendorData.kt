/*
 * Carries one car vendor's details between Android components by writing its nine properties to a
 * Parcel and reading them back by position. writeToParcel and CarVendorCreator.createFromParcel
 * must list the fields in the same order, so any added, removed or reordered property needs a
 * matching edit in both.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.owM375

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelableModel

@ParcelableModel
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
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarVendorData> = CarVendorData.CarVendorCreator()
    }

    class CarVendorCreator : Parcelable.Creator<CarVendorData> {
        /**
         * openingTime and closingTime are non-null properties, so their reads use !!, which throws
         * if the parcel holds a null string in those slots.
         */
        override fun createFromParcel(parcel: Parcel): CarVendorData =
            CarVendorData(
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

        override fun newArray(size: Int): Array<CarVendorData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit =
        with(parcel) {
            writeString(code)
            writeString(name)
            writeString(logoUrl)
            writeString(address)
            // The Boolean is stored as an int and read back with != 0, so any non-zero value
            // yields true.
            writeInt(if (open24Hours) 1 else 0)
            writeString(openingTime)
            writeString(closingTime)
            writeString(distance)
            writeString(termsAndConditionsLink)
        }
}
