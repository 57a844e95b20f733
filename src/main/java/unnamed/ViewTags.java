/*
 * Static helpers for keyed View tags. getTag returns the stored tag cast to the caller's type, and
 * setTagAndGetPrevious stores a new tag and returns the one it replaced.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ViewTags {
    public static final SparseArray<WeakHashMap<View, WeakReference<?>>> weakMapsByKey = new SparseArray<>();

    public static <T> T getTag(View view, int key) {
        // The cast is unchecked, so a type mismatch only shows up as a ClassCastException where
        // the caller uses the result.
        return (T) view.getTag(key);
    }

    public static <T> T setTagAndGetPrevious(View view, T tag, int key) {
        T previous = (T) view.getTag(key);
        view.setTag(key, tag);
        return previous;
    }
}
