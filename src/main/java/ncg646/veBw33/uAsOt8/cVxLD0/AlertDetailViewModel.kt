/*
 * Holds the display data for one notification alert. fromNotification builds it from a
 * NotificationMessage by formatting the creation date for the given Context and reading an urgency
 * flag from the client data properties. Instances go into a Parcel as five values in a fixed
 * order, and CREATOR reads them back in that same order.
 */
package ncg646.veBw33.uAsOt8.cVxLD0

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType
import util.strings.StringDecoder
import org.joda.time.format.ISODateTimeFormat
import unnamed.DateFormatter

data class AlertDetailViewModel(val title: String,
                                val content: String,
                                val date: String = StringDecoder.decode("ZLPSb"),
                                val isCompanyMessage: Boolean = false,
                                val isImportant: Boolean = false) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(title)
			writeString(content)
			writeString(date)
			// A Parcel has no plain boolean write here, so each flag goes in as 1 or 0. CREATOR
			// treats any nonzero value as true.
			writeInt(if (isCompanyMessage) 1 else 0)
			writeInt(if (isImportant) 1 else 0)
		}
	}

	companion object {

		@JvmField
		val DEFAULT_DATE = StringDecoder.decode("ZLPSa")

		@JvmField
		val CREATOR = object : Parcelable.Creator<AlertDetailViewModel> {
			override fun newArray(size: Int) = arrayOfNulls<AlertDetailViewModel>(size)

			// The named arguments read the values in the same order writeToParcel wrote them,
			// which makes the round trip rely on that order.
			override fun createFromParcel(parcel: Parcel) = AlertDetailViewModel(
				title = parcel.readString(),
				content = parcel.readString(),
				date = parcel.readString(),
				isCompanyMessage = parcel.readInt() != 0,
				isImportant = parcel.readInt() != 0
			)
		}

		fun fromNotification(message: NotificationMessage, context: Context): AlertDetailViewModel {
			// A missing property gives null and so false. Otherwise String.toBoolean returns true
			// only for "true", ignoring case, so a value like "yes" yields false.
			val important = StringDecoder.decode("ZLPLG").let { urgency ->
				return@let (message.clientDataProperties[urgency] as String?)?.toBoolean() ?: false
			}

			// The createdDate is parsed with Joda's full ISO date-time format before local
			// formatting, so a malformed string throws. isCompanyMessage is true only for the
			// TRM_MESSAGE type.
			return AlertDetailViewModel(message.title
				, message.content
				, DateFormatter.formatDateTime(context, ISODateTimeFormat.dateTime().parseDateTime(message.createdDate))
				, message.type == NotificationMessageType.TRM_MESSAGE
				, important)
		}
	}
}
