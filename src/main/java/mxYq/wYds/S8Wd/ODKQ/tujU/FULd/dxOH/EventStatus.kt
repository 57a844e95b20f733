/*
 * Describes the status of a travel event as read through Jackson, and holds the status codes the
 * program compares against. Every constant is a string produced by StringDecoder.decode when its
 * holder object is first initialized, so the values are fixed for the run but can't be read from
 * the source. Single codes are matched through the companion equals helper, which ignores case.
 * Membership in the sets goes through String.equals and so is case-sensitive.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH

import app.travel.core.api.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import support.text.StringDecoder

/**
 * Only code is required, while name and approvalState fall back to null. As a data class, two
 * instances are equal only when all three fields match, and code is compared exactly rather than
 * ignoring case.
 */
data class EventStatus(
    @JsonProperty("code") val code: String,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("approval_state") val approvalState: String? = null,
) : ApiModel {

    /**
     * Approval values live in their own object, so Approval.PENDING is a separate field from the
     * companion's PENDING, and the two are decoded from different input.
     */
    object Approval {
        @JvmField
        val APPROVED: String = StringDecoder.decode("jmE")
        @JvmField
        val PENDING: String = StringDecoder.decode("jm2")
    }

    companion object {
        @JvmField val AWAITING_CONFIRMATION = StringDecoder.decode("jmY")
        @JvmField val BOOKING_IN_PROGRESS = StringDecoder.decode("jmv")
        @JvmField val CANCELLED = StringDecoder.decode("jmD")
        @JvmField val CANCEL_IN_PROGRESS = StringDecoder.decode("jmF")
        @JvmField val CONFIRMED = StringDecoder.decode("jmK")
        @JvmField val DRAFT = StringDecoder.decode("jmxB")
        @JvmField val HIDDEN = StringDecoder.decode("jmxx")
        @JvmField val ON_HOLD = StringDecoder.decode("jmx6")
        @JvmField val ON_REQUEST = StringDecoder.decode("jmxI")
        @JvmField val PENDING = StringDecoder.decode("jmxS")
        @JvmField val REFUND = StringDecoder.decode("jmx5")
        @JvmField val REFUSED = StringDecoder.decode("jmxz")
        @JvmField val RESERVED = StringDecoder.decode("jmxO")
        @JvmField val VENDOR_CANCELLED = StringDecoder.decode("jmxd")
        @JvmField val WAIT_LISTED = StringDecoder.decode("jmxw")

        @JvmField val REFUSED_VENDOR_CANCELLED = StringDecoder.decode("jmxq")
        @JvmField val TRAVELED = StringDecoder.decode("jmxk")

        @JvmField val APPROVED = StringDecoder.decode("jmh")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION = StringDecoder.decode("jmU")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("jmX")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED = StringDecoder.decode("jmg")
        @JvmField val AWAITING_APPROVAL_VENDOR_CANCELLED = StringDecoder.decode("jmo")
        @JvmField val AWAITING_APPROVAL_WAITLISTED = StringDecoder.decode("jmV")
        @JvmField val AWAITING_APPROVAL = StringDecoder.decode("jmc")
        @JvmField val AWAITING_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("jmy")
        @JvmField val AWAITING_CONFIRMATION_WAITLISTED = StringDecoder.decode("jmA")
        @JvmField val PURCHASED = StringDecoder.decode("jmxW")
        @JvmField val TICKETED = StringDecoder.decode("jmx3")
        @JvmField val DELETED = StringDecoder.decode("jmZ")
        @JvmField val CONFIRMED_VENDOR_CANCELLED = StringDecoder.decode("jmQ")
        @JvmField val REQUEST_RESERVED = StringDecoder.decode("jmxa")

        /**
         * setOf keeps insertion order and drops duplicates, so if two entries decode to the same
         * string the set holds only one copy.
         */
        @JvmField
        val STATUS_CODES_BOOKED = setOf(
            StringDecoder.decode("jmxf"),
            StringDecoder.decode("jmxm"),
            StringDecoder.decode("jmx0"),
            StringDecoder.decode("jmx8")
        )

        @JvmField
        val STATUS_CODES_SUPPORTED = setOf(
            StringDecoder.decode("jmxp"),
            StringDecoder.decode("jmxC"),
            StringDecoder.decode("jmxr"),
            StringDecoder.decode("jmx1"),
            StringDecoder.decode("jmxN"),
            StringDecoder.decode("jmxu"),
            StringDecoder.decode("jmxR"),
            StringDecoder.decode("jmxj"),
            StringDecoder.decode("jmxT"),
            StringDecoder.decode("jmxi"),
            StringDecoder.decode("jmxs"),
            StringDecoder.decode("jmx9"),
            StringDecoder.decode("jmxn"),
            StringDecoder.decode("jmxM"),
            StringDecoder.decode("jmxG"),
            StringDecoder.decode("jmxL"),
            StringDecoder.decode("jmxe"),
            StringDecoder.decode("jmxJ")
        )

        /**
         * One entry is built from the same encoded input as the only entry of
         * STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED, so that value is also a member here.
         */
        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED = setOf(
            StringDecoder.decode("jmxP"),
            StringDecoder.decode("jmxb"),
            StringDecoder.decode("jmx4"),
            StringDecoder.decode("jmxl"),
            StringDecoder.decode("jmx7")
        )

        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED = setOf(StringDecoder.decode("jmx4"))

        /** Compares the status code case-insensitively; false when there is no status. */
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean =
            eventStatus != null && statusName.equals(eventStatus.code, ignoreCase = true)

    }

}
