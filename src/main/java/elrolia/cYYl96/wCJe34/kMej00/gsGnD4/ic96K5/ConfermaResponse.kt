/*
 * Holds nullable front and back strings from JSON, mapped with snake-case property naming.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.data.JsonModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?,
) : JsonModel
