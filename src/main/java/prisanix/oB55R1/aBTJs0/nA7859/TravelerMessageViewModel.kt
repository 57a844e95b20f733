/*
 * Carries one traveler message's display fields between Android components by writing them to a
 * Parcel and rebuilding them in the same order.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.os.Parcel
import android.os.Parcelable

data class TravelerMessageViewModel(
    val title: String,
    val date: String,
    val modified: Boolean,
    val isImportant: Boolean,
    val message: String?,
    val dateWithLabel: String?
) : Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelerMessageViewModel> = object : Parcelable.Creator<TravelerMessageViewModel> {

            // Reads must follow writeToParcel's order exactly, or every later field shifts; a null
            // title or date makes the !! throw.
            override fun createFromParcel(source: Parcel): TravelerMessageViewModel = TravelerMessageViewModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<TravelerMessageViewModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(date)
            // Booleans travel as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (modified) 1 else 0)
            writeInt(if (isImportant) 1 else 0)
            writeString(message)
            writeString(dateWithLabel)
        }
    }
}
