/*
 * Builds the display text for a trip card from a TripEvent and Android Resources. A status is
 * resolved once from the event's status code and approval state, and the header, icon, badge
 * count, label and description are all read from it. The init block then picks a binder by the
 * event's runtime type to fill four nullable Spanned fields with place and time text. Any field
 * whose source data is missing stays null. An unsupported event type throws
 * IllegalArgumentException, either in the header initializer or in init.
 */
package unnamed

import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import app.trip.model.SegmentedTripItem
import app.travel.mobile.trips.data.model.event.TripEvent
import app.trip.car.CarRental
import app.trips.model.event.flight.FlightTripItem
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.hiredcar.HiredCarItem
import app.trip.hotel.HotelItem2
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar.EurostarItem
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar.TrainEvent
import app.travel.mobile.util.HtmlTextUtils
import com.dravavo.app.R
import crypto.text.StringDecoder
import org.joda.time.DateTime

internal class TripCardModel(val event: TripEvent, res: Resources) {

    /**
     * Property initializers run in declaration order, so status must stay above header, label and
     * description, which read it while the object is being built.
     */
    private val status: TripStatus = resolveStatus(event)

    /**
     * The format string depends on the event type and is filled with the status name. An event
     * type that unbookedHeaderRes does not list throws here, before init runs.
     */
    val header: String =
        res.getString(
            unbookedHeaderRes(event),
            res.getString(status.nameRes),
        )

    val iconResId: Int
        get() = status.iconRes

    val itemCount: Int
        get() = status.badge.count

    /**
     * Joins the item type, a decoded string and the status label. Description below follows the
     * same pattern but uses the badge text instead of the label.
     */
    val label: String =
        TextJoiner.join(
            event.itemType,
            StringDecoder.decode("PVCuaC"),
            status.label,
        )

    val description: String =
        TextJoiner.join(
            event.itemType,
            StringDecoder.decode("PVCuaC"),
            status.badge.text,
        )

    /**
     * These four fields are set only by the bind methods called from init, and each one stays null
     * when its source data is absent.
     */
    var firstText: Spanned? = null

    var secondText: Spanned? = null

    var firstDetail: Spanned? = null

    var secondDetail: Spanned? = null

    init {
        // The first matching branch wins. An event that is a CarRental or HotelItem2 therefore
        // never reaches the segment binder.
        when (event) {
            is CarRental -> bindCarInfo(event, res)
            is HotelItem2 -> bindHotelInfo(event, res)
            is SegmentedTripItem -> bindSegmentInfo(event, res)
            else ->
                throw IllegalArgumentException(StringDecoder.decode("PVCuah") + event.javaClass.simpleName)
        }
    }

    private fun bindCarInfo(
        event: CarRental,
        res: Resources,
    ) {
        // Without carInfo the method returns early, and all four text fields remain null.
        val carInfo = event.carInfo ?: return
        // Pickup text is written only when a start time exists, so formatTime and formatDate
        // receive a non-null value here.
        carInfo.startDateTime?.let { startDateTime ->
            firstText =
                HtmlTextUtils.formatLabeled(
                    res,
                    carInfo.startLocation?.city,
                    formatTime(startDateTime),
                )
            firstDetail =
                HtmlTextUtils.formatLabeledRes(
                    res,
                    R.string.tripcardCar_label_pickup,
                    formatDate(startDateTime),
                )
        }
        // The drop-off fields mirror the pickup block, using the end time and end location.
        carInfo.endDateTime?.let { endDateTime ->
            secondText =
                HtmlTextUtils.formatLabeled(
                    res,
                    carInfo.endLocation?.city,
                    formatTime(endDateTime),
                )
            secondDetail =
                HtmlTextUtils.formatLabeledRes(
                    res,
                    R.string.tripcardCar_label_dropoff,
                    formatDate(endDateTime),
                )
        }
    }

