/*
 * A Parcelable link with optional type, title and url fields, all null by default.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryAdditionalLink(

    val type: String? = null,
    val title: String? = null,
    val url: String? = null

) : Parcelable
