/*
 * Holds a train travel card's nullable type and zone from JSON; toString decodes its text pieces
 * on each call, and null values print as null.
 */
package app.travel.train.model

import com.fasterxml.jackson.annotation.JsonProperty

import support.text.StringDecoder

import app.travel.client.model.ApiModel

data class TrainTravelCard(
    @JsonProperty("type") val type: String?,
    @JsonProperty("zone") val zone: String?,
) : ApiModel {
    override fun toString(): String {
        return StringDecoder.decode("ihkh") + type + StringDecoder.decode("ihki") + zone +
            StringDecoder.decode("ihkW")
    }
}
