/*
 * Holds the text shown for one alert detail and can be passed between components as a Parcelable.
 * fromNotification maps a notification message into it and formats the message's date for display.
 */
package travel.mobile.app.alerts

import android.content.Context
import android.os.Parcelable

import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType

import kotlinx.parcelize.Parcelize

import runtime.strings.StringDecoder

import org.joda.time.format.ISODateTimeFormat

import unnamed.DateFormatter

@Parcelize
data class AlertDetailViewModel(
    val title: String,
    val content: String,
    val date: String = StringDecoder.decode("BBII"),
    val isCompanyMessage: Boolean = false,
    val isImportant: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val DEFAULT_DATE_TEXT: String = StringDecoder.decode("BBI5")

        fun fromNotification(message: NotificationMessage, context: Context): AlertDetailViewModel {
            return AlertDetailViewModel(
                title = message.title,
                content = message.content,
                date = DateFormatter.formatDateTime(
                    context,
                    ISODateTimeFormat.dateTime().parseDateTime(message.createdDate)
                ),
                isCompanyMessage = message.type == NotificationMessageType.TRM_MESSAGE,
                isImportant = message.clientDataProperties[StringDecoder.decode("BBI4o")]?.toBoolean() ?: false
            )
        }
    }
}
