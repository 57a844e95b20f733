/*
 * Binds the filter cell header layout to typed fields. inflate expands the layout and hands its
 * root to bind, which looks up four TextViews by id below a RelativeLayout root and wraps them in
 * a new binding. The lookups run in a fixed order, and the first one that is missing stops the
 * chain and puts its resource name into a NullPointerException message. After a successful bind,
 * callers reach the views through the public fields and the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import protection.strings.StringDecoder;

/**
 * A view binding for the layout "layout_filter_cell_header.xml".
 */
public final class FilterCellHeaderBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView caretDown;

    @NonNull
    public final TextView caretUp;

    @NonNull
    public final TextView filterDescription;

    @NonNull
    public final TextView heading;

    public FilterCellHeaderBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView caretDown,
            @NonNull TextView caretUp, @NonNull TextView filterDescription,
            @NonNull TextView heading) {
        this.rootLayout = rootLayout;
        this.caretDown = caretDown;
        this.caretUp = caretUp;
        this.filterDescription = filterDescription;
        this.heading = heading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FilterCellHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup falls out of this labelled block to the one error path below, with
        // id still holding the id that was not found.
        missingId:
        {
            id = R.id.caretDown;
            TextView caretDown = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (caretDown != null) {
                id = R.id.caretUp;
                TextView caretUp = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
                if (caretUp != null) {
                    id = R.id.filterDescription;
                    TextView filterDescription = (TextView) ViewBinder.findViewByIdRecursive(
                            rootView, id);
                    if (filterDescription != null) {
                        id = R.id.heading;
                        TextView heading = (TextView) ViewBinder.findViewByIdRecursive(rootView, id);
                        if (heading != null) {
                            // The root is cast unchecked, so a root view that is not a
                            // RelativeLayout throws ClassCastException here.
                            return new FilterCellHeaderBinding((RelativeLayout) rootView, caretDown,
                                    caretUp, filterDescription, heading);
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVC3aT").concat(missingId));
    }

    @NonNull
    public static FilterCellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached; the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, and the view is added afterwards, so
        // bind gets the layout's own root rather than the parent. Passing attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_filter_cell_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
