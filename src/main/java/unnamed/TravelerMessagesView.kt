/*
 * A callback through which a screen receives a loaded traveller messages response.
 */
package unnamed

import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse

/** A screen that opens the traveller messages of an advisory. */
interface TravelerMessagesView {
    fun showTravelerMessages(travelerMessages: TravelerMessagesResponse)
}
