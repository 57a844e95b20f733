package unnamed;

import android.view.View;
import android.widget.ListPopupWindow;

/**
 * Provides access to dragging listeners that a {@link ListPopupWindow} creates to
 * open the pop-up.
 */
public final class PopupDragListeners {

    @Deprecated
    public static View.OnTouchListener dragToOpenListenerFromObject(Object listPopupWindow, View src) {
        // Anything other than a ListPopupWindow throws ClassCastException.
        return ((ListPopupWindow) listPopupWindow).createDragToOpenListener(src);
    }

    /**
     * Same result as calling createDragToOpenListener on the window directly.
     */
    @Replacement(expression = "listPopupWindow.createDragToOpenListener(src)")
    @Deprecated
    public static View.OnTouchListener dragToOpenListener(ListPopupWindow listPopupWindow, View src) {
        return listPopupWindow.createDragToOpenListener(src);
    }
}
