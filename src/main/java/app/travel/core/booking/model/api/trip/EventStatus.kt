/*
 * Models an event's status as read from JSON, with a code, an optional name and an optional
 * approval state, and holds the known status codes as constants and sets. Every constant and set
 * entry comes from StringDecoder.decode when its holder object is first initialised.
 * EventFilterPredicate checks codes against STATUS_CODES_SUPPORTED with an exact, case-sensitive
 * lookup, while the equals helper here ignores case.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty
import app.client.core.model.ApiModel
import util.text.StringDecoder

/**
 * code has no default and is non-null, unlike name and approvalState, which default to null when
 * absent.
 */
data class EventStatus(
    @JsonProperty("code") val code: String,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("approval_state") val approvalState: String? = null
) : ApiModel {

    /**
     * Approval has fields named APPROVED and PENDING, and so does the companion below, so Java
     * callers reach them as EventStatus.Approval.APPROVED versus EventStatus.APPROVED; each pair
     * comes from different encoded inputs.
     */
    object Approval {
        @JvmField
        val APPROVED: String = StringDecoder.decode("wU3wg")
        @JvmField
        val PENDING: String = StringDecoder.decode("wU3w0")
    }

    companion object {
        @JvmField
        val APPROVED: String = StringDecoder.decode("wU3wq")
        @JvmField
        val AWAITING_APPROVAL: String = StringDecoder.decode("wU3wz")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION: String = StringDecoder.decode("wU3wB")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("wU3wC")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("wU3wJ")
        @JvmField
        val AWAITING_APPROVAL_VENDOR_CANCELLED: String = StringDecoder.decode("wU3wZ")
        @JvmField
        val AWAITING_APPROVAL_WAITLISTED: String = StringDecoder.decode("wU3wF")
        @JvmField
        val AWAITING_CONFIRMATION: String = StringDecoder.decode("wU3wi")
        @JvmField
        val AWAITING_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("wU3wu")
        @JvmField
        val AWAITING_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("wU3wy")
        @JvmField
        val BOOKING_IN_PROGRESS: String = StringDecoder.decode("wU3wI")
        @JvmField
        val CANCELLED: String = StringDecoder.decode("wU3wN")
        @JvmField
        val CANCEL_IN_PROGRESS: String = StringDecoder.decode("wU3wm")
        @JvmField
        val CONFIRMED: String = StringDecoder.decode("wU3w6")
        @JvmField
        val CONFIRMED_VENDOR_CANCELLED: String = StringDecoder.decode("wU3wx")
        @JvmField
        val DELETED: String = StringDecoder.decode("wU3wG")
        @JvmField
        val DRAFT: String = StringDecoder.decode("wU3wn")
        @JvmField
        val HIDDEN: String = StringDecoder.decode("wU3wO")
        @JvmField
        val ON_HOLD: String = StringDecoder.decode("wU3wV")
        @JvmField
        val ON_REQUEST: String = StringDecoder.decode("wU3w7")
        @JvmField
        val PENDING: String = StringDecoder.decode("wU3wt")
        @JvmField
        val PURCHASED: String = StringDecoder.decode("wU3wd")
        @JvmField
        val REFUND: String = StringDecoder.decode("wU3wY")
        @JvmField
        val REFUSED: String = StringDecoder.decode("wU3wk")
        @JvmField
        val REFUSED_VENDOR_CANCELLED: String = StringDecoder.decode("wU3wb")
        @JvmField
        val REQUEST_RESERVED: String = StringDecoder.decode("wU3wT")
        @JvmField
        val RESERVED: String = StringDecoder.decode("wU3w1")
        @JvmField
        val TICKETED: String = StringDecoder.decode("wU3wL")
        @JvmField
        val TRAVELED: String = StringDecoder.decode("wU3wr")
        @JvmField
        val VENDOR_CANCELLED: String = StringDecoder.decode("wU329")
        @JvmField
        val WAIT_LISTED: String = StringDecoder.decode("wU32U")

        /**
         * Four entries; membership here is an exact string match, not the case-insensitive
         * comparison used by equals.
         */
        @JvmField
        val STATUS_CODES_BOOKED: Set<String> =
            setOf(
                StringDecoder.decode("wU32o"),
                StringDecoder.decode("wU32X"),
                StringDecoder.decode("wU32w"),
                StringDecoder.decode("wU322")
            )

        /**
         * Built from 18 decoded values; EventFilterPredicate keeps an event that is neither a
         * hotel attachment nor a fee only when its status code is one of these.
         */
        @JvmField
        val STATUS_CODES_SUPPORTED: Set<String> =
            setOf(
                StringDecoder.decode("wU324"),
                StringDecoder.decode("wU328"),
                StringDecoder.decode("wU32g"),
                StringDecoder.decode("wU320"),
                StringDecoder.decode("wU323"),
                StringDecoder.decode("wU32l"),
                StringDecoder.decode("wU32H"),
                StringDecoder.decode("wU32K"),
                StringDecoder.decode("wU32a"),
                StringDecoder.decode("wU32D"),
                StringDecoder.decode("wU32M"),
                StringDecoder.decode("wU32f"),
                StringDecoder.decode("wU32W"),
                StringDecoder.decode("wU32v"),
                StringDecoder.decode("wU32P"),
                StringDecoder.decode("wU32p"),
                StringDecoder.decode("wU32Q"),
                StringDecoder.decode("wU32R")
            )

        /**
         * Five entries; the third is decoded from the same input as the sole entry of
         * STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED.
         */
        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED: Set<String> =
            setOf(
                StringDecoder.decode("wU32c"),
                StringDecoder.decode("wU325"),
                StringDecoder.decode("wU32S"),
                StringDecoder.decode("wU32e"),
                StringDecoder.decode("wU32A")
            )

        /**
         * One entry, so this set is contained in STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED.
         */
        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED: Set<String> =
            setOf(
                StringDecoder.decode("wU32S")
            )

        /**
         * Ignores case and returns false for a null status, e.g. equals("abc", EventStatus("ABC"))
         * is true and equals("abc", null) is false.
         */
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?) =
            eventStatus != null && statusName.equals(eventStatus.code, true)
    }
}
