/*
 * Models an event status read from JSON and gathers the status codes that callers compare against.
 * The code, name and approval state come from the payload. The constants are decoded once, when
 * the object or companion is first initialized. Callers then either compare a code with one of
 * them through the case-insensitive equals helper, or test membership in one of the STATUS_CODES
 * sets, as EventFilterPredicate does with STATUS_CODES_SUPPORTED.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.util.strings.StringDecoder

import com.travel.app.model.ApiModel

/**
 * Only code is non-null; name and approvalState default to null when absent.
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
	 * Its APPROVED and PENDING are decoded from different inputs than the companion fields with
	 * the same names, so Approval.APPROVED and EventStatus.APPROVED are distinct constants.
	 */
	object Approval {
        @JvmField
        val APPROVED = StringDecoder.decode("vBeK7")

		@JvmField
		val PENDING = StringDecoder.decode("vBeKu")
	}

	companion object {
        @JvmField val AWAITING_APPROVAL = StringDecoder.decode("vBev8")
		@JvmField val AWAITING_APPROVAL_WAITLISTED = StringDecoder.decode("vBev0")
		@JvmField val AWAITING_APPROVAL_VENDOR_CANCELLED = StringDecoder.decode("vBevF")
		@JvmField val AWAITING_CONFIRMATION = StringDecoder.decode("vBevT")
		@JvmField val AWAITING_CONFIRMATION_WAITLISTED = StringDecoder.decode("vBevm")
		@JvmField val AWAITING_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("vBevn")
		@JvmField val AWAITING_APPROVAL_AND_CONFIRMATION = StringDecoder.decode("vBevO")
		@JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED = StringDecoder.decode("vBevo")
		@JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED = StringDecoder.decode("vBevQ")
		@JvmField val APPROVED = StringDecoder.decode("vBevN")
		@JvmField val CONFIRMED = StringDecoder.decode("vBevu")
		@JvmField val CONFIRMED_VENDOR_CANCELLED = StringDecoder.decode("vBev4")
		@JvmField val REQUEST_RESERVED = StringDecoder.decode("vBevH")
		@JvmField val ON_HOLD = StringDecoder.decode("vBevE")
		@JvmField val PENDING = StringDecoder.decode("vBevt")
		@JvmField val ON_REQUEST = StringDecoder.decode("vBevq")
		@JvmField val DELETED = StringDecoder.decode("vBevf")
		@JvmField val RESERVED = StringDecoder.decode("vBevG")
		@JvmField val CANCELLED = StringDecoder.decode("vBevV")
		@JvmField val VENDOR_CANCELLED = StringDecoder.decode("vBevP")
		@JvmField val WAIT_LISTED = StringDecoder.decode("vBev1")
		@JvmField val REFUSED = StringDecoder.decode("vBevl")
		@JvmField val REFUSED_VENDOR_CANCELLED = StringDecoder.decode("vBevX")
		@JvmField val BOOKING_IN_PROGRESS = StringDecoder.decode("vBevr")
		@JvmField val CANCEL_IN_PROGRESS = StringDecoder.decode("vBev7")
		@JvmField val PURCHASED = StringDecoder.decode("vBev2")
		@JvmField val REFUND = StringDecoder.decode("vBevh")
		@JvmField val TICKETED = StringDecoder.decode("vBevC")
		@JvmField val TRAVELED = StringDecoder.decode("vBevs")
		@JvmField val HIDDEN = StringDecoder.decode("vBevz")
		@JvmField val DRAFT = StringDecoder.decode("vBevI")

        @JvmField
        val STATUS_CODES_BOOKED = setOf(StringDecoder.decode("vBevc"), StringDecoder.decode("vBevg"),
				StringDecoder.decode("vBev5"), StringDecoder.decode("vBevZ"))

		/**
		 * Set membership through contains is exact and case-sensitive, unlike the equals helper
		 * below.
		 */
		@JvmField
		val STATUS_CODES_SUPPORTED = setOf(StringDecoder.decode("vBevw"), StringDecoder.decode("vBevL"),
				StringDecoder.decode("vBeKi"),
				StringDecoder.decode("vBeKB"),
				StringDecoder.decode("vBeKv"),
				StringDecoder.decode("vBeKK"),
				StringDecoder.decode("vBeKp"),
				StringDecoder.decode("vBeKd"),
				StringDecoder.decode("vBeKJ"),
				StringDecoder.decode("vBeKj"), StringDecoder.decode("vBeKx"), StringDecoder.decode("vBeKS"),
				StringDecoder.decode("vBeK3"), StringDecoder.decode("vBeKM"),
				StringDecoder.decode("vBeKU"), StringDecoder.decode("vBeKk"), StringDecoder.decode("vBevY"),
				StringDecoder.decode("vBev9"))

        @JvmField
        val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED = setOf(StringDecoder.decode("vBeKW"), StringDecoder.decode("vBeKD"),
				StringDecoder.decode("vBeKR"), StringDecoder.decode("vBeKe"), StringDecoder.decode("vBeKy"))

		/**
		 * Its single entry is decoded from the same input as one member of
		 * STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED, so it is a subset of that set.
		 */
		@JvmField
		val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED = setOf(StringDecoder.decode("vBeKR"))

		/**
		 * Ignores case, so code "abc" matches statusName "ABC", and a null eventStatus yields
		 * false. As a two-argument companion function, it does not override Any.equals.
		 */
		@JvmStatic
		fun equals(statusName: String, eventStatus: EventStatus?): Boolean {
			return eventStatus?.code?.equals(statusName, true) ?: false
		}
	}
}
