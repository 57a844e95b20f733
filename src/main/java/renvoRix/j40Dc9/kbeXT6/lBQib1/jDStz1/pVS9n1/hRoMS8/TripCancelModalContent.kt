/*
 * Holds a trip-cancel modal's message and cancellation form link from JSON; a missing field
 * defaults to one decoded string.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.hRoMS8

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

import util.strings.StringDecoder

data class TripCancelModalContent(
    @JsonProperty("message") val message: String = StringDecoder.decode("Wo9o"),
    @JsonProperty("cancellation_form_url") val cancellationFormUrl: String = StringDecoder.decode("Wo9o")
) : ApiModel
