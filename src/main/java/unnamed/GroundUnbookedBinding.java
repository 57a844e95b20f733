/*
 * Holds typed references to the views of the unbooked ground card layout, rooted at a CardView,
 * with a nested binding for the pickup and drop-off section. inflate creates the layout and hands
 * it to bind, which looks up each child by id and fails fast with the missing view's resource name
 * if any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavo.app.R;
import com.dravavo.egds.components.views.EGDSTextView;

import crypto.strings.StringDecoder;

public final class GroundUnbookedBinding implements RootBinding {
    @NonNull2
    public final CardView rootView;

    @NonNull2
    public final PickupDropoffBinding pickupDropoffGround;

    @NonNull2
    public final ConstraintLayout unbookedCardContent;

    @NonNull2
    public final TextView unbookedCardHeader;

    @NonNull2
    public final LinearLayout unbookedCardHeaderContainer;

    @NonNull2
    public final EGDSTextView unbookedGroundCompany;

    @NonNull2
    public final EGDSTextView unbookedGroundType;

    public GroundUnbookedBinding(@NonNull2 CardView rootView, @NonNull2 PickupDropoffBinding pickupDropoffGround, @NonNull2 ConstraintLayout unbookedCardContent, @NonNull2 TextView unbookedCardHeader, @NonNull2 LinearLayout unbookedCardHeaderContainer, @NonNull2 EGDSTextView unbookedGroundCompany, @NonNull2 EGDSTextView unbookedGroundType) {
        this.rootView = rootView;
        this.pickupDropoffGround = pickupDropoffGround;
        this.unbookedCardContent = unbookedCardContent;
        this.unbookedCardHeader = unbookedCardHeader;
        this.unbookedCardHeaderContainer = unbookedCardHeaderContainer;
        this.unbookedGroundCompany = unbookedGroundCompany;
        this.unbookedGroundType = unbookedGroundType;
    }

    /**
     * Same object as getRoot, but typed as the CardView the binding was created with.
     */
    @NonNull2
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull2
    public View getRoot() {
        return rootView;
    }

    @NonNull2
    public static GroundUnbookedBinding bind(@NonNull2 View rootView) {
        // id always holds the id of the view currently being looked up, so after a failed lookup
        // it names the missing one for the error message.
        int id;
        missingId: {
            id = R.id.pickupDropoffGround;
            // Lookups run in a fixed order and stop at the first null; later views are not
            // searched once one is missing.
            View pickupDropoffGround = BindingViews.findChildViewById(rootView, id);
            if (pickupDropoffGround != null) {
                // The pickup/drop-off child is wrapped in its own binding before the remaining
                // lookups continue.
                PickupDropoffBinding binding_pickupDropoffGround = PickupDropoffBinding.bind(pickupDropoffGround);
                id = R.id.unbookedCardContent;
                ConstraintLayout unbookedCardContent = BindingViews.findChildViewById(rootView, id);
                if (unbookedCardContent != null) {
                    id = R.id.unbookedCardHeader;
                    TextView unbookedCardHeader = BindingViews.findChildViewById(rootView, id);
                    if (unbookedCardHeader != null) {
                        id = R.id.unbookedCardHeaderContainer;
                        LinearLayout unbookedCardHeaderContainer = BindingViews.findChildViewById(rootView, id);
                        if (unbookedCardHeaderContainer != null) {
                            id = R.id.unbookedGroundCompany;
                            EGDSTextView unbookedGroundCompany = BindingViews.findChildViewById(rootView, id);
                            if (unbookedGroundCompany != null) {
                                id = R.id.unbookedGroundType;
                                EGDSTextView unbookedGroundType = BindingViews.findChildViewById(rootView, id);
                                if (unbookedGroundType != null) {
                                    // The root must be a CardView, otherwise this cast throws
                                    // ClassCastException.
                                    return new GroundUnbookedBinding((CardView) rootView, binding_pickupDropoffGround, unbookedCardContent, unbookedCardHeader, unbookedCardHeaderContainer, unbookedGroundCompany, unbookedGroundType);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name for the message; an id
        // unknown to the resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVCPuZ").concat(missingId));
    }

    @NonNull2
    public static GroundUnbookedBinding inflate(@NonNull2 LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static GroundUnbookedBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the root view itself is returned and bound;
        // attaching is done by hand afterwards, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_ground_unbooked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
