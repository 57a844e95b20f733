/*
 * Keeps advisory answers in memory under integer ids: insertAdvisories hands out a new id, the
 * getters read the parts back, updateAdvisories swaps them and clearAdvisory drops them. The map
 * and the counter are touched only inside synchronized methods, so concurrent inserts get distinct
 * ids; tripMessages and pendingTravelerMessages are plain properties outside that lock.
 */
package unnamed

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse

/**
 * Keeps the advisories fetched for a trip or a search under an id, which the advisory screens
 * are started with, until the screen that showed them clears them.
 */
class AdvisoryRepository {

    private class Entry(
        val info: AdvisoryState,
        val destinationAdvisory: DestinationAdvisoryResponse?,
        val travelerMessages: TravelerMessagesResponse?,
    )

    private val entries = mutableMapOf<Int, Entry>()
    /**
     * Ids start at 1, only grow and are not reused after a clear: a first insert gets 1, the next
     * 2.
     */
    private var nextId = 1

    /** The trip's messages from the trip query, which the messages tab shows before stored ones. */
    var tripMessages: TripMessagesState? = null

    /** Traveller messages fetched before the advisories that they go with are stored. */
    var pendingTravelerMessages: TravelerMessagesResponse? = null

    /** Stores the answers for one trip or search and returns the id they are kept under. */
    @Synchronized
    fun insertAdvisories(
        info: AdvisoryState,
        destinationAdvisory: DestinationAdvisoryResponse?,
        travelerMessages: TravelerMessagesResponse?,
    ): Int {
        val id = nextId++
        entries[id] = Entry(info, destinationAdvisory, travelerMessages)
        return id
    }

    /** Replaces the answers kept under advisoryId with new ones for the same trip or search. */
    @Synchronized
    fun updateAdvisories(
        advisoryId: Int,
        info: AdvisoryState,
        destinationAdvisory: DestinationAdvisoryResponse?,
        travelerMessages: TravelerMessagesResponse?,
    ) {
        // Writes the entry whether or not advisoryId is present, so updating a cleared id stores
        // it again.
        entries[advisoryId] = Entry(info, destinationAdvisory, travelerMessages)
    }

    /**
     * Each getter gives null both for an unknown or cleared id and for a part stored as null.
     */
    @Synchronized
    fun getAdvisoryInfo(advisoryId: Int): AdvisoryState? = entries[advisoryId]?.info

    @Synchronized
    fun getDestinationAdvisory(advisoryId: Int): DestinationAdvisoryResponse? = entries[advisoryId]?.destinationAdvisory

    @Synchronized
    fun getTravelerMessages(advisoryId: Int): TravelerMessagesResponse? = entries[advisoryId]?.travelerMessages

    @Synchronized
    fun clearAdvisory(advisoryId: Int) {
        entries.remove(advisoryId)
    }
}
