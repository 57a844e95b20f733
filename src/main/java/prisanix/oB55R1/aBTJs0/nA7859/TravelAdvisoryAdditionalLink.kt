/*
 * Holds a link's optional type, title and URL, and is parcelable so it can go into Bundles.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryAdditionalLink(
        val type: String? = null,
        val title: String? = null,
        val url: String? = null
): Parcelable
