/*
 * Parcelable holder for a link's type, title and URL, each nullable and defaulting to null.
 */
package renteLio.n1spo6.me9bK9.mr9lv1

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryAdditionalLink(val type: String? = null, val title: String? = null,
            val url: String? = null) : Parcelable
