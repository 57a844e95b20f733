/*
 * A Parcelable value holding three nullable strings: type, title and url. writeToParcel writes
 * them in that order, and ParcelCreator reads them back in the same order into the constructor.
 * Any change to the fields must keep both sides in matching order, or the values end up in the
 * wrong fields.
 */
package bradaDex.mhbkg9.dnW4C8.wMKH51

import android.os.Parcel
import android.os.Parcelable
import guard.strings.StringDecoder

data class TravelAdvisoryAdditionalLink(val type: String? = null, val title: String? = null, val url: String? = null) : Parcelable {

    override fun describeContents(): Int {
        // Zero means the parcel contents need no special handling flags.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(url)
    }

    override fun toString(): String {
        // Joins decoded text fragments with the three fields. A null field is rendered as the text
        // "null".
        return StringDecoder.decode("vvJG") + type +
                StringDecoder.decode("vvJC") + title +
                StringDecoder.decode("vvJs") + url +
                StringDecoder.decode("vvJP")
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TravelAdvisoryAdditionalLink> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TravelAdvisoryAdditionalLink> {
        override fun createFromParcel(source: Parcel): TravelAdvisoryAdditionalLink {
            // Each readString call consumes the next string, so the argument order must match the
            // write order.
            return TravelAdvisoryAdditionalLink(source.readString(),
                    source.readString(),
                    source.readString())
        }

        override fun newArray(size: Int): Array<TravelAdvisoryAdditionalLink?> {
            // The array holds only nulls until the caller fills it.
            return arrayOfNulls(size)
        }

    }
}
