/*
 * Carries one string from the JSON field "body", defaulting to a decoded constant.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel
import util.text.StringDecoder

data class EUConfirmationResponse(
    @JsonProperty("body") val body: String = StringDecoder.decode("Woom")
) : ApiModel
