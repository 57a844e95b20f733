/*
 * Holds a code and an integer value that Jackson fills through the constructor's JsonProperty
 * names, and toString joins both between decoded text pieces.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import com.travel.app.model.RailModel

data class RailCustomDataField(
  @param:JsonProperty("type") val code: String?,
  @param:JsonProperty("code") val value: Int?
) : RailModel {
  override fun toString(): String =
    StringDecoder.tNCLs0("My1") + code + StringDecoder.tNCLs0("My7") + value+ StringDecoder.tNCLs0("My9")
}
