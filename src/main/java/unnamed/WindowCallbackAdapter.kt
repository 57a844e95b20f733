/*
 * A Window.Callback whose methods all do nothing: every Boolean method returns false, the view and
 * action-mode factories return null, and every notification is empty. Because of this, it can
 * serve as a placeholder callback that consumes no events and creates no UI.
 */
package unnamed

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

internal class WindowCallbackAdapter() : Window.Callback {
    override fun onActionModeFinished(mode: ActionMode?) {}

    override fun onActionModeStarted(mode: ActionMode?) {}

    /**
     * Returning false reports that the accessibility event was not populated.
     */
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return false
    }

    /**
     * A null result asks the window to use its default panel view.
     */
    override fun onCreatePanelView(featureId: Int): View? {
        return null
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return false
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return false
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {}

    override fun onContentChanged() {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {}

    override fun onAttachedToWindow() {}

    override fun onDetachedFromWindow() {}

    override fun onPanelClosed(featureId: Int, menu: Menu) {}

    /**
     * Both search overloads return false, so no search is started.
     */
    override fun onSearchRequested(): Boolean {
        return false
    }

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return false
    }

    /**
     * Both overloads return null, so this callback never supplies an action mode.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return null
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return null
    }

    /**
     * Every dispatch method returns false, which marks each key, touch, trackball and generic
     * motion event as not consumed.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return false
    }

    /**
     * Returning false from either panel method keeps the panel menu from being shown.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return false
    }
}
