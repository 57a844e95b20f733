/*
 * Picks one of four summary states from a map of string params and an optional itinerary.
 * createSummary reads the check-in link, vendor reference, name and airline code params. A
 * check-in link wins first, then the trip-refresh flag; otherwise readItemSummary looks up the
 * trip by its trip id. Map keys are decoded each time they are read, while the tag constants are
 * decoded once, when the companion is initialized.
 */
package unnamed

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.Itinerary
import app.data.remote.trips.api.model.trip.Trip
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import security.crypto.StringDecoder

/**
 * Reads the values of the query params and generates a summary using params and details from the trip response.
 */
class TripSummaryHelper {

    /**
     * Every member is reached through the companion, so callers need no TripSummaryHelper
     * instance.
     */
    companion object SummaryFactory {
        /**
         * JvmField exposes each tag to Java as a plain static field with no getter.
         */
        @JvmField
        val TAG_VENDOR_REFERENCE = StringDecoder.decode("PVC3Gl")
        @JvmField
        val TAG_AIRLINE_CODE = StringDecoder.decode("PVC3GG")
        @JvmField
        val TAG_CHECKIN_LINK = StringDecoder.decode("PVC3Gy")
        @JvmField
        val TAG_FIRST_NAME = StringDecoder.decode("PVC3GN")
        @JvmField
        val TAG_LAST_NAME = StringDecoder.decode("PVC3Gp")
        @JvmField
        val TAG_TRIP_ID = StringDecoder.decode("PVC3G0")
        @JvmField
        val TAG_TRIP_REFRESH = StringDecoder.decode("PVC3G6")

        fun createSummary(paramMap: Map<String, String>, isTripRefreshSummaryEnabled: Boolean,
                          tripResponse: Itinerary?): SummaryState {
            // A missing key gives null, which selects a later branch of the when.
            val checkinLink: String? = paramMap[StringDecoder.decode("PVCdiD")]
            val vendorReference: String? = paramMap[StringDecoder.decode("PVCdiL")]
            val lastName: String? = paramMap[StringDecoder.decode("PVCdiQ")]
            val firstName: String? = paramMap[StringDecoder.decode("PVCdiW")]
            // The airline code falls back to a decoded default, so it is non-null in every state.
            val airlineCode: String = paramMap[StringDecoder.decode("PVCdiz")] ?: StringDecoder.decode("PVCdiq")

            // Branch order sets priority: with a check-in link present and the flag true, the
            // result is still CheckinSummary.
            return when {
                checkinLink != null -> SummaryState.CheckinSummary(checkinLink, vendorReference, airlineCode, firstName, lastName)
                // Here the itinerary is ignored, even when it is non-null.
                isTripRefreshSummaryEnabled -> SummaryState.TripParamsSummary(readTripSummaryParams(paramMap), vendorReference, airlineCode)
                else -> readItemSummary(paramMap, vendorReference, tripResponse, airlineCode)
            }
        }

        /**
         * When the trip refresh summary is enabled, the summary is built only from the trip id and item id params.
         */
        private fun readTripSummaryParams(params: Map<String, String>): TripSummaryParams {
            // Missing ids stay null inside TripSummaryParams instead of raising an error.
            val tripId: String? = params[StringDecoder.decode("PVCdim")]
            val itemId: String? = params[StringDecoder.decode("PVCdia")]

            return TripSummaryParams(tripId, itemId)
        }

        private fun readItemSummary(params: Map<String, String>, vendorReference: String?,
                                    itinerary: Itinerary?, airlineCode: String): SummaryState {
            // A null itinerary skips the lookup and yields VendorSummary.
            val trip: Trip? = itinerary?.getTripByTripId(params[StringDecoder.decode("PVCdim")])
            return when {
                // The item id is passed as read and may be null.
                trip != null -> SummaryState.TripItemSummary(trip, params[StringDecoder.decode("PVCdia")], vendorReference, airlineCode)
                else -> SummaryState.VendorSummary(vendorReference, airlineCode)
            }
        }
    }

    /**
     * A sealed type lets a when over the states be exhaustive without an else branch.
     */
    sealed class SummaryState() {

        /**
         * Fallback when there is no check-in link, the flag is off and no trip was found.
         */
        data class VendorSummary(val vendorReference: String?, val airlineCode: String) : SummaryState()

        /**
         * For a certain item ID.
         * Only used when the trip is found in the trip response.
         */
        data class TripItemSummary(val trip: Trip, val tripItemId: String?, val vendorReference: String?,
                                   val airlineCode: String) : SummaryState()

        data class TripParamsSummary(val tripSummaryParams: TripSummaryParams,
                                     val vendorReference: String?,
                                     val airlineCode: String) : SummaryState()

        data class CheckinSummary(val checkinLink: String, val vendorReference: String?,
                                  val airlineCode: String, val firstName: String?, val lastName: String?)
            : SummaryState()
    }
}
