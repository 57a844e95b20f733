package pelroLin.j2pY49.qOUUj5.pdlpH1

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Link model object
 */
@Parcelize
data class TravelAdvisoryLink(
    val url: String,
    val source: String? = null
) : Parcelable
