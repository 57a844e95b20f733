/*
 * EventStatus carries a booking status code with an optional display name and approval state,
 * mapped to JSON keys through Jackson and typed as a RailModel. Its companion holds named status
 * codes and groups of codes, each value produced by StringDecoder.decode when the companion is
 * first initialised. The static equals helper matches a status name against an EventStatus code
 * ignoring case. The nested Approval object keeps approval-state values apart from the status
 * codes.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty

import codec.strings.StringDecoder

import app.core.model.RailModel

/**
 * Only code is required; name and approvalState fall back to null through their Kotlin defaults.
 */
data class EventStatus(
    @JsonProperty("code") val code: String,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("approval_state") val approvalState: String? = null,
) : RailModel {

    /**
     * Fixed pieces from StringDecoder are joined with the three fields, and a null name or
     * approvalState is written as the text null by string concatenation.
     */
    override fun toString(): String =
        StringDecoder.decode("mMFMf") + code + StringDecoder.decode("mMFMW") + name +
            StringDecoder.decode("mMFMe") + approvalState + StringDecoder.decode("mMFMa")

    /**
     * Approval.PENDING and Approval.APPROVED are separate fields from the companion's PENDING and
     * APPROVED and are built from different decode inputs, so code must name the qualified one it
     * means.
     */
    object Approval {
        @JvmField val PENDING: String = StringDecoder.decode("mMFM2")
        @JvmField val APPROVED: String = StringDecoder.decode("mMFMx")
    }

    companion object {
        @JvmField val PENDING: String = StringDecoder.decode("mMFu")
        @JvmField val DRAFT: String = StringDecoder.decode("mMF7")
        @JvmField val ON_HOLD: String = StringDecoder.decode("mMFS")
        @JvmField val VENDOR_CANCELLED: String = StringDecoder.decode("mMFJ")
        @JvmField val REFUSED: String = StringDecoder.decode("mMFN")
        @JvmField val AWAITING_APPROVAL: String = StringDecoder.decode("mMFa")
        @JvmField val AWAITING_CONFIRMATION: String = StringDecoder.decode("mMF3")
        @JvmField val CONFIRMED: String = StringDecoder.decode("mMFF")
        @JvmField val REFUSED_VENDOR_CANCELLED: String = StringDecoder.decode("mMF4")
        @JvmField val AWAITING_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("mMFH")
        @JvmField val CONFIRMED_VENDOR_CANCELLED: String = StringDecoder.decode("mMFc")
        @JvmField val AWAITING_APPROVAL_VENDOR_CANCELLED: String = StringDecoder.decode("mMFw")
        @JvmField val REFUND: String = StringDecoder.decode("mMFs")
        @JvmField val CANCELLED: String = StringDecoder.decode("mMFb")
        @JvmField val RESERVED: String = StringDecoder.decode("mMFZ")
        @JvmField val ON_REQUEST: String = StringDecoder.decode("mMFD")
        @JvmField val PURCHASED: String = StringDecoder.decode("mMFv")
        @JvmField val TICKETED: String = StringDecoder.decode("mMFq")
        @JvmField val TRAVELED: String = StringDecoder.decode("mMFQ")
        @JvmField val CANCEL_IN_PROGRESS: String = StringDecoder.decode("mMFI")
        @JvmField val REQUEST_RESERVED: String = StringDecoder.decode("mMFR")
        @JvmField val WAIT_LISTED: String = StringDecoder.decode("mMFP")
        @JvmField val BOOKING_IN_PROGRESS: String = StringDecoder.decode("mMFC")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("mMF2")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("mMFi")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION: String = StringDecoder.decode("mMFx")
        @JvmField val APPROVED: String = StringDecoder.decode("mMFf")
        @JvmField val DELETED: String = StringDecoder.decode("mMF1")
        @JvmField val AWAITING_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("mMFA")
        @JvmField val AWAITING_APPROVAL_WAITLISTED: String = StringDecoder.decode("mMF5")
        @JvmField val HIDDEN: String = StringDecoder.decode("mMF9")

        /**
         * This two-argument helper does not override Any.equals, and the data class's own equals
         * still compares all three fields. It returns false for a null status, and otherwise
         * compares only the code with case ignored, so "abc" matches a code of "ABC".
         */
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean =
            eventStatus != null && statusName.equals(eventStatus.code, ignoreCase = true)


        /**
         * These four codes come from their own decode inputs rather than from the named constants
         * above, and Set.contains checks against them are case-sensitive, unlike the equals
         * helper.
         */
        @JvmField
        val STATUS_CODES_BOOKED: Set<String> = setOf(
            StringDecoder.decode("mMFV"),
            StringDecoder.decode("mMFt"),
            StringDecoder.decode("mMFE"),
            StringDecoder.decode("mMFp")
        )

        /**
         * Eighteen decode calls feed this set, and setOf keeps one copy of any values that come
         * out equal, so its size can be smaller than eighteen.
         */
        @JvmField
        val STATUS_CODES_SUPPORTED: Set<String> = setOf(
            StringDecoder.decode("mMFk"),
            StringDecoder.decode("mMFo"),
            StringDecoder.decode("mMFY"),
            StringDecoder.decode("mMF8"),
            StringDecoder.decode("mMFd"),
            StringDecoder.decode("mMFG"),
            StringDecoder.decode("mMFL"),
            StringDecoder.decode("mMFz"),
            StringDecoder.decode("mMFl"),
            StringDecoder.decode("mMFj"),
            StringDecoder.decode("mMFh"),
            StringDecoder.decode("mMF6"),
            StringDecoder.decode("mMFO"),
            StringDecoder.decode("mMFr"),
            StringDecoder.decode("mMFX"),
            StringDecoder.decode("mMFn"),
            StringDecoder.decode("mMFU"),
            StringDecoder.decode("mMFg"),
        )
        /**
         * This set has no initialiser here; it is assigned in the init block below, which Kotlin
         * requires to happen exactly once before the companion is used.
         */
        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED: Set<String>


        /**
         * This set is also assigned only in the init block, together with the unbooked set.
         */
        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED: Set<String>

        /**
         * The init block runs after the property initialisers written above it. Decoding the
         * shared code once and putting it in both sets keeps the two sets holding the same string.
         */
        init {
            // The third unbooked code is also the only flight confirmation code.
            val sharedCode = StringDecoder.decode("mMFMM")
            STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED = setOf(
                StringDecoder.decode("mMFy"),
                StringDecoder.decode("mMFM0"),
                sharedCode,
                StringDecoder.decode("mMFT"),
                StringDecoder.decode("mMFB")
            )
            STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED = setOf(
                sharedCode
            )
        }
    }
}
