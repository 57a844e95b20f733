/*
 * Carries origin and destination ids plus one formatted time as a string. Jackson writes it with
 * snake_case keys. Both times default to null, and RailSearchJourney.toRailSearchJourneyRequest
 * sets only one of them.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.kKHrw0

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import runtime.strings.StringDecoder

import app.mobile.data.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
    val originId: String,
    val destinationId: String,
    val departureDateTime: String? = null,
    val arrivalDateTime: String? = null
) : ApiModel {
    override fun toString() =
        "${StringDecoder.decode("Bcw")}$originId${StringDecoder.decode("BcL")}$destinationId${StringDecoder.decode("BcBi")}$departureDateTime${StringDecoder.decode("BcBB")}$arrivalDateTime${StringDecoder.decode("BcBv")}"
}
