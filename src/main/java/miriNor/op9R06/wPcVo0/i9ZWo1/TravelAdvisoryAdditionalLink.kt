/*
 * Parcelable link data in which type, title and url are nullable and default to null.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryAdditionalLink(val type: String? = null, val title: String? = null, val url: String? = null) : Parcelable
