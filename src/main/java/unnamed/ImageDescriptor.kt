/*
 * Bundles a drawable resource id, image type and optional content description.
 */
package unnamed

data class ImageDescriptor(val contentDescription: String? = null, val imageType: ImageType, @DrawableRes val imageId: Int)
