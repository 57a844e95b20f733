/*
 * Models a trip event's status as read from JSON: a required code plus an optional name and
 * approval state, with string constants to compare them against. Each constant comes from
 * StringDecoder applied to an encoded literal when its holder is first initialized, so the values
 * stay fixed for the life of the process. The companion groups codes into sets, and
 * EventFilterPredicate shows only events whose code is in STATUS_CODES_SUPPORTED. Set lookups
 * match exactly, while the companion equals helper ignores case.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

import com.travel.app.model.ApiModel

/**
 * [EventStatus] is used to give more information about a [TripEvent].
 */
data class EventStatus(
    @JsonProperty("code") val code: String,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("approval_state") val approvalState: String? = null
) : ApiModel {

    /**
     * Approval-state values kept apart from the status codes in the companion. Approval.PENDING
     * and Approval.APPROVED are separate fields from the companion's PENDING and APPROVED and are
     * built from different encoded literals, so the two pairs must not be swapped.
     */
    object Approval {
        @JvmField
        val PENDING: String = StringDecoder.decode("rDWp")
        @JvmField
        val APPROVED: String = StringDecoder.decode("rDWw")
    }

    companion object {
        @JvmField
        val AWAITING_APPROVAL: String = StringDecoder.decode("rDWEZ")
        @JvmField
        val WAIT_LISTED: String = StringDecoder.decode("rDWEs")
        @JvmField
        val REQUEST_RESERVED: String = StringDecoder.decode("rDWEF")
        @JvmField
        val VENDOR_CANCELLED: String = StringDecoder.decode("rDWEl")
        @JvmField
        val CONFIRMED: String = StringDecoder.decode("rDWEA")
        @JvmField
        val CANCELLED: String = StringDecoder.decode("rDWEd")
        @JvmField
        val DELETED: String = StringDecoder.decode("rDWEc")
        @JvmField
        val RESERVED: String = StringDecoder.decode("rDWEi")
        @JvmField
        val REFUND: String = StringDecoder.decode("rDWEy")
        @JvmField
        val PURCHASED: String = StringDecoder.decode("rDWE2")
        @JvmField
        val AWAITING_APPROVAL_WAITLISTED: String = StringDecoder.decode("rDWEk")
        @JvmField
        val AWAITING_APPROVAL_VENDOR_CANCELLED: String = StringDecoder.decode("rDWE8")
        @JvmField
        val AWAITING_CONFIRMATION: String = StringDecoder.decode("rDWEx")
        @JvmField
        val AWAITING_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("rDWEt")
        @JvmField
        val AWAITING_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("rDWEq")
        @JvmField
        val CONFIRMED_VENDOR_CANCELLED: String = StringDecoder.decode("rDWEa")
        @JvmField
        val APPROVED: String = StringDecoder.decode("rDWEL")
        @JvmField
        val ON_REQUEST: String = StringDecoder.decode("rDWEp")
        @JvmField
        val REFUSED: String = StringDecoder.decode("rDWEJ")
        @JvmField
        val REFUSED_VENDOR_CANCELLED: String = StringDecoder.decode("rDWEP")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("rDWER")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("rDWEX")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION: String = StringDecoder.decode("rDWEh")
        @JvmField
        val PENDING: String = StringDecoder.decode("rDWEn")
        @JvmField
        val TRAVELED: String = StringDecoder.decode("rDWEo")
        @JvmField
        val HIDDEN: String = StringDecoder.decode("rDWE9")
        @JvmField
        val TICKETED: String = StringDecoder.decode("rDWEN")
        @JvmField
        val DRAFT: String = StringDecoder.decode("rDWEM")
        @JvmField
        val ON_HOLD: String = StringDecoder.decode("rDWEw")
        @JvmField
        val BOOKING_IN_PROGRESS: String = StringDecoder.decode("rDWEQ")
        @JvmField
        val CANCEL_IN_PROGRESS: String = StringDecoder.decode("rDWEY")

        /**
         * Four codes grouped as booked. Contains on this set is case-sensitive, so a code that
         * differs only in case is not a member, unlike a check made through equals.
         */
        @JvmField
        val STATUS_CODES_BOOKED: Set<String> = setOf(
            StringDecoder.decode("rDWE7"),
            StringDecoder.decode("rDWET"),
            StringDecoder.decode("rDWEe"),
            StringDecoder.decode("rDWES")
        )

        /**
         * Status codes of events that may be displayed.
         */
        @JvmField
        val STATUS_CODES_SUPPORTED: Set<String> = setOf(
            StringDecoder.decode("rDWEv"),
            StringDecoder.decode("rDWEI"),
            StringDecoder.decode("rDWEj"),
            StringDecoder.decode("rDWEm"),
            StringDecoder.decode("rDWE4"),
            StringDecoder.decode("rDWE6"),
            StringDecoder.decode("rDWEu"),
            StringDecoder.decode("rDWEK"),
            StringDecoder.decode("rDWEf"),
            StringDecoder.decode("rDWEg"),
            StringDecoder.decode("rDWEb"),
            StringDecoder.decode("rDWEG"),
            StringDecoder.decode("rDWEC"),
            StringDecoder.decode("rDWEz"),
            StringDecoder.decode("rDWr3"),
            StringDecoder.decode("rDWrE"),
            StringDecoder.decode("rDWEH"),
            StringDecoder.decode("rDWEB")
        )

        /**
         * Five codes. The literal decoded for STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED also
         * appears here, so that one-element set is a subset of this one.
         */
        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED: Set<String> = setOf(
            StringDecoder.decode("rDWr1"),
            StringDecoder.decode("rDWrW"),
            StringDecoder.decode("rDWrU"),
            StringDecoder.decode("rDWrr"),
            StringDecoder.decode("rDWrD")
        )

        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED: Set<String> = setOf(StringDecoder.decode("rDWrU"))

        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean {
            // Code is non-null in the constructor, so only the status itself needs a null check
            // before the comparison.
            return eventStatus != null && statusName.equals(eventStatus.code, ignoreCase = true)
        }
    }
}
