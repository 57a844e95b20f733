/*
 * Models a trip event's status read from JSON, with a required code and an optional name and
 * approval state, plus the status code constants and code sets that other classes test against.
 * Each constant's text comes from StringDecoder.decode when its holder is first loaded: the
 * companion with EventStatus, and Approval on first use. EventFilterPredicate keeps an event only
 * when its code is in STATUS_CODES_SUPPORTED.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import com.travel.app.model.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import util.text.StringDecoder

data class EventStatus(

    @JsonProperty("code")
    val code: String,

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("approval_state")
    val approvalState: String? = null

) : ApiModel {
    /**
     * A null name or approvalState prints as the text null, because Kotlin string concatenation
     * turns a null reference into that text.
     */
    override fun toString(): String =
        StringDecoder.decode("qU1UY") +
            code + StringDecoder.decode("qU1Up") +
            name + StringDecoder.decode("qU1U9") +
            approvalState + StringDecoder.decode("qU1UW")

    /**
     * Approval has its own APPROVED and PENDING, decoded from other strings than the companion
     * fields of the same names, so callers must pick the holder that matches what they compare.
     */
    object Approval {
        @JvmField
        val APPROVED = StringDecoder.decode("qU1Z")
        @JvmField
        val PENDING = StringDecoder.decode("qU1x")
    }

    companion object {
        /**
         * With JvmField each constant becomes a static field, so Java callers read
         * EventStatus.CONFIRMED directly rather than through Companion.
         */
        @JvmField
        val CONFIRMED = StringDecoder.decode("qU1e")
        @JvmField
        val CONFIRMED_VENDOR_CANCELLED = StringDecoder.decode("qU15")
        @JvmField
        val TICKETED = StringDecoder.decode("qU1Uk")
        @JvmField
        val PURCHASED = StringDecoder.decode("qU1U6")
        @JvmField
        val RESERVED = StringDecoder.decode("qU1UC")
        @JvmField
        val TRAVELED = StringDecoder.decode("qU1UL")
        @JvmField
        val VENDOR_CANCELLED = StringDecoder.decode("qU1UM")
        @JvmField
        val CANCELLED = StringDecoder.decode("qU1V")
        @JvmField
        val REFUSED = StringDecoder.decode("qU1US")
        @JvmField
        val REFUSED_VENDOR_CANCELLED = StringDecoder.decode("qU1UP")
        @JvmField
        val ON_REQUEST = StringDecoder.decode("qU1UU")
        @JvmField
        val AWAITING_APPROVAL = StringDecoder.decode("qU1W")
        @JvmField
        val AWAITING_APPROVAL_VENDOR_CANCELLED = StringDecoder.decode("qU1O")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION = StringDecoder.decode("qU1r")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("qU1h")
        @JvmField
        val AWAITING_APPROVAL_WAITLISTED = StringDecoder.decode("qU1N")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED = StringDecoder.decode("qU1u")
        @JvmField
        val APPROVED = StringDecoder.decode("qU1Y")
        @JvmField
        val DRAFT = StringDecoder.decode("qU1j")
        @JvmField
        val PENDING = StringDecoder.decode("qU1Uq")
        @JvmField
        val ON_HOLD = StringDecoder.decode("qU1U0")
        @JvmField
        val BOOKING_IN_PROGRESS = StringDecoder.decode("qU1g")
        @JvmField
        val CANCEL_IN_PROGRESS = StringDecoder.decode("qU1G")
        @JvmField
        val HIDDEN = StringDecoder.decode("qU1X")
        @JvmField
        val DELETED = StringDecoder.decode("qU1s")
        @JvmField
        val REQUEST_RESERVED = StringDecoder.decode("qU1Ui")
        @JvmField
        val REFUND = StringDecoder.decode("qU1Uy")
        @JvmField
        val WAIT_LISTED = StringDecoder.decode("qU1UR")
        @JvmField
        val AWAITING_CONFIRMATION = StringDecoder.decode("qU1f")
        @JvmField
        val AWAITING_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("qU1a")
        @JvmField
        val AWAITING_CONFIRMATION_WAITLISTED = StringDecoder.decode("qU17")

        /**
         * The sets are built from their own decoded strings, not from the named constants above,
         * so adding or renaming a constant changes no set; contains checks on them are exact and
         * case sensitive.
         */
        @JvmField
        val STATUS_CODES_BOOKED = setOf(
            StringDecoder.decode("qU1UB"),
            StringDecoder.decode("qU1Uv"),
            StringDecoder.decode("qU1UH"),
            StringDecoder.decode("qU1UJ"),
        )

        /**
         * EventFilterPredicate checks codes against these 18 entries; an event whose code is
         * outside this set is dropped unless its product type is hotel attach or fee.
         */
        @JvmField
        val STATUS_CODES_SUPPORTED = setOf(
            StringDecoder.decode("qU1U1"),
            StringDecoder.decode("qU1Un"),
            StringDecoder.decode("qU1UZ"),
            StringDecoder.decode("qU1Ux"),
            StringDecoder.decode("qU1UD"),
            StringDecoder.decode("qU1U8"),
            StringDecoder.decode("qU1U3"),
            StringDecoder.decode("qU1UI"),
            StringDecoder.decode("qU1Ud"),
            StringDecoder.decode("qU1Ub"),
            StringDecoder.decode("qU1UK"),
            StringDecoder.decode("qU1Uw"),
            StringDecoder.decode("qU1Ut"),
            StringDecoder.decode("qU1U4"),
            StringDecoder.decode("qU1UQ"),
            StringDecoder.decode("qU1UT"),
            StringDecoder.decode("qU1UA"),
            StringDecoder.decode("qU1Uc")
        )

        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED = setOf(
            StringDecoder.decode("qU1Uo"),
            StringDecoder.decode("qU1U2"),
            StringDecoder.decode("qU1Um"),
            StringDecoder.decode("qU1Ul"),
            StringDecoder.decode("qU1Uz")
        )

        // Same code as the third entry of STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED
        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED = setOf(StringDecoder.decode("qU1Um"))

        /**
         * Unlike the set checks, this comparison ignores case, and a null eventStatus gives false;
         * as a companion member it is called as EventStatus.equals(name, status) and does not
         * override Any.equals.
         */
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean =
            eventStatus != null && statusName.equals(eventStatus.code, ignoreCase = true)
    }
}
