/*
 * Holds one traveler message's display fields and passes them between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order
 * (title, date, modified, isImportant, message, dateWithLabel), because a Parcel is read back by
 * position. equals and hashCode cover the same six fields, so equal copies hash alike.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.os.Parcel
import android.os.Parcelable

import protection.strings.StringDecoder

data class TravelerMessageViewModel(
    val title: String,
    val date: String,
    val modified: Boolean,
    val isImportant: Boolean,
    val message: String? = null,
    val dateWithLabel: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(date)
        // Booleans are written as ints, 1 for true and 0 for false; createFromParcel turns any
        // non-zero value back into true.
        dest.writeInt(if (modified) 1 else 0)
        dest.writeInt(if (isImportant) 1 else 0)
        dest.writeString(message)
        dest.writeString(dateWithLabel)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelerMessageViewModel) return false
        if (title != other.title) return false
        if (date != other.date) return false
        if (modified != other.modified) return false
        if (isImportant != other.isImportant) return false
        if (message != other.message) return false
        if (dateWithLabel != other.dateWithLabel) return false
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual multiplier of 31, and a null message or
        // dateWithLabel adds 0. Two instances that both have null in those fields therefore still
        // hash equally when the other fields match.
        return ((((((title.hashCode() * 31 + date.hashCode()) * 31 + modified.hashCode()) * 31 + isImportant.hashCode()) * 31 + (message?.hashCode() ?: 0)) * 31) + (dateWithLabel?.hashCode() ?: 0))
    }

    override fun toString(): String =
        StringDecoder.decode("qqVi") + title + StringDecoder.decode("qqVS") + date +
            StringDecoder.decode("qqVP") + modified + StringDecoder.decode("qqVC") + isImportant +
            StringDecoder.decode("qqVk") + message + StringDecoder.decode("qqVL") + dateWithLabel +
            StringDecoder.decode("qqVM")

    companion object CREATOR : Parcelable.Creator<TravelerMessageViewModel> {

        override fun createFromParcel(parcel: Parcel): TravelerMessageViewModel {
            // The first two reads use !!, so a parcel holding null for title or date throws
            // NullPointerException here instead of building an instance.
            return TravelerMessageViewModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TravelerMessageViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
