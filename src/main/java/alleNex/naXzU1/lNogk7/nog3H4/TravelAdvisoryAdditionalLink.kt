/*
 * Parcelable holder for an advisory link's type, title and URL, each optional and defaulting to
 * null.
 */
package alleNex.naXzU1.lNogk7.nog3H4

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryAdditionalLink(
        val type: String? = null,
        val title: String? = null,
        val url: String? = null) : Parcelable
