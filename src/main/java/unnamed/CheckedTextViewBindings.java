/*
 * Holds only annotations that map the android:checkMark and android:checkMarkTint binding
 * attributes to CheckedTextView's setCheckMarkDrawable and setCheckMarkTintList setters.
 */
package unnamed;

import android.widget.CheckedTextView;

@BindingMethods({@BindingMethod(attribute = "android:checkMark", method = "setCheckMarkDrawable", type = CheckedTextView.class), @BindingMethod(attribute = "android:checkMarkTint", method = "setCheckMarkTintList", type = CheckedTextView.class)})
@VisibilityScope(VisibilityScope.Scope.LIBRARY)
public class CheckedTextViewBindings {
}
