/*
 * Holds the title, content, display date and two flags for one alert's detail view as a
 * Parcelable, so it can travel in a Bundle or Intent. The companion factory builds every field
 * from a NotificationMessage.
 */
package miriNor.op9R06.wPcVo0.qitdf1

import android.content.Context
import android.os.Parcelable
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType
import kotlinx.parcelize.Parcelize
import org.joda.time.format.ISODateTimeFormat
import util.strings.StringDecoder
import unnamed.Formatter

@Parcelize
data class AlertDetailViewModel(
    val title: String,
    val content: String,
    val date: String = StringDecoder.decode("rEJD5"),
    val isCompanyMessage: Boolean = false,
    val isImportant: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("rEJDW")

        // Builds the detail model from a notification, formatting its creation date for display
        fun fromNotification(message: NotificationMessage, context: Context): AlertDetailViewModel {
            // A createdDate that is not in ISO date-time form makes parseDateTime throw. A null
            // type gives false. The important flag is true only when the property equals "true"
            // ignoring case, so a missing key gives false.
            return AlertDetailViewModel(
                    message.title,
                    message.content,
                    Formatter.formatDate(context, ISODateTimeFormat.dateTime().parseDateTime(message.createdDate)),
                    message.type?.let { message.type === NotificationMessageType.TRM_MESSAGE } ?: false,
                    message.clientDataProperties[StringDecoder.decode("rEJW")].toBoolean()
            )
        }
    }
}
