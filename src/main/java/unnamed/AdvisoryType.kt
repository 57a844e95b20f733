/*
 * Names the kinds of advisory; CAR and DESTINATION are other names for LOCATION_UPDATES, not
 * constants of their own.
 */
package unnamed

enum class AdvisoryType {
    /** Advisories for a trip, always offered as a pop-up. */
    GENERAL,

    /**
     * Updates for the places of a search, offered as a pop-up as the toggles allow: the advisories
     * that AdvisoryProvider fetches for a search (CAR) and that the advisory service asks the
     * destinations of (DESTINATION).
     */
    LOCATION_UPDATES,
    /** Advisories with details (hotel, deals, recommendations, packages), fetched as the details allow. */
    DETAILED;

    companion object {
        /** AdvisoryProvider's name for the advisories of a search's places. */
        @JvmField val CAR = LOCATION_UPDATES

        /** TravelAdvisoryService's name for the advisories of a search's places. */
        @JvmField val DESTINATION = LOCATION_UPDATES
    }
}
