/*
 * Models a booking event's status as read from JSON through Jackson: a required code plus an
 * optional name and approval state, with ApiModel as its marker type. The companion and the nested
 * Approval object hold status values produced by StringDecoder when each object is first
 * initialized. The companion also groups codes into sets for booked, supported, possibly
 * unconfirmed and flight-confirmation cases. Callers check a status with the static equals helper,
 * which matches a given name against an instance's code without regard to case.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import app.trips.data.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

/**
 * Only code is required; name and approvalState default to null when built from Kotlin without
 * them. Being a data class, its generated equals compares all three fields, unlike the companion
 * helper, which looks at code alone.
 */
data class EventStatus(
        @JsonProperty("code") val code: String,
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("approval_state") val approvalState: String? = null) : ApiModel {

    /**
     * Its APPROVED and PENDING are separate from the companion's fields of the same names and are
     * decoded from different inputs, so code must name Approval explicitly to get these values.
     */
    object Approval {
        @JvmField val APPROVED = StringDecoder.decode("1hD0z")
        @JvmField val PENDING = StringDecoder.decode("1hD0k")
    }

    companion object {
        @JvmField val ON_REQUEST = StringDecoder.decode("1hDd")
        @JvmField val PURCHASED = StringDecoder.decode("1hDT")
        @JvmField val CANCELLED = StringDecoder.decode("1hDU")
        @JvmField val CANCEL_IN_PROGRESS = StringDecoder.decode("1hDK")
        @JvmField val TICKETED = StringDecoder.decode("1hDs")
        @JvmField val ON_HOLD = StringDecoder.decode("1hDa")
        @JvmField val APPROVED = StringDecoder.decode("1hDI")
        @JvmField val DRAFT = StringDecoder.decode("1hDG")
        @JvmField val AWAITING_APPROVAL = StringDecoder.decode("1hD2")
        @JvmField val WAIT_LISTED = StringDecoder.decode("1hD6")
        @JvmField val AWAITING_CONFIRMATION = StringDecoder.decode("1hD3")
        @JvmField val CONFIRMED = StringDecoder.decode("1hDg")
        @JvmField val PENDING = StringDecoder.decode("1hD5")
        @JvmField val BOOKING_IN_PROGRESS = StringDecoder.decode("1hDB")
        @JvmField val VENDOR_CANCELLED = StringDecoder.decode("1hDb")
        @JvmField val RESERVED = StringDecoder.decode("1hDY")
        @JvmField val REQUEST_RESERVED = StringDecoder.decode("1hDw")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION = StringDecoder.decode("1hDo")
        @JvmField val AWAITING_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("1hD4")
        @JvmField val AWAITING_APPROVAL_VENDOR_CANCELLED = StringDecoder.decode("1hDF")
        @JvmField val HIDDEN = StringDecoder.decode("1hDu")
        @JvmField val REFUND = StringDecoder.decode("1hDH")
        @JvmField val AWAITING_APPROVAL_WAITLISTED = StringDecoder.decode("1hDl")
        @JvmField val DELETED = StringDecoder.decode("1hDS")
        @JvmField val REFUSED_VENDOR_CANCELLED = StringDecoder.decode("1hDv")
        @JvmField val AWAITING_CONFIRMATION_WAITLISTED = StringDecoder.decode("1hDD")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("1hD7")
        @JvmField val CONFIRMED_VENDOR_CANCELLED = StringDecoder.decode("1hDj")
        @JvmField val REFUSED = StringDecoder.decode("1hDO")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED = StringDecoder.decode("1hDJ")
        @JvmField val TRAVELED = StringDecoder.decode("1hDE")

        /**
         * Booking statuses that represent valid bookings.
         */
        @JvmField
        val STATUS_CODES_BOOKED = setOf(StringDecoder.decode("1hDz"),StringDecoder.decode("1hDk"),StringDecoder.decode("1hDx"),StringDecoder.decode("1hDM"))

        /**
         * Booking statuses that we expect and have some support for.
         */
        @JvmField
        val STATUS_CODES_SUPPORTED = setOf(
                StringDecoder.decode("1hDf"),StringDecoder.decode("1hDm"),StringDecoder.decode("1hDy"),StringDecoder.decode("1hDe"),StringDecoder.decode("1hDQ"),StringDecoder.decode("1hDn"),StringDecoder.decode("1hDA"),StringDecoder.decode("1hDW"),StringDecoder.decode("1hDP"),StringDecoder.decode("1hDN"),StringDecoder.decode("1hDt"),
                StringDecoder.decode("1hDc"),StringDecoder.decode("1hD8"),StringDecoder.decode("1hDi"),StringDecoder.decode("1hDC"),StringDecoder.decode("1hDR"),StringDecoder.decode("1hDL"),
                StringDecoder.decode("1hDV"))

        /**
         * Booking statuses that might indicate a booking that was never confirmed.
         */
        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED = setOf(StringDecoder.decode("1hDZ"), StringDecoder.decode("1hDq"), StringDecoder.decode("1hDhr"), StringDecoder.decode("1hDp"), StringDecoder.decode("1hD9"))

        /**
         * Booking statuses that might indicate a booking that needs flight confirmations.
         */
        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED = setOf(StringDecoder.decode("1hDhr"))

        /**
         * Static two-argument helper rather than an override of Any.equals. It returns false for a
         * null event and otherwise ignores case, so equals("abc", EventStatus("ABC")) is true;
         * name and approvalState play no part.
         */
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean {
            return eventStatus != null && statusName.equals(eventStatus.code, ignoreCase = true)
        }
    }

}
