/*
 * View binding for the fragment_hotel_search_disabled layout, holding its root LinearLayout and
 * two TextViews. inflate creates the layout and passes its root to bind, which finds both children
 * by id and throws if either is missing. getRootLayout and getRoot return the same root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import strings.decoder.StringDecoder;

public final class HotelSearchDisabledBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView searchDisabledIcon;
    @NonNull
    public final TextView searchDisabledMessage;

    public HotelSearchDisabledBinding(
            @NonNull LinearLayout rootView, @NonNull TextView searchDisabledIcon, @NonNull TextView searchDisabledMessage
    ) {
        this.rootView = rootView;
        this.searchDisabledIcon = searchDisabledIcon;
        this.searchDisabledMessage = searchDisabledMessage;
    }

    @NonNull
    public static HotelSearchDisabledBinding bind(@NonNull View view) {
        // id records which lookup is in progress, so the exception can name the view that was not
        // found.
        int id = R.id.searchDisabledIcon;

        TextView iTextView = (TextView) ViewBindings.findChildViewById(view, R.id.searchDisabledIcon);

        if (iTextView != null) {
            id = R.id.searchDisabledMessage;

            TextView mTextView = (TextView) ViewBindings.findChildViewById(view, R.id.searchDisabledMessage);

            // The given view itself is cast to LinearLayout, so bind expects the layout's root,
            // not a container around it.
            if (mTextView != null) return new HotelSearchDisabledBinding((LinearLayout) view, iTextView, mTextView);
        }

        // Reached when either child is missing. The message appends the resource name of the
        // failed id to a decoded prefix.
        throw new NullPointerException(StringDecoder.decode("PVCVly").concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HotelSearchDisabledBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater ignores the root's layout params from a container, and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelSearchDisabledBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent
    ) {
        // Inflates without attaching, so bind gets the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_hotel_search_disabled, parent, false);

        // Attaching afterwards needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
