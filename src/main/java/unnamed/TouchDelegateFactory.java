/*
 * Builds a platform TouchDelegateInfo directly from the given map and adds no checks of its own.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class TouchDelegateFactory {
    public static AccessibilityNodeInfo.TouchDelegateInfo create(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
