/*
 * Carries a travel advisory across Android Parcel boundaries: its title, optional description and
 * extra info, each with an optional original untranslated variant, plus locations, an update date
 * and two link lists. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any change to one must be
 * mirrored in the other. Each nullable list is written as a presence flag, then a count, then each
 * element in its own parcel form.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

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
    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged for this
     * parcel.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(originalTitle)
        dest.writeString(description)
        dest.writeString(originalDescription)
        dest.writeString(additionalInfo)
        dest.writeString(originalAdditionalInfo)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0, and the reader
        // treats any nonzero int as true.
        dest.writeInt(if (autoTranslated) 1 else 0)
        dest.writeString(includedLocations)
        dest.writeString(updatedDate)
        // A null list writes a single 0, while a non-null list writes 1, its size and then its
        // elements. This keeps an empty list (1, 0) distinct from null, so it reads back as an
        // empty list.
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            for (link in links) {
                // Each element writes itself, so the reader must use the matching CREATOR, in the
                // same order, for every element.
                link.writeToParcel(dest, flags)
            }
        }
        if (additionalLinks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(additionalLinks.size)
            for (link in additionalLinks) {
                link.writeToParcel(dest, flags)
            }
        }
        dest.writeString(translationDisclaimer)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TravelAdvisoryViewModel> {
            override fun createFromParcel(parcel: Parcel): TravelAdvisoryViewModel {
                // The constructor needs a non-null title, so a null string at this position throws
                // a NullPointerException.
                val title = parcel.readString()!!
                val originalTitle = parcel.readString()
                val description = parcel.readString()
                val originalDescription = parcel.readString()
                val additionalInfo = parcel.readString()
                val originalAdditionalInfo = parcel.readString()
                val autoTranslated = parcel.readInt() != 0
                val includedLocations = parcel.readString()
                val updatedDate = parcel.readString()
                // For example, the sequence 1, 2, link A, link B yields a two-element list. A
                // leading 0 yields null, and no count is read after it.
                val links = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    val list = ArrayList<TravelAdvisoryLink>(count)
                    repeat(count) {
                        list.add(TravelAdvisoryLink.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val additionalLinks = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    val list = ArrayList<TravelAdvisoryAdditionalLink>(count)
                    repeat(count) {
                        list.add(TravelAdvisoryAdditionalLink.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val disclaimer = parcel.readString()
                return TravelAdvisoryViewModel(
                    title, originalTitle, description, originalDescription,
                    additionalInfo, originalAdditionalInfo, autoTranslated,
                    includedLocations, updatedDate, links, additionalLinks, disclaimer
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<TravelAdvisoryViewModel>(size)
        }
    }
}
