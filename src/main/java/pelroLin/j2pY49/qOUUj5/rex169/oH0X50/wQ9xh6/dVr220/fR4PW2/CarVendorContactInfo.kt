/*
 * Records two required flags and a nullable message from JSON, and builds its text form from
 * decoded pieces joined around them.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.fR4PW2

import app.client.core.data.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

data class CarVendorContactInfo(
    @JsonProperty("delivery") val delivery: Boolean,
    @JsonProperty("collection") val collection: Boolean,
    @JsonProperty("message") val message: String?
) : ApiModel {

    // Labels are decoded at runtime
    override fun toString(): String {
        return StringDecoder.decode("1hBU") + delivery + StringDecoder.decode("1hBK") + collection +
            StringDecoder.decode("1hBg") + message + StringDecoder.decode("1hBj")
    }
}
