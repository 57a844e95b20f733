/*
 * Holds one string from the JSON key body, falling back to a StringDecoder value when the
 * constructor omits it.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3

import com.fasterxml.jackson.annotation.JsonProperty

import runtime.strings.StringDecoder

import com.travel.app.model.ApiModel

data class EUConfirmationResponse(
    @JsonProperty("body")
    val body: String = StringDecoder.decode("ihdi"),
) : ApiModel
