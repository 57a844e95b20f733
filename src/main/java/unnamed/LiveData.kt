/*
 * Extension helpers that bridge paged data between LiveData and flows. The scoped variants cache
 * the paging stream in the given coroutine scope, so new observers share the cached pages, while
 * toLiveData exposes a pager's flow with no caching.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.coroutineScope

/**
 * Caller supplies the scope, which bounds the cache's lifetime.
 */
fun <T : Any> LiveData<PagingData<T>>.withScope(scope: CoroutineScope): LiveData<PagingData<T>> {
    return asFlow().cachedIn(scope).asLiveData()
}

/**
 * Attaches the view model scope.
 */
fun <T : Any> LiveData<PagingData<T>>.withViewModel(viewModel: ViewModelBase): LiveData<PagingData<T>> {
    return asFlow().cachedIn(viewModel.viewModelScope).asLiveData()
}

/**
 * Attaches the lifecycle scope.
 */
fun <T : Any> LiveData<PagingData<T>>.withLifecycle(lifecycle: Lifecycle): LiveData<PagingData<T>> {
    return asFlow().cachedIn(lifecycle.coroutineScope).asLiveData()
}

fun <Key : Any, Value : Any> Pager<Key, Value>.toLiveData(): LiveData<PagingData<Value>> {
    return this.flow.asLiveData()
}
