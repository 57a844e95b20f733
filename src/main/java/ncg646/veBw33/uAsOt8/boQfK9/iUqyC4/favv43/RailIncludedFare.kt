/*
 * Wraps one non-null fare name read from the JSON key "name". Its toString places the name between
 * two decoded fragments.
 */
package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

import com.company.app.model.CardContract

data class RailIncludedFare(
    @JsonProperty("name")
    val name: String
) : CardContract {
    override fun toString(): String {
        return StringDecoder.decode("ZZ9E") + name + StringDecoder.decode("ZZ9O")
    }
}
