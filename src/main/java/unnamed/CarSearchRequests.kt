/*
 * Builds the car search request from a filled form and checks its times, joining each date with
 * its time into a LocalDateTime. The date-time helpers and buildRequest need every place, date and
 * time set, which isValid checks first.
 */
package unnamed

import com.dravavo.app.car.model.request.CarLocation
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.entity.Place
import org.joda.time.LocalDateTime

/** The car search that a filled form sends, and the form's check of its times. */
object CarSearchRequests {

    /**
     * A null date or time makes this throw, so callers go through isValid or a complete form.
     */
    @JvmStatic
    fun pickUpDateTime(form: CarSearchForm): LocalDateTime = form.pickUpDate.toLocalDateTime(form.pickUpTime)

    @JvmStatic
    fun dropOffDateTime(form: CarSearchForm): LocalDateTime = form.dropOffDate.toLocalDateTime(form.dropOffTime)

    /** A complete form whose pick-up is not past and whose drop-off comes after the pick-up. */
    @JvmStatic
    fun isValid(form: CarSearchForm): Boolean {
        if (!form.isComplete) {
            return false
        }
        val pickUp = pickUpDateTime(form)
        // The current time is cut to the minute, so a pick-up in the current minute still passes:
        // at 10:15:42, a 10:15 pick-up is valid and 10:14 is not. A drop-off equal to the pick-up
        // fails.
        return !pickUp.isBefore(LocalDateTime.now().withSecondOfMinute(0).withMillisOfSecond(0)) &&
            dropOffDateTime(form).isAfter(pickUp)
    }

    /** The pick-up place first, then the drop-off place (the pick-up's own when it is the same). */
    @JvmStatic
    fun buildRequest(form: CarSearchForm, userId: Int, companyId: Int): CarSearchRequest {
        // A SAME_AS_PICK_UP drop-off is replaced by the pick-up place, so both locations carry
        // real coordinates.
        val dropOff = if (form.dropOffPlace.type == Place.PlaceType.SAME_AS_PICK_UP) form.pickUpPlace else form.dropOffPlace
        return CarSearchRequest(
            listOf(location(form.pickUpPlace), location(dropOff)),
            pickUpDateTime(form).toString(TIME_PATTERN),
            dropOffDateTime(form).toString(TIME_PATTERN),
            userId.toString(),
            companyId.toString(),
        )
    }

    private fun location(place: Place) = CarLocation(place.latitude, place.longitude, place.airportCode, place.name)

    /**
     * Minutes only: any seconds in the chosen times are left out of the request.
     */
    private const val TIME_PATTERN = "yyyy-MM-dd'T'HH:mm"
}
