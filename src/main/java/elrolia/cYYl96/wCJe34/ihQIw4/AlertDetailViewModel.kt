/*
 * Holds the title, content, formatted date and two flags of one alert detail as immutable values
 * that can travel in an Android Parcel. fromNotification builds one from a NotificationMessage by
 * parsing createdDate with Joda's full ISO date-time format, which throws IllegalArgumentException
 * on text in any other form, and then formatting it for the given context. Only the TRM_MESSAGE
 * type counts as a company message. Importance comes from a client data property through
 * String.toBoolean, so "TRUE" gives true, while "yes" or a missing key gives false.
 */
package elrolia.cYYl96.wCJe34.ihQIw4

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType

import org.joda.time.format.ISODateTimeFormat

import runtime.strings.StringDecoder

import unnamed.DateFormats
import unnamed.Immutable

@Immutable
data class AlertDetailViewModel(val title: String, val content: String,
                                val date: String = StringDecoder.decode("33tD1"),
                                val isCompanyMessage: Boolean = false,
                                val isImportant: Boolean = false): Parcelable
{
    /* Parcelable interface.
     * ------------------------------------------------------------------------------------------ */

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // Fields are written in constructor order, and createFromParcel reads them back in the
        // same order; reordering either side corrupts every later field.
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(date)
        // Booleans travel as ints, 1 for true and 0 for false; any nonzero value reads back as
        // true.
        dest.writeInt(if (isCompanyMessage) 1 else 0)
        dest.writeInt(if (isImportant     ) 1 else 0)
    }

    companion object Factory
    {
        @JvmField val TAG: String = StringDecoder.decode("33tDp")
        @JvmField val CREATOR: Parcelable.Creator<AlertDetailViewModel>
                = object : Parcelable.Creator<AlertDetailViewModel> {
            override fun createFromParcel(source: Parcel): AlertDetailViewModel
                    = AlertDetailViewModel(source.readString()!!,
                                           source.readString()!!,
                                           source.readString()!!,
                                           source.readInt() != 0,
                                           source.readInt() != 0)

            override fun newArray(size: Int): Array<AlertDetailViewModel?>
                    = arrayOfNulls(size)
        }

        /* Public methods.
         * -------------------------------------------------------------------------------------- */

        fun fromNotification(message: NotificationMessage,
                             context: Context): AlertDetailViewModel
            = AlertDetailViewModel(
                    title = message.title,
                    content = message.content,
                    date = DateFormats.formatDateTime(context, ISODateTimeFormat.dateTime()
                                                                        .parseDateTime(message.createdDate)),
                    isCompanyMessage = message.type == NotificationMessageType.TRM_MESSAGE,
                    isImportant = message.clientDataProperties
                                .get(StringDecoder.decode("33tDO"))
                                ?.toBoolean() ?: false)
    }
}
