/*
 * Callback interface receiving each viewport hint passed to onViewportHint.
 */
package unnamed

public interface ViewportHintListener {
    public fun onViewportHint(viewportHint: ViewportHint)
}
