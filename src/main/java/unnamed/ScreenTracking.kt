/*
 * Enumerates the screen and page names that the analytics report. Screen and Page are separate
 * enums, so a page name never mixes with a screen name.
 */
package unnamed

/** The screens and pages that the analytics name when they show. */
object ScreenTracking {
    enum class Screen { ADVISORY, BANNED_LOCATIONS, TRAVELER_MESSAGE_DETAILS, ALERTS_DETAILS, TRANSIT_LOCATION_SUGGESTIONS, AIRLINE_CREDIT_LIST, HOTEL_DETAILS, AIRLINE_CREDIT_REDEEM_INFO, RAIL_DISCOUNT_CARD_LIST }

    enum class Page { TRAVEL_ADVISORY_DETAILS }
}
