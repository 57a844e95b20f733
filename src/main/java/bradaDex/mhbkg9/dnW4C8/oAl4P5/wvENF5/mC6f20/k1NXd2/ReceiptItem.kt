/*
 * Holds a receipt link and an accompanying message from JSON; both default to the same
 * StringDecoder result when omitted.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import app.travel.core.data.ApiModel

data class ReceiptItem(
    @JsonProperty("receipt_url") val receiptUrl: String = StringDecoder.decode("vBeV"),

    @JsonProperty("message") val message: String = StringDecoder.decode("vBeV")
) : ApiModel
