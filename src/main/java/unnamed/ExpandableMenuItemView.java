/*
 * Menu item view contract that adds settable flags for being expanded and for showing only when
 * expanded.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuView;

@VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
public interface ExpandableMenuItemView extends MenuView.ItemView {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    void setOnlyShowWhenExpanded(boolean onlyShowWhenExpanded);

    boolean isOnlyShowWhenExpanded();
}
