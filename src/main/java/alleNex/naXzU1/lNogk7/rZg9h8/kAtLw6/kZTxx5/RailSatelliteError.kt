/*
 * Models an error payload from a rail service by mapping keys such as error_code,
 * error_description and localized_message onto non-null string fields. Every field defaults to the
 * same decoded string, so a key missing from the JSON still leaves a value. It also gives a
 * complete instance when built with no arguments, as getRailSatelliteError does before parsing.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty
import util.strings.StringDecoder
import com.travel.app.model.ApiModel
import unnamed.StabilityMarker

@StabilityMarker(parameters = 1)
data class RailSatelliteError(

    @JsonProperty("error_code") val code: String = StringDecoder.decode("PuW"),
    @JsonProperty("error_description") val description: String = StringDecoder.decode("PuW"),
    @JsonProperty("localized_message") val localizedMessage: String = StringDecoder.decode("PuW"),
    @JsonProperty("title") val title: String = StringDecoder.decode("PuW"),
    @JsonProperty("origin") val origin: String = StringDecoder.decode("PuW"),
    @JsonProperty("destination") val destination: String = StringDecoder.decode("PuW"),
    @JsonProperty("custom_route_message") val customRouteMessage: String = StringDecoder.decode("PuW"),

) : ApiModel {
    /**
     * Prints all seven fields in declaration order, each preceded by its own decoded fragment, and
     * ends with a closing fragment.
     */
    override fun toString(): String {
        return StringDecoder.decode("PuS") + code +
                StringDecoder.decode("Puf") + description +
                StringDecoder.decode("Put") + localizedMessage +
                StringDecoder.decode("Pu0") + title + StringDecoder.decode("Pu9") + origin +
                StringDecoder.decode("Puh") + destination +
                StringDecoder.decode("PuV") + customRouteMessage + StringDecoder.decode("Pug")
    }
}
