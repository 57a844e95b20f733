package unnamed;

import android.widget.ListView;

/**
 * Helper for accessing features in {@link ListView}.
 *
 * @deprecated Call the platform method directly instead.
 */
@Deprecated
public final class ListViewCompat {

    /**
     * Scrolls the list by y.
     * <p>
     * Calling this method is equivalent to calling
     * {@link ListView#scrollListBy(int)} directly.
     *
     * @param listView The list view on which to scroll.
     * @param y        The delta value in y-axis.
     * @deprecated Call {@link ListView#scrollListBy(int)} directly.
     */
    @ReplacementHint(expression = "listView.scrollListBy(y)")
    @Deprecated
    public static void scrollListBy(ListView listView, int y) {
        // Delegates with no API-level check, so it needs a platform where ListView.scrollListBy
        // exists, API 19 and up.
        listView.scrollListBy(y);
    }

    /**
     * Checks whether a given list view can scroll up or down.
     * <p>
     * Calling this method is equivalent to calling
     * {@link ListView#canScrollList(int)} directly.
     *
     * @param listView  The list view for which to check.
     * @param direction Negative to check scrolling up, positive to check scrolling down.
     * @deprecated Call {@link ListView#canScrollList(int)} directly.
     */
    @ReplacementHint(expression = "listView.canScrollList(direction)")
    @Deprecated
    public static boolean canScrollList(ListView listView, int direction) {
        // Returns the platform result unchanged; no sign or range check is applied to direction
        // here.
        return listView.canScrollList(direction);
    }

}
