/*
 * Jackson model of a receipt link and its message. Both fields default to the same decoded string
 * when they are not given.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH

import app.travel.core.api.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import support.text.StringDecoder

data class ReceiptItem (
    @JsonProperty("receipt_url") val receiptUrl: String = StringDecoder.decode("jm6P"),
    @JsonProperty("message") val message: String = StringDecoder.decode("jm6P"))
    : ApiModel
