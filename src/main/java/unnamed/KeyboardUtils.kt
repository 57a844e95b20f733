/*
 * Both methods get the input method service from the activity and act through the given view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses the view and opens the keyboard for it. */
    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        // findFocus gives the view, or the descendant that took focus. When focus was refused it
        // is null, and the view itself is passed instead.
        inputMethodManager(activity).showSoftInput(view.findFocus() ?: view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethodManager(activity: Activity) =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
