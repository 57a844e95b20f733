/*
 * Pairs a location search query with the rail location suggestions that match it.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1

import com.travel.app.model.ApiModel

import security.strings.StringDecoder

data class RailLocationResponse(
        val query: String,
        val locations: List<RailLocationSuggestion> = listOf()
) : ApiModel {

    override fun toString(): String {
        return "${StringDecoder.decode("WWDxy")}$query${StringDecoder.decode("WWDxH")}$locations${StringDecoder.decode("WWDxG")}"
    }
}
