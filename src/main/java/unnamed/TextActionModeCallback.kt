/*
 * Builds and keeps current the text-selection menu of an ActionMode: onCreateActionMode adds one
 * item per non-null request callback, onPrepareActionMode re-syncs items with the current
 * callbacks through updateMenu, and onActionItemClicked runs the tapped item's callback and
 * finishes the mode. Because the callbacks are mutable, a caller can change them and have the menu
 * refreshed on the next prepare.
 */
package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import crypto.text.StringDecoder

public class TextActionModeCallback(
    public val onActionModeDestroy: (() -> Unit)? = null,
    public var rect: Rect = Rect.Zero,
    public var onCopyRequested: (() -> Unit)? = null,
    public var onPasteRequested: (() -> Unit)? = null,
    public var onCutRequested: (() -> Unit)? = null,
    public var onSelectAllRequested: (() -> Unit)? = null,
    public var onAutofillRequested: (() -> Unit)? = null,
) {

    public fun addMenuItem(menu: Menu, item: TextMenuItem) {
        menu.add(
            0,
            item.id,
            item.order,
            item.title(),
        ).setShowAsAction(
            MenuItem.SHOW_AS_ACTION_IF_ROOM
        )
    }

    public fun updateMenuItem(menu: Menu, item: TextMenuItem, callback: (() -> Unit)?) {
        // Adds only when a callback exists and the item is missing, removes only when the callback
        // is gone and the item is present; otherwise the menu is untouched, so repeated calls
        // never add duplicates.
        if (callback != null && menu.findItem(item.id) == null) {
            addMenuItem(menu, item)
        } else if (callback == null && menu.findItem(item.id) != null) {
            menu.removeItem(item.id)
        }
    }

    public fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item throws NullPointerException; an id matching no known entry returns false
        // without finishing the mode.
        when (item!!.itemId) {
            TextMenuItem.Copy.id -> onCopyRequested?.invoke()
            TextMenuItem.Paste.id -> onPasteRequested?.invoke()
            TextMenuItem.Cut.id -> onCutRequested?.invoke()
            TextMenuItem.SelectAll.id -> onSelectAllRequested?.invoke()
            TextMenuItem.Autofill.id -> onAutofillRequested?.invoke()
            else -> return false
        }
        // Any recognized item closes the mode, even when its callback is null.
        mode?.finish()
        return true
    }

    public fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Creation requires both menu and mode; either being null throws, whereas
        // onPrepareActionMode returns false instead.
        menu ?: throw IllegalArgumentException(StringDecoder.decode("PVCTmu"))
        mode ?: throw IllegalArgumentException(StringDecoder.decode("PVCTmx"))

        if (onCopyRequested != null) addMenuItem(menu, TextMenuItem.Copy)
        if (onPasteRequested != null) addMenuItem(menu, TextMenuItem.Paste)
        if (onCutRequested != null) addMenuItem(menu, TextMenuItem.Cut)
        if (onSelectAllRequested != null) addMenuItem(menu, TextMenuItem.SelectAll)
        if (onAutofillRequested != null) addMenuItem(menu, TextMenuItem.Autofill)
        return true
    }

    public fun onDestroyActionMode() {
        onActionModeDestroy?.invoke()
    }

    public fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode == null || menu == null) return false
        updateMenu(menu)
        return true
    }

    @Beta
    public fun updateMenu(menu: Menu) {
        updateMenuItem(menu, TextMenuItem.Copy, onCopyRequested)
        updateMenuItem(menu, TextMenuItem.Paste, onPasteRequested)
        updateMenuItem(menu, TextMenuItem.Cut, onCutRequested)
        updateMenuItem(menu, TextMenuItem.SelectAll, onSelectAllRequested)
        updateMenuItem(menu, TextMenuItem.Autofill, onAutofillRequested)
    }
}
