/*
 * A Parcelable value that holds a title, an optional message, an optional origin and destination,
 * a SearchMode and a flag. writeToParcel and CREATOR.createFromParcel must handle the six values
 * in the same order, because the Parcel stores no field names.
 */
package app.banned.presenters

import android.os.Parcel
import android.os.Parcelable
import unnamed.SearchMode

data class BannedLocationsViewModel(
    val title: String,
    val customMessage: String?,
    val origin: String? = null,
    val destination: String? = null,
    val lob: SearchMode,
    val goBackOnChangeSearch: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannedLocationsViewModel> = object : Parcelable.Creator<BannedLocationsViewModel> {
            // Reading title with !! throws if the first string in the parcel is null.
            // SearchMode.valueOf throws IllegalArgumentException if the stored name matches no
            // constant.
            override fun createFromParcel(parcel: Parcel): BannedLocationsViewModel = BannedLocationsViewModel(
                title = parcel.readString()!!,
                customMessage = parcel.readString(),
                origin = parcel.readString(),
                destination = parcel.readString(),
                lob = SearchMode.valueOf(parcel.readString()!!),
                goBackOnChangeSearch = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<BannedLocationsViewModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(customMessage)
        dest.writeString(origin)
        dest.writeString(destination)
        // Storing the enum by name lets createFromParcel rebuild it with valueOf. Renaming a
        // constant makes parcels that hold the old name unreadable.
        dest.writeString(lob.name)
        // Booleans go in as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (goBackOnChangeSearch) 1 else 0)
    }
}
