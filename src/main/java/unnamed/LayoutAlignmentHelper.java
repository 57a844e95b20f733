/*
 * Decides from a LinearLayoutManager's current children whether a full layout is needed.
 * needsFullLayout combines two checks. areChildrenContiguous measures each child's extent along
 * the orientation, margins included. hasChangingChild searches each child's view tree for a
 * LayoutTransition that is changing layout. A full layout is reported only while such a transition
 * runs and the children are either not contiguous or at most one.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

import protect.strings.StringDecoder;

public final class LayoutAlignmentHelper {
    /**
     * Zero-margin fallback, so children whose params lack margins are measured by their bare
     * bounds.
     */
    public static final ViewGroup.MarginLayoutParams DEFAULT_MARGIN_PARAMS;
    public LinearLayoutManager layoutManager;

    public LayoutAlignmentHelper(@NonNull LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public boolean needsFullLayout() {
        // With no children this is false: contiguity holds, but hasChangingChild has nothing to
        // scan.
        return (!areChildrenContiguous() || this.layoutManager.getChildCount() <= 1) && hasChangingChild();
    }

    static {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DEFAULT_MARGIN_PARAMS = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    // True when the children, margins included, follow each other without gaps or overlaps.
    public final boolean areChildrenContiguous() {
        int childCount = this.layoutManager.getChildCount();
        if (childCount == 0) {
            return true;
        }
        boolean horizontal = this.layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        // One start/end row per child, in child order until sorted.
        int[][] bounds = (int[][]) Array.newInstance(int.class, childCount, 2);
        for (int i = 0; i < childCount; i++) {
            View child = this.layoutManager.getChildAt(i);
            if (child != null) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : DEFAULT_MARGIN_PARAMS;
                bounds[i][0] = (horizontal ? child.getLeft() - marginLayoutParams.leftMargin : child.getTop() - marginLayoutParams.topMargin);
                bounds[i][1] = (horizontal ? child.getRight() + marginLayoutParams.rightMargin : child.getBottom() + marginLayoutParams.bottomMargin);
            } else {
                throw new IllegalStateException(StringDecoder.decode("PVCHRe"));
            }
        }
        // Sorting by start lets neighbours be compared whatever the child order.
        Arrays.sort(bounds, new Comparator<int[]>() {
            @Override
            public int compare(int[] first, int[] second) {
                return first[0] - second[0];
            }
        });
        for (int i = 1; i < childCount; i++) {
            // Exact equality, so even a one-pixel gap or overlap fails.
            if (bounds[i - 1][1] != bounds[i][0]) {
                return false;
            }
        }
        int[] firstBounds = bounds[0];
        int firstEnd = firstBounds[1];
        int firstStart = firstBounds[0];
        // Also requires the first child to start at or before 0 and the last to end no earlier
        // than the first child's length. For example, extents [0,100] and [100,250] pass, while
        // [10,110] and [110,260] fail on the start.
        return firstStart <= 0 && bounds[childCount - 1][1] >= firstEnd - firstStart;
    }

    public final boolean hasChangingChild() {
        int childCount = this.layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (hasTransitioningChild(this.layoutManager.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The group's own transition is checked before its children, and the first changing group
     * found ends the search; non-groups, null included, give false.
     */
    public static boolean hasTransitioningChild(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (hasTransitioningChild(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
