/*
 * Holds a message and a cancellation form URL read from JSON, each defaulting to the same decoded
 * string.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.ash2P2

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import com.travel.app.model.ApiModel

data class TripCancelModalContent(
    @JsonProperty("message") val message: String = StringDecoder.decode("vBOK"),
    @JsonProperty("cancellation_form_url") val cancellationFormUrl: String = StringDecoder.decode("vBOK")
): ApiModel
