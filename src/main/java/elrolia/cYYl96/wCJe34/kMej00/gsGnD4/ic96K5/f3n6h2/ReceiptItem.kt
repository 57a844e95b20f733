/*
 * Maps receipt_url and message from JSON onto two strings that share one decoded default; toString
 * wraps both values in decoded separators instead of the generated data-class form.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.shared.model.DomainModel

import support.strings.StringDecoder

data class ReceiptItem(
    @JsonProperty("receipt_url")
    val receiptUrl: String = StringDecoder.decode("3D2DK"),
    @JsonProperty("message")
    val message: String = StringDecoder.decode("3D2DK")
) : DomainModel {
    override fun toString(): String {
        return StringDecoder.decode("3D2Dx") + receiptUrl + StringDecoder.decode("3D2DV") + message + StringDecoder.decode("3D2Ds")
    }
}
