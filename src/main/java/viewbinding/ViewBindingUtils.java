/*
 * Forwards the generated binders' view look-ups unchanged to Butter Knife's internal Utils. The
 * exceptions and messages for a missing or mistyped view are therefore Butter Knife's own, naming
 * the who text.
 */
package viewbinding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The look-ups of the generated view bindings under the name that their binders call: Butter
 * Knife's.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
