package unnamed

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/** The date written out in full, in the device's language (e.g. Tuesday, March 2, 2027). */
fun LocalDate.formatLocalDateFull(): String = DateTimeFormat.fullDate().print(this)
