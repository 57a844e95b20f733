/*
 * Declares callbacks for when a presentable is shown, hidden, removed or updated, where an update
 * may carry URL content.
 */
package unnamed

interface Presenter {

    fun onPresentableShown(presentable: Presentable<*>)

    fun onPresentableHidden(presentable: Presentable<*>)

    fun onPresentableRemoved(presentable: Presentable<*>)

    fun onPresentableUpdated(presentable: Presentable<*>, presentationContent: PresentationContent?)

    sealed class PresentationContent {
        class UrlContent(val url: String) : PresentationContent()
    }
}
