package app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import crypto.StringDecoder
import com.travel.app.model.ApiModel

/**
 * Data class for Rail Satellite errors
 */
data class RailSatelliteError(

        @JsonProperty("error_code")
        val code: String = StringDecoder.decode("Vj8"),

        @JsonProperty("error_description")
        val description: String = StringDecoder.decode("Vj8"),

        @JsonProperty("localized_message")
        val localizedMessage: String = StringDecoder.decode("Vj8"),

        @JsonProperty("title")
        val title: String = StringDecoder.decode("Vj8"),

        @JsonProperty("origin")
        val origin: String = StringDecoder.decode("Vj8"),

        @JsonProperty("destination")
        val destination: String = StringDecoder.decode("Vj8"),

        @JsonProperty("custom_route_message")
        val customRouteMessage: String = StringDecoder.decode("Vj8")
) : ApiModel
