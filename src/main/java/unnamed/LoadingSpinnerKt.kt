package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.dravavo.egds.components.views.EGDSLoadingSpinner
import crypto.strings.StringDecoder

/**
 * Composable function that displays a loading spinner centered on a full-size transparent background.
 *
 * @param overlay Indicates whether the background is additionally made clickable
 *                with an empty click handler (`enabled = false`). Defaults to `false`.
 */
@Composable
fun OverlayLoadingSpinner(
    overlay: Boolean = false,
) {
    // Fills all available space so the spinner is centered in the whole area, not just in its own
    // bounds.
    Box(
        contentAlignment = Alignment.Center,
        modifier = if (overlay) {
            // The overlay branch differs from the other only by the disabled clickable modifier
            // with an empty handler.
            Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .clickable(enabled = false, onClick = {})
        } else {
            Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        }
    ) {
        LoadingSpinnerContent(spinnerSize = SpinnerSize.Large)
    }
}

// Preview Annotated Methods
/** # Medium Loading Spinner Preview
 * Preview of the loading spinner with [SpinnerSize.Large].
 */
@Preview
@Composable
fun MediumLoadingSpinnerPreview() {
    // Renders at SpinnerSize.Large, the same size OverlayLoadingSpinner uses.
    LoadingSpinnerContent(spinnerSize = SpinnerSize.Large)
}

/** # Large Loading Spinner Preview
 * Preview of the loading spinner with [SpinnerSize.ExtraLarge].
 */
@Preview
@Composable
fun LargeLoadingSpinnerPreview() {
    LoadingSpinnerContent(spinnerSize = SpinnerSize.ExtraLarge)
}

/** # Small Loading Spinner Preview
 * Preview of the loading spinner with [SpinnerSize.Small].
 */
@Preview
@Composable
fun SmallLoadingSpinnerPreview() {
    LoadingSpinnerContent(spinnerSize = SpinnerSize.Small)
}

/**
 * Composable function to display a loading spinner.
 *
 * This function renders the content of a loading spinner using an AndroidView, allowing for customization
 * through modifiers and size parameters.
 *
 * @param modifier A modifier to be applied to the spinner, allowing for custom styling and layout properties.
 * @param spinnerSize The size of the spinner, defined by the [SpinnerSize] enum. This determines the visual
 *                    representation of the spinner.
 */
@Composable
fun LoadingSpinnerContent(
    modifier: Modifier = Modifier,
    spinnerSize: SpinnerSize = SpinnerSize.Small,
) {
    // The factory runs once when the view is created; without an update block, a later spinnerSize
    // change does not reach the existing view.
    AndroidView(
        factory = { context -> createSpinner(spinnerSize, context) },
        modifier = modifier.testTag(StringDecoder.decode("PVCULW"))
    )
}

/**
 * Creates a loading spinner view with the specified size.
 *
 * This function initializes an instance of [EGDSLoadingSpinner] and sets its spinner type
 * based on the provided [SpinnerSize] parameter.
 *
 * @param spinnerSize The size of the spinner, defined by the [SpinnerSize] enum. This determines
 *                    the visual representation of the loading spinner.
 * @return An instance of [EGDSLoadingSpinner] configured with the specified size.
 */
fun createSpinner(
    spinnerSize: SpinnerSize,
    context: Context
): EGDSLoadingSpinner {
    // The spinner type is set once here, before the view is attached.
    return EGDSLoadingSpinner(context).apply {
        setSpinnerType(spinnerSize)
    }
}
