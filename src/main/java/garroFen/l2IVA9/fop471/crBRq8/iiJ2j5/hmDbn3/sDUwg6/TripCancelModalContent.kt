/*
 * Holds the message and cancellation form URL for a trip cancel dialog, mapped to JSON; both
 * fields default to one decoded string, and toString wraps them in decoded fragments.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.sDUwg6

import com.fasterxml.jackson.annotation.JsonProperty

import support.text.StringDecoder

import app.travel.client.model.ApiModel

data class TripCancelModalContent(
    @JsonProperty("message") val message: String = StringDecoder.decode("ihrd"),
    @JsonProperty("cancellation_form_url") val cancellationFormUrl: String = StringDecoder.decode("ihrd")
) : ApiModel {
    override fun toString(): String {
        return StringDecoder.decode("ihrc") + message + StringDecoder.decode("ihrO") + cancellationFormUrl +
            StringDecoder.decode("ihrF")
    }
}
