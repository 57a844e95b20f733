/*
 * Holds read-only settings for showing a list of image URLs: the starting index, aspect ratio and
 * content mode, an optional caption, paging buttons and dots, and optional trigger button
 * attributes.
 */
package unnamed

/**
 * imageUrls is the only property without a default, so every construction must pass it; copy() can
 * change any single setting.
 */
@ImmutableModel
data class MediaGalleryOptions(
    val launchAtIndex: Int = 0,
    val imageUrls: List<String>,
    val imageAspectRatio: AspectRatio = AspectRatio.DEFAULT,
    val imageContentMode: ContentMode = ContentMode.DEFAULT,
    val mediaCaptionLabel: String? = null,
    val displayPagingButtons: Boolean = false,
    val displayPagingDots: Boolean = true,
    val triggerButtonAttributes: ButtonAttributes? = null
)
