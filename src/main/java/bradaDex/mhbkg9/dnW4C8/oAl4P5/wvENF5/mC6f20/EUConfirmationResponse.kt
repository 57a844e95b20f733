/*
 * Carries one body string, and a caller that omits body gets the value returned by
 * StringDecoder.decode.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.util.text.StringDecoder

import app.travel.core.model.ApiModel

data class EUConfirmationResponse(
    @JsonProperty("body") val body: String = StringDecoder.decode("vBko")
) : ApiModel
