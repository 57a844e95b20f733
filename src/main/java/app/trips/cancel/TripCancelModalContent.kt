/*
 * Jackson-mapped API model holding a cancellation modal's message and form URL, each defaulting to
 * a decoded string when omitted.
 */
package app.trips.cancel

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import runtime.strings.StringDecoder

data class TripCancelModalContent(
    @JsonProperty("message") val message: String = StringDecoder.decode("1h50"),
    @JsonProperty("cancellation_form_url") val cancellationFormUrl: String = StringDecoder.decode("1h50")
) : ApiModel
