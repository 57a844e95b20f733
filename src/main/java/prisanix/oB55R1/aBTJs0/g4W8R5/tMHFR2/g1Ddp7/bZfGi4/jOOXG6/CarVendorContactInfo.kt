/*
 * Flags whether a car vendor delivers and collects, with an optional message.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.bZfGi4.jOOXG6

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.RailModel

/**
 * Both flags have no default, and only message may be null.
 */
data class CarVendorContactInfo(
    @JsonProperty("delivery")
    val delivery: Boolean,

    @JsonProperty("collection")
    val collection: Boolean,

    @JsonProperty("message")
    val message: String?
) : RailModel
