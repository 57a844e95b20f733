/*
 * Effect result that unregisters one observer from its LiveData when Compose disposes the effect.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataDisposable<T>(
    private val liveData: LiveData<T>,
    private val observer: Observer<T>
) : DisposableEffectResult {

    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
