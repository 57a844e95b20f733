/*
 * Shows a hotel's room rates in a RecyclerView and routes the user from a chosen rate to details
 * or checkout. setupAdapter seeds the list from the tracking service's hotel results and records
 * each room's toString as a key. More rates come through the room list presenter, and
 * onMoreRatesLoaded groups the new ones under section labels while skipping keys already recorded.
 * The fragment switches between a loading view, the room list and a message with optional retry,
 * and moves the adapter through LOADING, LOADED, NO_MORE_ROOMS and ERROR. A room with a violation
 * message goes through an out-of-policy dialog before the checkout routing presenter, and other
 * rooms go there directly.
 */
package app.hotel.details.room.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravavo.app.R;
import com.dravavo.app.hotel.checkout.HotelGlobalCheckoutActivity;
import com.dravavo.app.hotel.details.room.HotelRoomDetailsActivity;
import com.dravavo.app.hotel.model.response.shopping.HotelExtraRooms;
import com.dravavo.app.hotel.model.response.shopping.HotelMoreRatesResponse;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;

import moxy.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.hotel.checkout.HotelCheckoutRoutingPresenter;

import runtime.crypto.StringDecoder;

import unnamed.BaseFragment;
import unnamed.DialogController;
import unnamed.EventCategory;
import unnamed.FragmentComponent;
import javax.inject.Inject;
import unnamed.Logger;
import unnamed.ParamBuilder;
import unnamed.ParcelUtils;
import unnamed.RoomListBinding;
import unnamed.RoomListMvpView;
import unnamed.RoomListNavigator;
import unnamed.StringUtils;
import unnamed.TrackingService;
import unnamed.ViewUtils;
import androidx.annotation.NonNull;

public class RoomListFragment extends BaseFragment implements HotelRoomAdapter.RoomListView, RoomListMvpView, RoomListNavigator, DialogController.Callback {
    /**
     * Moxy fills this field and the checkout routing presenter through RoomListFragmentBinder,
     * which writes both package-private fields directly.
     */
    @InjectPresenter
    HotelRoomListPresenter roomListPresenter;
    @InjectPresenter
    HotelCheckoutRoutingPresenter checkoutRoutingPresenter;
    @Inject
    public TrackingService trackingService;

