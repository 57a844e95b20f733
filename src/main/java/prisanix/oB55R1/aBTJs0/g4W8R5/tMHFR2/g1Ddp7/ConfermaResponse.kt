/*
 * Holds two nullable strings, front and back; snake_case naming keeps their JSON keys as "front"
 * and "back".
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.RailModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?
) : RailModel
