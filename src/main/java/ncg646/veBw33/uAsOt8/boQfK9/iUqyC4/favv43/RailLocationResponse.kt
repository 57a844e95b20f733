/*
 * Pairs a query string with its location suggestions, which default to an empty list. Its toString
 * embeds the list's own text, which is built from each suggestion's toString.
 */
package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.favv43

import protection.strings.StringDecoder

import com.company.app.model.CardContract

data class RailLocationResponse(
    val query: String,
    val locations: List<RailLocationSuggestion> = emptyList()
) : CardContract {
    override fun toString(): String {
        return StringDecoder.decode("ZZ9T") + query + StringDecoder.decode("ZZ9s") + locations +
                StringDecoder.decode("ZZ91")
    }
}
