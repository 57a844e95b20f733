/*
 * Enum of the two meanings a flight search time can have, each holding its label's string resource
 * id.
 */
package flightform

import com.dravavo.app.R

/** Whether a flight search time is the time of departure or of arrival; the spinner shows the labels in this order. */
enum class TimeOption(val labelRes: Int) {
    DEPART_AT(R.string.flight_search_time_depart_at),
    ARRIVE_BY(R.string.flight_search_time_arrive_by)
}
