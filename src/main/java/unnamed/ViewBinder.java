/*
 * Looks up a view by id beneath a parent view by asking each direct child in turn, returning the
 * first match or null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public class ViewBinder {
    // Searches only the children of a ViewGroup, not the view itself.
    @Nullable
    public static <T extends View> T findViewByIdRecursive(View parent, @IdResource int id) {
        // A view that is not a ViewGroup has no children to search, so null is returned.
        if (!(parent instanceof ViewGroup)) {
            return null;
        } else {
            ViewGroup parentViewGroup = (ViewGroup)parent;
            int childCount = parentViewGroup.getChildCount();

            int i = 0;
            while(i < childCount) {
                View child = parentViewGroup.getChildAt(i);
                // findViewById also checks the child itself, so a matching direct child is found.
                // Children are tried in index order, so an earlier subtree wins.
                View view = child.findViewById(id);
                if (view != null) {
                    return (T)view;
                }

                ++i;
            }

            return null;
        }
    }
}
