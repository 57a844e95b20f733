/*
 * Wraps the JSON "traveler_messages" list, which may be null.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.iOjC80

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

data class TravelerMessagesResponse(@JsonProperty("traveler_messages")
                                    val travelerMessages: List<TravelerMessage>?
                                    ): ApiModel{
    /**
     * True only when the list is non-null and holds at least one element.
     */
    fun hasMessages() = !travelerMessages.isNullOrEmpty()
}
