/*
 * Maps the JSON type property into code and the JSON code property into value.
 */
package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.data.CardContract

data class RailCustomDataField(
    @JsonProperty("type")
    val code: String?,
    @JsonProperty("code")
    val value: Int?
) : CardContract
