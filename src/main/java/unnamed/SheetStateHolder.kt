/*
 * Tracks a sheet's phase in Compose state and mirrors whether it is loading in an ObservableValue.
 * Each of the three methods sets the phase first and the loading flag second, and only
 * startLoading sets the flag to true.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class SheetStateHolder {
    private val mutableState: MutableStateHolder<SheetUiState.Phase> = mutableStateOf(SheetUiState.Phase.IDLE)

    /**
     * Exposes the mutable state as read-only, so only this class's methods can change the phase.
     */
    val state: ValueState<SheetUiState.Phase>
        get() = mutableState

    val loading: ObservableValue<Boolean> = ObservableValue(false)

    fun reset() {
        mutableState.setValue(SheetUiState.Phase.IDLE)
        loading.update(false)
    }

    fun showError() {
        mutableState.setValue(SheetUiState.Phase.ERROR)
        loading.update(false)
    }

    fun startLoading() {
        mutableState.setValue(SheetUiState.Phase.LOADING)
        loading.update(true)
    }
}
