/*
 * Holds a trip or item status as read from JSON: a required code plus an optional display name and
 * approval state, mapped by Jackson property names. The companion supplies known status codes,
 * each produced by StringDecoder.decode, both as single constants and as sets that group codes for
 * booked, supported, booking/unbooked and flight confirmation checks. Callers compare an instance
 * against a constant through the static equals helper, which accepts a null status and ignores
 * case.
 */
package app.trips.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.api.ApiModel

import util.strings.StringDecoder

/**
 * Defines the status for a trip or an individual trip item
 */
data class EventStatus(
        @JsonProperty("code") val code: String,
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("approval_state") val approvalState: String? = null
) : ApiModel {

    /* Approval state types*/
    object Approval {
        /**
         * These are for checking approvalState rather than code; they decode different inputs from
         * the companion's PENDING and APPROVED, so use these, not the companion constants of the
         * same name, when testing approvalState.
         */
        @JvmField val PENDING = StringDecoder.decode("WottG")
        @JvmField val APPROVED = StringDecoder.decode("WottH")
    }

    companion object {

        /**
         * Read-only sets; contains compares exactly and case-sensitively, unlike the equals helper
         * below, so a code that differs only in letter case passes the helper but fails a set
         * lookup.
         */
        @JvmField val STATUS_CODES_BOOKED = setOf(
                StringDecoder.decode("WotW7"),
                StringDecoder.decode("WotWj"),
                StringDecoder.decode("WotW0"),
                StringDecoder.decode("WotWB"))
        @JvmField val STATUS_CODES_SUPPORTED = setOf(
                StringDecoder.decode("WotWV"),
                StringDecoder.decode("WotWa"),
                StringDecoder.decode("WotWO"),
                StringDecoder.decode("WotWT"),
                StringDecoder.decode("WotWR"),
                StringDecoder.decode("WotWC"),
                StringDecoder.decode("WotW1"),
                StringDecoder.decode("WotWU"),
                StringDecoder.decode("WotWN"),
                StringDecoder.decode("Wotoi"),
                StringDecoder.decode("Wotox"),
                StringDecoder.decode("WotoW"),
                StringDecoder.decode("Wotoo"),
                StringDecoder.decode("Wotot"),
                StringDecoder.decode("Woto3"),
                StringDecoder.decode("Wotog"),
                StringDecoder.decode("WotWS"),
                StringDecoder.decode("WotWd"))

        @JvmField val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED = setOf(
                StringDecoder.decode("WotoG"),
                StringDecoder.decode("Wotop"),
                StringDecoder.decode("Wotoz"),
                StringDecoder.decode("Wotoy"),
                StringDecoder.decode("WotoH"))
        /**
         * Decodes the same input as one entry of STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED, so its
         * single code is also a member of that set.
         */
        @JvmField val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED = setOf(StringDecoder.decode("Wotoz"))

        @JvmField val CANCELLED = StringDecoder.decode("WotWn")
        @JvmField val DELETED = StringDecoder.decode("WotW4")
        @JvmField val DRAFT = StringDecoder.decode("WotWf")
        @JvmField val HIDDEN = StringDecoder.decode("WotWl")
        @JvmField val CANCEL_IN_PROGRESS = StringDecoder.decode("WotWv")
        @JvmField val PENDING = StringDecoder.decode("WotWc")
        @JvmField val BOOKING_IN_PROGRESS = StringDecoder.decode("WotWY")
        @JvmField val RESERVED = StringDecoder.decode("WotWF")
        @JvmField val ON_REQUEST = StringDecoder.decode("WotWk")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION = StringDecoder.decode("WotWh")
        @JvmField val AWAITING_APPROVAL = StringDecoder.decode("WotWZ")
        @JvmField val AWAITING_APPROVAL_VENDOR_CANCELLED = StringDecoder.decode("WotWK")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("WotW5")
        @JvmField val TRAVELED = StringDecoder.decode("WotWP")
        @JvmField val AWAITING_CONFIRMATION = StringDecoder.decode("WotWs")
        @JvmField val AWAITING_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("WotWu")
        @JvmField val WAIT_LISTED = StringDecoder.decode("WotWE")
        @JvmField val REFUSED_VENDOR_CANCELLED = StringDecoder.decode("WotWA")
        @JvmField val VENDOR_CANCELLED = StringDecoder.decode("WotWD")
        @JvmField val CONFIRMED_VENDOR_CANCELLED = StringDecoder.decode("WotWI")
        @JvmField val AWAITING_CONFIRMATION_WAITLISTED = StringDecoder.decode("WotWe")
        @JvmField val AWAITING_APPROVAL_WAITLISTED = StringDecoder.decode("WotWq")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED = StringDecoder.decode("WotWX")
        @JvmField val REQUEST_RESERVED = StringDecoder.decode("WotW8")

        @JvmField val REFUND = StringDecoder.decode("WotW2")
        @JvmField val TICKETED = StringDecoder.decode("WotWw")
        @JvmField val CONFIRMED = StringDecoder.decode("WotWm")
        @JvmField val ON_HOLD = StringDecoder.decode("WotWM")
        @JvmField val PURCHASED = StringDecoder.decode("WotWJ")
        @JvmField val APPROVED = StringDecoder.decode("WotW6")
        @JvmField val REFUSED = StringDecoder.decode("WotWQ")


        /* Helper method to determine if a status code represents a particular type of status */
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean {
            // A null status yields false. Otherwise the codes match ignoring case: statusName
            // "Confirmed" against code "CONFIRMED" returns true. As a two-argument companion
            // function, it does not override the data class equals.
            return eventStatus != null && statusName.equals(eventStatus.code, ignoreCase = true)
        }
    }
}
