/*
 * Error payload mapped from JSON error keys; all seven fields are non-null strings defaulting to
 * one shared decoded value, which is what the no-argument fallback instance carries.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import protect.strings.StringDecoder

data class RailSatelliteError(
    @JsonProperty("error_code") val code: String = StringDecoder.decode("hRH"),
    @JsonProperty("error_description") val description: String = StringDecoder.decode("hRH"),
    @JsonProperty("localized_message") val localizedMessage: String = StringDecoder.decode("hRH"),
    @JsonProperty("title") val title: String = StringDecoder.decode("hRH"),
    @JsonProperty("origin") val origin: String = StringDecoder.decode("hRH"),
    @JsonProperty("destination") val destination: String = StringDecoder.decode("hRH"),
    @JsonProperty("custom_route_message") val customRouteMessage: String = StringDecoder.decode("hRH")
) : ApiModel
