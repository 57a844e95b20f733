/*
 * Holds an AnimationData and exposes it through the overridden data property.
 */
package unnamed

import androidx.compose.animation.g

@ImmutableMarker
class DataBox(override val data: AnimationData) : g()
