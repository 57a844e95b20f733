/*
 * Carries one rental vendor's display details through Android Parcels, written field by field in
 * writeToParcel and read back in the same order by the CREATOR companion. address and city are the
 * only non-nullable strings, and toString interleaves the field values with decoded pool strings.
 */
package com.dravavo.app.car.results

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import strings.pool.EncodedStrings

/**
 * Lint's ParcelCreator check is suppressed here; the Parcelable.Creator is supplied by the
 * companion object named CREATOR.
 */
@SuppressLint("ParcelCreator")
data class CarVendorViewModel(
    val code: String?,
    val name: String?,
    val logoUrl: String?,
    val phone: String?,
    val preferred: Boolean,
    val address: String,
    val city: String,
    val website: String?,
    val notes: String?
) : Parcelable {
    /**
     * Writes must keep the same order and kinds as the reads in createFromParcel, since the parcel
     * holds no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(logoUrl)
        dest.writeString(phone)
        // preferred is stored as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if (preferred) 1 else 0)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(website)
        dest.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return EncodedStrings.decode("23602") + code +
            EncodedStrings.decode("23603") + name +
            EncodedStrings.decode("23604") + logoUrl +
            EncodedStrings.decode("23605") + phone +
            EncodedStrings.decode("23606") + preferred +
            EncodedStrings.decode("23607") + address +
            EncodedStrings.decode("23608") + city +
            EncodedStrings.decode("23609") + website +
            EncodedStrings.decode("23610") + notes +
            EncodedStrings.decode("23611")
    }

    companion object CREATOR : Parcelable.Creator<CarVendorViewModel> {
        override fun createFromParcel(parcel: Parcel): CarVendorViewModel {
            // A null read for address or city throws NullPointerException at the !!, since both
            // properties are non-null.
            return CarVendorViewModel(
                code = parcel.readString(),
                name = parcel.readString(),
                logoUrl = parcel.readString(),
                phone = parcel.readString(),
                preferred = parcel.readInt() != 0,
                address = parcel.readString()!!,
                city = parcel.readString()!!,
                website = parcel.readString(),
                notes = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CarVendorViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