    private fun bindHotelInfo(
        event: HotelItem2,
        res: Resources,
    ) {
        // A city that is null or empty leaves firstText null. Otherwise the city is HTML-encoded
        // before it is wrapped in decoded markup and parsed, so a character such as < in the name
        // is shown as text rather than read as a tag.
        event.destination?.city
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                firstText = Html.fromHtml(StringBuilder(StringDecoder.decode("PVCumF")).append(TextUtils.htmlEncode(it)).append(StringDecoder.decode("PVCumV")).toString(), 0)
            }
        // A night count of zero or less leaves secondText null. A count of 3 is shown as "3" next
        // to the total-nights label.
        event.numberOfNights.takeIf { it > 0 }?.let {
            secondText = HtmlTextUtils.formatLabeledRes(res, R.string.trips_hotel_total_nights, it.toString())
        }
        // Unlike the car and segment binders, check-in and check-out are set without a null check
        // on the date. formatTime passes a null date through as a null value.
        firstDetail =
            HtmlTextUtils.formatLabeledRes(
                res,
                R.string.tripcardHotel_label_checkin,
                formatTime(event.startDate),
            )
        secondDetail =
            HtmlTextUtils.formatLabeled(
                res,
                res.getString(R.string.tripcardHotel_label_checkout),
                formatTime(event.endDate),
            )
    }

    private fun bindSegmentInfo(
        tripEvent: SegmentedTripItem,
        res: Resources,
    ) {
        // When there is no current segment, every field stays null. The departure label is
        // resolved even if the departure date is missing, so an unsupported subtype throws here
        // either way.
        tripEvent.currentSegment?.let { segment ->
            val departureRes =
                when {
                    // Flights use flight labels, TrainEvent and EurostarItem share the rail
                    // labels, and HiredCarItem reuses the car pickup label.
                    tripEvent is FlightTripItem -> R.string.flight_departure
                    tripEvent is TrainEvent || tripEvent is EurostarItem -> R.string.rail_departure
                    tripEvent is HiredCarItem -> R.string.tripcardCar_label_pickup
                    else -> throw IllegalArgumentException(
                        StringDecoder.decode("PVCumP") +
                            tripEvent.javaClass.simpleName,
                    )
                }
            val departure = res.getString(departureRes)

            // Departure text is written only when a scheduled departure date exists.
            segment.scheduledDepartureDate?.let { departureDate ->
                firstText =
                    HtmlTextUtils.formatLabeled(
                        res,
                        segment.startLocation?.city,
                        formatTime(departureDate),
                    )
                firstDetail =
                    HtmlTextUtils.formatLabeled(
                        res,
                        departure,
                        formatDate(departureDate),
                    )
            }
            // The arrival label follows the same type mapping as departure and throws for the same
            // unsupported subtypes.
            val arrivalRes =
                when {
                    tripEvent is FlightTripItem -> R.string.flight_arrival
                    tripEvent is TrainEvent || tripEvent is EurostarItem -> R.string.rail_arrival
                    tripEvent is HiredCarItem -> R.string.tripcardCar_label_dropoff
                    else -> throw IllegalArgumentException(
                        StringDecoder.decode("PVCumP") +
                            tripEvent.javaClass.simpleName,
                    )
                }
            val arrival = res.getString(arrivalRes)

            segment.scheduledArrivalDate?.let { arrivalDate ->
                secondText =
                    HtmlTextUtils.formatLabeled(
                        res,
                        segment.endLocation?.city,
                        formatTime(arrivalDate),
                    )
                secondDetail =
                    HtmlTextUtils.formatLabeled(
                        res,
                        arrival,
                        formatDate(arrivalDate),
                    )
            }
        }
    }

    companion object {
        /**
         * The pattern string is decoded on each call. A null date returns null without formatting.
         */
        private fun formatTime(dateTime: DateTime?): String? {
            return dateTime?.let { DateUtils.formatWithPattern(dateTime, StringDecoder.decode("PVCBIs")) }
        }

        /**
         * Formats the date relative to now through DateUtils. A null date returns null.
         */
        private fun formatDate(dateTime: DateTime?): String? {
            return dateTime?.let { DateUtils.formatRelativeTime(dateTime) }
        }

        /**
         * This table is used only when the event has no approval state. A code that is not in the
         * table falls back to TripStatus.DEFAULT.
         */
        private val statusByCode: Map<String, TripStatus> =
            mapOf(
                StringDecoder.decode("PVCuaq") to TripStatus.CODE_STATUS_1,
                StringDecoder.decode("PVCuaa") to TripStatus.CODE_STATUS_2,
                StringDecoder.decode("PVCuam") to TripStatus.CODE_STATUS_3,
                StringDecoder.decode("PVCuai") to TripStatus.CODE_STATUS_4,
                StringDecoder.decode("PVCuaZ") to TripStatus.CODE_STATUS_5,
                StringDecoder.decode("PVCuaK") to TripStatus.CODE_STATUS_6,
                StringDecoder.decode("PVCua4") to TripStatus.CODE_STATUS_7,
                StringDecoder.decode("PVCuas") to TripStatus.CODE_STATUS_8,
                StringDecoder.decode("PVCuao") to TripStatus.CODE_STATUS_9,
                StringDecoder.decode("PVCua5") to TripStatus.CODE_STATUS_10,
                StringDecoder.decode("PVCuac") to TripStatus.CODE_STATUS_11,
                StringDecoder.decode("PVCuat") to TripStatus.CODE_STATUS_12,
            )

        /**
         * Resolves the status in one of two ways. If approvalState is null, the code is looked up
         * in statusByCode. Otherwise the approval state and code are tested as pairs, top to
         * bottom.
         */
        private fun resolveStatus(event: TripEvent): TripStatus {
            val code = event.status.code
            val approvalState =
                event.status.approvalState ?: return statusByCode[code] ?: TripStatus.DEFAULT

            return when {
                // The exact state-and-code pairs must stay above the branch that tests the state
                // alone. Otherwise that broader branch would catch these codes first and return
                // CODE_STATUS_11.
                approvalState == StringDecoder.decode("PVCBIo") && code == StringDecoder.decode("PVCBI5") -> TripStatus.APPROVAL_STATUS_2
                approvalState == StringDecoder.decode("PVCBIo") && code == StringDecoder.decode("PVCBIc") -> TripStatus.APPROVAL_STATUS_3
                approvalState == StringDecoder.decode("PVCBIt") && code == StringDecoder.decode("PVCBIc") -> TripStatus.APPROVAL_STATUS_1
                approvalState == StringDecoder.decode("PVCBIo") && code == StringDecoder.decode("PVCBIj") -> TripStatus.APPROVAL_STATUS_4
                approvalState == StringDecoder.decode("PVCBIt") && code == StringDecoder.decode("PVCBIj") -> TripStatus.APPROVAL_STATUS_5
                approvalState == StringDecoder.decode("PVCBIt") && code == StringDecoder.decode("PVCBI7") -> TripStatus.CODE_STATUS_7
                // Any other code under this approval state maps to CODE_STATUS_11. An approval
                // state that matches none of the branches gives DEFAULT.
                approvalState == StringDecoder.decode("PVCBIo") -> TripStatus.CODE_STATUS_11
                else -> TripStatus.DEFAULT
            }
        }

        /**
         * CarRental and HiredCarItem share the car header, and only TrainEvent gets the train
         * title. Any other type, including EurostarItem, throws.
         */
        private fun unbookedHeaderRes(event: TripEvent): Int {
            return when (event) {
                is CarRental -> R.string.trips_unbooked_car_header
                is HotelItem2 -> R.string.trips_unbooked_hotel_header
                is FlightTripItem -> R.string.trips_unbooked_flight_header
                is TrainEvent -> R.string.trips_unbooked_train_title
                is HiredCarItem -> R.string.trips_unbooked_car_header
                else ->
                    throw IllegalArgumentException(
                        StringDecoder.decode("PVCBIv") + event.javaClass.simpleName,
                    )
            }
        }
    }
}
