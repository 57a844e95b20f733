/*
 * Holds a rail carrier's nullable code and name, bound to the JSON keys "code" and "name". Its
 * toString places both between decoded text fragments, so an absent value prints as null.
 */
package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

import com.company.app.model.CardContract

data class RailCarrier(
    @JsonProperty("code")
    val code: String?,
    @JsonProperty("name")
    val name: String?
) : CardContract {
    override fun toString(): String {
        return StringDecoder.decode("ZZ94") + code + StringDecoder.decode("ZZ9x") + name +
                StringDecoder.decode("ZZ9h")
    }
}
