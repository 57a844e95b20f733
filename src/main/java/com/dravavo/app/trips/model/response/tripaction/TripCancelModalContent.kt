package com.dravavo.app.trips.model.response.tripaction

import app.core.mvp.model.ModalContent
import com.fasterxml.jackson.annotation.JsonProperty
import df5a7330a.vf28c9692.gffb5c729

/**
 * Content of the trip cancellation modal.
 *
 * @param message Message shown in the modal
 * @param cancellationFormUrl Url of the cancellation form
 */
data class TripCancelModalContent(
    @JsonProperty("message") val message: String = gffb5c729.ufa5feb3f("13444"),
    @JsonProperty("cancellation_form_url") val cancellationFormUrl: String = gffb5c729.ufa5feb3f("13444")
) : ModalContent
