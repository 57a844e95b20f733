/*
 * Wraps one body string from the body JSON field, with a decoded default.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty

import text.codec.StringDecoder

import com.app.mobile.network.ApiModel

data class EUConfirmationResponse(
    @JsonProperty("body") val body: String = StringDecoder.decode("BPEs")
) : ApiModel
