/*
 * Parcelable link record with optional type, title and URL, each defaulting to null.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TravelAdvisoryAdditionalLink(
        val type: String? = null,
        val title: String? = null,
        val url: String? = null
) : Parcelable
