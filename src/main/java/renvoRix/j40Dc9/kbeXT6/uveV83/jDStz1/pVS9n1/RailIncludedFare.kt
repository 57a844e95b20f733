/*
 * Wraps the name of one included fare, read from the JSON key "name".
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import security.strings.StringDecoder

data class RailIncludedFare(
    @JsonProperty("name") val name: String
) : ApiModel {

    override fun toString(): String {
        // The name sits between two decoded pieces.
        return "${StringDecoder.decode("WWDe")}$name${StringDecoder.decode("WWDY")}"
    }
}
