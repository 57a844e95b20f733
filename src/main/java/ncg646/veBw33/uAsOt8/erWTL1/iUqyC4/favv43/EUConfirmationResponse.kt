/*
 * Carries one JSON "body" string as a CardContract. Its default is a string decoded each time the
 * object is built without one.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import text.codec.StringDecoder

import com.travel.app.model.CardContract

data class EUConfirmationResponse(
        @JsonProperty("body")
        val body: String = StringDecoder.decode("ZSZg")
) : CardContract
