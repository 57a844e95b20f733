package unnamed

enum class AdvisoryType {
    /** Advisories for a trip, always offered as a pop-up. */
    GENERAL,

    /** Updates for the places of a search, offered as a pop-up as the toggles allow. */
    LOCATION_UPDATES,
}
