/*
 * Parcelable link holding a required URL and an optional source label, both read through getters.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryLink(private val url: String, private val source: String? = null) : Parcelable{

    fun getSourceLabel() : String? {
        return source
    }

    fun getLinkUrl(): String {
        return url
    }
}
