/*
 * Holds typed references to a LinearLayout root and its icon and text TextViews for the shared
 * trip action layout. inflate builds the layout and passes it to bind, which finds both children
 * by id and throws NullPointerException naming the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class SharedTripActionBinding implements RootBinding {
    @NonNull2
    public final LinearLayout rootView;

    @NonNull2
    public final TextView actionIcon;

    @NonNull2
    public final TextView actionText;

    public SharedTripActionBinding(@NonNull2 LinearLayout rootView, @NonNull2 TextView actionIcon, @NonNull2 TextView actionText) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
    }

    @NonNull2
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull2
    public View getRoot() {
        return rootView;
    }

    @NonNull2
    public static SharedTripActionBinding bind(@NonNull2 View rootView) {
        // id tracks the view being searched for, so when a lookup returns null the error names
        // that view; actionIcon is checked before actionText.
        int id;
        missingId: {
            id = R.id.actionIcon;
            TextView actionIcon = BindingViews.findChildViewById(rootView, id);
            if (actionIcon != null) {
                id = R.id.actionText;
                TextView actionText = BindingViews.findChildViewById(rootView, id);
                if (actionText != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    return new SharedTripActionBinding((LinearLayout) rootView, actionIcon, actionText);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVC3zZ").concat(missingId));
    }

    @NonNull2
    public static SharedTripActionBinding inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static SharedTripActionBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_shared_trip_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
