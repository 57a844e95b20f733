/*
 * Wraps a ClipDescription and exposes it unchanged through a read-only description property.
 */
package unnamed

import android.content.ClipDescription

/**
 * Holder wrapping a [ClipDescription].
 */
internal class ClipDescriptionHolder(private val clipDescription: ClipDescription) {
    val description: ClipDescription
        get() = clipDescription
}
