/*
 * Holds a cancel modal's message and cancellation form URL, bound by Jackson from their JSON keys.
 */
package booking.response.cancel

import com.fasterxml.jackson.annotation.JsonProperty

import resources.strings.StringDecoder

import com.travel.app.model.ApiModel

/**
 * Both parameters default to the same decoded string.
 */
data class TripCancelModalContent(@JsonProperty("message") val message: String = StringDecoder.decode("rD8h"),
                                  @JsonProperty("cancellation_form_url") val cancellationFormUrl: String = StringDecoder.decode("rD8h")) : ApiModel
