/*
 * Models a trip event's status as mapped from JSON: a required code plus an optional name and
 * approval state. The status and approval constants are decoded by StringDecoder when their holder
 * object is initialized, and then kept as static fields. Some of these constants are grouped into
 * sets that callers such as EventFilterPredicate check with an exact, case-sensitive contains. The
 * companion's equals helper instead compares a code without regard to case and treats a null
 * status as no match.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import strings.decoding.StringDecoder

/** General event status object contains an approval state */
data class EventStatus(
    @JsonProperty("code") val code: String,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("approval_state") val approvalState: String? = null
) : ApiModel {

    /**
     * Holds approval-state values in their own namespace. EventStatus.Approval.APPROVED and
     * EventStatus.APPROVED are separate fields, each decoded from a different encoded string.
     */
    object Approval {
        @JvmField
        val APPROVED: String = StringDecoder.decode("3D2K")
        @JvmField
        val PENDING: String = StringDecoder.decode("3D2L")
    }

    companion object {
        @JvmField
        val APPROVED:  String = StringDecoder.decode("3D23Q")
        @JvmField
        val AWAITING_APPROVAL:  String = StringDecoder.decode("3D23q")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION:  String = StringDecoder.decode("3D23z")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED:  String = StringDecoder.decode("3D23A")
        @JvmField
        val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED:  String = StringDecoder.decode("3D23t")
        @JvmField
        val AWAITING_APPROVAL_VENDOR_CANCELLED:  String = StringDecoder.decode("3D23G")
        @JvmField
        val AWAITING_APPROVAL_WAITLISTED:  String = StringDecoder.decode("3D23I")
        @JvmField
        val AWAITING_CONFIRMATION:  String = StringDecoder.decode("3D23U")
        @JvmField
        val AWAITING_CONFIRMATION_VENDOR_CANCELLED:  String = StringDecoder.decode("3D23X")
        @JvmField
        val AWAITING_CONFIRMATION_WAITLISTED:  String = StringDecoder.decode("3D232")
        @JvmField
        val BOOKING_IN_PROGRESS:  String = StringDecoder.decode("3D23K")
        @JvmField
        val CANCELLED:  String = StringDecoder.decode("3D23L")
        @JvmField
        val CANCEL_IN_PROGRESS:  String = StringDecoder.decode("3D23C")
        @JvmField
        val CONFIRMED:  String = StringDecoder.decode("3D23x")
        @JvmField
        val CONFIRMED_VENDOR_CANCELLED:  String = StringDecoder.decode("3D23V")
        @JvmField
        val DELETED:  String = StringDecoder.decode("3D23s")
        @JvmField
        val DRAFT:  String = StringDecoder.decode("3D23J")
        @JvmField
        val HIDDEN:  String = StringDecoder.decode("3D23c")
        @JvmField
        val ON_HOLD:  String = StringDecoder.decode("3D23d")
        @JvmField
        val ON_REQUEST:  String = StringDecoder.decode("3D238")
        @JvmField
        val PENDING:  String = StringDecoder.decode("3D23N")
        @JvmField
        val PURCHASED:  String = StringDecoder.decode("3D23v")
        @JvmField
        val REFUND:  String = StringDecoder.decode("3D23Y")
        @JvmField
        val REFUSED:  String = StringDecoder.decode("3D23j")
        @JvmField
        val REFUSED_VENDOR_CANCELLED:  String = StringDecoder.decode("3D23k")
        @JvmField
        val REQUEST_RESERVED:  String = StringDecoder.decode("3D23o")
        @JvmField
        val RESERVED:  String = StringDecoder.decode("3D23b")
        @JvmField
        val TICKETED:  String = StringDecoder.decode("3D23f")
        @JvmField
        val TRAVELED:  String = StringDecoder.decode("3D23M")
        @JvmField
        val VENDOR_CANCELLED:  String = StringDecoder.decode("3D23E")
        @JvmField
        val WAIT_LISTED:  String = StringDecoder.decode("3D23O")

        /**
         * Built from its own encoded strings rather than from the named constants above, so
         * changing a named constant leaves this set unchanged.
         */
        @JvmField
        val STATUS_CODES_BOOKED: Set<String> =
            setOf(
                StringDecoder.decode("3D234"), StringDecoder.decode("3D230"), StringDecoder.decode("3D23Z"),
                StringDecoder.decode("3D23R")
            )
        /**
         * These are the codes EventFilterPredicate accepts for events other than hotel-attach and
         * fee events. Membership is an exact, case-sensitive match on EventStatus.code, so a code
         * that differs only in letter case is rejected here, although equals below would accept
         * it.
         */
        @JvmField
        val STATUS_CODES_SUPPORTED: Set<String> =
            setOf(
                StringDecoder.decode("3D23p"), StringDecoder.decode("3D235"), StringDecoder.decode("3D23a"), StringDecoder.decode("3D23l"),
                StringDecoder.decode("3D231"), StringDecoder.decode("3D23r"), StringDecoder.decode("3D23B"), StringDecoder.decode("3D23P"),
                StringDecoder.decode("3D23F"), StringDecoder.decode("3D23w"), StringDecoder.decode("3D23y"), StringDecoder.decode("3D23H"),
                StringDecoder.decode("3D23S"), StringDecoder.decode("3D23T"), StringDecoder.decode("3D23m"), StringDecoder.decode("3D23u"),
                StringDecoder.decode("3D239"), StringDecoder.decode("3D237")
            )
        /**
         * Shares the encoded entry "3D2ge" with STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED, so
         * that decoded code belongs to both sets.
         */
        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED: Set<String> =
            setOf(
                StringDecoder.decode("3D236"), StringDecoder.decode("3D23W"), StringDecoder.decode("3D2ge"), StringDecoder.decode("3D23i"),
                StringDecoder.decode("3D23n")
            )
        @JvmField
        val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED: Set<String> = setOf(StringDecoder.decode("3D2ge"))

        /**
         * Checks, ignoring case, that the code in the `eventStatus` equals the given `statusName`.
         *
         * @param statusName A `String` representation of the [ Status ][EventStatus].
         * @param eventStatus An [EventStatus] object.
         * @return `true` if both objects are equal, `false` otherwise.
         */
        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean {
            // The null check short-circuits, so code is never read from a null status and the
            // result is false. The method takes two arguments, so it does not override Any.equals;
            // Java callers reach it as a static method.
            return eventStatus != null && statusName.equals(eventStatus.code, true)
        }
    }
}
