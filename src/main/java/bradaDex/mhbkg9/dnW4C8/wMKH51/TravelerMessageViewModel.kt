/*
 * Carries a traveler message's display fields as an immutable data class that Android can pass
 * through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back
 * in that same order, so the two sides must change together.
 */
package bradaDex.mhbkg9.dnW4C8.wMKH51

import android.os.Parcel
import android.os.Parcelable

/**
 * ViewModel for a traveler message in UI.
 */
data class TravelerMessageViewModel(
    private val title: String,
    private val date: String,
    private val modified: Boolean,
    private val important: Boolean,
    private val message: String? = null,
    private val dateWithLabel: String? = null
) : Parcelable {

    fun getTitle(): String = title

    fun getDate(): String = date

    fun getMessage(): String? = message

    fun getDateWithLabel(): String? = dateWithLabel

    fun isModified(): Boolean = modified

    fun isImportant(): Boolean = important

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(date)
        // Booleans are written as 1 or 0 ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (modified) 1 else 0)
        parcel.writeInt(if (important) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(dateWithLabel)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TravelerMessageViewModel> {
            // Reads must match the write order exactly; a null title or date makes the !!
            // assertion throw.
            override fun createFromParcel(parcel: Parcel): TravelerMessageViewModel {
                return TravelerMessageViewModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<TravelerMessageViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
