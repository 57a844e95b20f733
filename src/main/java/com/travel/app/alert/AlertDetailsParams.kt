/*
 * Builds an AlertDetail from one NotificationMessage in a single static call that Java can also
 * use. It parses the creation time and formats it for the device, reads two flags from the
 * message, and passes all five values to the view model's constructor.
 */
package com.travel.app.alert

import android.content.Context
import android.text.format.DateUtils
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType
import org.joda.time.format.ISODateTimeFormat
import protection.strings.EncodedStrings

/**
 * Makes the details of an inbox message: its title and text, its creation date and time as the
 * subtitle, the icon for a travel manager's message, and the company header when the message's
 * data asks for it.
 */
object AlertDetailsParams {
    @JvmStatic
    fun fromMessage(message: NotificationMessage, context: Context): AlertDetail {
        // createdDate must be a full ISO date-time string; the parser throws on any other format.
        val created = ISODateTimeFormat.dateTime().parseDateTime(message.createdDate)
        // Date, time and year are always shown together, so even a message from this year shows
        // its year. The text follows the device's locale and its 12- or 24-hour setting.
        val date = DateUtils.formatDateTime(context, created.millis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR)
        val isTrm = message.type == NotificationMessageType.TRM_MESSAGE
        // A missing key gives false. toBoolean is true only for "true" in any letter case, so
        // "yes" gives false. A value that is not a String makes the cast throw.
        val showCompany = (message.clientDataProperties[EncodedStrings.lookup("25512")] as String?)?.toBoolean() ?: false
        return AlertDetail(message.title, message.content, isTrm, showCompany, date)
    }
}
