/*
 * Tells data binding to map three ProgressBar tint attributes (indeterminate, progress and
 * secondary progress) to their tint-list setters; the class itself has no members.
 */
package unnamed;

import android.widget.ProgressBar;

@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
@BindingMethods({@BindingMethod(attribute = "android:indeterminateTint", method = "setIndeterminateTintList", type = ProgressBar.class), @BindingMethod(attribute = "android:progressTint", method = "setProgressTintList", type = ProgressBar.class), @BindingMethod(attribute = "android:secondaryProgressTint", method = "setSecondaryProgressTintList", type = ProgressBar.class)})
public class ProgressBarBindings {
}
