/*
 * Binding adapters that let a layout read and write a TabHost's current tab, either by index or by
 * tag, and be told when it changes. Each setter calls TabHost only when the requested value
 * differs from the current one. That check stops a two-way binding from reapplying a value it has
 * just read back. setOnTabChangedListener chains an optional user listener with an
 * attribute-change callback, and the getters then read the new value.
 */
package unnamed;

import android.widget.TabHost;

@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
public class TabHostBindingAdapters {

    @AttributeGetter(attribute="android:currentTab")
    public static int getCurrentTab(final TabHost tabhost) {
        return tabhost.getCurrentTab();
    }

    @AttributeGetter(attribute="android:currentTab")
    public static String getCurrentTabTag(final TabHost tabhost) {
        return tabhost.getCurrentTabTag();
    }

    @AttributeSetter("android:currentTab")
    public static void setCurrentTab(final TabHost tabhost, final int tabIndex) {
        if (tabhost.getCurrentTab() != tabIndex)
            tabhost.setCurrentTab(tabIndex);
    }

    @AttributeSetter("android:currentTab")
    public static void setCurrentTabByTag(final TabHost tabhost, final String tag) {
        final String currentTag = tabhost.getCurrentTabTag();
        // Switches whenever the tags differ, and also when exactly one of them is null; when both
        // are null nothing is called.
        if (currentTag != null && !currentTag.equals(tag) || currentTag == null && tag != null) {
            tabhost.setCurrentTabByTag(tag);
        }
    }

    @AttributeSetter(value={"android:onTabChanged","android:currentTabAttrChanged"},requireAll=false)
    public static void setOnTabChangedListener(final TabHost tabhost, final TabHost.OnTabChangeListener tabChangeListener, final AttributeChangeListener attrChangedListener) {
        // Without an attribute callback the user listener is installed directly, and it may be
        // null, which clears any listener.
        if (attrChangedListener == null)
            tabhost.setOnTabChangedListener(tabChangeListener);
        else {
            tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String tabId) {
                    // The user listener runs first, then onChange, so a binding that re-reads the
                    // tab sees whatever the user listener left.
                    if (tabChangeListener != null) {
                        tabChangeListener.onTabChanged(tabId);
                    }

                    attrChangedListener.onChange();
                }
            });
        }
    }
}
