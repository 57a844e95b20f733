/*
 * Wraps an optional list of traveler messages read from JSON and adds a check for whether any are
 * present.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.traveler

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import security.crypto.StringDecoder

data class TravelerMessagesResponse(
    @JsonProperty("traveler_messages") val travelerMessages: List<TravelerMessage>?
) : ApiModel {

    override fun toString(): String {
        val b = StringBuilder(80)
        b.append(StringDecoder.decode("PV3P")).append(travelerMessages)
            .append(StringDecoder.decode("PV3Y"))
        return b.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelerMessagesResponse) return false

        // Compares the lists element by element through List.equals, and two null lists count as
        // equal.
        if (travelerMessages != other.travelerMessages) return false

        return true
    }

    /**
     * Returns false for both a null list and an empty list, and true once the list has at least
     * one element.
     */
    fun hasMessages() = !(travelerMessages == null ||
            travelerMessages.isEmpty())

    /**
     * Returns 0 for a null list, otherwise the list's content-based hash, which agrees with
     * equals.
     */
    override fun hashCode() = travelerMessages?.hashCode() ?: 0
}
