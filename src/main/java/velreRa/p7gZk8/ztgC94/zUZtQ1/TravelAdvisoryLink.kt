/*
 * A parcelable URL with an optional source label, which the details screen renders as one row.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryLink(val url: String, val source: String? = null) : Parcelable
