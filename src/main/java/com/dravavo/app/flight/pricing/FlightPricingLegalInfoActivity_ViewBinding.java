/*
 * Connects FlightPricingLegalInfoActivity to its layout through ButterKnife's Unbinder contract:
 * the constructor looks up each view, stores it in the activity's fields and routes taps to the
 * activity's handler methods, and unbind undoes both. Besides the activity fields, it keeps its
 * own references to the five clickable views, because three of them (rules and restrictions,
 * privacy policy, airline liability) have no activity field but still need their listeners
 * removed. Each binding can be unbound only once.
 */
package com.dravavo.app.flight.pricing;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightPricingLegalInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value means the binding has already
     * been released.
     */
    private FlightPricingLegalInfoActivity target;

    /**
     * Views that hold click listeners, kept so unbind can detach each listener even where the
     * activity has no field for the view.
     */
    private View termsAndConditionsView;
    private View doubleOneWayInformationView;
    private View rulesAndRestrictionsView;
    private View privacyPolicyView;
    private View airlineLiabilityView;

    @UiThread
    public FlightPricingLegalInfoActivity_ViewBinding(FlightPricingLegalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.termsAndConditions, "field 'termsAndConditions' and method 'onTermsAndConditionsClicked'");
        target.termsAndConditions = view;
        termsAndConditionsView = view;
        // ButterKnife's debouncing listener filters out rapid repeat taps before calling the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onTermsAndConditionsClicked();
            }
        });
        target.termsAndConditionsDivider = Utils.findRequiredView(source, R.id.termsAndConditionsDivider, "field 'termsAndConditionsDivider'");
        view = Utils.findRequiredView(source, R.id.doubleOneWayInformation, "field 'doubleOneWayInformation' and method 'onDoubleOneWayInformationClicked'");
        // castView checks that the found view is a TextView and throws otherwise; the uncast view
        // is kept separately so its listener can be removed.
        target.doubleOneWayInformation = Utils.castView(view, R.id.doubleOneWayInformation, "field 'doubleOneWayInformation'", TextView.class);
        doubleOneWayInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onDoubleOneWayInformationClicked();
            }
        });
        target.refundabilityInformation = Utils.findRequiredViewAsType(source, R.id.refundabilityInformation, "field 'refundabilityInformation'", TextView.class);
        target.nonTransferInformation = Utils.findRequiredView(source, R.id.nonTransferInformation, "field 'nonTransferInformation'");
        target.bookingFeesInformation = Utils.findRequiredView(source, R.id.bookingFeesInformation, "field 'bookingFeesInformation'");
        target.quebecSurchargeInfo = Utils.findRequiredView(source, R.id.quebecSurchargeInfo, "field 'quebecSurchargeInfo'");
        // Click-only binding: the view is not stored on the activity, so this class's own
        // reference is the only handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.rulesAndRestrictions, "method 'onRulesAndRestrictionsClicked'");
        rulesAndRestrictionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onRulesAndRestrictionsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onPrivacyPolicyClicked'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onPrivacyPolicyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.airlineLiability, "method 'onAirlineLiabilityClicked'");
        airlineLiabilityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onAirlineLiabilityClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        FlightPricingLegalInfoActivity target = this.target;

        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes any later unbind fail at the check above, before the
            // fields below are touched.
            this.target = null;

            target.termsAndConditions = null;
            target.termsAndConditionsDivider = null;
            target.doubleOneWayInformation = null;
            target.refundabilityInformation = null;
            target.nonTransferInformation = null;
            target.bookingFeesInformation = null;
            target.quebecSurchargeInfo = null;

            // Detaching the listeners releases the anonymous listeners, which captured the
            // activity as target.
            termsAndConditionsView.setOnClickListener(null);
            termsAndConditionsView = null;
            doubleOneWayInformationView.setOnClickListener(null);
            doubleOneWayInformationView = null;
            rulesAndRestrictionsView.setOnClickListener(null);
            rulesAndRestrictionsView = null;
            privacyPolicyView.setOnClickListener(null);
            privacyPolicyView = null;
            airlineLiabilityView.setOnClickListener(null);
            airlineLiabilityView = null;
        }
    }
}
