package unnamed

import androidx.compose.animation.SkipToLookaheadElement
import androidx.compose.ui.Modifier

/**
 * Points at the TrueProvider singleton, so all uses share one provider that always returns true.
 */
val trueProvider: Function0<Boolean> = TrueProvider

fun Modifier.scaleToBounds(
    scaleToBounds: androidx.compose.animation.i,
    containerClipProvider: () -> Boolean,
): Modifier =
    then(
        // only the clipping scale mode gets a layer whose clip follows the provider
        if (scaleToBounds.b == ScaleMode.Clipping) {
            // The clip flag is read from the provider each time this layer block runs.
            androidx.compose.ui.graphics.f.a(Modifier) { it.P(containerClipProvider()) }
        } else {
            Modifier
        },
    ).then(
        SkipToLookaheadElement(scaleToBounds, containerClipProvider),
    )
