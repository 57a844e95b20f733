/*
 * Parcelable link holding a URL and an optional source label, written to and read from a Parcel by
 * hand so it can be passed in intents.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import android.os.Parcel
import android.os.Parcelable

data class TravelAdvisoryLink(val url: String, val source: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as url then source. createFromParcel reads the values in the same order and
        // throws if url comes back null.
        parcel.writeString(url)
        parcel.writeString(source)
    }

    class LinkCreator : Parcelable.Creator<TravelAdvisoryLink> {
        override fun createFromParcel(parcel: Parcel) = TravelAdvisoryLink(parcel.readString()!!, parcel.readString())
        override fun newArray(size: Int) = newLinkArray(size)

        fun newLinkArray(size: Int): Array<TravelAdvisoryLink?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR = LinkCreator()
    }
}
