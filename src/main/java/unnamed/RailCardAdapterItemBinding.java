/*
 * View binding for a card list item. bind looks up the two text views inside a given root, and
 * inflate creates that root from R.layout.view_rail_card_adapter_item and then binds it. The root
 * and both child views are kept as final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravavo.app.R;

import protection.crypto.StringDecoder;

public final class RailCardAdapterItemBinding implements aB6 {
    @AV3
    public final RelativeLayout root;
    @AV3
    public final TextView cardName;
    @AV3
    public final TextView inProfile;

    @AV3
    public static RailCardAdapterItemBinding bind(@AV3 View view) {
        // id tracks the lookup in progress: if cardName is found but inProfile is not, id is
        // R.id.inProfile and the error names that view.
        int id = R.id.cardName;
        TextView cardNameTextView = (TextView) hB6.a(view, R.id.cardName);
        if (cardNameTextView != null) {
            id = R.id.inProfile;
            TextView inProfileTextView = (TextView) hB6.a(view, R.id.inProfile);
            if (inProfileTextView != null) {
                // The root must itself be a RelativeLayout, or this cast throws
                // ClassCastException.
                return new RailCardAdapterItemBinding((RelativeLayout) view, cardNameTextView, inProfileTextView);
            }
        }
        // Reports the first child view that could not be found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVCxGe").concat(resourceName));
    }

    @AV3
    public static RailCardAdapterItemBinding inflate(@AV3 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @AV3
    public static RailCardAdapterItemBinding inflate(@AV3 LayoutInflater layoutInflater, @WX3 ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates without attaching, then adds the view itself when asked; viewGroup must
        // be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.view_rail_card_adapter_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @AV3
    public RelativeLayout getRootLayout() {
        return this.root;
    }

    public RailCardAdapterItemBinding(@AV3 RelativeLayout relativeLayout, @AV3 TextView textView, @AV3 TextView textView2) {
        this.root = relativeLayout;
        this.cardName = textView;
        this.inProfile = textView2;
    }

    @Override
    @AV3
    public View getRoot() {
        return this.root;
    }
}
