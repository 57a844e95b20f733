/*
 * Parcelable advisory link holding a required URL and an optional source label.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryLink(val url: String,
                              val source: String? = null) : Parcelable
