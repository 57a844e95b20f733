/*
 * View binding for the traveler options bottom sheet layout. inflate creates the layout view, bind
 * looks up its four child views by id, and the constructor keeps them in final fields beside the
 * root LinearLayout. Both inflate overloads end in bind, so every path checks that all four
 * children exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.trips.sharedtrip.SharedTripActionView;

import crypto.strings.StringDecoder;

public final class TravelerOptionsBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SharedTripActionView importTripAction;

    @NonNull
    public final SharedTripActionView removeTravelerAction;

    @NonNull
    public final SharedTripActionView removeTripAction;

    @NonNull
    public final TextView travelerNameView;

    public TravelerOptionsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull SharedTripActionView importTripAction, @NonNull SharedTripActionView removeTravelerAction, @NonNull SharedTripActionView removeTripAction, @NonNull TextView travelerNameView) {
        this.rootLayout = rootView;
        this.importTripAction = importTripAction;
        this.removeTravelerAction = removeTravelerAction;
        this.removeTripAction = removeTripAction;
        this.travelerNameView = travelerNameView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout as getRootLayout, typed as View for the ViewBinding
        // interface.
        return rootLayout;
    }

    @NonNull
    public static TravelerOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelerOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so bind always receives the
        // layout root rather than the parent; when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_traveler_options_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelerOptionsBottomSheetBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a failed lookup it names the first
        // missing child.
        int id;
        missingId: {
            id = R.id.importTripAction;
            SharedTripActionView importTripAction = (SharedTripActionView) ViewBindings.findChildViewById(rootView, id);
            if (importTripAction != null) {
                id = R.id.removeTravelerAction;
                SharedTripActionView removeTravelerAction = (SharedTripActionView) ViewBindings.findChildViewById(rootView, id);
                if (removeTravelerAction != null) {
                    id = R.id.removeTripAction;
                    SharedTripActionView removeTripAction = (SharedTripActionView) ViewBindings.findChildViewById(rootView, id);
                    if (removeTripAction != null) {
                        id = R.id.travelerName;
                        TextView travelerName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (travelerName != null) {
                            // The root view must itself be a LinearLayout, or the cast throws
                            // ClassCastException.
                            return new TravelerOptionsBottomSheetBinding((LinearLayout) rootView, importTripAction, removeTravelerAction, removeTripAction, travelerName);
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the missing id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVCPDa")
            .concat(missingId));
    }
}
