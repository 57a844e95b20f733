/*
 * Closed set of destination states: three object markers and two cases carrying a number string.
 */
package unnamed

sealed class Destination {
    object Idle : Destination()
    data class PhoneNumber(val number: String) : Destination()
    object Empty : Destination()
    data class MobileNumber(val number: String) : Destination()
    object Unknown : Destination()
}
