/*
 * Carries two optional strings, front and back, under snake-case property naming.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.app.mobile.network.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
    val front: String?,
    val back: String?
) : ApiModel
