package unnamed

import androidx.lifecycle.MutableLiveData

/** A live value that the view models set on the main thread ([r]) and the screens observe. */
class SL3<T> : MutableLiveData<T>() {
    fun r(value: T) = setValue(value)
}
