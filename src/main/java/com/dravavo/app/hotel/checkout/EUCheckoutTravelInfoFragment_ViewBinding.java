/*
 * Binds the fragment's view fields to views in the inflated layout and releases them again. The
 * constructor looks up each id in source and assigns the matching field on the target.
 * findRequiredViewAsType also checks the view's class, and a missing id fails at bind time with a
 * message naming the field. unbind clears every field and the stored target, so it can succeed
 * only once per binding.
 */
package com.dravavo.app.hotel.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

/**
 * View bindings for {@link EUCheckoutTravelInfoFragment}.
 */
public class EUCheckoutTravelInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the binding as already released.
     */
    private EUCheckoutTravelInfoFragment target;

    /**
     * Must run on the UI thread after the layout is inflated and before loadData touches these
     * fields; an absent id or a view of the wrong class raises an exception naming the field.
     */
    @UiThread
    public EUCheckoutTravelInfoFragment_ViewBinding(EUCheckoutTravelInfoFragment target, View source) {
        this.target = target;
        target.costCenterLabel = Utils.findRequiredViewAsType(source, R.id.costCenterLabel, "field 'costCenterLabel'", TextView.class);
        target.ccPrimaryLabel = Utils.findRequiredViewAsType(source, R.id.costCenterPrimaryText, "field 'ccPrimaryLabel'", TextView.class);
        target.ccPrimarySpinner = Utils.findRequiredViewAsType(source, R.id.costCenterPrimarySpinner, "field 'ccPrimarySpinner'", Spinner.class);
        target.ccSecondaryLabel = Utils.findRequiredViewAsType(source, R.id.costCenterSecondaryText, "field 'ccSecondaryLabel'", TextView.class);
        target.ccSecondarySpinner = Utils.findRequiredViewAsType(source, R.id.costCenterSecondarySpinner, "field 'ccSecondarySpinner'", Spinner.class);
        // Containers and a few plain views are bound as View without a class check; the fragment
        // only changes their visibility.
        target.reportingInfoContainer = Utils.findRequiredView(source, R.id.reportingInfoContainer, "field 'reportingInfoContainer'");
        target.reportingSelectorLabel = Utils.findRequiredViewAsType(source, R.id.reportingSelectorLabel, "field 'reportingSelectorLabel'", TextView.class);
        target.reportingSelectorSpinner = Utils.findRequiredViewAsType(source, R.id.reportingSelectorSpinner, "field 'reportingSelectorSpinner'", Spinner.class);
        target.reportingFreeFieldLabel1 = Utils.findRequiredViewAsType(source, R.id.reportingFreeFieldLabel1, "field 'reportingFreeFieldLabel1'", TextView.class);
        target.reportingFreeFieldEditText1 = Utils.findRequiredViewAsType(source, R.id.reportingFreeFieldEditText1, "field 'reportingFreeFieldEditText1'", EditText.class);
        target.reportingFreeFieldLabel2 = Utils.findRequiredViewAsType(source, R.id.reportingFreeFieldLabel2, "field 'reportingFreeFieldLabel2'", TextView.class);
        target.reportingFreeFieldEditText2 = Utils.findRequiredViewAsType(source, R.id.reportingFreeFieldEditText2, "field 'reportingFreeFieldEditText2'", EditText.class);
        target.paymentDescription = Utils.findRequiredViewAsType(source, R.id.paymentDescription, "field 'paymentDescription'", TextView.class);
        target.paymentMeans = Utils.findRequiredViewAsType(source, R.id.paymentMeans, "field 'paymentMeans'", TextView.class);
        target.approvalInfoContainer = Utils.findRequiredView(source, R.id.approvalInfoContainer, "field 'approvalInfoContainer'");
        target.approvalOopDescription = Utils.findRequiredView(source, R.id.approvalOopDescription, "field 'approvalOopDescription'");
        target.approvalOopDetails = Utils.findRequiredViewAsType(source, R.id.approvalOopDetails, "field 'approvalOopDetails'", TextView.class);
        target.approvalReasonLabel = Utils.findRequiredView(source, R.id.approvalReasonLabel, "field 'approvalReasonLabel'");
        target.approvalReasonSpinner = Utils.findRequiredViewAsType(source, R.id.approvalReasonSpinner, "field 'approvalReasonSpinner'", Spinner.class);
        target.approvalReasonInput = Utils.findRequiredViewAsType(source, R.id.approvalReasonInput, "field 'approvalReasonInput'", EditText.class);
    }

    /**
     * Copies the target to a local and clears the stored one before nulling each field, so a
     * second call throws instead of passing silently.
     */
    @Override
    @CallSuper
    public void unbind() {
        EUCheckoutTravelInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding the old view hierarchy; the
        // fragment must not use these fields again until a new binding assigns them.
        target.costCenterLabel = null;
        target.ccPrimaryLabel = null;
        target.ccPrimarySpinner = null;
        target.ccSecondaryLabel = null;
        target.ccSecondarySpinner = null;
        target.reportingInfoContainer = null;
        target.reportingSelectorLabel = null;
        target.reportingSelectorSpinner = null;
        target.reportingFreeFieldLabel1 = null;
        target.reportingFreeFieldEditText1 = null;
        target.reportingFreeFieldLabel2 = null;
        target.reportingFreeFieldEditText2 = null;
        target.paymentDescription = null;
        target.paymentMeans = null;
        target.approvalInfoContainer = null;
        target.approvalOopDescription = null;
        target.approvalOopDetails = null;
        target.approvalReasonLabel = null;
        target.approvalReasonSpinner = null;
        target.approvalReasonInput = null;
    }
}
