/*
 * Converts search parameters into a search request, by mapping each journey to its request form,
 * and into advisory metadata. In the metadata, every itinerary shares one window that runs from
 * the earliest journey's date to the day after the latest journey's date.
 */
@file:JvmName("RailSearchParamsKt")

package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6

import util.text.StringDecoder

import unnamed.AdvisoryItinerary
import unnamed.AdvisoryLocation
import unnamed.AdvisoryMetadata
import unnamed.AdvisoryProduct
import unnamed.AdvisoryTransportType

import com.travel.app.exception.MessageException

fun RailSearchParams.toRailSearchRequest(): RailSearchRequest {
  return RailSearchRequest(travelers, journeys.map { it.toRailSearchJourneyRequest() })
}

fun RailSearchParams.toAdvisoryMetadata(): AdvisoryMetadata {
  // An empty list throws, because the window needs both a first and a last journey.
  if (journeys.isEmpty()) {
    throw MessageException(StringDecoder.tNCLs0("MyMM"))
  }
  val sortedJourneys = if (journeys.size > 1)
    journeys.sortedWith(Comparator { x, y -> compareValues(x.dateTime, y.dateTime) }) else journeys

  // The advisory window spans from the earliest journey to the day after the latest one
  val startDate = sortedJourneys[0].dateTime.toLocalDate()
  val endDate = sortedJourneys[sortedJourneys.size - 1].dateTime.toLocalDate().plusDays(1)

  return AdvisoryMetadata(
    AdvisoryProduct.RAIL,
    journeys.map {
      AdvisoryItinerary(
        startDate = startDate,
        endDate = endDate,
        transportType = AdvisoryTransportType.RAIL,
        destination = AdvisoryLocation(gaiaId = it.destinationGaiaId.toLong()),
        origin = AdvisoryLocation(gaiaId = it.originGaiaId.toLong()),
      )
    }
  )
}
