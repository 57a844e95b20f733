package unnamed

import imageloading.ImageRequest

/**
 * Returns no image for any request.
 */
object NullResponseMapper : (ImageRequest) -> Nothing? {
    /**
     * The Nothing? return type means null is the only possible result, for every request.
     */
    override fun invoke(request: ImageRequest): Nothing? = null
}
