/*
 * Holds an error payload read from JSON, each field bound to a snake_case key by a Jackson
 * annotation. Every field defaults to the same decoded string, so an instance built with no
 * arguments is a complete fallback value, which the error parser returns. It implements RailModel
 * and overrides toString to print each field after its own label.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.g1Ddp7

import com.fasterxml.jackson.annotation.JsonProperty

import strings.decoder.StringDecoder

import app.travel.booking.model.RailModel

data class RailSatelliteError(
    @JsonProperty("error_code")
    val code: String = StringDecoder.decode("mM0MK"),
    @JsonProperty("error_description")
    val description: String = StringDecoder.decode("mM0MK"),
    @JsonProperty("localized_message")
    val localizedMessage: String = StringDecoder.decode("mM0MK"),
    @JsonProperty("title")
    val title: String = StringDecoder.decode("mM0MK"),
    @JsonProperty("origin")
    val origin: String = StringDecoder.decode("mM0MK"),
    @JsonProperty("destination")
    val destination: String = StringDecoder.decode("mM0MK"),
    @JsonProperty("custom_route_message")
    val customRouteMessage: String = StringDecoder.decode("mM0MK")
) : RailModel {
    /**
     * Joins the fields in declaration order by concatenation, putting a decoded label before each
     * one and a closing piece after the last.
     */
    override fun toString(): String {
        return StringDecoder.decode("mM0M3") + code +
            StringDecoder.decode("mM0Mw") + description +
            StringDecoder.decode("mM0M5") + localizedMessage +
            StringDecoder.decode("mM0MH") + title +
            StringDecoder.decode("mM0MA") + origin +
            StringDecoder.decode("mM0MC") + destination +
            StringDecoder.decode("mM0Mb") + customRouteMessage +
            StringDecoder.decode("mM0MI")
    }
}
