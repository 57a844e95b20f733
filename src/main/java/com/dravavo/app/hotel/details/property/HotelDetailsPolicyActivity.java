/*
 * Policies and fees screen. onCreate shows a HotelPolicyFragment in the PolicyFragment container,
 * reusing a fragment reference from the saved state when one is found. onSaveInstanceState stores
 * the current fragment reference through the fragment manager.
 */
package com.dravavo.app.hotel.details.property;

import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseNavigationActivity;

import runtime.hooks.ActivityLifecycleHooks;
import guard.strings.EncodedStrings;

public class HotelDetailsPolicyActivity extends BaseNavigationActivity {

    public HotelPolicyFragment policyFragment;

    @Override
    public final int getNavigationItemId() {
        return 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHooks.onActivityCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hotel_policy);

        setTitle(R.string.OOHCase_policiesFees);



        String fragmentTag = EncodedStrings.decode("25158");
        // A fragment from saved state is used only if the lookup returns one; otherwise a new
        // instance is created below.
        if(savedInstanceState != null) {
            policyFragment = (HotelPolicyFragment) fragmentManager.getFragment(savedInstanceState, fragmentTag);

        }

        if(policyFragment == null) {
            policyFragment = new HotelPolicyFragment();
        }

        // replace runs on both paths, and the tag it adds is the same one used for the lookup
        // above.
        fragmentManager.beginTransaction().replace(R.id.PolicyFragment, policyFragment, fragmentTag).commit();
    }

    @Override
    public void onPause() {
        ActivityLifecycleHooks.onActivityPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityLifecycleHooks.onActivityResume(this);
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        String fragmentTag = EncodedStrings.decode("25159");
        // putFragment stores a reference to the fragment in the bundle under this key.
        fragmentManager.putFragment(outState, fragmentTag, policyFragment);
    }

}
