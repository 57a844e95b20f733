/*
 * Describes a vendor's name, phone, code and business hours from JSON, with an optional
 * conversation.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import app.travel.core.data.ApiModel

data class Vendor(
    @JsonProperty("name") val name: String = StringDecoder.decode("vBeKw"),

    @JsonProperty("phone") val phone: String = StringDecoder.decode("vBeKw"),

    @JsonProperty("code") val code: String = StringDecoder.decode("vBeKw"),

    @JsonProperty("business_hours") val businessHours: String = StringDecoder.decode("vBeKw"),

    @JsonProperty("conversation") val conversation: Conversation? = null
) : ApiModel
