/*
 * Static lookups by id inside a source view. findRequiredView throws IllegalStateException naming
 * the id and description when findViewById returns null. castView checks type.isInstance before
 * casting, so a wrong type fails with that same exception rather than ClassCastException. The
 * AsType variants chain the two steps. The optional one skips the null check and returns null for
 * a missing view.
 */
package binding;

import android.view.View;

/**
 * The view lookups of the generated view bindings: a required view that is missing, or of
 * another type, is an error that names the field.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String description) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + description + " was not found.");
        }
        return view;
    }

    /** The view of that id as that type, or null where the layout has none. */
    public static <T> T findOptionalViewAsType(View source, int id, String description, Class<T> type) {
        View view = source.findViewById(id);
        return view == null ? null : castView(view, id, description, type);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String description, Class<T> type) {
        return castView(findRequiredView(source, id, description), id, description, type);
    }

    public static <T> T castView(View view, int id, String description, Class<T> type) {
        if (!type.isInstance(view)) {
            throw new IllegalStateException("View " + id + " for " + description + " is not a " + type.getName());
        }
        return type.cast(view);
    }
}
