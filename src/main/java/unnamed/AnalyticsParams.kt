/*
 * Builds the context maps of the car results' analytics events.
 */
package unnamed

/** The data sent with the car results' analytics events. */
object AnalyticsParams {
    fun errorDetails(code: String, message: String): Map<String, String> = mapOf("error" to ErrorMessages.format(code, message))

    /**
     * A null searchId is kept in the map as a null value, not left out.
     */
    fun requestParams(dropOffLocation: String, locationCode: String, searchId: String?): Map<String, String?> =
        mapOf("location" to dropOffLocation, "locationCode" to locationCode, "searchId" to searchId)
}
