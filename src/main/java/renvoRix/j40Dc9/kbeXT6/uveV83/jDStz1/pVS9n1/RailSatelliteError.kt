/*
 * Models a rail service error body with seven non-null string fields bound to snake_case JSON
 * keys. Each field defaults to the same decoded text, so constructing it with no arguments gives a
 * placeholder error.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import security.strings.StringDecoder

data class RailSatelliteError(
    @JsonProperty("error_code") val code: String = StringDecoder.decode("WWDk"),
    @JsonProperty("error_description") val description: String = StringDecoder.decode("WWDk"),
    @JsonProperty("localized_message") val localizedMessage: String = StringDecoder.decode("WWDk"),
    @JsonProperty("title") val title: String = StringDecoder.decode("WWDk"),
    @JsonProperty("origin") val origin: String = StringDecoder.decode("WWDk"),
    @JsonProperty("destination") val destination: String = StringDecoder.decode("WWDk"),
    @JsonProperty("custom_route_message") val customRouteMessage: String = StringDecoder.decode("WWDk")
) : ApiModel {

    override fun toString(): String {
        // Joins decoded labels and all seven fields in declaration order across three string
        // pieces.
        return "${StringDecoder.decode("WWDD")}$code${StringDecoder.decode("WWDw")}$description${StringDecoder.decode("WWDP")}" +
            "$localizedMessage${StringDecoder.decode("WWDE")}$title${StringDecoder.decode("WWD0")}$origin" +
            "${StringDecoder.decode("WWDB")}$destination${StringDecoder.decode("WWD7")}$customRouteMessage${StringDecoder.decode("WWDj")}"
    }
}
