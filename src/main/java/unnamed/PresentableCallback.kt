/*
 * Listener told when a Presentable is added, removed or updated, or fails with a PresentableError.
 */
package unnamed

interface PresentableCallback<T : PresentableItem<T>> {
    fun onPresentableAdded(presentable: Presentable<T>)
    fun onPresentableRemoved(presentable: Presentable<T>)
    fun onPresentableUpdated(presentable: Presentable<T>)
    fun onPresentableError(presentable: Presentable<T>, error: PresentableError)
}
