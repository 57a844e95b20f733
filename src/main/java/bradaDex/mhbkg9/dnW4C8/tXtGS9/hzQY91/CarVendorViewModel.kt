/*
 * Parcelable holder of one vendor's display data, flattened by writeToParcel and rebuilt by
 * VendorCreator through CREATOR. The read order in createFromParcel must mirror the write order
 * field for field.
 */
package bradaDex.mhbkg9.dnW4C8.tXtGS9.hzQY91

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * View model representing a car vendor.
 */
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
  val termsAndConditionsLink: String?) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(code)
    writeString(name)
    writeString(logoUrl)
    writeString(address)
    // The flag is stored as 1 or 0 and read back with != 0, so true and false round-trip
    // unchanged.
    writeInt(if (open24Hours) 1 else 0)
    writeString(openingTime)
    writeString(closingTime)
    writeString(distance)
    writeString(termsAndConditionsLink)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CarVendorViewModel> = VendorCreator()
  }

  class VendorCreator : Parcelable.Creator<CarVendorViewModel> {
    override fun createFromParcel(parcel: Parcel): CarVendorViewModel {
      // openingTime and closingTime are non-nullable, so they are always written as strings and
      // read back with !!, while the nullable fields may come back null.
      return CarVendorViewModel(
        code = parcel.readString(),
        name = parcel.readString(),
        logoUrl = parcel.readString(),
        address = parcel.readString(),
        open24Hours = parcel.readInt() != 0,
        openingTime = parcel.readString()!!,
        closingTime = parcel.readString()!!,
        distance = parcel.readString(),
        termsAndConditionsLink = parcel.readString())
    }

    override fun newArray(size: Int): Array<CarVendorViewModel?> = arrayOfNulls(size)
  }
}
