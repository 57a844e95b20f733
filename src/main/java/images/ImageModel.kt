/*
 * Describes the images the home draws: a resource id or a web URL with an optional description,
 * plus a width-to-height ratio.
 */
package images

/** An image the home draws: where it comes from and its shape. */
data class ImageModel(val source: ImageSource, val ratio: ImageRatio = ImageRatio.DEFAULT)

/** The shape of an image: the card's default, or upright. */
enum class ImageRatio(val widthOverHeight: Float) {
    /**
     * 16/9 is about 1.78, so an image 320 dp wide is 180 dp high.
     */
    DEFAULT(16f / 9f),
    VERTICAL(3f / 4f)
}

/** An image of the app's resources or of the web. */
sealed class ImageSource {
    data class Resource(val id: Int) : ImageSource()
    data class Url(val url: String, val description: String?) : ImageSource()
}
