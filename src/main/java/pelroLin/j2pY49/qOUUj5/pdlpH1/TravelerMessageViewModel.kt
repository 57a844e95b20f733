/*
 * Carries a traveler message's display fields across Android parcels, written in a fixed order
 * that the creator reads back in the same order.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelableModel

@ParcelableModel
data class TravelerMessageViewModel(
    val title: String,
    val date: String,
    val modified: Boolean,
    val isImportant: Boolean,
    val message: String? = null,
    val dateWithLabel: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(date)
        // Booleans are written as 1 or 0; on read, any nonzero value becomes true.
        parcel.writeInt(if (modified) 1 else 0)
        parcel.writeInt(if (isImportant) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(dateWithLabel)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TravelerMessageViewModel> {
            override fun createFromParcel(parcel: Parcel): TravelerMessageViewModel {
                // Reads must match the write order. If title or date comes back null, the !!
                // assertion throws, while message and dateWithLabel may stay null.
                return TravelerMessageViewModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an all-null array of the requested size.
            override fun newArray(size: Int): Array<TravelerMessageViewModel?> = arrayOfNulls(size)
        }
    }
}
