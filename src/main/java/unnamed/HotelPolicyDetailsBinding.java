/*
 * View binding for the hotel policy details layout: a ScrollView root holding four
 * PolicySectionView children for additional fees, know-before-you-go notes, mandatory fees and
 * policies. inflate builds the layout and passes its root to bind. bind looks up each child by id
 * and either returns the binding or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dravavo.app.R;

import app.ui.hotel.checkout.policy.widget.PolicySectionView;

import util.crypto.StringDecoder;

public final class HotelPolicyDetailsBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final PolicySectionView additionalFees;

    @NonNull
    public final PolicySectionView knowBeforeYouGo;

    @NonNull
    public final PolicySectionView mandatoryFees;

    @NonNull
    public final PolicySectionView policies;

    public HotelPolicyDetailsBinding(@NonNull ScrollView rootView, @NonNull PolicySectionView additionalFees,
                                     @NonNull PolicySectionView knowBeforeYouGo, @NonNull PolicySectionView mandatoryFees,
                                     @NonNull PolicySectionView policies) {
        this.rootView = rootView;
        this.additionalFees = additionalFees;
        this.knowBeforeYouGo = knowBeforeYouGo;
        this.mandatoryFees = mandatoryFees;
        this.policies = policies;
    }

    /**
     * Returns the same object as getRoot, typed as ScrollView.
     */
    @NonNull
    public ScrollView getRootScrollView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HotelPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelPolicyDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so the root exists before bind runs; if attaching is
        // requested, it is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_hotel_policy_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the one-argument inflate
            // passes null together with false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelPolicyDetailsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the id of the view that was
        // missing.
        int id = R.id.hotelPolicy_additionalFees;
        missingId: {
            PolicySectionView additionalFees = (PolicySectionView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (additionalFees == null) {
                break missingId;
            }
            id = R.id.hotelPolicy_knowBeforeYouGo;
            PolicySectionView knowBeforeYouGo = (PolicySectionView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (knowBeforeYouGo == null) {
                break missingId;
            }

            id = R.id.hotelPolicy_mandatoryFees;
            PolicySectionView mandatoryFees = (PolicySectionView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (mandatoryFees == null) {
                break missingId;
            }

            id = R.id.hotelPolicy_policies;
            PolicySectionView policies = (PolicySectionView) ViewBinder.findViewByIdRecursive(rootView, id);
            if (policies == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView; any other root type throws
            // ClassCastException here.
            return new HotelPolicyDetailsBinding((ScrollView) rootView, additionalFees, knowBeforeYouGo,
                    mandatoryFees, policies);
        }
        // Reached only through a break. For example, if hotelPolicy_mandatoryFees is absent, id
        // still holds that id, and its resource name ends the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("PVCEVd").concat(resourceName));
    }
}
