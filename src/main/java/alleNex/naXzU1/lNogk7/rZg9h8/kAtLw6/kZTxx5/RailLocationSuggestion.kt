/*
 * Describes one location suggestion read from the name, link, short_name and gaia_id JSON keys;
 * every field is nullable and defaults to null, so any absent key stays null.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty
import util.strings.StringDecoder
import com.travel.app.model.ApiModel
import unnamed.StabilityMarker

@StabilityMarker(parameters = 1)
data class RailLocationSuggestion(

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("link")
    val link: String? = null,

    @JsonProperty("short_name")
    val shortName: String? = null,

    @JsonProperty("gaia_id")
    val gaiaId: String? = null,

    ) : ApiModel {
    /**
     * Joins all four fields in declaration order between decoded fragments.
     */
    override fun toString(): String {
        return StringDecoder.decode("PuL") + name + StringDecoder.decode("Puk") + link +
                StringDecoder.decode("Pun") + shortName + StringDecoder.decode("Puc") + gaiaId +
                StringDecoder.decode("Pu2")
    }
}
