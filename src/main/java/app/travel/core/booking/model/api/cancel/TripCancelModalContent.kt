/*
 * Jackson-mapped content for a trip cancellation dialog, holding a message and a cancellation form
 * URL.
 */
package app.travel.core.booking.model.api.cancel

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

import app.util.text.StringDecoder

/**
 * Both fields default to the same decoded string when their JSON keys are absent.
 */
data class TripCancelModalContent(
    @JsonProperty(value = "message") val message: String = StringDecoder.decode("wUp2"),
    @JsonProperty(value = "cancellation_form_url") val cancellationFormUrl: String = StringDecoder.decode("wUp2"),
) : ApiModel
