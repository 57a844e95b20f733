/*
 * Looks up each of the fragment's required views in the given root view and assigns them to the
 * fragment's fields, then clears those same fields when unbind is called. The constructor runs
 * once on an inflated view. After it, unbind can succeed only once, because it nulls the held
 * target and a second call throws.
 */
package com.dravavo.app.hotel.details.property;

import ViewUtils.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import runtime.strings.EncodedStrings;

import platform.shared.lib.ui.map.MapView;

public class HotelPropertyDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is what makes a repeated unbind
     * fail.
     */
    public HotelPropertyDetailsFragment target;

    public HotelPropertyDetailsFragment_ViewBinding(HotelPropertyDetailsFragment target, View source) {
        this.target = target;

        // Each lookup uses a view id and a decoded field description, and typed fields also pass
        // the expected class to the ViewFinder helper.
        target.amenitiesModule = ViewFinder.findRequiredViewAsType(source, 2131427472, EncodedStrings.decode("25525"), HotelDetailSection.class);
        String reviewsField = EncodedStrings.decode("25526");
        // This is the two-step form: find the view by id, then cast it with the same id and
        // description, so all three must stay in step when an id changes.
        target.reviewsModule = ViewFinder.castView(ViewFinder.findRequiredView(source, 2131428630, reviewsField), 2131428630, reviewsField, HotelDetailSection.class);
        String policiesField = EncodedStrings.decode("25527");
        target.policiesModule = ViewFinder.castView(ViewFinder.findRequiredView(source, 2131428525, policiesField), 2131428525, policiesField, HotelDetailSection.class);
        String noLocationField = EncodedStrings.decode("25528");
        target.noLocationModule = ViewFinder.castView(ViewFinder.findRequiredView(source, 2131428214, noLocationField), 2131428214, noLocationField, HotelDetailSection.class);
        // Dividers are kept as plain View, so no cast step is needed.
        target.amenitiesDivider = ViewFinder.findRequiredView(source, 2131427471, EncodedStrings.decode("25529"));
        target.reviewsDivider = ViewFinder.findRequiredView(source, 2131428629, EncodedStrings.decode("25530"));
        target.policyDivider = ViewFinder.findRequiredView(source, 2131428527, EncodedStrings.decode("25531"));
        String hotelAddressField = EncodedStrings.decode("25532");
        target.hotelAddress = ViewFinder.castView(ViewFinder.findRequiredView(source, 2131428041, hotelAddressField), 2131428041, hotelAddressField, TextView.class);
        String mapViewField = EncodedStrings.decode("25533");
        target.mapView = ViewFinder.castView(ViewFinder.findRequiredView(source, 2131428068, mapViewField), 2131428068, mapViewField, MapView.class);
        target.noDetails = ViewFinder.findRequiredView(source, 2131428372, EncodedStrings.decode("25534"));
    }

    @Override
    public final void unbind() {
        HotelPropertyDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException(EncodedStrings.decode("25535"));
        this.target = null;

        // Clears every field the constructor set, so the fragment no longer holds these views.
        target.amenitiesModule = null;
        target.reviewsModule = null;
        target.policiesModule = null;
        target.noLocationModule = null;
        target.amenitiesDivider = null;
        target.reviewsDivider = null;
        target.policyDivider = null;
        target.hotelAddress = null;
        target.mapView = null;
        target.noDetails = null;
    }
}
