/*
 * Hides the soft keyboard through the system input method service, aiming at the window that holds
 * the given view.
 */
package keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The soft keyboard of a view's window. */
public final class KeyboardUtils {

    /**
     * The private constructor keeps the class to its static helper.
     */
    private KeyboardUtils() {
    }

    public static void hide(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
