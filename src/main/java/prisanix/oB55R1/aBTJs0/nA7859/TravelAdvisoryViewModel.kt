/*
 * Defines an immutable advisory display model that can be sent across Android components as a
 * Parcelable. writeToParcel writes each field in a fixed order, and ParcelCreator.createFromParcel
 * reads them back in exactly that order. Both nullable link lists are written with a leading
 * presence flag, so null and empty lists survive the round trip as different values. The two link
 * types serialize themselves through their own writeToParcel and CREATOR.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.os.Parcel
import android.os.Parcelable
import bradaDex.mhbkg9.dnW4C8.wMKH51.TravelAdvisoryAdditionalLink
import elrolia.cYYl96.wCJe34.dT5c88.TravelAdvisoryLink

/**
 * Only title is required; every other field defaults to null, or to false for autoTranslated, so
 * callers can supply just the parts they have.
 */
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format: changing it, or adding a field without a matching
     * read in createFromParcel at the same position, makes every later read take the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(originalTitle)
        dest.writeString(description)
        dest.writeString(originalDescription)
        dest.writeString(additionalInfo)
        dest.writeString(originalAdditionalInfo)
        // Parcel has no boolean primitive here, so true becomes 1 and false 0; the reader treats
        // any nonzero int as true.
        dest.writeInt(if (autoTranslated) 1 else 0)
        dest.writeString(includedLocations)
        dest.writeString(updatedDate)

        // Each list is written as a presence flag, then size, then items. Null gives just 0; an
        // empty list gives 1, 0; a list of two links gives 1, 2, then two link records.
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            for (link in links) {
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
        val CREATOR: Parcelable.Creator<TravelAdvisoryViewModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TravelAdvisoryViewModel> {
        override fun createFromParcel(parcel: Parcel): TravelAdvisoryViewModel {
            // The non-null assertion throws if the parcel holds a null string in the title slot.
            val title = parcel.readString()!!
            val originalTitle = parcel.readString()
            val description = parcel.readString()
            val originalDescription = parcel.readString()
            val additionalInfo = parcel.readString()
            val originalAdditionalInfo = parcel.readString()
            val autoTranslated = parcel.readInt() != 0
            val includedLocations = parcel.readString()
            val updatedDate = parcel.readString()

            // A flag of 0 yields null rather than an empty list, mirroring how writeToParcel
            // encoded null.
            val links = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<TravelAdvisoryLink>(size).apply {
                    repeat(size) {
                        add(TravelAdvisoryLink.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val additionalLinks = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<TravelAdvisoryAdditionalLink>(size).apply {
                    repeat(size) {
                        add(TravelAdvisoryAdditionalLink.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return TravelAdvisoryViewModel(
                title = title,
                originalTitle = originalTitle,
                description = description,
                originalDescription = originalDescription,
                additionalInfo = additionalInfo,
                originalAdditionalInfo = originalAdditionalInfo,
                autoTranslated = autoTranslated,
                includedLocations = includedLocations,
                updatedDate = updatedDate,
                links = links,
                additionalLinks = additionalLinks,
                translationDisclaimer = parcel.readString()
            )
        }

        fun createArray(size: Int): Array<TravelAdvisoryViewModel?> {
            return arrayOfNulls<TravelAdvisoryViewModel>(size)
        }

        /**
         * Delegates to createArray, which returns an array of the requested length filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<TravelAdvisoryViewModel?> {
            return createArray(size)
        }
    }
}
