/*
 * View binding for the multitraveler picker layout: inflate builds the view tree and may attach it
 * to a parent, and bind wraps the root LinearLayout, which both fields then hold.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class PickerLayoutBinding implements aB6 {
    @AV3
    public final LinearLayout multitravelerLayout;

    /**
     * Holds the same LinearLayout as multitravelerLayout, because bind passes the root view for
     * both constructor arguments.
     */
    @AV3
    public final LinearLayout multitraveler;

    public PickerLayoutBinding(@AV3 LinearLayout linearLayout, @AV3 LinearLayout linearLayout2) {
        this.multitravelerLayout = linearLayout;
        this.multitraveler       = linearLayout2;
    }

    @AV3
    public LinearLayout getLayout() {
        return multitravelerLayout;
    }

    @Override
    @AV3
    public View getRoot() {
        return multitravelerLayout;
    }

    @AV3
    public static PickerLayoutBinding inflate(@AV3 LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z) {
        // Inflation never attaches to the parent, so the z flag below decides attachment and bind
        // always receives the inflated root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_multitraveler_picker, viewGroup, false);
        if (z) {
            // When z is true viewGroup must be non-null, or addView throws NullPointerException;
            // inflateDefault avoids this by passing false.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @AV3
    public static PickerLayoutBinding bind(@AV3 View view) {
        if (view != null) {
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            return new PickerLayoutBinding(linearLayout, linearLayout);
        }
        // A null view is rejected with an explicit NullPointerException carrying a decoded
        // message.
        throw new NullPointerException(StringDecoder.decode("PVCIYl"));
    }

    @AV3
    public static PickerLayoutBinding inflateDefault(@AV3 LayoutInflater layoutInflater) {
        // With no parent, the inflater has no parent to supply layout params for the root, and the
        // view stays detached.
        return inflate(layoutInflater, null, false);
    }
}
