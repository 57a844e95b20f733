/*
 * Requests destination travel advisories from a Retrofit API whose base URL is read from the
 * config manager when the service is built. fetchDestinationAdvisories turns each destination in
 * the advisory state into a GeoIdentifier carrying ISO date strings. It then sends them all in one
 * request. Only the DESTINATION advisory type is supported; any other type throws
 * FeatureNotImplementedError. The raw Retrofit Response is returned, so callers must check the
 * HTTP status and body themselves.
 */
package unnamed

import com.dravavo.app.advisory.api.TravelAdvisoryApi
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryFilter
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryRequest
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryTraveler
import com.dravavo.app.advisory.destinationadvisory.model.GeoIdentifier
import crypto.strings.StringDecoder
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import retrofit2.Response
import app.core.util.errors.FeatureNotImplementedError

class TravelAdvisoryService(
    builder: ApiClientFactory,
    configManager: ConfigManager,
) {
    companion object {
        @JvmField val endpointPath: String = StringDecoder.decode("PVCOjZ")
    }

    // Get the api client configured with current config manager path.
    @Suppress("SpellCheckingInspection")
    private val api: TravelAdvisoryApi =
        builder.createApiWithCustomMapper<TravelAdvisoryApi>(
            TravelAdvisoryApi::class.java,
            configManager.getUrlForType(UrlType.TRAVEL_ADVISORY),
            RetrofitConverterFactory.DEFAULT,
        )

    /**
     * This formatter prints only the calendar date as year-month-day, dropping any time of day
     * from the start and end dates.
     */
    private val dateFormatter: DateTimeFormatter = ISODateTimeFormat.date()

    suspend fun fetchDestinationAdvisories(
        advisoryMetadata: AdvisoryState,
        companyId: Int,
        locale: String,
    ): Response<DestinationAdvisoryResponse> {
        // Construct GeoIdentifiers from input destinations
        val locations: List<GeoIdentifier> = advisoryMetadata.destinations.map { 
            // Each destination yields exactly one GeoIdentifier, in the same order. A null origin
            // stays null instead of being mapped.
            GeoIdentifier(
                destination = AdvisoryLocationMapper.toLocation(it.destination),
                filter = DestinationAdvisoryFilter(
                    startDate = dateFormatter.print(it.startDate),
                    endDate = dateFormatter.print(it.endDate),
                ),
                origin = it.origin?.let { AdvisoryLocationMapper.toLocation(it) },
            )
        }
        // The GeoIdentifier list is built before the type check, so it is computed even when the
        // type is unsupported and the call then throws.
        return when (advisoryMetadata.type) {
            AdvisoryType.DESTINATION -> {
                // The company id is sent as a decimal string in the traveler's userId field.
                api.getDestinationAdvisories(
                    DestinationAdvisoryRequest(
                        geoIdentifers = locations,
                        status = StringDecoder.decode("PVCOjo"),
                        userInfo = DestinationAdvisoryTraveler(
                            userId = companyId.toString(),
                        ),
                        locale = locale,
                    )
                )
            } 
            else -> throw FeatureNotImplementedError(StringDecoder.decode("PVCOj5"))
        }
    }
}
