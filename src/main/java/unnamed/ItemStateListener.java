/*
 * Callback for a ViewElement's state at an index, with an optional updated flag.
 */
package unnamed;

public interface ItemStateListener {
    void onItemStateChanged(ViewElement item, int itemIndex);
    void onItemStateUpdated(ViewElement item, int itemIndex, boolean isUpdated);
}
