/*
 * Builds one HTTP request for a batch of log payloads. A fresh random id is created per call and
 * used both in the headers and in the request itself. The URL comes from the custom endpoint or
 * the site endpoint. The body is produced by LogsEncoder joining each payload's data with the
 * shared header, separator and footer bytes.
 */
package unnamed

import crypto.strings.StringDecoder
import java.util.Locale
import java.util.UUID

/**
 * A request factory for a list of [PayloadWithMetadata] that builds a [HttpRequest].
 */
class LogsRequestFactory(
    val customEndpointUrl: String?,
    private val internalLogger: DiagnosticLog
) : RequestBuilder {
    override fun buildRequest(
        context: SessionScope,
        executionContext: ExecutionContext,
        batchData: List<PayloadWithMetadata>,
        batchMetadata: ByteArray?
    ): HttpRequest? {
        // Each call makes a new id, so sending the same batch twice yields two distinct request
        // ids.
        val requestId = UUID.randomUUID().toString()
        val url = buildUrl(context.source, context)
        val headers = buildRequestHeaders(requestId, context.clientToken, context.source, context.sdkVersion)
        val description = LogsEncoder.join(batchData.map { it.data }, headerBytes, bodyBytes, footerBytes, internalLogger)

        return HttpRequest(requestId, StringDecoder.decode("PVCMNw"), url, headers, description, StringDecoder.decode("PVCMNb"))
    }

    fun buildUrl(source: String, context: SessionScope): String {
        // A non-null customEndpointUrl is used as it is, and the site endpoint is then ignored.
        val formatEndpoint = customEndpointUrl ?: Strings2.concat(context.site.endpoint, StringDecoder.decode("PVCMNG"))
        // Locale.US keeps the formatted URL independent of the device locale.
        return String.format(Locale.US, StringDecoder.decode("PVCMNN"), formatEndpoint, StringDecoder.decode("PVCMNy"), source)
    }

    /**
     * Maps the client token, source, SDK version and request id under decoded header names.
     */
    fun buildRequestHeaders(requestId: String, clientToken: String, source: String, sdkVersion: String) = mapOf(
        Pair(StringDecoder.decode("PVCMNX"), clientToken),
        Pair(StringDecoder.decode("PVCMNJ"), source),
        Pair(StringDecoder.decode("PVCMNg"), sdkVersion),
        Pair(StringDecoder.decode("PVCMNl"), requestId),
    )

    /**
     * These byte arrays are decoded once and shared by every factory instance.
     */
    companion object {
        private val headerBytes = StringDecoder.decode("PVCMNf").toByteArray()
        private val bodyBytes = StringDecoder.decode("PVCMNx").toByteArray()
        private val footerBytes = StringDecoder.decode("PVCMNu").toByteArray()
    }
}
