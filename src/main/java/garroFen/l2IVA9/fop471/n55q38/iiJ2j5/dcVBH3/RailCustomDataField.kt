/*
 * Holds a two-field API value read from JSON, where the key "type" fills code and the key "code"
 * fills value. Equality, hashing and the text form all use both fields.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.dcVBH3

import com.fasterxml.jackson.annotation.JsonProperty

import runtime.strings.StringDecoder

import com.travel.app.model.ApiModel

data class RailCustomDataField(
	@JsonProperty("type") val code: String?,
	@JsonProperty("code") val value: Int?,
) : ApiModel {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RailCustomDataField) return false

		if (code != other.code) return false
		if (value != other.value) return false

		return true
	}

	override fun hashCode(): Int {
		// Either field may be null and then hashes as 0, so two instances with matching nulls are
		// equal and share a hash.
		var result = code?.hashCode() ?: 0
		result = 31 * result + (value?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return StringDecoder.decode("h9X") + "$code" + StringDecoder.decode("h9B") + "$value" + StringDecoder.decode("h9C")
	}
}
