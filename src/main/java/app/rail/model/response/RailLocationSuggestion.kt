/*
 * Rail location suggestion read by Jackson and made Parcelable by kotlinx.parcelize. Every field
 * defaults to null, so absent JSON keys and no-argument construction both work, and the object can
 * be put in an Intent or Bundle.
 */
package app.rail.model.response

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RailLocationSuggestion(
    @param:JsonProperty("name")
    val name: String? = null,
    @param:JsonProperty("link")
    val link: String? = null,
    @param:JsonProperty("short_name")
    val shortName: String? = null,
    @param:JsonProperty("gaia_id")
    val gaiaId: String? = null,
) : ApiModel, Parcelable
