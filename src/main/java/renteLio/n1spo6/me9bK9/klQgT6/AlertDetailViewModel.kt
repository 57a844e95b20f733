/*
 * A Parcelable alert with a title, body, display-ready date string and two flags. fromNotification
 * builds one from a NotificationMessage: it parses the ISO creation timestamp with Joda and
 * formats it through DateFormatUtil. It takes the company flag from the message type and the
 * importance flag from client data. writeToParcel and CREATOR.createFromParcel must keep the same
 * five-field order.
 */
package renteLio.n1spo6.me9bK9.klQgT6

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType
import crypto.strings.StringDecoder
import org.joda.time.format.ISODateTimeFormat
import unnamed.DateFormatUtil

data class AlertDetailViewModel(
    val title: String,
    val content: String,
    val date: String = StringDecoder.decode("PP7r"),
    val isCompanyMessage: Boolean = false,
    val isImportant: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("PP7N")

        @JvmField
        val CREATOR: Parcelable.Creator<AlertDetailViewModel> = object : Parcelable.Creator<AlertDetailViewModel> {
            // Each of the three strings is read with !!, so a null in the parcel throws. Any
            // nonzero int read for a flag means true.
            override fun createFromParcel(parcel: Parcel): AlertDetailViewModel = AlertDetailViewModel(
                title = parcel.readString()!!,
                content = parcel.readString()!!,
                date = parcel.readString()!!,
                isCompanyMessage = parcel.readInt() != 0,
                isImportant = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<AlertDetailViewModel?> = arrayOfNulls(size)
        }

        /**
         * parseDateTime throws IllegalArgumentException unless createdDate fits Joda's ISO
         * dateTime pattern. For isImportant, a client-data value that is not a String fails the
         * cast, and toBoolean is true only for "true" in any case, so "TRUE" gives true and "yes"
         * gives false.
         */
        fun fromNotification(notification: NotificationMessage, context: Context): AlertDetailViewModel =
            AlertDetailViewModel(
                title = notification.title,
                content = notification.content,
                date = DateFormatUtil.formatDateTime(
                    context,
                    ISODateTimeFormat.dateTime().parseDateTime(notification.createdDate)
                ),
                isCompanyMessage = notification.type == NotificationMessageType.TRM_MESSAGE,
                // The flag is kept as a string in the client data; a missing entry means not important
                isImportant = (notification.clientDataProperties[StringDecoder.decode("PP7VM")] as String?)
                    ?.toBoolean() ?: false
            )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        // The already formatted date text is parcelled, so the original timestamp cannot be
        // recovered from the parcel.
        dest.writeString(date)
        dest.writeInt(if (isCompanyMessage) 1 else 0)
        dest.writeInt(if (isImportant) 1 else 0)
    }
}
