/*
 * Hosts the room-details fragment. createIntent packs a HotelRoom and the mipEnabled flag into an
 * intent. onCreate reads them back from the saved state when there is one, or else from the
 * launching intent, and hands them to the fragment as arguments. On recreation the fragment
 * instance saved in onSaveInstanceState is reused instead of being built again. Either way it is
 * placed in the content container, and a screen view is tracked with the room's policy-violation
 * status. The extra keys used in createIntent, onCreate and onSaveInstanceState must match.
 */
package com.dravavo.app.hotel.details.room;

import util.IntentExtras;

import com.dravavo.app.manager.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import com.dravavo.app.R;
import com.dravavo.app.activity.BaseNavigationActivity;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;

import runtime.hooks.ActivityLifecycleHooks;
import runtime.strings.EncodedStrings;

import platform.shared.lib.errors.ErrorEvent;

import reporting.ErrorReporter;

import tracking.TrackingPage;

public class HotelRoomDetailsActivity extends BaseNavigationActivity {

    public static final int DEFAULT_REQUEST_CODE;

    public HotelRoomDetailsFragment detailsFragment;

    public HotelRoom hotelRoom;

    public boolean mipEnabled;

    static {
        DEFAULT_REQUEST_CODE = 0;
    }

    /** Opens the room's details; mipEnabled says whether its add-ons may be chosen. */
    public static Intent createIntent(Context context, HotelRoom room, boolean mipEnabled) {
        Intent intent = new Intent(context, HotelRoomDetailsActivity.class);
        // Both keys are the ones onCreate reads back, so renaming either side breaks the hand-off.
        IntentExtras.writeToIntent(intent, EncodedStrings.decode("25857"), room);
        intent.putExtra(EncodedStrings.decode("25856"), mipEnabled);
        return intent;
    }

    @Override
    public final int getNavigationItemId() {
        return 4;
    }

    @Override
    public final void finish() {
        super.finish();
        // An enter animation of 0 leaves the incoming screen unanimated while this one slides out
        // toward the bottom.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The hook runs before the superclass call here, as it also does in onPause and onResume.
        ActivityLifecycleHooks.onCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_room_details);
        String fragmentTag = EncodedStrings.decode("25855");
        String mipEnabledKey = EncodedStrings.decode("25856");
        String hotelRoomKey = EncodedStrings.decode("25857");

        if (savedInstanceState != null) {
            // Saved state takes priority over the intent: the room, flag and fragment all come
            // from the bundle written by onSaveInstanceState.
            hotelRoom = IntentExtras.readFromBundle(savedInstanceState, hotelRoomKey, HotelRoom.class);
            mipEnabled = savedInstanceState.getBoolean(mipEnabledKey, false);
            if (hotelRoom == null) {
                // A missing room is only reported as an error event; onCreate carries on
                // afterwards.
                ErrorReporter.report(new ErrorEvent(EncodedStrings.decode("25858")));
            }
            // This may give null if no fragment was stored under the tag, and the check below
            // covers that case.
            detailsFragment = (HotelRoomDetailsFragment) fragmentManager.getFragment(savedInstanceState, fragmentTag);
        } else{
            // Only load intent extras if this is not a configuration change
            final Intent intent = getIntent();
            hotelRoom = IntentExtras.readFromIntent(intent, hotelRoomKey, HotelRoom.class);
            mipEnabled = intent.getBooleanExtra(mipEnabledKey, false);
        }
        if (detailsFragment == null) {
            HotelRoomDetailsFragment fragment = new HotelRoomDetailsFragment();
            Bundle args = new Bundle();
            // With no room the arguments stay empty, so the fragment receives neither the room nor
            // the flag.
            if (hotelRoom != null) {
                IntentExtras.writeToBundle(args, hotelRoomKey, hotelRoom);
                args.putBoolean(mipEnabledKey, mipEnabled);
            }
            fragment.setArguments(args);
            detailsFragment = fragment;
        }
        // The replace is committed on first launch and on recreation alike, so the container ends
        // up holding detailsFragment under the same tag.
        fragmentManager.beginTransaction().replace(R.id.hotel_room_details_content, detailsFragment, fragmentTag).commit();

        // track screen load
        String roomPolicyStatus = (hotelRoom.hasPolicyViolations()) ?
                EncodedStrings.decode("25859") :
                EncodedStrings.decode("25860");

        // The status value is picked by hasPolicyViolations, and the room's violation messages are
        // sent along as parameters.
        analyticsTracker.trackView(
                TrackingPage.HOTEL_DETAILS,
                EncodedStrings.decode("25861"),
                AnalyticsTracker.violationParams(roomPolicyStatus, hotelRoom.getListOfViolationMessages())
        );
    }

    @Override
    public void onPause() {
        ActivityLifecycleHooks.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityLifecycleHooks.onResume(this);
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys onCreate reads, so a recreated activity restores the same
        // room and flag.
        IntentExtras.writeToBundle(outState, EncodedStrings.decode("25857"), hotelRoom);
        outState.putBoolean(EncodedStrings.decode("25856"), mipEnabled);
        String fragmentTag = EncodedStrings.decode("25855");
        // Keeps a reference to the fragment so onCreate can fetch it with getFragment instead of
        // creating a new one.
        fragmentManager.putFragment(
                outState,
                fragmentTag,
                detailsFragment
        );
    }
}
