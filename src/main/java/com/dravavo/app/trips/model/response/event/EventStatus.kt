/*
 * Models a status object that Jackson reads from the JSON keys code, name and approval_state. It
 * also holds string constants and string sets, each built from EncodedStrings.decode calls that
 * run once when the holding class is first initialized. Callers compare a received status with
 * these constants through the companion equals helper, which checks only code and ignores case.
 * The sets let callers test whether a code belongs to a group, though nothing in this class runs
 * those tests.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import core.data.model.base.ResponseModel
import kotlin.jvm.JvmStatic
import runtime.strings.EncodedStrings

/**
 * Only code is required. name and approvalState default to null when the constructor is called
 * without them, so readers of those two must handle null.
 */
data class EventStatus(
    @JsonProperty("code") val code: String,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("approval_state") val approvalState: String? = null) : ResponseModel {

    object Approval {
        @JvmField val APPROVED: String = EncodedStrings.decode("46172")
        @JvmField val PENDING: String = EncodedStrings.decode("46173")
    }

    companion object {
        @JvmField val APPROVED: String = EncodedStrings.decode("46450")
        @JvmField val AWAITING_APPROVAL: String = EncodedStrings.decode("46451")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION: String = EncodedStrings.decode("46452")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_VENDOR_CANCELLED: String = EncodedStrings.decode("46453")
        @JvmField val AWAITING_APPROVAL_AND_CONFIRMATION_WAITLISTED: String = EncodedStrings.decode("46454")
        @JvmField val AWAITING_APPROVAL_VENDOR_CANCELLED: String = EncodedStrings.decode("46455")
        @JvmField val AWAITING_APPROVAL_WAITLISTED: String = EncodedStrings.decode("46456")
        @JvmField val AWAITING_CONFIRMATION: String = EncodedStrings.decode("46457")
        @JvmField val AWAITING_CONFIRMATION_VENDOR_CANCELLED: String = EncodedStrings.decode("46458")
        @JvmField val AWAITING_CONFIRMATION_WAITLISTED: String = EncodedStrings.decode("46459")
        @JvmField val BOOKING_IN_PROGRESS: String = EncodedStrings.decode("46460")
        @JvmField val CANCELLED: String = EncodedStrings.decode("46461")
        @JvmField val CANCEL_IN_PROGRESS: String = EncodedStrings.decode("46462")
        @JvmField val CONFIRMED: String = EncodedStrings.decode("46463")
        @JvmField val CONFIRMED_VENDOR_CANCELLED: String = EncodedStrings.decode("46464")
        @JvmField val DELETED: String = EncodedStrings.decode("46465")
        @JvmField val DRAFT: String = EncodedStrings.decode("46466")
        @JvmField val HIDDEN: String = EncodedStrings.decode("46467")
        @JvmField val ON_HOLD: String = EncodedStrings.decode("46468")
        @JvmField val ON_REQUEST: String = EncodedStrings.decode("46469")
        @JvmField val PENDING: String = EncodedStrings.decode("46470")
        @JvmField val PURCHASED: String = EncodedStrings.decode("46471")
        @JvmField val REFUND: String = EncodedStrings.decode("46472")
        @JvmField val REFUSED: String = EncodedStrings.decode("46473")
        @JvmField val REFUSED_VENDOR_CANCELLED: String = EncodedStrings.decode("46474")
        @JvmField val REQUEST_RESERVED: String = EncodedStrings.decode("46475")
        @JvmField val RESERVED: String = EncodedStrings.decode("46476")
        @JvmField val TICKETED: String = EncodedStrings.decode("46477")
        @JvmField val TRAVELED: String = EncodedStrings.decode("46478")
        @JvmField val VENDOR_CANCELLED: String = EncodedStrings.decode("46479")
        @JvmField val WAIT_LISTED: String = EncodedStrings.decode("46480")
        /**
         * Four decoded codes, none of them from the keys used by the single constants above, so
         * membership here cannot be inferred from those constants.
         */
        @JvmField val STATUS_CODES_BOOKED: Set<String> = setOf(EncodedStrings.decode("46483"),
                                                               EncodedStrings.decode("46484"),
                                                               EncodedStrings.decode("46481"),
                                                               EncodedStrings.decode("46482"))
        /**
         * Eighteen decode calls over keys 46485 to 46502. Every key in this set differs from those
         * used by the other sets.
         */
        @JvmField val STATUS_CODES_SUPPORTED: Set<String> = setOf(
            EncodedStrings.decode("46487"),
            EncodedStrings.decode("46488"),
            EncodedStrings.decode("46489"),
            EncodedStrings.decode("46490"),
            EncodedStrings.decode("46491"),
            EncodedStrings.decode("46492"),
            EncodedStrings.decode("46493"),
            EncodedStrings.decode("46494"),
            EncodedStrings.decode("46495"),
            EncodedStrings.decode("46496"),
            EncodedStrings.decode("46497"),
            EncodedStrings.decode("46498"),
            EncodedStrings.decode("46499"),
            EncodedStrings.decode("46500"),
            EncodedStrings.decode("46501"),
            EncodedStrings.decode("46502"),
            EncodedStrings.decode("46485"),
            EncodedStrings.decode("46486"))
        /**
         * Key 46507 appears both here and as the only element of
         * STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED, so changing one of these entries may need
         * the other to change as well.
         */
        @JvmField val STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED: Set<String> = setOf(EncodedStrings.decode("46505"),
                                                                                   EncodedStrings.decode("46506"),
                                                                                   EncodedStrings.decode("46507"),
                                                                                   EncodedStrings.decode("46503"),
                                                                                   EncodedStrings.decode("46504"))
        @JvmField val STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED: Set<String> = setOf(
            EncodedStrings.decode("46507"))

        @JvmStatic
        fun equals(statusName: String, eventStatus: EventStatus?): Boolean =
            eventStatus != null && statusName.equals(
                eventStatus.code,
                ignoreCase = true
            )
    }
}
