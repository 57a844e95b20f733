/*
 * An image result that adds a throwable to the request and an optional image. equals and hashCode
 * are written out over all three fields, and toString joins decoded labels with each field in
 * order, ending with a closing parenthesis.
 */
package unnamed

import crypto.strings.StringDecoder

public data class ErrorResult(
    public override val image: Image2?,
    public override val request: ImageRequest,
    public val throwable: Throwable,
) : ImageResult {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (image != other.image) return false
        if (request != other.request) return false
        if (throwable != other.throwable) return false
        return true
    }

    public override fun hashCode(): Int {
        // A null image contributes 0 to the hash.
        var result = image?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }

    public override fun toString() = StringBuilder(StringDecoder.decode("PVCMK4"))
        .append(image)
        .append(StringDecoder.decode("PVCMKs")).append(request)
        .append(StringDecoder.decode("PVCMKo")).append(throwable)
        .append(')')
        .toString()
}
