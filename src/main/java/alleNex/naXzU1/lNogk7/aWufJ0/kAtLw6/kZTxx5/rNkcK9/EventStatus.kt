/*
 * Models one event status read from JSON: a required code plus an optional name and approval
 * state. It also holds the known status codes as string constants, decoded once when the class or
 * its nested Approval object is initialised. Callers compare an instance's code against these
 * constants in one of two ways. The static equals helper compares case-insensitively and returns
 * false for a null status, while the grouped code sets use ordinary case-sensitive String
 * equality.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty

import support.text.StringDecoder

import app.client.core.api.ApiModel

/**
 * As a data class, instance equality and hashCode cover code, name and approvalState together; the
 * companion's two-argument equals is a separate static helper and does not change that.
 */
data class EventStatus(
    @JsonProperty("code")
    val code: String,

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("approval_state")
    val approvalState: String? = null,
) : ApiModel {

    /**
     * Kept in its own object, so Java callers reach these as EventStatus.Approval.APPROVED rather
     * than EventStatus.APPROVED; both objects define APPROVED and PENDING, each from a different
     * encoded input.
     */
    object Approval {
        @JvmField
        val APPROVED: String = StringDecoder.decode("BPDBK")

        @JvmField
        val PENDING: String = StringDecoder.decode("BPDBW")
    }

    companion object {
        @JvmField
        val WAIT_LISTED: String = StringDecoder.decode("BPD4m")

        @JvmField
        val DRAFT: String = StringDecoder.decode("BPD4C")

        @JvmField
        val ON_HOLD: String = StringDecoder.decode("BPD4E")

        @JvmField
        val ON_REQUEST: String = StringDecoder.decode("BPD4D")

        @JvmField
        val BOOKING_IN_PROGRESS: String = StringDecoder.decode("BPD45")

        @JvmField
        val APPROVED: String = StringDecoder.decode("BPDBu")

        @JvmField
        val AWAITING_APPROVAL: String = StringDecoder.decode("BPDBU")

        @JvmField
        val AWAITING_APPROVAL_VENDOR_CANCELLED: String = StringDecoder.decode("BPDBv")

        @JvmField
        val AWAITING_APPROVAL_WAITLISTED: String = StringDecoder.decode("BPD4q")

        @JvmField
        val AWAITING_CONFIRMATION: String = StringDecoder.decode("BPD4P")
        @JvmField
        val AWAITING_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("BPD4B")

        @JvmField
        val AWAITING_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("BPD44")

        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION: String = StringDecoder.decode("BPDBT")

        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("BPDB1")

        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("BPDBM")

        @JvmField
        val CANCEL_IN_PROGRESS: String = StringDecoder.decode("BPD4a")

        @JvmField
        val CANCELLED: String = StringDecoder.decode("BPD47")

        @JvmField
        val VENDOR_CANCELLED: String = StringDecoder.decode("BPD4l")

        @JvmField
        val RESERVED: String = StringDecoder.decode("BPD4J")

        @JvmField
        val REQUEST_RESERVED: String = StringDecoder.decode("BPD4W")

        @JvmField
        val CONFIRMED: String = StringDecoder.decode("BPD48")

        @JvmField
        val CONFIRMED_VENDOR_CANCELLED: String = StringDecoder.decode("BPD4I")

        @JvmField
        val REFUSED: String = StringDecoder.decode("BPD4r")

        @JvmField
        val REFUSED_VENDOR_CANCELLED: String = StringDecoder.decode("BPD4K")

        @JvmField
        val PURCHASED: String = StringDecoder.decode("BPD4Y")

        @JvmField
        val PENDING: String = StringDecoder.decode("BPD4s")

        @JvmField
        val TICKETED: String = StringDecoder.decode("BPD4z")

        @JvmField
        val TRAVELED: String = StringDecoder.decode("BPD4b")

        @JvmField
        val REFUND: String = StringDecoder.decode("BPD46")

        @JvmField
        val HIDDEN: String = StringDecoder.decode("BPD4X")

        @JvmField
        val DELETED: String = StringDecoder.decode("BPD4d")

        /**
         * Checking a code with contains is exact and case-sensitive, unlike the static equals
         * helper, so a code that differs only in letter case passes equals but fails these sets.
         */
        @JvmField
        val STATUS_CODES_BOOKED: Set<String> = setOf(
            StringDecoder.decode("BPD4S"), StringDecoder.decode("BPD4f"),
            StringDecoder.decode("BPD4w"), StringDecoder.decode("BPD4Z"),
        )

        /**
         * setOf keeps the listed order when iterated and silently drops any entry that decodes to
         * a value already present.
         */
        @JvmField
        val STATUS_CODES_SUPPORTED: Set<String> = setOf(
            StringDecoder.decode("BPD49"), StringDecoder.decode("BPD4h"), StringDecoder.decode("BPD4V"),
            StringDecoder.decode("BPD4g"), StringDecoder.decode("BPD4H"), StringDecoder.decode("BPD4o"),
            StringDecoder.decode("BPD4N"), StringDecoder.decode("BPD4G"), StringDecoder.decode("BPD4p"),
            StringDecoder.decode("BPD4j"), StringDecoder.decode("BPD4R"), StringDecoder.decode("BPD4F"),
            StringDecoder.decode("BPD4x"), StringDecoder.decode("BPD4A"), StringDecoder.decode("BPD4y"),
            StringDecoder.decode("BPD4e"), StringDecoder.decode("BPD4t"), StringDecoder.decode("BPD40"),
        )

        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED: Set<String> = setOf(
            StringDecoder.decode("BPD4O"), StringDecoder.decode("BPD4L"), StringDecoder.decode("BPD4k"),
            StringDecoder.decode("BPD4i"), StringDecoder.decode("BPD4Q"),
        )

        /**
         * Held as a set, so it is tested with contains like the other groups; its sole entry comes
         * from the same encoded input as one entry of STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED.
         */
        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED: Set<String> = setOf(
            StringDecoder.decode("BPD4k"),
        )

        /**
         * Case-insensitive match of [statusName] against the code of [eventStatus];
         * false when [eventStatus] is null.
         */
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean =
            eventStatus != null && statusName.equals(eventStatus.code, ignoreCase = true)
    }
}
