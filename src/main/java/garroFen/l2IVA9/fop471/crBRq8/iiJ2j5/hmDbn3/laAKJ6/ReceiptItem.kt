package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import text.decode.StringDecoder

import com.app.core.model.ApiModel

/**
 * Receipt Item
 * */
data class ReceiptItem(
    @JsonProperty("receipt_url")
    val receiptUrl: String = StringDecoder.decode("ihbNA"),
    @JsonProperty("message")
    val message: String = StringDecoder.decode("ihbNA")
) : ApiModel
