/*
 * Casts any object to the accessibility services state change listener type, throwing
 * ClassCastException when it is not one.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityListeners {

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asListener(Object obj) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }
}
