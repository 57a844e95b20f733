package tracking

/** The pages that the analytics name. */
enum class TrackingPage { HOTEL_DETAILS }
