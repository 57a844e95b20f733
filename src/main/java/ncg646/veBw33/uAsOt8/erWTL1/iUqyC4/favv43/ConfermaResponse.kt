/*
 * Holds the front and back strings of a card as a CardContract. Both are nullable, so JSON nulls
 * are accepted. The snake_case naming leaves these one-word keys unchanged.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.CardContract

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class ConfermaResponse(
        val front: String?,
        val back: String?
): CardContract
