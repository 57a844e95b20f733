package unnamed

import androidx.lifecycle.MutableLiveData

/** A live value that the view models set on the main thread ([set]) and the screens observe. */
class ViewModelLiveData<T> : MutableLiveData<T>() {
    fun set(value: T) = setValue(value)
}
