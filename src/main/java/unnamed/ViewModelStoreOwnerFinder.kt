package unnamed

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

/**
 * Finds the ViewModelStoreOwner for the given View.
 *
 * @param view View to find the parent ViewModelStoreOwner of
 * @return The ViewModelStoreOwner for the given View
 */
@Deprecated(
        message = "Replaced by View.findViewTreeViewModelStoreOwner in ViewTreeViewModelStoreOwner",
        replaceWith = ReplaceWith("View.findViewTreeViewModelStoreOwner",
                imports = arrayOf("androidx.lifecycle.ViewTreeViewModelStoreOwner")
        ),
        level = DeprecationLevel.ERROR
)
/**
 * Returns null when no owner is set on this view or any ancestor. Calls fail to compile at
 * DeprecationLevel.ERROR; use View.findViewTreeViewModelStoreOwner.
 */
fun findViewModelStoreOwner(view: View): ViewModelStoreOwner? = ViewTreeViewModelStoreOwner.get(view)
