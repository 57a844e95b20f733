/*
 * Holds the display fields of one notification and passes them between components as a Parcelable.
 * fromNotification maps a NotificationMessage into it, formatting the ISO timestamp for display
 * and reading the priority flag from the client data properties. writeToParcel and CREATOR must
 * keep the same field order, because the parcel holds three strings and then two ints with no
 * tags.
 */
package renvoRix.j40Dc9.kbeXT6.j2mXb7

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageType

import obfuscation.strings.StringDecoder

import org.joda.time.format.ISODateTimeFormat

import unnamed.DateDisplayFormatter

data class AlertDetailViewModel(
	val title: String,
	val content: String,
	val date: String = StringDecoder.decode("WxlxI"),
	val isCompanyMessage: Boolean = false,
	val isImportant: Boolean = false
) : Parcelable {

	companion object {

		@JvmField
		val DEFAULT_VALUE: String = StringDecoder.decode("WxlxY")

		fun fromNotification(
			notificationMessage: NotificationMessage,
			context: Context
		): AlertDetailViewModel {
			val notificationHeadline = notificationMessage.title
			val notificationBody = notificationMessage.content
			// Parsing throws an exception if createdDate does not match the strict ISO date-time
			// pattern.
			val dateTime = ISODateTimeFormat.dateTime()
				.parseDateTime(notificationMessage.createdDate)
				.let { DateDisplayFormatter.format(context, it) }
			val isCompanyMessage = notificationMessage.type == NotificationMessageType.TRM_MESSAGE
			// A missing entry gives false, and any string other than "true" (in any letter case)
			// also gives false.
			val notificationIsPriority =
				(notificationMessage.clientDataProperties[StringDecoder.decode("Wxlo5")] as String?)?.toBoolean() ?:
						false

			return AlertDetailViewModel(
				notificationHeadline,
				notificationBody,
				dateTime,
				isCompanyMessage,
				notificationIsPriority
			)
		}

		@JvmField

		val CREATOR: Parcelable.Creator<AlertDetailViewModel> = object :
			Parcelable.Creator<AlertDetailViewModel> {

			override fun createFromParcel(`in`: Parcel): AlertDetailViewModel {
				// Reads the fields back in writeToParcel's order, and each int is true when it is
				// non-zero.
				return AlertDetailViewModel(
					`in`.readString()!!,
					`in`.readString()!!,
					`in`.readString()!!,
					`in`.readInt() != 0,
					`in`.readInt() != 0
				)
			}

			override fun newArray(size: Int): Array<AlertDetailViewModel?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(
		dest: Parcel,
		flags: Int
	) {
		dest.writeString(title)
		dest.writeString(content)
		dest.writeString(date)
		dest.writeInt(if (isCompanyMessage) 1 else 0)
		dest.writeInt(if (isImportant) 1 else 0)
	}

}
