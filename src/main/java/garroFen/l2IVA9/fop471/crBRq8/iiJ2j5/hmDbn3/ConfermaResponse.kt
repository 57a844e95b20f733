/*
 * Maps front and back strings, either of which may be null; snake_case naming leaves these
 * single-word keys unchanged.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?
) : ApiModel
