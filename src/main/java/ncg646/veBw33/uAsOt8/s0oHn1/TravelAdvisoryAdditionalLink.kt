/*
 * A Parcelable link record whose three string fields are optional and default to null; each getter
 * returns its field unchanged.
 */
package ncg646.veBw33.uAsOt8.s0oHn1

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryAdditionalLink(
    @JvmField val type: String? = null,
    @JvmField val title: String? = null,
    @JvmField val url: String? = null,
) : Parcelable {
    fun getTypeText(): String? = type

    fun getTitleText(): String? = title

    fun getUrlText(): String? = url
}
