package garroFen.l2IVA9.fop471.ijqEC0

import android.os.Parcel
import android.os.Parcelable

data class TravelerMessageViewModel(
    val title: String,
    val date: String,
    val modified: Boolean,
    val isImportant: Boolean,
    val message: String? = null,
    val dateWithLabel: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelerMessageViewModel> =
            object : Parcelable.Creator<TravelerMessageViewModel> {
                override fun createFromParcel(parcel: Parcel): TravelerMessageViewModel {
                    // Fields must be read in exactly the order writeToParcel writes them; Parcel
                    // has no field names, so a reordered read silently assigns the wrong values.
                    return TravelerMessageViewModel(
                        title = parcel.readString()!!,
                        date = parcel.readString()!!,
                        modified = parcel.readInt() != 0,
                        isImportant = parcel.readInt() != 0,
                        message = parcel.readString(),
                        dateWithLabel = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<TravelerMessageViewModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Flattens the object into a [Parcel].
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(date)
        // Matches the readInt() != 0 decoding in createFromParcel.
        dest.writeInt(if (modified) 1 else 0)
        dest.writeInt(if (isImportant) 1 else 0)
        // Null message and dateWithLabel are written as null strings and read back as null.
        dest.writeString(message)
        dest.writeString(dateWithLabel)
    }

    /**
     * Describe the kinds of special objects contained in the marshaled representation.
     *
     * @return a bitmask indicating the set of special objects marshaled by this object; always 0.
     */
    override fun describeContents(): Int {
        return 0
    }
}
