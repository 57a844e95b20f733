/*
 * Parcelable link with a required URL and an optional source label.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryLink(val url: String, val source: String? = null) : Parcelable
