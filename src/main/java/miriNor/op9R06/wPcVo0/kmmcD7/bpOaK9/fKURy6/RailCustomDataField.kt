/*
 * Holds one rail custom data field read by Jackson: the JSON "type" property fills code and "code"
 * fills value. Both are nullable, so absent properties stay null.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6

import com.fasterxml.jackson.annotation.JsonProperty
import protection.strings.StringDecoder
import com.travel.bookings.data.ApiModel

data class RailCustomDataField(
  @param:JsonProperty("type") val code: String?,
  @param:JsonProperty("code") val value: Int?
) : ApiModel {
    override fun toString() = StringDecoder.decode("rrTV") + code + StringDecoder.decode("rrT5") + value + StringDecoder.decode("rrT0")
}
