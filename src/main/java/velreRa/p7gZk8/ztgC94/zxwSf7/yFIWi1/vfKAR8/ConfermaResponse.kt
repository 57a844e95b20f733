/*
 * Holds two nullable strings, front and back; the snake_case naming strategy derives each JSON key
 * from its property name.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8

import com.travelapp.core.model.ApiModel

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?
) : ApiModel
