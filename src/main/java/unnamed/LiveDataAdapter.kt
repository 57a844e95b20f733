/*
 * Bridges LiveData into Compose state: a composable remembers a MutableState, a DisposableEffect
 * registers a lifecycle-bound Observer that writes each emission into it, and the returned
 * LiveDataDisposable removes that observer when the effect leaves or its keys change.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

@Suppress("NOTHING_TO_INLINE")
private inline fun <R, T : R> MutableState<R>.assignValue(value: T) {
    this.value = value
}

@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsStateWithInitial(value)

@Composable
fun <R, T : R> LiveData<T>.observeAsStateWithInitial(initialValue: R): State<R> {
    val lifecycleOwner = LifecycleOwnerLocals.localLifecycleOwner().current
    // An unset LiveData falls back to initialValue, while a set one seeds from value, even when
    // that value is null.
    val state = remember { mutableStateOf(if (isInitialized) value as T else initialValue) }
    // Keys restart observation when the LiveData or the owner changes.
    DisposableEffect(this, lifecycleOwner) {
        observeWithObserver(lifecycleOwner, state)
    }
    return state
}

private fun <R, T : R> LiveData<T>.observeWithObserver(
    lifecycleOwner: LifecycleOwner,
    state: MutableState<R>
): DisposableEffectResult {
    val observer = Observer<T> { state.assignValue(it) }
    observe(lifecycleOwner, observer)
    return LiveDataDisposable(this, observer)
}
