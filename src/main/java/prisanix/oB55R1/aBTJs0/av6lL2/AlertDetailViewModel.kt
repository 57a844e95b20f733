/*
 * Holds the text of one alert in a Parcelable form so it can be passed between Android components.
 * fromNotification builds it from a NotificationMessage by formatting the ISO creation time for
 * the device and deriving two flags. writeToParcel and CREATOR must handle the same five fields in
 * the same order.
 */
package prisanix.oB55R1.aBTJs0.av6lL2

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType
import org.joda.time.format.ISODateTimeFormat
import runtime.strings.StringDecoder
import unnamed.DateFormatter

data class AlertDetailViewModel(
    val title: String,
    val content: String,
    val date: String = StringDecoder.decode("mmnMY"),
    val isCompanyMessage: Boolean = false,
    val isImportant: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(date)
        // The booleans are written as ints 1 or 0, and the field order is title, content, date,
        // company flag, important flag; createFromParcel reads them back in exactly this order, so
        // any change here must be mirrored there.
        dest.writeInt(if (isCompanyMessage) 1 else 0)
        dest.writeInt(if (isImportant) 1 else 0)
    }

    companion object {
        @JvmField val DEFAULT_TEXT = StringDecoder.decode("mmnMU")

        /**
         * parseDateTime has no fallback, so a created date that is not a valid ISO date-time
         * throws. The company flag is true only for TRM_MESSAGE. The important flag is true only
         * when the property holds a string equal to "true", ignoring case, and a missing key gives
         * false.
         */
        fun fromNotification(notificationMessage: NotificationMessage, context: Context) : AlertDetailViewModel {
            return AlertDetailViewModel(
                notificationMessage.getTitle(),
                notificationMessage.getContent(),
                DateFormatter.formatDateTime(context, ISODateTimeFormat.dateTime().parseDateTime(notificationMessage.getCreatedDate())),
                notificationMessage.getType() == NotificationMessageType.TRM_MESSAGE,
                (notificationMessage.getClientDataProperties()[StringDecoder.decode("mmnP")] as String?)?.toBoolean() ?: false
            )
        }

        @kotlin.jvm.JvmField val CREATOR = object : Parcelable.Creator<AlertDetailViewModel> {

            override fun createFromParcel(parcel: Parcel): AlertDetailViewModel {
                return AlertDetailViewModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AlertDetailViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
