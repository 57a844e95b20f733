/*
 * Full-screen activity that shows one hotel room's details inside a HotelRoomDetailsFragment.
 * createIntent packs the room and a bookable flag as extras. onCreate reads those two values from
 * the saved bundle when one exists and from the launch intent otherwise, reuses a saved fragment
 * or builds a new one from them, and sends a selection tracking event. onSaveInstanceState writes
 * the room, the flag and the fragment reference into the outgoing bundle, and each lifecycle
 * override reports to ToastManager alongside the superclass call.
 */
package app.hotel.details.room.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;

import app.travel.mobile.network.ApiException;
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivity;

import runtime.crypto.StringDecoder;
import app.core.runtime.ToastManager;

import unnamed.Logger;
import unnamed.MenuEntry;
import unnamed.ParcelUtils;

public class HotelRoomDetailsActivity extends BaseDrawerActivity {

    public static final String TAG = StringDecoder.decode("Vr9");

    /**
     * Room being shown, read from the saved bundle or the launch intent; it is null if neither
     * holds it, and that case is logged as an error only on the saved-state path.
     */
    public HotelRoom room;
    public HotelRoomDetailsFragment roomFragment;
    /**
     * Whether the room can be booked; it defaults to false when the bundle or intent lacks the
     * value, and it is passed to the fragment when the fragment is created.
     */
    public boolean isBookable;

    /**
     * Builds the launch intent carrying the room as a parcelable extra and the bookable flag as a
     * boolean extra.
     */
    public static Intent createIntent(Context context, HotelRoom room, boolean isBookable) {
        Intent intent = new Intent(context, HotelRoomDetailsActivity.class);
        ParcelUtils.putParcelableExtra(intent, StringDecoder.decode("Vrx"), room);
        intent.putExtra(StringDecoder.decode("Vru"), isBookable);
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the transition applies to this exit: 0 gives no enter
        // animation for the screen underneath, and this screen slides out to the bottom, mirroring
        // the slide-in used when the room list opens it.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom);
    }

    @Override
    public MenuEntry.Type getCurrentMenuEntry() {
        return MenuEntry.Type.HOTEL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ToastManager is told about creation before super.onCreate runs; onResume attaches this
        // activity, and onPause and onDestroy report back to it.
        ToastManager.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_room_details);

        String roomFragmentTag = StringDecoder.decode("VrI");
        String bookableKey = StringDecoder.decode("Vr3");
        String roomKey = StringDecoder.decode("Vr1");

        // A non-null bundle means the activity is being recreated, so saved values take priority
        // over the launch intent; the saved fragment is only looked up on this path.
        if (savedInstanceState != null) {
            room = ParcelUtils.getParcelable(savedInstanceState, roomKey, HotelRoom.class);
            isBookable = savedInstanceState.getBoolean(bookableKey, false);
            if (room == null) {
                Logger.logError(new ApiException(StringDecoder.decode("VrU")));
            }
            // Fetches the fragment instance saved in the bundle so recreation does not build a
            // second copy; null falls through to creation below.
            roomFragment = (HotelRoomDetailsFragment) fragmentManager.getFragment(savedInstanceState, roomFragmentTag);
        } else {
            Intent launchIntent = getIntent();
            room = ParcelUtils.getParcelableExtra(launchIntent, roomKey, HotelRoom.class);
            isBookable = launchIntent.getBooleanExtra(bookableKey, false);
        }

        // A new fragment is built from room and isBookable only when no saved one was found.
        if (roomFragment == null) {
            roomFragment = HotelRoomDetailsFragment.newInstance(room, isBookable);
        }
        fragmentManager.beginTransaction().z(R.id.roomFragmentContainer, roomFragment, roomFragmentTag)
                .m();

        // Tracks the view with one of two labels, chosen by room.hasPolicyViolations(), together
        // with the room's violation messages.
        tracker.sendSelectData(StringDecoder.decode("Vrb"),
                tracker.buildTravelerParams(room.hasPolicyViolations() ?
                        StringDecoder.decode("VrM") : StringDecoder.decode("Vrw"), room.getListOfViolationMessages()));
    }

    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ToastManager.attachActivity(this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after the superclass has saved its own state.
        ParcelUtils.putParcelable(outState, StringDecoder.decode("VrX"), room);
        outState.putBoolean(StringDecoder.decode("VrJ"), isBookable);
        fragmentManager.putFragment(outState, StringDecoder.decode("Vrg"), roomFragment);
    }
}
