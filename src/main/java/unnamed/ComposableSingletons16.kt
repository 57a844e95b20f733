/*
 * Holds one composable lambda whose body emits no content.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableSingletons16
{
    val contentLambda = @Composable {
    
    }
}
