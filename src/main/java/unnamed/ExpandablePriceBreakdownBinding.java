/*
 * Binds the view_expandable_price_breakdown layout: inflate() creates the root view, can attach it
 * to a parent, and then hands it to bind(). bind() casts the root to LinearLayout and stores it in
 * both fields, so primaryLayout, secondaryLayout and getRoot() all return that one view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

/** View binding for the {@code view_expandable_price_breakdown} layout. */
public final class ExpandablePriceBreakdownBinding implements LayoutBinding {
    @NonNullValue
    public final LinearLayout primaryLayout;

    @NonNullValue
    public final LinearLayout secondaryLayout;

    public ExpandablePriceBreakdownBinding(
            @NonNullValue LinearLayout primaryLayout,
            @NonNullValue LinearLayout secondaryLayout) {
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    @NonNullValue
    public LinearLayout getRoot() {
        return primaryLayout;
    }

    @NonNullValue
    public static ExpandablePriceBreakdownBinding inflate(@NonNullValue LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNullValue
    public static ExpandablePriceBreakdownBinding inflate(
            @NonNullValue LayoutInflater inflater,
            @Nullable2 ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent set to false and adds the view by hand, so the result is
        // always the inflated view itself and never the parent. Passing the parent still lets the
        // inflater build layout parameters for it.
        View root = inflater.inflate(R.layout.view_expandable_price_breakdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNullValue
    public static ExpandablePriceBreakdownBinding bind(@NonNullValue View root) {
        if(root == null) throw new NullPointerException(StringDecoder.decode("PVCGR"));
        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout primaryLayout = (LinearLayout) root;
        LinearLayout secondaryLayout = (LinearLayout) root;

        return new ExpandablePriceBreakdownBinding(primaryLayout, secondaryLayout);
    }
}
