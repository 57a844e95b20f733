/*
 * Holds one body string read from the JSON key body, whose constructor default comes from
 * StringDecoder.decode.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8

import com.travelapp.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

data class EUConfirmationResponse(
    @JsonProperty("body") val body: String = StringDecoder.decode("qUcB")
) : ApiModel
