/*
 * Holds the title, content, formatted date and two flags shown for one notification, and passes
 * them between Android components as a Parcelable. fromNotification builds an instance from a
 * NotificationMessage: it parses the ISO-8601 creation date and reformats it for the given
 * context, and it derives both flags from the message. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, three strings and then two ints.
 */
package velreRa.p7gZk8.ztgC94.oE4900

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType
import org.joda.time.format.ISODateTimeFormat
import security.strings.StringDecoder
import unnamed.DateFormatUtils
import unnamed.dd4

@dd4
data class AlertDetailViewModel(
    val title: String,
    val content: String,
    val date: String = StringDecoder.decode("qq5UP"),
    val isCompanyMessage: Boolean = false,
    val isImportant: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("qq5Uq")

        @JvmField
        val CREATOR: Parcelable.Creator<AlertDetailViewModel> = object : Parcelable.Creator<AlertDetailViewModel> {
            override fun createFromParcel(parcel: Parcel): AlertDetailViewModel {
                // Reads the fields in exactly the order writeToParcel writes them. The !!
                // assertions hold because the three properties are non-null. Any nonzero int reads
                // back as true.
                return AlertDetailViewModel(
                    title = parcel.readString()!!,
                    content = parcel.readString()!!,
                    date = parcel.readString()!!,
                    isCompanyMessage = parcel.readInt() != 0,
                    isImportant = parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<AlertDetailViewModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Creates an AlertDetailViewModel from a NotificationMessage
         */
        fun fromNotification(
            message: NotificationMessage,
            context: Context
        ): AlertDetailViewModel {
            // ISO-8601 parser for the creation date
            val formatter = ISODateTimeFormat.dateTime()

            // Only TRM_MESSAGE counts as a company message, so every other type gives false.
            val isCompanyMessage = message.type == NotificationMessageType.TRM_MESSAGE

            // Read the "important" flag from the client data
            val isImportant = (message.clientDataProperties[StringDecoder.decode("qq5Ul")] as String?)
                ?.toBoolean() ?: false
            
            // The important flag is true only for a string that toBoolean accepts, such as "true"
            // in any case. A missing key or any other text gives false. parseDateTime throws
            // IllegalArgumentException when createdDate is not in ISO date-time form.
            return AlertDetailViewModel(
                title = message.title,
                content = message.content,
                date = DateFormatUtils.formatDateTime(
                    context, 
                    formatter.parseDateTime(message.createdDate)
                ),
                isCompanyMessage = isCompanyMessage,
                isImportant = isImportant
            )
        }
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(date)
        // Booleans are written as 1 or 0, matching the readInt() != 0 check in createFromParcel.
        dest.writeInt(if (isCompanyMessage) 1 else 0)
        dest.writeInt(if (isImportant) 1 else 0)
    }
}
