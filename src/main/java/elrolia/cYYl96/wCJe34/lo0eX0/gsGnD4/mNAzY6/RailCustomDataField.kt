/*
 * Holds a nullable string and integer, read from the JSON keys "type" and "code" respectively, so
 * the field names differ from their keys.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6

import com.fasterxml.jackson.annotation.JsonProperty

import app.core.data.model.Model

data class RailCustomDataField(
    @JsonProperty("type") val code: String?,
    @JsonProperty("code") val value: Int?
): Model
