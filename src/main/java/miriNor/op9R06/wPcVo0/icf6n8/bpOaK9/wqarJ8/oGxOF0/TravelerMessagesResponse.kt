/*
 * Jackson-mapped response holding an optional list of traveler messages from the
 * "traveler_messages" field, whose equality and hash depend only on that list.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.oGxOF0

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

import com.travel.app.api.ApiModel

data class TravelerMessagesResponse(@JsonProperty("traveler_messages") val travelerMessages: List<TravelerMessage>?) : ApiModel {

    fun hasMessages(): Boolean {
        // A null list and an empty list both give false.
        return travelerMessages?.isNotEmpty() ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelerMessagesResponse) return false

        if (travelerMessages != other.travelerMessages) return false

        return true
    }

    override fun hashCode(): Int {
        return travelerMessages?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "${StringDecoder.decode("rrzD")}$travelerMessages${StringDecoder.decode("rrz1")}"
    }
}
