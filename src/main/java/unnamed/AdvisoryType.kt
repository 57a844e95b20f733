package unnamed

enum class AdvisoryType {
    /** Advisories for a trip, always offered as a pop-up. */
    GENERAL,

    /** Updates for the places of a search, offered as a pop-up as the toggles allow. */
    LOCATION_UPDATES,
    /** Advisories for the places of a car search. */
    CAR,
    /** Advisories with details (hotel, deals, recommendations, packages), fetched as the details allow. */
    DETAILED,
    /** Advisories of the places that a trip goes to. */
    DESTINATION,
}
