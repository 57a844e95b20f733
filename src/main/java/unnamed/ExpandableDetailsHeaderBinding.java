/*
 * Binds a LinearLayout root holding three TextViews, caretDown, caretUp and title, found by id.
 * bind looks up each child in turn and stops at the first one that is absent, throwing
 * NullPointerException with that id's resource name appended to a fixed message. Only when all
 * three exist does it build the binding. inflate and inflateWithParent inflate the layout without
 * attaching it, add it to the parent when asked, and then call bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class ExpandableDetailsHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView caretDown;

    @NonNull
    public final TextView caretUp;

    @NonNull
    public final TextView title;

    public ExpandableDetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView caretDown,
                                          @NonNull TextView caretUp, @NonNull TextView title) {
        this.rootView = rootView;
        this.caretDown = caretDown;
        this.caretUp = caretUp;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableDetailsHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is not found.
        int id;
        missingId: {
            id = R.id.caretDown;
            TextView caretDown = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (caretDown == null) {
                break missingId;
            }

            id = R.id.caretUp;
            TextView caretUp = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (caretUp == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; a root of any other view type gives
            // ClassCastException.
            return new ExpandableDetailsHeaderBinding((LinearLayout) rootView, caretDown, caretUp,
                    title);
        }
        // id still holds the last id assigned before the break; for example, if caretDown was
        // found but caretUp was not, this is the name of R.id.caretUp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVCAjn").concat(missingId));
    }

    @NonNull
    public static ExpandableDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ExpandableDetailsHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards; when
        // attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.view_expandable_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
