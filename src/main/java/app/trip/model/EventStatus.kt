/*
 * Models a trip event's status as Jackson maps it, and carries decoded constant codes and code
 * sets that callers compare a status against. Every constant comes from StringDecoder.decode, run
 * once when the companion or the nested Approval object is first initialized. @JvmField exposes
 * each constant to Java as a plain static field. The static equals helper matches a name against
 * the status code without regard to case, and it treats a null status as no match.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.client.mobile.data.ApiModel

import crypto.strings.StringDecoder

/**
 * The generated equals and hashCode cover code, name and approvalState, so two statuses with the
 * same code but different names are unequal.
 */
data class EventStatus(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("approval_state")
    val approvalState: String? = null
) : ApiModel {

    /**
     * Holds its own APPROVED and PENDING, decoded from different inputs than the companion fields
     * of the same names, so EventStatus.Approval.APPROVED and EventStatus.APPROVED are separate
     * fields.
     */
    object Approval {
        @JvmField
        val APPROVED = StringDecoder.decode("PVSY0")
        @JvmField
        val PENDING = StringDecoder.decode("PVSY6")
    }

    /**
     * Companion constants are initialized together, so reading any one field decodes all of them,
     * including the four code sets.
     */
    companion object {
        @JvmField
        val DRAFT = StringDecoder.decode("PVS4")
        @JvmField
        val APPROVED = StringDecoder.decode("PVSN")
        @JvmField
        val ON_REQUEST = StringDecoder.decode("PVS5")
        @JvmField
        val AWAITING_APPROVAL = StringDecoder.decode("PVSp")
        @JvmField
        val AWAITING_CONFIRMATION = StringDecoder.decode("PVSW")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION = StringDecoder.decode("PVS0")
        @JvmField
        val CONFIRMED = StringDecoder.decode("PVSi")
        @JvmField
        val BOOKING_IN_PROGRESS = StringDecoder.decode("PVSq")
        @JvmField
        val PENDING = StringDecoder.decode("PVSc")
        @JvmField
        val PURCHASED = StringDecoder.decode("PVSt")
        @JvmField
        val TICKETED = StringDecoder.decode("PVSVF")
        @JvmField
        val REFUSED = StringDecoder.decode("PVS7")
        @JvmField
        val CANCELLED = StringDecoder.decode("PVSa")
        @JvmField
        val REFUND = StringDecoder.decode("PVSj")
        @JvmField
        val DELETED = StringDecoder.decode("PVSK")
        @JvmField
        val RESERVED = StringDecoder.decode("PVSh")
        @JvmField
        val WAIT_LISTED = StringDecoder.decode("PVSVY")
        @JvmField
        val ON_HOLD = StringDecoder.decode("PVSo")
        @JvmField
        val TRAVELED = StringDecoder.decode("PVSVV")
        @JvmField
        val VENDOR_CANCELLED = StringDecoder.decode("PVSVP")
        @JvmField
        val HIDDEN = StringDecoder.decode("PVSs")
        @JvmField
        val REQUEST_RESERVED = StringDecoder.decode("PVSC")
        @JvmField
        val AWAITING_APPROVAL_VENDOR_CANCELLED = StringDecoder.decode("PVSD")
        @JvmField
        val AWAITING_APPROVAL_WAITLISTED = StringDecoder.decode("PVSL")
        @JvmField
        val AWAITING_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("PVSQ")
        @JvmField
        val AWAITING_CONFIRMATION_WAITLISTED = StringDecoder.decode("PVSz")
        @JvmField
        val CONFIRMED_VENDOR_CANCELLED = StringDecoder.decode("PVSZ")
        @JvmField
        val REFUSED_VENDOR_CANCELLED = StringDecoder.decode("PVSv")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED = StringDecoder.decode("PVSr")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED =
            StringDecoder.decode("PVS6")
        @JvmField
        val CANCEL_IN_PROGRESS = StringDecoder.decode("PVSm")
        /**
         * Read-only sets built by setOf; contains checks on them are case-sensitive, unlike the
         * equals helper below.
         */
        @JvmField
        val STATUS_CODES_BOOKED: Set<String> = setOf(
            StringDecoder.decode("PVSVB"),
            StringDecoder.decode("PVSVk"),
            StringDecoder.decode("PVSVA"),
            StringDecoder.decode("PVSVO")
        )
        @JvmField
        val STATUS_CODES_SUPPORTED: Set<String> = setOf(
            StringDecoder.decode("PVSVR"),
            StringDecoder.decode("PVSV8"),
            StringDecoder.decode("PVSVe"),
            StringDecoder.decode("PVSVn"),
            StringDecoder.decode("PVSVS"),
            StringDecoder.decode("PVSVE"),
            StringDecoder.decode("PVSVd"),
            StringDecoder.decode("PVSV2"),
            StringDecoder.decode("PVSVf"),
            StringDecoder.decode("PVSV9"),
            StringDecoder.decode("PVSVx"),
            StringDecoder.decode("PVSVu"),
            StringDecoder.decode("PVSVI"),
            StringDecoder.decode("PVSV3"),
            StringDecoder.decode("PVSV1"),
            StringDecoder.decode("PVSVU"),
            StringDecoder.decode("PVSVH"),
            StringDecoder.decode("PVSVT")
        )
        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED: Set<String> = setOf(
            StringDecoder.decode("PVSVb"),
            StringDecoder.decode("PVSVX"),
            StringDecoder.decode("PVSVJ"),
            StringDecoder.decode("PVSVM"),
            StringDecoder.decode("PVSVw")
        )
        /**
         * Its one entry is decoded from the same input as one member of
         * STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED.
         */
        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED: Set<String> = setOf(
            StringDecoder.decode("PVSVJ")
        )

        /**
         * A two-argument overload that Java can call as a static method; it is not an override of
         * Any.equals. For example, equals("abc", status with code "ABC") is true, while a null
         * status returns false without reading the name.
         */
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean {
            return eventStatus != null && statusName.equals(eventStatus.code, ignoreCase = true)
        }
    }
}
