/*
 * Analytics event categories. value is the constant's exact name, so renaming a constant changes
 * the string reported.
 */
package unnamed

/**
 * The category that an analytics event is filed under.
 */
enum class TripCategory {
    FLIGHT,
    TRAIN,
    TRAVEL,
    LOGIN,
    HOTEL,
    CAR,
    ERROR,

    // The bottom navigation's categories, by the screen that is left: trips, profile, and the
    // search form's flight, hotel, car and rail tabs.
    X,
    N,
    R,
    S,
    V,
    W;

    /** The category's name as the back end and the analytics take it. */
    val value: String get() = name
}
