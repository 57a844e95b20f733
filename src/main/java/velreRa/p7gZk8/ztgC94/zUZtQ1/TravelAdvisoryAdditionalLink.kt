/*
 * Parcelable holder for an advisory link's type, title and URL, all nullable.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryAdditionalLink(
    val type: String? = null,
    val title: String? = null,
    val url: String? = null
) : Parcelable
