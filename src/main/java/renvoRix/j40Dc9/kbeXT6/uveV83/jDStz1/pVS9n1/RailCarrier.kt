/*
 * Carries a rail carrier's optional code and name, which Jackson maps from JSON.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import security.strings.StringDecoder

data class RailCarrier(
    @JsonProperty("code") val code: String?,
    @JsonProperty("name") val name: String?
) : ApiModel {

    override fun toString(): String {
        // Null fields print as "null" between the decoded pieces.
        return "${StringDecoder.decode("WWD6")}$code${StringDecoder.decode("WWDb")}$name${StringDecoder.decode("WWD9")}"
    }
}
