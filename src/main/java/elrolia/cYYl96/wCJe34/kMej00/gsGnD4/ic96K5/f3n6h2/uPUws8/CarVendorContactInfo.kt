/*
 * Holds two non-null boolean vendor flags, delivery and collection, plus a nullable message, each
 * bound by Jackson to the JSON key of the same name.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.uPUws8

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.Model

data class CarVendorContactInfo(
    @JsonProperty("delivery")
    val delivery: Boolean,

    @JsonProperty("collection")
    val collection: Boolean,

    @JsonProperty("message")
    val message: String?
) : Model
