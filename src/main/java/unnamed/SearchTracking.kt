/*
 * Builds plain maps of analytics values for a car search and for its failure; a null code or
 * message stays in the map as a null value.
 */
package unnamed

import org.joda.time.Days

/** The analytics data of a car search and of its failure. */
object SearchTracking {
    @JvmStatic
    fun buildErrorParams(errorCode: String?, errorMessage: String?): Map<String, Any?> =
        mapOf("errorCode" to errorCode, "errorMessage" to errorMessage)

    /**
     * rentalDays counts whole days, negative if the drop-off date comes before the pick-up date.
     */
    @JvmStatic
    fun buildParams(form: CarSearchForm, sessionId: String, userId: Int): Map<String, Any?> = mapOf(
        "sessionId" to sessionId,
        "userId" to userId,
        "pickUp" to form.pickUpPlace.name,
        "dropOff" to form.dropOffPlace.name,
        "pickUpDate" to form.pickUpDate.toString(),
        "rentalDays" to Days.daysBetween(form.pickUpDate, form.dropOffDate).days,
    )
}
