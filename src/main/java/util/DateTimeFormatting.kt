package util

import android.content.Context
import android.text.format.DateUtils
import org.joda.time.DateTime

/** Dates and times as the device's locale writes them. */
object DateTimeFormatting {
    /** The date, with the year, and the time. */
    @JvmStatic
    fun formatDateTime(context: Context, dateTime: DateTime): String = DateUtils.formatDateTime(context, dateTime.millis,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR)
}
