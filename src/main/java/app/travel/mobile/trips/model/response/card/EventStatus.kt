/*
 * Models an event's status as read from JSON through Jackson: a required code, plus an optional
 * name and approval state. It also publishes status-code constants and code sets that other code
 * compares against, all produced by StringDecoder.decode when their holding object is first
 * initialised. Matching a code goes through the static equals helper, which ignores case, while
 * the data class's own equality compares all three fields exactly.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import app.travel.core.model.CardContract

/**
 * As a data class, == and hashCode use code, name and approvalState together, so two statuses with
 * the same code but different names are unequal; use the companion equals to match on code alone.
 */
data class EventStatus(
        @JsonProperty("code") val code: String,
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("approval_state") val approvalState: String? = null
) : CardContract {

    /**
     * These come from encoded inputs other than those of the companion's APPROVED and PENDING, so
     * Approval.APPROVED and the unqualified APPROVED are distinct fields and must be chosen
     * deliberately.
     */
    object Approval {
        @JvmField val APPROVED: String = StringDecoder.decode("ZSSZ8")
        @JvmField val PENDING: String = StringDecoder.decode("ZSSZM")
    }

    companion object {
        @JvmField val APPROVED: String = StringDecoder.decode("ZSS1")
        @JvmField val AWAITING_APPROVAL: String = StringDecoder.decode("ZSSx")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION: String = StringDecoder.decode("ZSSh")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("ZSS4")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("ZSSD")
        @JvmField val AWAITING_APPROVAL_VENDOR_CANCELLED: String = StringDecoder.decode("ZSSC")
        @JvmField val AWAITING_APPROVAL_WAITLISTED: String = StringDecoder.decode("ZSS5")
        @JvmField val AWAITING_CONFIRMATION: String = StringDecoder.decode("ZSSA")
        @JvmField val AWAITING_CONFIRMATION_VENDOR_CANCELLED: String = StringDecoder.decode("ZSSLY")
        @JvmField val AWAITING_CONFIRMATION_WAITLISTED: String = StringDecoder.decode("ZSSLL")
        @JvmField val BOOKING_IN_PROGRESS: String = StringDecoder.decode("ZSSLZ")
        @JvmField val CANCELLED: String = StringDecoder.decode("ZSSLS")
        @JvmField val CANCEL_IN_PROGRESS: String = StringDecoder.decode("ZSSL3")
        @JvmField val CONFIRMED: String = StringDecoder.decode("ZSSLj")
        @JvmField val CONFIRMED_VENDOR_CANCELLED: String = StringDecoder.decode("ZSSLU")
        @JvmField val DELETED: String = StringDecoder.decode("ZSSLR")
        @JvmField val DRAFT: String = StringDecoder.decode("ZSSLQ")
        @JvmField val HIDDEN: String = StringDecoder.decode("ZSSLd")
        @JvmField val ON_HOLD: String = StringDecoder.decode("ZSSLa")
        @JvmField val ON_REQUEST: String = StringDecoder.decode("ZSSLJ")
        @JvmField val PENDING: String = StringDecoder.decode("ZSSLl")
        @JvmField val PURCHASED: String = StringDecoder.decode("ZSSLk")
        @JvmField val REFUND: String = StringDecoder.decode("ZSSLb")
        @JvmField val REFUSED: String = StringDecoder.decode("ZSSLz")
        @JvmField val REFUSED_VENDOR_CANCELLED: String = StringDecoder.decode("ZSSL2")
        @JvmField val REQUEST_RESERVED: String = StringDecoder.decode("ZSSLX")
        @JvmField val RESERVED: String = StringDecoder.decode("ZSSLI")
        @JvmField val TICKETED: String = StringDecoder.decode("ZSSLg")
        @JvmField val TRAVELED: String = StringDecoder.decode("ZSSL6")
        @JvmField val VENDOR_CANCELLED: String = StringDecoder.decode("ZSSLW")
        @JvmField val WAIT_LISTED: String = StringDecoder.decode("ZSSLy")

        /**
         * The sets are built from their own encoded inputs rather than from the named constants
         * above, so adding a named constant puts it in no set; each set is edited separately.
         */
        @JvmField
        val STATUS_CODES_BOOKED: Set<String> = setOf(
                StringDecoder.decode("ZSSLE"),
                StringDecoder.decode("ZSSLO"),
                StringDecoder.decode("ZSSLp"),
                StringDecoder.decode("ZSSLB")
        )

        @JvmField
        val STATUS_CODES_SUPPORTED: Set<String> = setOf(
                StringDecoder.decode("ZSSLH"),
                StringDecoder.decode("ZSSLc"),
                StringDecoder.decode("ZSSLv"),
                StringDecoder.decode("ZSSLw"),
                StringDecoder.decode("ZSSLi"),
                StringDecoder.decode("ZSSLP"),
                StringDecoder.decode("ZSSLq"),
                StringDecoder.decode("ZSSLo"),
                StringDecoder.decode("ZSSLN"),
                StringDecoder.decode("ZSSLm"),
                StringDecoder.decode("ZSSLr"),
                StringDecoder.decode("ZSSLe"),
                StringDecoder.decode("ZSSLV"),
                StringDecoder.decode("ZSSLf"),
                StringDecoder.decode("ZSSLK"),
                StringDecoder.decode("ZSSL8"),
                StringDecoder.decode("ZSSLt"),
                StringDecoder.decode("ZSSLF")
        )

        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED: Set<String> = setOf(
                StringDecoder.decode("ZSSL0"),
                StringDecoder.decode("ZSSL7"),
                StringDecoder.decode("ZSSLG"),
                StringDecoder.decode("ZSSLM"),
                StringDecoder.decode("ZSSL9")
        )

        /**
         * Uses the same encoded input as one member of STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED.
         */
        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED: Set<String> = setOf(StringDecoder.decode("ZSSLG"))

        // Case-insensitive comparison of a status code with the event's code.
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean {
            // A null status always gives false; otherwise case is ignored, so a statusName of
            // "Abc" matches a code of "aBC". Being @JvmStatic, it is callable from Java as
            // EventStatus.equals(name, status), apart from the instance equals.
            return eventStatus != null && statusName.equals(
                    eventStatus.code,
                    ignoreCase = true
            )
        }
    }
}
