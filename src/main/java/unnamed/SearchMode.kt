package unnamed

/** The product that a search form searches. */
enum class SearchMode { FLIGHT, HOTEL, CAR, RAIL, DEFAULT, AIRPORT }
