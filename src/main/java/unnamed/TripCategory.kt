package unnamed

/**
 * The category that an analytics event is filed under.
 */
enum class TripCategory {
    LOGIN,
    HOTEL,
    CAR,
    ERROR
}
