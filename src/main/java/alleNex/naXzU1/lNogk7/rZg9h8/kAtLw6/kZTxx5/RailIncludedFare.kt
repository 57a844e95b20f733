/*
 * Carries one non-null name read from the "name" JSON key, and toString wraps that name between
 * two decoded fragments.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty
import util.strings.StringDecoder
import com.travel.app.model.ApiModel
import unnamed.StabilityMarker

@StabilityMarker(parameters = 1)
data class RailIncludedFare(

    @JsonProperty("name")
    val name: String

) : ApiModel {

    override fun toString(): String {
        return StringDecoder.decode("Pu4") + name + StringDecoder.decode("Pu5")
    }
}