    public RoomListBinding binding;
    public HotelRoomAdapter roomAdapter;
    /**
     * Holds keys of the initial rooms only; later loads never add to it.
     */
    public HashSet<String> listedRoomKeys;
    /**
     * Initial rooms from the hotel results; may be null or empty, which onMoreRatesLoaded and
     * onSearchError use to tell whether anything was listed before.
     */
    public List<HotelRoom> rooms;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hotel_room_list;
    }

    @Override
    public void setupViews() {
        // requireView throws unless the fragment's view exists, so this must run after the layout
        // is created; setupAdapter and every show method depend on binding.
        binding = RoomListBinding.bind(requireView());
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.roomList.setLayoutManager(llm);
        binding.roomList.setHasFixedSize(true);
        // The retry button reloads rates and switches to the full loading view.
        binding.retryButton.setOnClickListener(new RefreshClickListener());
    }

    /**
     * listedRoomKeys holds the toString of every initial room; appendNewRooms uses it to drop
     * rates that are already listed.
     */
    @Override
    public void setupAdapter() {
        rooms = trackingService.getHotelResults().getRooms();
        listedRoomKeys = new HashSet<>();
        if (StringUtils.isNotEmpty(rooms)) {
            for (HotelRoom room : rooms) {
                listedRoomKeys.add(room.toString());
            }
        }
        // The adapter starts with the initial rooms and the hotel results' MIP availability flag.
        roomAdapter = new HotelRoomAdapter(getContext(), buildRoomItems(), this,
                trackingService.getHotelResults().isHotelMipAvailable());
        binding.roomList.setAdapter(roomAdapter);
    }

    @Override
    public void inject(FragmentComponent injectable) {
        injectable.inject(this);
    }

    @Override
    public void showProgress() {
        host.showProgress();
    }

    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    /**
     * The adapter takes Object items because appendNewRooms also adds String section labels; a
     * null or empty room list gives an empty list.
     */
    public final List<Object> buildRoomItems() {
        List<Object> items = new ArrayList<>();
        if (StringUtils.isNotEmpty(rooms)) {
            items.addAll(rooms);
        }
        return items;
    }

    @Override
    public void showLoading() {
        // The three screen methods each show one of the loading view, the room list and the
        // message container, and hide the other two.
        binding.loadingView.setVisibility(View.VISIBLE);
        ViewUtils.setVisibility(View.GONE, binding.roomList, binding.messageContainer);
    }

    @Override
    public void showLoadingMore() {
        // Unlike showMoreRatesLoading, this also tracks the event and starts the load itself.
        tracker.trackEvent(StringDecoder.decode("Vro"), StringDecoder.decode("Vr5"));
        roomListPresenter.loadMoreRates();
        roomAdapter.setState(HotelRoomAdapter.RoomListState.LOADING);
    }

    @Override
    public void showMoreRatesLoading() {
        roomAdapter.setState(HotelRoomAdapter.RoomListState.LOADING);
    }

    @Override
    public void showRoomList() {
        binding.roomList.setVisibility(View.VISIBLE);
        ViewUtils.setVisibility(View.GONE, binding.loadingView, binding.messageContainer);
    }

    @Override
    public void showNoRooms() {
        // Unlike the load error screen, no retry button is offered here, and the message is
        // tracked as an error.
        final String message = getString(R.string.hotelRates_msg_noRoomsAvailable);
        binding.messageText.setText(message);
        ViewUtils.setVisibility(View.VISIBLE, binding.messageContainer);
        ViewUtils.setVisibility(View.GONE, binding.loadingView, binding.roomList, binding.retryButton);

        tracker.trackEventWithValue(EventCategory.ERROR, StringDecoder.decode("VrVV"), message);
    }

    /**
     * Only shown when cannot load the first set of rooms.
     */
    public final void showLoadError() {
        binding.messageText.setText(getString(R.string.cannot_load_rates));
        ViewUtils.setVisibility(View.VISIBLE, binding.messageText, binding.retryButton, binding.messageContainer);
        ViewUtils.setVisibility(View.GONE, binding.loadingView, binding.roomList);
    }

    public final void restoreRoomFromState(Bundle dialogArgs) {
        // Reads the room back from the dialog arguments under the same key showPolicyDialog used,
        // then routes it to checkout.
        tracker.trackEvent(StringDecoder.decode("Vrc"), StringDecoder.decode("Vrt"));
        HotelRoom selectedRoom = ParcelUtils.getParcelable(dialogArgs,
                StringDecoder.decode("VrVF"), HotelRoom.class);
        routeToCheckout(selectedRoom);
    }

    public final void showPolicyDialog(HotelRoom selectedRoom) {
        // Tracks the policy prompt with the room's violation messages, then stores the room in the
        // dialog arguments so the OUT_OF_POLICY action can recover it.
        tracker.sendSelectData(StringDecoder.decode("Vrh"),
                tracker.buildTravelerParams(StringDecoder.decode("VrC"), selectedRoom.getListOfViolationMessages()));
        Bundle dialogArgs = new Bundle();
        ParcelUtils.putParcelable(dialogArgs, StringDecoder.decode("VrVF"), selectedRoom);

        showConfirmationDialog(
                getString(R.string.out_of_policy), selectedRoom.getViolationMessage(),
                getString(R.string.general_action_continue),
                getString(R.string.general_action_cancel),
                DialogController.Button.OUT_OF_POLICY,
                dialogArgs);
    }

    public final void routeToCheckout(HotelRoom selectedRoom) {
        checkoutRoutingPresenter.openCheckout(selectedRoom);
    }

    @Override
    public void onDialogAction(DialogController.Button button, Bundle args) {
        // Only the OUT_OF_POLICY button is tracked here; any other button does nothing, and
        // routing happens in handleDialogAction.
        switch (button) {
            case OUT_OF_POLICY:
                tracker.trackEvent(StringDecoder.decode("Vr4"), StringDecoder.decode("Vrs"));
                break;
        }
    }

    @Override
    public void handleDialogAction(DialogController.Button button, Bundle args) {
        // OUT_OF_POLICY proceeds to checkout with the room from the arguments; every other button
        // falls back to the base class.
        switch (button) {
            case OUT_OF_POLICY:
                restoreRoomFromState(args);
                break;
            default:
                super.handleDialogAction(button, args);
        }
    }

    public class RefreshClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Retry restarts a rates load and shows the full loading view in place of the list.
            roomListPresenter.loadMoreRates();
            showLoading();
        }
    }

    @Override
    public void onMoreRatesLoaded(@NonNull HotelMoreRatesResponse moreRates) {
        // Sections are appended in a fixed order (qualified, then other, then out-of-policy
        // rates), each with its label only if it has a new room. If qualified holds A (already
        // listed) and B, other is empty and out-of-policy holds C, itemsToAdd becomes [qualified
        // label, B, out-of-policy label, C].
        List<Object> itemsToAdd = new ArrayList<>();
        if (moreRates.getRooms() != null) {
            HotelExtraRooms extraRooms = moreRates.getRooms();
            appendNewRooms(getString(R.string.hotelRates_label_qualifiedRates),
                    extraRooms.getQualifiedRooms(), itemsToAdd);
            appendNewRooms(getString(R.string.hotelRates_label_otherRates),
                    extraRooms.getRemainingRooms(), itemsToAdd);
            appendNewRooms(getString(R.string.hotelRates_label_outOfPolicyRates),
                    extraRooms.getOutOfPolicyRooms(), itemsToAdd);
        }


        // New items show the list in LOADED state; no new items but initial rooms present gives
        // NO_MORE_ROOMS; with neither, the no-rooms message replaces the list.
        if (StringUtils.isNotEmpty(itemsToAdd)) {
            roomAdapter.setItems(itemsToAdd);
            roomAdapter.setState(HotelRoomAdapter.RoomListState.LOADED);
            showRoomList();
        } else if (StringUtils.isNotEmpty(rooms)){
            roomAdapter.setState(HotelRoomAdapter.RoomListState.NO_MORE_ROOMS);
            showRoomList();
        } else {
            showNoRooms();
        }
    }

    // Skips rooms that are already listed and puts the label before the first new room.
    public final void appendNewRooms(String label, List<HotelRoom> moreRooms,
                                     List<Object> targetList) {
        if (StringUtils.isNotEmpty(moreRooms)) {
            boolean labelAdded = false;
            for (HotelRoom room : moreRooms) {
                String roomKey = room.toString();
                // listedRoomKeys is never updated here, so a room returned twice in one
                // response, or in later loads, is added again.
                if (listedRoomKeys.contains(roomKey)) {
                    Logger.logDebug(StringDecoder.decode("VrVA"), roomKey);
                } else {
                    if (!labelAdded) {
                        targetList.add(label);
                        labelAdded = true;
                    }
                    targetList.add(room);
                }
            }
        }
    }

    @Override
    public void onBookingError(String errorMessage) {
        final String errorPrefix = getString(R.string.load_booking_error);
        // The snackbar shows only the generic prefix, while tracking gets the prefix combined with
        // the server message.
        host.showSnackbar(binding.snackbarHost, errorPrefix);
        final String eventMessage = ParamBuilder.buildMessage(errorPrefix, errorMessage);
        tracker.trackEventWithValue(EventCategory.ERROR, StringDecoder.decode("VrVY"), eventMessage);
    }

    @Override
    public void onRoomSelected(HotelRoom room, HotelRoomItemView roomItemView, boolean allowsMipSelection) {
        // A room tap is handed to the presenter together with the MIP flag.
        roomListPresenter.onRoomClicked(room, allowsMipSelection);
    }

    /**
     * Shows the out-of-policy dialog first when the room has a violation message,
     * otherwise goes straight to checkout.
     */
    @Override
    public void onReserveClicked(HotelRoom room, HotelRoomItemView roomItemView, boolean allowsMipSelection) {

        // Records whether MIP is available for this room before the dialog-or-checkout choice.
        tracker.trackSelectFlag(StringDecoder.decode("Vrv"),
                StringDecoder.decode("Vr7"), room.isHotelMipAvailableForRoom(allowsMipSelection));
        // A room flagged with violations but a blank message skips the dialog and goes straight to
        // checkout.
        if (room.hasPolicyViolations() && StringUtils.hasText(room.getViolationMessage())) {
            showPolicyDialog(room);
        } else {
            routeToCheckout(room);
        }
    }

    @Override
    public void openGlobalCheckout(@NonNull String url) {
        // Started for a result under request code 200.
        startActivityForResult(
                HotelGlobalCheckoutActivity.createIntent(requireContext(), url, true),
                200);
    }

    @Override
    public void onSearchError(String message, String errorPrefix) {
        // Null or empty initial rooms means nothing is listed, so the full error screen with retry
        // is shown; otherwise a toast appears and the adapter switches to ERROR while the list
        // stays on screen.
        if (StringUtils.isEmpty(rooms)) {
            showLoadError();
        } else {
            Context context = getContext();
            String errorMessage = context.getString(R.string.cannot_load_rates);
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
            roomAdapter.setState(HotelRoomAdapter.RoomListState.ERROR);
        }
        // Tracked on both paths with the same localized text.
        EventCategory category = EventCategory.ERROR;
        String text = getContext().getString(R.string.cannot_load_rates);
        tracker.trackEventWithValue(category, StringDecoder.decode("VrVP"), text);
    }

    @Override
    public void openRoomDetails(HotelRoom clickedRoom, boolean canBook) {
        Activity activity = getActivity();
        activity.startActivity(HotelRoomDetailsActivity.createIntent(activity, clickedRoom, canBook));
        // The slide-in from the bottom pairs with the slide-out the details activity plays in
        // finish.
        activity.overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold);
    }
}
