/*
 * A page-keyed source with no data: the initial load reports an empty list with two zero values
 * and two null keys, and loads before or after report an empty list with a null key.
 */
package unnamed

public class EmptyPagingSource<K : Any, V : Any> : PageKeyedSource<K, V>() {
    public override fun loadAfter(params: PageKeyedSource.LoadParams<K>, callback: PageKeyedSource.LoadCallback<K, V>) {
        callback.onResult(EmptyCollections.LIST, null)
    }

    public override fun loadBefore(params: PageKeyedSource.LoadParams<K>, callback: PageKeyedSource.LoadCallback<K, V>) {
        callback.onResult(EmptyCollections.LIST, null)
    }

    public override fun loadInitial(
        params: PageKeyedSource.LoadInitialParams<K>,
        callback: PageKeyedSource.LoadInitialCallback<K, V>,
    ) {
        callback.onResult(EmptyCollections.LIST, 0, 0, null, null)
    }
}
