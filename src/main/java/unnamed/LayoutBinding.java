/*
 * View binding for the row_reservation_detailed_data layout: inflate attaches the layout to a
 * parent, and bind finds the LinearLayoutCompat with id layoutView under the given root and keeps
 * both views for callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import protect.strings.StringDecoder;

public final class LayoutBinding implements ViewBindingContract {
    @NonNull
    public final View rootView;
    @NonNull
    public final LinearLayoutCompat layoutView;

    public LayoutBinding(@NonNull View rootView, @NonNull LinearLayoutCompat layoutView) {
        this.rootView = rootView;
        this.layoutView = layoutView;
    }

    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {
        int id = R.id.layoutView;
        // A missing view fails at once with a NullPointerException that names the resource,
        // instead of yielding a binding with a null field.
        LinearLayoutCompat layoutView = (LinearLayoutCompat) ViewBinder.findViewByIdRecursive(rootView, id);
        if (layoutView== null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("PVCYfV").concat(missingId));
        }
        return new LayoutBinding((View) rootView, layoutView);
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // root must be non-null, because inflation attaches to it and bind then searches it.
        if (root == null) {
            throw new NullPointerException(StringDecoder.decode("PVCYfP"));
        }
        // The two-argument inflate attaches the layout to root, so root itself is passed to bind.
        inflater.inflate(R.layout.row_reservation_detailed_data, root);
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
