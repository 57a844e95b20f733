package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import app.travel.data.api.ApiModel

/**
 * @property receiptUrl url of the receipt
 * @property message message belonging to the receipt
 */
data class ReceiptItem(
    @JsonProperty("receipt_url")
    val receiptUrl: String = StringDecoder.decode("BPDPb"),

    @JsonProperty("message")
    val message: String = StringDecoder.decode("BPDPb"),
) : ApiModel
