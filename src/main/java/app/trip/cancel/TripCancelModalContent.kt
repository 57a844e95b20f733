/*
 * Carries a cancel modal's message and cancellation form URL as a RailModel, and each one defaults
 * to StringDecoder.decode on the same key.
 */
package app.trip.cancel

import com.fasterxml.jackson.annotation.JsonProperty

import runtime.strings.StringDecoder

import app.travel.core.model.RailModel

data class TripCancelModalContent(
    @JsonProperty("message")
    val message: String = StringDecoder.decode("mM43"),

    @JsonProperty("cancellation_form_url")
    val cancellationFormUrl: String = StringDecoder.decode("mM43")
) : RailModel
