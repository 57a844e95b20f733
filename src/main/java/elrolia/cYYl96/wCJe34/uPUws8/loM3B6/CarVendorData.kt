/*
 * Carries a car vendor's identity, location, opening hours and terms link, and round-trips them
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must list the nine values
 * in the same order, because the values are read back by position.
 */
package elrolia.cYYl96.wCJe34.uPUws8.loM3B6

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

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CarVendorData> {

    override fun createFromParcel(parcel: Parcel): CarVendorData {
      // openingTime and closingTime are forced non-null with !!, so a parcel holding null in
      // either slot throws here.
      return CarVendorData(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<CarVendorData?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    parcel.writeString(name)
    parcel.writeString(logoUrl)
    parcel.writeString(address)
    // The flag is stored as the int 1 or 0, and the reader maps any non-zero int back to true.
    parcel.writeInt(if (open24Hours) 1 else 0)
    parcel.writeString(openingTime)
    parcel.writeString(closingTime)
    parcel.writeString(distance)
    parcel.writeString(termsAndConditionsLink)
  }
}
