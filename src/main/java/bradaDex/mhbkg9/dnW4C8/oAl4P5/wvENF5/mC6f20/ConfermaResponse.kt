/*
 * Holds two nullable strings, front and back, so either one may be null without failing
 * construction.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.travel.core.model.ApiModel

/**
 * SnakeCaseStrategy renames properties to snake_case, but these one-word names keep the JSON keys
 * front and back.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?
) : ApiModel
