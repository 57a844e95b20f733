/*
 * Flattens a menu and its submenus into one list of items with MenuSeparator entries between
 * groups, counting leaf items as it goes. rebuild runs from the constructor and clears and refills
 * both the list and the counters. It must be called again after the menu changes, since nothing
 * else updates them. Submenu titles and separators are stored in items but never counted, so
 * getSize can exceed getTotalCount. visibleRootCount counts only visible top-level items without a
 * submenu.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

@VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
public class MenuItemList {
    public final androidx.appcompat.view.menu.e menu;
    public final List<MenuItem> items;
    public int totalCount = 0;
    public int visibleCount = 0;
    public int visibleRootCount = 0;

    public MenuItemList(androidx.appcompat.view.menu.e menu) {
        this.menu = menu;
        this.items = new ArrayList<>();
        this.rebuild();
    }

    public int getTotalCount() {
        return totalCount;
    }

    @NonNull
    public MenuItem getItem(int position) {
        return this.items.get(position);
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public int getVisibleRootCount() {
        return visibleRootCount;
    }

    public boolean performItemAction(@NonNull MenuItem item, @NonNull androidx.appcompat.view.menu.j itemImpl, int flags) {
        return menu.Q(item, itemImpl, flags);
    }

    public void rebuild() {
        items.clear();
        totalCount = 0;
        visibleCount = 0;
        visibleRootCount = 0;
        for (int index = 0; index < menu.size(); index++) {
            final MenuItem item = menu.getItem(index);
            // A separator goes before a submenu title unless the list is empty, already ends in a
            // separator, or the title is hidden.
            if (item.hasSubMenu()) { // submenu title
                if (!items.isEmpty() &&
                        !(ListUtils.getFromEnd(items, 1) instanceof MenuSeparator) &&
                        item.isVisible()) { // not duplicate
                    items.add(new MenuSeparator(0));
                }
                items.add(item);

                // 构建 sub Item
                final Menu subMenu = item.getSubMenu();
                for (int subIndex = 0; subIndex < subMenu.size(); subIndex++) {
                    final MenuItem subItem = subMenu.getItem(subIndex);
                    // A hidden title hides its children by calling setVisible(false) on the real
                    // menu items, so they stay hidden in later rebuilds even if the title becomes
                    // visible again.
                    if (!item.isVisible()) {
                        subItem.setVisible(false);
                    }
                    items.add(subItem);
                    totalCount++;
                    if (subItem.isVisible()) {
                        visibleCount++;
                    }
                }

                // sub Item 后面一个 分隔条
                items.add(new MenuSeparator(0));

            } else {
                items.add(item);
                totalCount++;
                if (item.isVisible()) {
                    visibleCount++;
                    visibleRootCount++;
                }
            }
        }
        // remove trailing separator
        if (!items.isEmpty() &&
                ListUtils.getFromEnd(items, 1) instanceof MenuSeparator) {
            items.remove(items.size() - 1);
        }
    }

    public int getSize() {
        return items.size();
    }
}
