/*
 * Fetches a view model from a store by key or creates one with the factory and default extras. The
 * whole check-and-create step runs under one lock, so a single instance ends up stored for each
 * key.
 */
package unnamed

class ViewModelResolver(
    val store: ViewModelStore,
    val factory: androidx.lifecycle.F.c,
    val defaultExtras: CreationExtras
) {
    private val lock = LockObject()

    fun <T : ViewModelBase> getViewModel(
        modelClass: TypeConverter<T>,
        key: String = ViewModelFactories.viewModelKey(modelClass)
    ): T {
        var viewModel: ViewModelBase?
        synchronized(lock) {
            viewModel = store.get(key)
            // A stored instance of the requested class is reused, and when the factory is an F.e
            // it is passed to d. A missing or mismatched entry is replaced.
            if (modelClass.isInstance(viewModel)) {
                if (factory is androidx.lifecycle.F.e) {
                    (factory as androidx.lifecycle.F.e).d(viewModel!!)
                }
            } else {
                val extras = MutableExtras(defaultExtras)
                // A copy of the default extras carries the key, leaving defaultExtras unchanged.
                extras.set(androidx.lifecycle.F.c_3, key)
                viewModel = ViewModelCreator.create(factory, modelClass, extras)
                store.put(key, viewModel)
            }
            return viewModel as T
        }
    }
}
