/*
 * Jackson data holder that reads the JSON "id" field into sessionId and exposes it as a
 * CardContract.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.CardContract

data class BermudaServiceResponse(
        @JsonProperty("id")
        val sessionId: String
) : CardContract
