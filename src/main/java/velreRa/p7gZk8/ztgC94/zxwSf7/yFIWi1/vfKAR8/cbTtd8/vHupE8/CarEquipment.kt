/*
 * Carries a rental car's category, capacity, transmission and mileage limit as strings that
 * Jackson maps to the named JSON keys.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.vHupE8

import app.travel.client.api.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import protect.strings.StringDecoder

/**
 * All four fields default to the same decoded constant, so any left out at construction share one
 * value.
 */
data class CarEquipment(
    /**
     * Car category details
     */
    @JsonProperty("category")
    val category: String = StringDecoder.decode("qUn8"),

    /**
     * Number of occupants
     */
    @JsonProperty("capacity")
    val capacity: String = StringDecoder.decode("qUn8"),

    /**
     * Transmission
     */
    @JsonProperty("transmission")
    val transmission: String = StringDecoder.decode("qUn8"),

    /**
     * Mileage limit
     */
    @JsonProperty("mileage_limit")
    val mileage: String = StringDecoder.decode("qUn8")
) : ApiModel
