/*
 * Carries a receipt URL and a message as a JSON-mapped ApiModel.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import app.travel.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

/**
 * Both fields default through StringDecoder.decode on one shared input.
 */
data class ReceiptItem(

    @JsonProperty("receipt_url")
    val receiptUrl: String = StringDecoder.decode("qU16X"),

    @JsonProperty("message")
    val message: String = StringDecoder.decode("qU16X")
) : ApiModel
