/*
 * Hosts the hotel policies-and-fees screen as a single HotelPolicyFragment. On a fresh start it
 * creates the fragment; after recreation it first looks up the instance saved under the fragment
 * key. In both cases it replaces the container contents with that fragment. onSaveInstanceState
 * stores the same instance under the same key so the next onCreate can reuse it.
 */
package com.dravavo.app.hotel.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.hotel.details.property.HotelPolicyFragment;
import com.dravavo.app.ui.listitem.model.ListItemTypes;

public class HotelEUCheckoutPolicyActivity extends BaseActivity3 {
    private HotelPolicyFragment policyFragment;

    public static Intent createIntent(final Context context) {
        return new Intent(context, HotelEUCheckoutPolicyActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hotel_policy_details);
        setTitle(R.string.hotelDetails_policies_and_fees);

        if (savedInstanceState != null) {
            // The same string is the bundle key here and in onSaveInstanceState, and also the
            // transaction tag below, so all three must stay equal.
            policyFragment = (HotelPolicyFragment) fragmentManager.getFragment(savedInstanceState, "hotelPolicyFragmentTag");
        }
        if (policyFragment == null) {
            policyFragment = HotelPolicyFragment.newInstance();
        }
        fragmentManager.beginTransaction().replace(R.id.hotelPolicyFragmentContainer, policyFragment, "hotelPolicyFragmentTag").commit();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentManager.putFragment(outState, "hotelPolicyFragmentTag", policyFragment);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ListItemTypes.ListItemType getTripCategory() {
        return ListItemTypes.ListItemType.HOTELS;
    }

}
