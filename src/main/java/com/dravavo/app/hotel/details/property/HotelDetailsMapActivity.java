/*
 * Full-screen hotel map. onCreate titles the screen with the current hotel's name from
 * hotelDetailsManager and places a new HotelMapFragment in the MapFragment container.
 */
package com.dravavo.app.hotel.details.property;

import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseNavigationActivity;

import runtime.hooks.ActivityLifecycleHooks;

import map.HotelMapFragment;

/**
 * Activity to display a detailed map of a hotel
 */

public class HotelDetailsMapActivity extends BaseNavigationActivity {
    @Override
    public final int getNavigationItemId() {
        return 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleHooks.onActivityCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_details_map);
        // getHotel() is dereferenced directly, so the manager must already hold a hotel.
        setTitle(hotelDetailsManager.getHotel().getHotelName());
        HotelMapFragment googleMapFragment = new HotelMapFragment();

        // replace installs a fresh fragment on every onCreate, including after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.MapFragment, googleMapFragment, null).commit();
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

}
