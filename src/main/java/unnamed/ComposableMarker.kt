/*
 * Declares a ComposableTargetMarker annotation, so Compose's target inference treats the files,
 * functions, getters and types marked with it as targeting "UI Composable".
 */
package unnamed

import androidx.compose.runtime.ComposableTargetMarker

/**
 * Target marker for UI composables.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FILE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPE_PARAMETER
)
@ComposableTargetMarker(description = "UI Composable")
annotation class ComposableMarker
