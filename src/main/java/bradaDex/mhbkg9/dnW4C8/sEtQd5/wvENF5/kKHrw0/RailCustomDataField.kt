/*
 * Holds a nullable string and a nullable integer read from JSON: the JSON key "type" fills code,
 * and the key "code" fills value.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.kKHrw0

import com.fasterxml.jackson.annotation.JsonProperty

import runtime.strings.StringDecoder

import app.mobile.data.model.ApiModel

data class RailCustomDataField(
    @JsonProperty("type") val code: String?,
    @JsonProperty("code") val value: Int?
) : ApiModel {
    override fun toString() =
        "${StringDecoder.decode("BcB")}$code${StringDecoder.decode("Bcv")}$value${StringDecoder.decode("BcK")}"
}
