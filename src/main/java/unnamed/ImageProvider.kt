/*
 * Looks up a trip's destination image. It uses a cached entry when the cache holds a valid one for
 * the trip's key, and otherwise requests the image from the image service and caches the result.
 * The work runs on the I/O dispatcher. The service client is built lazily on the first fetch, from
 * the configured image-provider URL. If the service fails, the error is logged and an empty
 * response is cached and returned.
 */
package unnamed

import app.trip.model.shared.core.domain.entity.EventType
import app.trip.model.shared.core.domain.entity.Trip
import com.dravavo.app.common.images.api.ImageProviderApi
import com.dravavo.app.common.images.model.DestinationImageResponse
import crypto.strings.StringDecoder
import retrofit2.HttpException

class ImageProvider(
    private val dispatcherProvider: DispatcherProvider,
    private val retrofitServiceBuilder: ApiClientFactory,
    private val destinationImageUrlsCache: DestinationImageCache,
    private val configManager: ConfigManager
) {
    suspend fun getTripDestinationImage(trip: Trip): DestinationImageResponse? {
        return Coroutines.withContext(dispatcherProvider.io()) {
            val cacheKey = trip.destinationImageCacheKey
            // Both hasKey and isValidCached must pass. If reading the cache throws, the error is
            // logged and the call falls through to a fresh fetch instead of failing.
            if (destinationImageUrlsCache.hasKey(cacheKey) &&
                destinationImageUrlsCache.isValidCached(cacheKey)
            ) {
                try {
                    return@withContext destinationImageUrlsCache.getImageResponse(cacheKey)
                } catch (e: Exception) {
                    Logger2.error(e, StringDecoder.decode("PVC1qz"))
                }
            }

            try {
                val freshUrlsFromService = fetchDestinationImageResponse(trip)
                destinationImageUrlsCache.storeImageUrls(cacheKey, freshUrlsFromService)
                freshUrlsFromService
            } catch (e: Exception) {
                Logger2.error(e, StringDecoder.decode("PVC1qq") + trip.id)
                val responseForFailedDestinationImageRequest = DestinationImageResponse()
                destinationImageUrlsCache.storeImageUrls(cacheKey, responseForFailedDestinationImageRequest)
                responseForFailedDestinationImageRequest
            }
        }
    }

    private suspend fun fetchDestinationImageResponse(trip: Trip): DestinationImageResponse {
        // The airport code is sent only when the primary event is a flight. Coordinates are sent
        // whenever the destination has them, so both may be null.
        val airportCode = if (trip.primaryEvent?.type == EventType.FLIGHT) {
            trip.destination?.code
        } else {
            null
        }
        val latLng = trip.destination?.latLng
        val response = imageApi.getDestinationImage(
            airportCode,
            latLng?.latitude,
            latLng?.longitude
        )
        val destinationImageResponse = response.body()
        // A successful status with an empty body also throws, and getTripDestinationImage catches
        // it.
        return if (!response.isSuccessful || destinationImageResponse == null) {
            throw HttpException(response)
        } else {
            destinationImageResponse
        }
    }

    private val imageApi: ImageProviderApi by lazy {
        retrofitServiceBuilder.createApi(
            ImageProviderApi::class.java,
            configManager.getUrlForType(ConfigUrlType.IMAGE_PROVIDER)
        )
    }
}
