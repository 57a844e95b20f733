package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// A composable lambda is compiled to a function taking the composer and a changed-flags int.
@Suppress("UNCHECKED_CAST")
fun invoke2(composer: Composer, composable: @Composable () -> Unit) {
    // Throws ClassCastException if the lambda is not a two-argument function.
    val realFn = composable as (Composer, Int) -> Unit
    realFn(composer, 1)
}
