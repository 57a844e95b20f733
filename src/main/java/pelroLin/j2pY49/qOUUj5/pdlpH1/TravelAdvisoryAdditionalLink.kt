/*
 * Parcelable holder of a link's type, title and URL, each of which may be null. @JvmField exposes
 * them to Java directly, and the getters expose them as well.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TravelAdvisoryAdditionalLink(
    @JvmField
    val type: String? = null,

    @JvmField
    val title: String? = null,

    @JvmField
    val url: String? = null

) : Parcelable {

    fun getLinkTitle(): String? {
        return title
    }

    fun getLinkType(): String? {
        return type
    }

    fun getLinkUrl(): String? {
        return url
    }

}
