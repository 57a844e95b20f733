/*
 * Builds a document from an input stream: create parses the stream into a header and metadata,
 * rejects input without a header, and only then calls the private constructor.
 */
package unnamed

import crypto.text.StringDecoder
import java.io.InputStream

class ContentStreamDocument private constructor(
    annotationKey: AnnotationKey,
    source: DocumentSource,
    scope: DocumentScope,
    header: DocumentHeader,
    metadata: DocumentMetadata?,
    interactive: Boolean
) : BaseDocument(annotationKey, source, scope, header, metadata, null), Document {

    /**
     * Kept from the constructor argument; it is not passed on to BaseDocument.
     */
    private val isInteractive: Boolean = interactive

    override fun toString(): String = StringDecoder.decode("PVC2SQ") + name + StringDecoder.decode("PVC2Sz") + ClassNames2.describe(this)

    companion object {
        fun create(
            annotationKey: AnnotationKey,
            source: DocumentSource,
            scope: DocumentScope,
            stream: InputStream,
            interactive: Boolean
        ): ContentStreamDocument {
            val parsed = StreamParser.parse(stream)
            val documentHeader = parsed.first
            val documentMetadata = parsed.second
            // A missing header ends creation with an exception whose message includes
            // DocumentMetadata.CURRENT and the parsed metadata, which may itself be null.
            if (documentHeader == null) {
                throw UnsupportedOperationException(
                    StringDecoder.decode("PVCHqb") + DocumentMetadata.CURRENT +
                        StringDecoder.decode("PVCHqX") + documentMetadata + StringDecoder.decode("PVCHqJ")
                )
            }
            return ContentStreamDocument(annotationKey, source, scope, documentHeader, documentMetadata, interactive)
        }
    }
}
