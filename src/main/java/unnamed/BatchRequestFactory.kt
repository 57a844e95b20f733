/*
 * Turns a batch of payloads into an HttpRequest. create asks the body factory for a RequestBody.
 * buildRequest then serializes that body to bytes and pairs it with a fresh request id, the
 * resolved URL and headers read from the SessionScope. If any step yields null, such as an
 * unbuildable body or a failed read, create returns null instead of a request.
 */
package unnamed

import crypto.strings.StringDecoder
import java.io.EOFException
import java.io.IOException
import java.util.UUID
import okhttp3.RequestBody
import okio.Buffer

internal class BatchRequestFactory(
    val customEndpointUrl: String?,
    private val internalLogger: InternalLogger,
    private val resourceRequestBodyFactory: RequestBodyFactory = RequestBodyFactory(internalLogger),
) : RequestFactory {

    override fun create(
        context: SessionScope,
        executionContext: ExecutionContext,
        batchData: List<PayloadWithMetadata>,
        batchMetadata: ByteArray?,
    ): HttpRequest? {
        // A null body from the factory stops here, and no request is built.
        val requestBody = resourceRequestBodyFactory.buildBody(batchData) ?: return null
        return buildRequest(context, requestBody)
    }

    private fun buildRequest(
        datadogContext: SessionScope,
        requestBody: RequestBody,
    ): HttpRequest? {
        val body = requestBody.serializeBody() ?: return null
        // Generated once per request, so the id given to HttpRequest matches the id placed in the
        // headers below.
        val requestId = UUID.randomUUID().toString()

        return HttpRequest(
            requestId,
            StringDecoder.decode("PVCkEW"),
            resolveUrl(datadogContext),
            buildHeaders(datadogContext, requestId),
            body,
            requestBody.contentType().toString(),
        )
    }

    /**
     * Copies the body into an in-memory okio Buffer and reads it all back. A write failure is
     * logged, and whatever bytes were written are still read. A read failure is logged and yields
     * null, which makes buildRequest return null.
     */
    private fun RequestBody.serializeBody(): ByteArray? {
        return Buffer()
            .also {
                try {
                    writeTo(it)
                } catch (e: IOException) {
                    internalLogger.log(
                        InternalLogger.Level.ERROR,
                        InternalLogger.Target.USER,
                        { StringDecoder.decode("PVCq6") },
                        e
                    )
                }
            }
            .let {
                try {
                    it.readByteArray(it.size)
                } catch (e: EOFException) {
                    internalLogger.log(
                        InternalLogger.Level.ERROR,
                        InternalLogger.Target.USER,
                        { StringDecoder.decode("PVCECo") },
                        e
                    )
                    null
                }
            }
    }

    private fun resolveUrl(datadogContext: SessionScope): String {
        // A custom endpoint is used as given. Otherwise a fixed suffix is appended to the site's
        // intake endpoint.
        return customEndpointUrl
            ?: (datadogContext.site.intakeEndpoint + StringDecoder.decode("PVCkEp"))
    }

    private fun buildHeaders(datadogContext: SessionScope, requestId: String): Map<String, String> {
        // Four headers are sent: client token, source, SDK version and the request id generated in
        // buildRequest.
        return mapOf(
            StringDecoder.decode("PVCkE0") to datadogContext.clientToken,
            StringDecoder.decode("PVCkE6") to datadogContext.source,
            StringDecoder.decode("PVCkEr") to datadogContext.sdkVersion,
            StringDecoder.decode("PVCkED") to requestId,
        )
    }

    companion object {
        @JvmField
        val KEY_ONE: String = StringDecoder.decode("PVCkEb")

        @JvmField
        val KEY_TWO: String = StringDecoder.decode("PVCkEX")

        @JvmField
        val KEY_THREE: String = StringDecoder.decode("PVCkEJ")
    }
}
