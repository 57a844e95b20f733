/*
 * Holds a rail carrier's code and name, both nullable, read from the "code" and "name" JSON keys;
 * toString places decoded fragments around each value.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty
import util.strings.StringDecoder
import com.travel.app.model.ApiModel
import unnamed.StabilityMarker

@StabilityMarker(parameters = 1)
data class RailCarrier(

    @JsonProperty("code") val code: String?,
    @JsonProperty("name") val name: String?

) : ApiModel {

    override fun toString(): String {
        // A null field is printed as the text null by string concatenation.
        return StringDecoder.decode("PuPD") + code + StringDecoder.decode("PuPs") + name + StringDecoder.decode("PuPY")
    }

}
