/*
 * Composable that emits no UI and always returns zero.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun stubComposable(): Int
    = 0
