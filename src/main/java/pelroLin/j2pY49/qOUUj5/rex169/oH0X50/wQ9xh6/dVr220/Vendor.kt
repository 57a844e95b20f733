/*
 * Models a vendor record from JSON with four text fields and an optional nested Conversation;
 * toString places decoded pieces between every field value.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import app.client.core.data.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

data class Vendor(
    @JsonProperty("name") val name: String = StringDecoder.decode("1hDh4"),
    @JsonProperty("phone") val phone: String = StringDecoder.decode("1hDh4"),
    @JsonProperty("code") val code: String = StringDecoder.decode("1hDh4"),
    @JsonProperty("business_hours") val businessHours: String = StringDecoder.decode("1hDh4"),
    @JsonProperty("conversation") val conversation: Conversation? = null
) : ApiModel {

    // Labels are decoded at runtime
    override fun toString(): String {
        return StringDecoder.decode("1hDhg") + name + StringDecoder.decode("1hDhj") + phone +
            StringDecoder.decode("1hDhS") + code + StringDecoder.decode("1hDhG") + businessHours +
            StringDecoder.decode("1hDhu") + conversation + StringDecoder.decode("1hDha")
    }
}
