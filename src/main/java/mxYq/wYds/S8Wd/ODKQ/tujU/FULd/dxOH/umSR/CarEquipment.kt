/*
 * Describes a car's category, capacity, transmission and mileage limit as plain strings bound to
 * JSON keys.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.umSR

import security.text.StringDecoder

import com.fasterxml.jackson.annotation.JsonProperty

import app.data.remote.model.ApiModel

/**
 * Each field defaults to the same StringDecoder-decoded constant when it is left out, and mileage
 * is read from the JSON key mileage_limit.
 */
data class CarEquipment(
    @JsonProperty("category") val category: String = StringDecoder.decode("OJW"),
    @JsonProperty("capacity") val capacity: String = StringDecoder.decode("OJW"),
    @JsonProperty("transmission") val transmission: String = StringDecoder.decode("OJW"),
    @JsonProperty("mileage_limit") val mileage: String = StringDecoder.decode("OJW")
) : ApiModel
