/*
 * Models one location suggestion parsed from JSON, mapping snake_case keys such as short_name and
 * gaia_id onto properties. Every property is nullable and defaults to null. Its toString joins all
 * four values between decoded fragments and prints absent ones as null.
 */
package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

import com.company.app.model.CardContract

data class RailLocationSuggestion(
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("link")
    val link: String? = null,
    @JsonProperty("short_name")
    val shortName: String? = null,
    @JsonProperty("gaia_id")
    val gaiaId: String? = null
) : CardContract {
    override fun toString(): String {
        return StringDecoder.decode("ZZ9S") + name + StringDecoder.decode("ZZ9L") + link +
                StringDecoder.decode("ZZ9Z") + shortName + StringDecoder.decode("ZZ93") + gaiaId +
                StringDecoder.decode("ZZ9j")
    }
}
