/*
 * Holds one mutable composable lambda whose body emits nothing.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object CardComposables {
    var lambda1: @Composable () -> Unit = {
    }
}
