/*
 * Pairs a receipt URL with a message as one JSON-mapped model.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import app.core.client.data.ApiModel

/**
 * Both omitted fields are filled by decoding the same literal.
 */
data class ReceiptItem(
    @JsonProperty("receipt_url")
    val receiptUrl: String = StringDecoder.decode("rDWF"),

    @JsonProperty("message")
    val message: String = StringDecoder.decode("rDWF")
) : ApiModel
