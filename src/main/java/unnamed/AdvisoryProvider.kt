/*
 * Fetches destination advisories and traveler messages for an advisory and passes both results to
 * the repository, either as a new insert or as an update to an existing id. Both fetches run
 * concurrently on the background dispatcher. Destination advisories are only requested when the
 * config flag for the advisory's type or detail type is on. Each fetch catches its own exceptions,
 * logs them and returns null, so the repository can receive null for either part.
 * getTravelerMessages adds a cache in front of the traveler-message fetch.
 */
package unnamed

import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.manager.AuthManager
import crypto.strings.StringDecoder
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class AdvisoryProvider(private val advisoryRepository: AdvisoryRepository, private val travelerMessageService: TravelerMessageService, private val travelAdvisoryService: TravelAdvisoryService, private val dispatcherProvider: DispatcherProvider, private val localeResolver: DeviceInfo3, private val authManager: AuthManager, private val configManager: ConfigManager, private val travelerMessagesCache: AppConfig) {

    /**
     * Only CAR and DETAILED types can return true. For DETAILED, the detail chosen by
     * AdvisoryUtils.selectDetail decides which flag is read, and a null detail or an unlisted
     * detail type falls through to false. For example, a DETAILED advisory whose selected detail
     * is HOTEL returns isHotelSearchEnabled.
     */
    fun isFetchNeeded(advisoryMetadata: AdvisoryState): Boolean {
        val advisoryType = advisoryMetadata.type
        if (advisoryType == AdvisoryType.CAR) {
            return configManager.isCarSearchEnabled
        }
        if (advisoryType == AdvisoryType.DETAILED) {
            val detail = AdvisoryUtils.selectDetail(advisoryMetadata.details)
            val detailType = detail?.type
            if (detailType == AdvisoryDetailType.HOTEL) {
                return configManager.isHotelSearchEnabled
            }
            if (detailType == AdvisoryDetailType.DEALS) {
                return configManager.isDealsEnabled
            }
            if (detailType == AdvisoryDetailType.RECOMMENDATION) {
                return configManager.isRecommendationEnabled
            }
            if (detailType == AdvisoryDetailType.PACKAGE) {
                return configManager.isPackageEnabled
            }
        }
        return false
    }

    /**
     * Both requests start before either is awaited, so the wait is roughly that of the slower one.
     * The result is whatever insertAdvisories returns.
     */
    suspend fun getAdvisories(advisoryMetadata: AdvisoryState): Int {
        return withContext(dispatcherProvider.background()) {
            val deferredDestinationAdvisories = async {
                return@async fetchDestinationAdvisories(advisoryMetadata)
            }
            val deferredFetchTravelerMessagesResponse = async {
                return@async fetchTravelerMessages(advisoryMetadata)
            }
            val destinationAdvisories = deferredDestinationAdvisories.await()
            val travelerMessagesResponse = deferredFetchTravelerMessagesResponse.await()
            (advisoryRepository.insertAdvisories(advisoryMetadata, destinationAdvisories, travelerMessagesResponse))
        }
    }

    /**
     * A successful response can still have a null body, which is returned as is. A non-successful
     * response becomes an HttpException, which both fetch methods catch.
     */
    fun <T> unwrapResponse(httpResponse: Response<T>): T? {
        if (httpResponse.isSuccessful()) {
            return httpResponse.body()
        }
        throw HttpException(httpResponse)
    }

    suspend fun fetchDestinationAdvisories(advisoryMetadata: AdvisoryState): DestinationAdvisoryResponse? {
        // When the flag check fails, no request is made and null is returned, just as on a failed
        // request, so a skipped fetch and a failed one look the same to the caller.
        if (isFetchNeeded(advisoryMetadata)) {
            try {
                // The metadata's company id is used first, and the current user's id only when
                // that is null. If currentUser fails, the catch below logs the error.
                val companyId: Int = advisoryMetadata.companyId ?: authManager.currentUser().companyId
                var response = travelAdvisoryService.fetchDestinationAdvisories(advisoryMetadata, companyId, localeResolver.locale())
                return unwrapResponse(response)
            } catch (e: Exception) {
                Logger2.instance.log(e, StringBuilder(StringDecoder.decode("PVCHYV")).append(advisoryMetadata).toString())
            }
        }
        return null
    }

    suspend fun fetchTravelerMessages(advisoryMetadata: AdvisoryState): TravelerMessagesResponse? {
        try {
            val companyId: Int = advisoryMetadata.companyId ?: authManager.currentUser().companyId
            // Unlike destination advisories, there is no flag check here, so this request is made
            // on every call.
            var travelerMessagesResponse = travelerMessageService.getCustomTravelerMessages(companyId, advisoryMetadata)
            return unwrapResponse(travelerMessagesResponse)
        } catch (e: Exception) {
            Logger2.instance.log(
                e,
                StringBuilder(StringDecoder.decode("PVCHYY")).append(advisoryMetadata).toString()
            )
            return null
        }
    }

    /**
     * Uses the same concurrent pattern as getAdvisories but writes to the existing advisoryId. The
     * awaits run in argument order, with destination advisories first.
     */
    suspend fun updateAdvisories(advisoryId: Int, advisoryMetadata: AdvisoryState) {
        withContext(dispatcherProvider.background()) {
            val deferredDestinationAdvisories =
                async { return@async fetchDestinationAdvisories(advisoryMetadata) }
            val deferredFetchTravelerMessagesResponse =
                async { return@async fetchTravelerMessages(advisoryMetadata) }
            advisoryRepository.updateAdvisories(
                advisoryId,
                advisoryMetadata,
                deferredDestinationAdvisories.await(),
                deferredFetchTravelerMessagesResponse.await()
            )
        }
    }

    fun deleteAdvisory(advisoryId: Int) {
        advisoryRepository.clearAdvisory(advisoryId)
    }

    // Uses cached messages when they exist; otherwise fetches them and caches the result.
    suspend fun getTravelerMessages(key: String, metadata: AdvisoryState): TravelerMessagesResponse? {
        return withContext(dispatcherProvider.background()) {
            var travelerMessagesResponse: TravelerMessagesResponse? = null
            try {
                // InterruptedException, ExecutionException and TimeoutException from the cache are
                // logged, and any other exception is dropped silently. In every case the response
                // stays null, so a fetch follows.
                travelerMessagesResponse = travelerMessagesCache.get(key)
            } catch (e: Exception) {
                when (e) {
                    is InterruptedException -> {
                        Logger2.instance.logFormat(e, StringDecoder.decode("PVCUZZ"), key)
                    }
                    is ExecutionException, is TimeoutException -> {
                        Logger2.instance.logFormat(e, StringDecoder.decode("PVCUZZ"), key)
                    }
                }
            }
            // A cached response with no messages counts as a miss, so an empty entry triggers a
            // fresh fetch on every call.
            if (travelerMessagesResponse == null || !travelerMessagesResponse.hasMessages()) {
                travelerMessagesResponse = fetchTravelerMessages(metadata)

                // A null from a failed fetch is not cached, so the next call retries.
                if (travelerMessagesResponse != null) {
                    travelerMessagesCache.put(key, travelerMessagesResponse)
                }
            }
            travelerMessagesResponse
        }
    }
}
