/*
 * Models an itinerary event's status as read from JSON, and holds the status code values and code
 * sets that events are checked against. Each constant is computed by StringDecoder when its holder
 * is initialized: the companion's values when EventStatus itself is, and Approval's on first use
 * of that object. EventFilterPredicate keeps an event that is neither a fee nor a hotel attach
 * only when it has a status and its code is in STATUS_CODES_SUPPORTED, once unbooked events that
 * have ended are hidden. Membership in these sets matches exact strings, while the companion's
 * equals helper ignores case.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import com.travel.app.model.ApiModel

/**
 * Holds one status. Code is required and is the only field the sets and the helper compare; name
 * and approvalState may be missing and default to null. approvalState stays a plain string, and
 * the values it is meant to take are the strings in Approval. As a data class, instance equality
 * covers all three properties, but the companion's equals(statusName, eventStatus) looks only at
 * code and ignores case. For a null eventStatus the safe call yields null, and comparing that with
 * a non-null statusName returns false.
 */
data class EventStatus (
    /**
     * Gets status code.
     */
    @JsonProperty("code") val code: String,

    /**
     * Gets status name.
     */
    @JsonProperty("name") val name: String? = null,

    /**
     * Gets approval state (see [Approval]).
     */
    @JsonProperty("approval_state") val approvalState: String? = null
) : ApiModel {

    /**
     * Replaces the data class's generated toString with decoded label fragments placed before,
     * between and after the three property values.
     */
    override fun toString(): String {
        // String concatenation turns a null name or approvalState into the text null instead of
        // throwing, so a status read without those fields still prints; code can't be null because
        // its type is non-nullable.
        return StringDecoder.decode("ihbiF") + code +
                StringDecoder.decode("ihbiS") + name +
                StringDecoder.decode("ihbi2") + approvalState +
                StringDecoder.decode("ihbik")
    }

    // <editor-fold desc="Approval">

    object Approval {
        /**
         * Approval state: Approved.
         */
        @JvmField val APPROVED: String = StringDecoder.decode("ihbhF")

        /**
         * Approval state: Pending.
         */
        @JvmField val PENDING: String = StringDecoder.decode("ihbhS")

    }

    // </editor-fold>

    // <editor-fold desc="Event Status">

    companion object {
        // <editor-fold desc="Status Codes">
        /** @suppress */ @JvmField val APPROVED: String = StringDecoder.decode("ihbh2")
        /** @suppress */ @JvmField val AWAITING_APPROVAL: String = StringDecoder.decode("ihbhk")
        /** @suppress */ @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION: String = StringDecoder.decode("ihbhR")
        /** @suppress */ @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("ihbhE")
        /** @suppress */ @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("ihbho")
        /** @suppress */ @JvmField val AWAITING_APPROVAL_VENDOR_CANCELLED: String = StringDecoder.decode("ihbhr")
        /** @suppress */ @JvmField val AWAITING_APPROVAL_WAITLISTED: String = StringDecoder.decode("ihbhT")
        /** @suppress */ @JvmField val AWAITING_CONFIRMATION: String = StringDecoder.decode("ihbhy")
        /** @suppress */ @JvmField val AWAITING_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("ihbhX")
        /** @suppress */ @JvmField val AWAITING_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("ihbhB")
        /** @suppress */ @JvmField val BOOKING_IN_PROGRESS: String = StringDecoder.decode("ihbhC")
        /** @suppress */ @JvmField val CANCELLED: String = StringDecoder.decode("ihbhs")
        /** @suppress */ @JvmField val CANCEL_IN_PROGRESS: String = StringDecoder.decode("ihbhz")
        /** @suppress */ @JvmField val CONFIRMED: String = StringDecoder.decode("ihbh0")
        /** @suppress */ @JvmField val CONFIRMED_VENDOR_CANCELLED: String = StringDecoder.decode("ihbhn")
        /** @suppress */ @JvmField val DELETED: String = StringDecoder.decode("ihbh7")
        /** @suppress */ @JvmField val DRAFT: String = StringDecoder.decode("ihbhZ")
        /** @suppress */ @JvmField val HIDDEN: String = StringDecoder.decode("ihbhj")
        /** @suppress */ @JvmField val ON_HOLD: String = StringDecoder.decode("ihbh6")
        /** @suppress */ @JvmField val ON_REQUEST: String = StringDecoder.decode("ihbhM")
        /** @suppress */ @JvmField val PENDING: String = StringDecoder.decode("ihbh3")
        /** @suppress */ @JvmField val PURCHASED: String = StringDecoder.decode("ihbhV")
        /** @suppress */ @JvmField val REFUND: String = StringDecoder.decode("ihbh8")
        /** @suppress */ @JvmField val REFUSED: String = StringDecoder.decode("ihbhw")
        /** @suppress */ @JvmField val REFUSED_VENDOR_CANCELLED: String = StringDecoder.decode("ihbhY")
        /** @suppress */ @JvmField val REQUEST_RESERVED: String = StringDecoder.decode("ihbhP")
        /** @suppress */ @JvmField val RESERVED: String = StringDecoder.decode("ihbhu")
        /** @suppress */ @JvmField val TICKETED: String = StringDecoder.decode("ihbha")
        /** @suppress */ @JvmField val TRAVELED: String = StringDecoder.decode("ihbh4")
        /** @suppress */ @JvmField val VENDOR_CANCELLED: String = StringDecoder.decode("ihbhD")
        /** @suppress */ @JvmField val WAIT_LISTED: String = StringDecoder.decode("ihbhH")
        // </editor-fold>

        // <editor-fold desc="Booked Status Codes">
        /**
         * Booked status codes.
         */
        @JvmField val STATUS_CODES_BOOKED: Set<String> = setOf(
                StringDecoder.decode("ihbhK"),
                StringDecoder.decode("ihbhv"),
                StringDecoder.decode("ihbhg"),
                StringDecoder.decode("ihbhx")
        )
        // </editor-fold>

        // <editor-fold desc="Unbooked Status Codes">
        /**
         * Supported unbooked status codes.
         */
        @JvmField val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED: Set<String> = setOf(
                StringDecoder.decode("ihbid"),
                StringDecoder.decode("ihbib"),
                StringDecoder.decode("ihbim"),
                StringDecoder.decode("ihbiq"),
                StringDecoder.decode("ihbi5")
        )
        // </editor-fold>

        // <editor-fold desc="Supported Status Codes">
        /**
         * Supported Status Codes
         */
        @JvmField val STATUS_CODES_SUPPORTED: Set<String> = setOf(
                StringDecoder.decode("ihbhl"),
                StringDecoder.decode("ihbhI"),
                StringDecoder.decode("ihbhL"),
                StringDecoder.decode("ihbht"),
                StringDecoder.decode("ihbhf"),
                StringDecoder.decode("ihbiA"),
                StringDecoder.decode("ihbih"),
                StringDecoder.decode("ihbii"),
                StringDecoder.decode("ihbiW"),
                StringDecoder.decode("ihbiN"),
                StringDecoder.decode("ihbiU"),
                StringDecoder.decode("ihbiJ"),
                StringDecoder.decode("ihbie"),
                StringDecoder.decode("ihbiG"),
                StringDecoder.decode("ihbiQ"),
                StringDecoder.decode("ihbi1"),
                StringDecoder.decode("ihbhp"),
                StringDecoder.decode("ihbh9")
        )
        // </editor-fold>

        // <editor-fold desc="Custom Status Codes">
        /**
         * Flight confirmation status codes.
         */
        @JvmField val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED: Set<String> = setOf(
                StringDecoder.decode("ihbim")
        )
        // </editor-fold>

        // <editor-fold desc="Status Code Utility Functions">
        /**
         * @param statusName
         * @param eventStatus
         * @return *true* if the code of the given [eventStatus] equals the [statusName] ignoring case, or *false* otherwise.
         */
        @JvmStatic fun equals(statusName: String, eventStatus: EventStatus?) = eventStatus?.code.equals(statusName, true)
        // </editor-fold>
    }

    // </editor-fold>
}
