package unnamed

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

import crypto.StringDecoder

/**
 * Fetches a JSON configuration with conditional requests. Cached metadata is sent as headers, a
 * 304 reuses the cached body, and a parsed 200 body replaces the cached one.
 */
class ConfigFetcher {

    /**
     * Requests the configuration at [url], sending metadata of a cached copy as request headers.
     *
     * @param url The URL string to fetch the configuration from.
     * @param completionCallback A callback function invoked with the resulting configuration map, or null on failure.
     */
    fun fetchConfig(url: String,  completionCallback: ActionHandler<Map<String, Any>?>) {
        // An invalid url reports null right away, before any network request.
        if (!UrlChecks.isValid(url)) {
            completionCallback.invoke(null)
            return
        }

        // Check for existing cache entry
        val existingCacheEntry = Services.instance.cache().get(StringDecoder.decode("PVCuTa"), url)
        val headers = HashMap<String, String>()
        if (existingCacheEntry != null) {
            // Throws ClassCastException if the cache holds another entry type for this url.
            val fileCacheEntry = existingCacheEntry as FileCacheEntry
            val metadata = fileCacheEntry.metadata

            // Falls back to a decoded default, so this header is always sent when an entry exists.
            val cachedValue = metadata?.get(StringDecoder.decode("PVCuTm")) ?: StringDecoder.decode("PVCuTi")
            headers[StringDecoder.decode("PVCuTZ")] = cachedValue

            // Stored time in milliseconds, or 0 if missing or not a number
            val storedMillis =
                metadata?.get(StringDecoder.decode("PVCuTK"))?.toLongOrNull() ?: 0L
            // With no usable stored time this formats 0 ms. Locale.US keeps day and month names
            // independent of the device locale.
            val formattedDate =
                DateFormats.format(
                    storedMillis,
                    TimeZone.getTimeZone(StringDecoder.decode("PVCuT4")),
                    java.util.Locale.US
                )
            headers[StringDecoder.decode("PVCuT5")] = formattedDate
        }


        val request = NetworkRequest(
            url = url,
            priority = RequestPriority.NORMAL,
            tracker = null,
            headers = headers,
            retryCount = MAX_RETRIES,
            retryDelay = RETRY_DELAY
        )


        // The callback runs when the network answers, not within this call.
        val responseObserver : ResultCallback4 = ResultCallback4 { response -> fetchAndInvoke(this, url, completionCallback, response) }
        Services.instance.network().enqueue(request, responseObserver)
    }

    /**
     * Parses the configuration from a response, or from the cache when the response is 304.
     *
     * @param url The original URL requested.
     * @param response The response object containing headers and data stream (can be null).
     * @return A Map representing the parsed configuration, or null if parsing fails.
     */

    fun parseResponse(url: String, response: StreamSource?): Map<String, Any>? {
        val origin = StringDecoder.decode("PVCuTc")
        val tag = StringDecoder.decode("PVCuTt")
        if (response == null) {
            AppLog.error(tag, origin, StringDecoder.decode("PVCuTj"))
            return null
        }

        // The value is treated as the HTTP status: 200, 304 or anything else.
        when (response.getLength()) {
            200 -> {
                val metadata = mutableMapOf<String, String>()
                val dateHeaderName = StringDecoder.decode("PVCuRF")
                val dateHeader = response.resolveName(dateHeaderName)

                val parsedDate = DateFormats.parse(
                    dateHeader,
                    TimeZone.getTimeZone(StringDecoder.decode("PVCuRV")),
                    Locale.US
                )
                // A missing or unparsable date header is stored as 0, which later formats as 0 ms.
                val dateMillis = parsedDate?.time ?: 0L
                metadata[dateHeaderName] = dateMillis.toString()

                val otherHeaderName = StringDecoder.decode("PVCuRA")
                val otherHeader = response.resolveName(otherHeaderName)
                // Stored with a decoded default, so the entry always carries both keys.
                metadata[otherHeaderName] = otherHeader ?: StringDecoder.decode("PVCuRO")

            // Return the configuration stream with metadata
            return parseConfigStream(url, response.openStreamOrNull(), metadata)
            }

            304 -> {
                AppLog.log(tag, origin, StringDecoder.decode("PVCuTv") + url + StringDecoder.decode("PVCuTC"))
                // With no cached entry, both stream and metadata passed on are null.
                val cacheEntry = Services.instance.cache().get(StringDecoder.decode("PVCuTh"), url) as FileCacheEntry?
                return parseConfigStream(url, cacheEntry?.getData(), cacheEntry?.metadata)
            }

            else -> { // Handle other non-success/non-cache codes
                AppLog.log(tag, origin, "${StringDecoder.decode("PVCuT7")}${response.getLength()}")
                return null
            }
        }
    }

    fun parseConfigStream(
        url: String,
        stream: InputStream?,
        metadata: Map<String, String>?
    ): Map<String, Any>? {
        val streamData = streamToString(stream)

        // Returns null before logging when the stream text is null.
        if (streamData == null) {
            return null
        }
        val origin = StringDecoder.decode("PVCuRB")
        val tag = StringDecoder.decode("PVCuRk")
        // An empty body gives an empty map and does not touch the cache.
        if (streamData.isEmpty()) {
                AppLog.log(tag, origin, StringDecoder.decode("PVCuRH"))
            return emptyMap()
        }

        // Only a body that parses as a JSON object is cached. On a JSONException this call leaves
        // the cache unchanged and returns null.
        return try {
            val jsonObject = JSONObject(JSONTokener(streamData))
            val config = jsonObject.toMap()

            // Re-encode the body for the cache entry
            val byteArrayInputStream = ByteArrayInputStream(streamData.toByteArray(AppCharsets.DEFAULT))
            val policy = CachePolicy.current()
            // Store the raw body with its metadata in the cache
            val entry = StreamCacheEntry(
                 byteArrayInputStream,
                policy,
                metadata
            )
            // The 304 path also passes through here, so a reused body is stored again under the
            // current cache policy.
            Services.instance.cache().put("config", url, entry)
            config
        } catch (e: JSONException) {
                AppLog.log(tag, origin, "${StringDecoder.decode("PVCuRT")}$e")
            null
        }
    }

    companion object {
        @JvmField
        val FIRST_STRING = StringDecoder.decode("PVCuTN")
        @JvmField
        val SECOND_STRING = StringDecoder.decode("PVCuTp")
        @JvmField
        val THIRD_STRING = StringDecoder.decode("PVCuT0")
        @JvmField
        val FOURTH_STRING = StringDecoder.decode("PVCuT6")
        @JvmField
        val FIFTH_STRING = StringDecoder.decode("PVCuTr")
        @JvmField
        val SIXTH_STRING = StringDecoder.decode("PVCuTD")

        /**
         * Passed as retryCount and retryDelay of every config request.
         */
        const val MAX_RETRIES = 10
        const val RETRY_DELAY = 10

        /**
         * Parses [response], closes it and passes the result to [callback].
         */
        fun fetchAndInvoke(
                fetcher: ConfigFetcher,
                url: String,
                callback: ActionHandler<Map<String, Any>?>,
                response: StreamSource?
        ) {
            // Parses before closing, because parsing reads the response stream. Any failure
            // reaches the callback as null.
            val parsedConfig = fetcher.parseResponse(url, response)
            response?.close()
            callback.invoke(parsedConfig)
        }

    }



}
