/*
 * Composable that draws an empty Surface of the given shape with the background and inverse text
 * color tokens.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Toolbar(modifier: Modifier, shape: Shape) {
    Surface(shape, modifier, color = ColorTokens.background, contentColor = ColorTokens.textInverse)
}
