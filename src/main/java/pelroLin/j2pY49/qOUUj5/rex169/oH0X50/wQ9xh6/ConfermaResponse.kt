/*
 * Carries two nullable strings, front and back; either one stays null when its JSON key is
 * missing.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

/**
 * Snake case leaves these one-word names as they are.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?
) : ApiModel
