/*
 * Holds a travel advisory's text, with its original and translated versions and two optional link
 * lists, so it can pass between Android components in a Parcel. writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in exactly that order. The two must always change together. Null lists and empty lists are
 * encoded differently, so each comes back as it was written.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.os.Parcel
import android.os.Parcelable

data class TravelAdvisoryViewModel(
    val title: String,
    val originalTitle: String? = null,
    val description: String? = null,
    val originalDescription: String? = null,
    val additionalInfo: String? = null,
    val originalAdditionalInfo: String? = null,
    val autoTranslated: Boolean = false,
    val includedLocations: String? = null,
    val updatedDate: String? = null,
    val links: List<TravelAdvisoryLink>? = null,
    val additionalLinks: List<TravelAdvisoryAdditionalLink>? = null,
    val translationDisclaimer: String? = null
) : Parcelable {

    // Each list is stored as a presence flag, then its size, then its elements.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { TravelAdvisoryLink.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { TravelAdvisoryAdditionalLink.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    /**
     * Any field added, removed or reordered here must be matched in the Parcel constructor.
     * Otherwise every later read shifts onto the wrong value. title is written as a plain string
     * and read back with !!, so it must stay non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(originalTitle)
        parcel.writeString(description)
        parcel.writeString(originalDescription)
        parcel.writeString(additionalInfo)
        parcel.writeString(originalAdditionalInfo)
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (autoTranslated) 1 else 0)
        parcel.writeString(includedLocations)
        parcel.writeString(updatedDate)
        // A null list writes only the flag 0. An empty list writes 1 and then 0, so it is read
        // back as an empty list rather than null. Two links write 1, then 2, then each link's own
        // fields.
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (link in links) {
                // Each element writes itself, and the reader rebuilds it through that element
                // type's CREATOR, so the element formats have to agree as well.
                link.writeToParcel(parcel, flags)
            }
        }
        if (additionalLinks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalLinks.size)
            for (link in additionalLinks) {
                link.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(translationDisclaimer)
    }

    /**
     * Returning 0 marks no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Android looks up when
     * it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<TravelAdvisoryViewModel> {
        override fun createFromParcel(parcel: Parcel): TravelAdvisoryViewModel {
            return TravelAdvisoryViewModel(parcel)
        }

        /**
         * The array starts filled with nulls, and the caller fills it.
         */
        override fun newArray(size: Int): Array<TravelAdvisoryViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
