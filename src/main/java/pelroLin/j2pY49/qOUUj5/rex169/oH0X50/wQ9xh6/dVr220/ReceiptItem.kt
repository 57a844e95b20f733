/*
 * Holds a receipt link and a message read from the JSON keys receipt_url and message, and builds
 * its text form by joining decoded pieces around the two values.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import app.client.core.data.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

data class ReceiptItem(
    @JsonProperty("receipt_url") val receiptUrl: String = StringDecoder.decode("1hD1e"),
    @JsonProperty("message") val message: String = StringDecoder.decode("1hD1e")
) : ApiModel {

    // Labels are decoded at runtime
    override fun toString(): String {
        return StringDecoder.decode("1hD1A") + receiptUrl + StringDecoder.decode("1hD1W") + message +
            StringDecoder.decode("1hD1P")
    }
}
