/*
 * Describes whether a car vendor offers delivery and collection, with an optional message.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.vHupE8

import app.travel.client.api.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both flags are non-null Booleans; only message may be null.
 */
data class CarVendorContactInfo(
    /**
     * Car delivery
     */
    @JsonProperty("delivery")
    val delivery: Boolean,

    /**
     * Car collection
     */
    @JsonProperty("collection")
    val collection: Boolean,

    /**
     * Message
     */
    @JsonProperty("message")
    val message: String?
) : ApiModel
