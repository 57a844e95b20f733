package flightform

import org.joda.time.LocalTime
import java.io.Serializable

/** A leg's time of the flight search form: any time (cleared) until the user picks an hour. */
class TimeParams : Serializable {
    var isCleared: Boolean = true
    var option: TimeOption = TimeOption.DEPART_AT
    var time: LocalTime = LocalTime.MIDNIGHT
}
