/*
 * Holds one composable lambda, created once, that shows PlaceholderContent.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableSingletons11 {
	val `lambda-1`: @Composable () -> Unit = {
			PlaceholderContent()
	}
}
