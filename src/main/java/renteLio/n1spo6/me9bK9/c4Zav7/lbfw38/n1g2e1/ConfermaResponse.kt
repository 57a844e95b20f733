/*
 * Holds two nullable strings, front and back, for JSON. The snake_case naming rule leaves these
 * one-word names unchanged.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.travel.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(val front: String?, val back: String?)
    : ApiModel
