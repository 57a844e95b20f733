/*
 * Holds an optional type, title and URL for a travel advisory link and lets it travel in a Parcel.
 * writeToParcel and ParcelCreator must keep the same field order, type then title then URL,
 * because the parcel stores values only by position.
 */
package garroFen.l2IVA9.fop471.ijqEC0

import android.os.Parcel
import android.os.Parcelable

data class TravelAdvisoryAdditionalLink(val type: String? = null,
                                        val title: String? = null,
                                        val url: String? = null):
        Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TravelAdvisoryAdditionalLink> = ParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(url)
    }

    class ParcelCreator: Parcelable.Creator<TravelAdvisoryAdditionalLink> {
        /**
         * Reads three strings in the order they were written; a null written by writeString comes
         * back as null, so absent fields stay null.
         */
        override fun createFromParcel(source: Parcel) = TravelAdvisoryAdditionalLink(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<TravelAdvisoryAdditionalLink>(size)
    }
}
