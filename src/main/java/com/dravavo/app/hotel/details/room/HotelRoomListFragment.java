/*
 * Shows a hotel's rooms in a RecyclerView and switches between loading, retry, empty and error
 * states as the view for two presenters. setUpRoomList wires the layout manager and the try-again
 * button. setUpAdapter fills the adapter with the hotel's cached rooms and records their string
 * keys, and onMoreRatesLoaded later appends extra rooms in category sections, skipping any key
 * already shown. The shared rooms, roomKeys and roomsAdapter fields tie the first load to later
 * ones, so setUpAdapter has to run before onMoreRatesLoaded. A checkout navigation event hands the
 * picked room to the routing presenter, and openGlobalCheckout starts checkout for a result.
 */
package com.dravavo.app.hotel.details.room;

import uikit.IntentExtras;
import uikit.VisibilityUtils;

import roomlist.RoomsView;

import roomdetails.RoomDetailsView;

import services.CacheStore;
import services.HotelDataSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basefragment.BaseMvpFragment;

import butterknife.BindView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.checkout.HotelGlobalCheckoutActivity;
import com.dravavo.app.hotel.details.HotelCheckoutRoutingPresenter;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.dravavo.app.hotel.model.response.shopping.HotelExtraRooms;
import com.dravavo.app.hotel.model.response.shopping.HotelMoreRatesResponse;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;

import debuglog.DebugLog;

import helpers.Utils;

import navigation.Navigation;

import strings.encoded.EncodedStrings;

import textformat.StringReplacer;

import tracking.LogSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import injection.AppComponent;
import injection.FragmentInjector;

import presenter.binding.InjectPresenter;

public class HotelRoomListFragment extends BaseMvpFragment implements RoomsAdapter.Listener,
        RoomsView, RoomDetailsView, Navigation.Listener {
    @BindView(R.id.txt_room_title) TextView noRoomsAvailableView;
    @BindView(R.id.errorMessageArea) View roomsErrorView;
    @BindView(R.id.btn_try_again) View tryLoadingRoomsView;
    @BindView(R.id.roomsRecyclerView) RecyclerView roomsRecyclerView;
    @BindView(R.id.loading_rates) View loadingRatesView;
    @BindView(R.id.fragment_room_list_area) ViewGroup contentLayout;

    /**
     * Both presenters are filled in by the presenter binder, which creates each one and assigns it
     * to these package-visible fields.
     */
    @InjectPresenter HotelCheckoutRoutingPresenter checkoutRoutingPresenter;
    @InjectPresenter HotelRoomListPresenter roomListPresenter;

    public RoomsAdapter roomsAdapter;
    /**
     * Rooms from the first load. Whether this is empty decides, on later failures, between a full
     * no-rooms screen and a toast over the existing list.
     */
    public List<HotelRoom> rooms;
    /**
     * String forms of the first-load rooms, used to drop those same rooms when more rates arrive.
     * Sameness rests entirely on each room's toString.
     */
    public HashSet<String> roomKeys;
    public HotelDataSource hotelDataSource;

    @Override public final int getContentLayoutId() {
        return R.layout.fragment_room_list;
    }

    /**
     * The hotelDataSource set here is read by setUpAdapter, so injection has to happen before the
     * adapter is built.
     */
    @Override public final void injectDependencies(FragmentInjector injector) {
        AppComponent appComponent = injector.component;
        userSession = appComponent.userSessionProvider.get();
        appSettings = appComponent.appSettingsProvider.get();
        logger = appComponent.loggerProvider.get();
        eventTracker = appComponent.eventTrackerProvider.get();
        cacheStore = (CacheStore) appComponent.cacheStoreProvider.get();
        this.hotelDataSource = appComponent.hotelDataSourceProvider.get();
    }

    public final class TryAgainClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            // The reload is requested first. Showing the loading view then hides both the list and
            // the error area.
            roomListPresenter.reloadRooms();
            showLoadingRates();
        }
    }

    @Override
    public final void onRoomEvent(Navigation.Event event, Bundle bundle) {
        // The third event carries the room picked for checkout
        if (event.ordinal() != 2) {
            // Every event other than the checkout one falls through to the base fragment's
            // handling.
            super.onRoomEvent(event, bundle);
        } else {
            logger.logEvent(EncodedStrings.get("26339"), EncodedStrings.get("26340"));
            // The room is read from the bundle under an encoded key and handed to the routing
            // presenter as read.
            HotelRoom selectedRoom = IntentExtras.getParcelable(bundle, EncodedStrings.get("26341"), HotelRoom.class);
            checkoutRoutingPresenter.routeToCheckout(selectedRoom);
        }
    }

    /**
     * The adapter ends up holding a mix of item types: an optional sold-out notice String first,
     * then the cached HotelRoom objects.
     */
    @Override public final void setUpAdapter() {
        rooms = hotelDataSource.getHotel().getRooms();
        // A fresh set is built on each call. With no rooms it stays empty, so later sections keep
        // every room they receive.
        roomKeys = new HashSet<>();
        if (Utils.isNotEmpty(rooms)) {
            for (HotelRoom room : rooms) {
                roomKeys.add(room.toString());
            }
        }
        Context context = getContext();
        List<Object> displayItems = new ArrayList<>();
        Hotel hotel = hotelDataSource.getHotel();
        // When negotiated rates are sold out, the default notice serves as a template. The hotel's
        // own text, if it has any, replaces the encoded marker string in it; otherwise the default
        // text shows unchanged.
        if (hotel.isNegotiatedHotelWithSoldOutNegRates()) {
            String defaultSoldOutMessage = getString(R.string.hotels_negotiatedRoomsUnavailable_infoText);
            String negotiatedUnavailableMessage = hotel.getCustomNegotiatedRatesUnavailableText();
            displayItems.add(Utils.hasText(negotiatedUnavailableMessage)
                    ? StringReplacer.replace(defaultSoldOutMessage, EncodedStrings.get("26350"), negotiatedUnavailableMessage)
                    : defaultSoldOutMessage
            );
        }
        if (Utils.isNotEmpty(rooms)) {
            displayItems.addAll(rooms);
        }
        boolean mipAvailable = hotelDataSource.getHotel().isHotelMipAvailable();
        // Adapter fields are set directly, the state starts as IDLE, and a single
        // notifyDataSetChanged covers the first fill.
        RoomsAdapter adapter = new RoomsAdapter();
        ArrayList items = adapter.items = new ArrayList<>();
        adapter.state = RoomsAdapter.State.IDLE;
        adapter.context = context;
        adapter.listener = this;
        adapter.mipAvailable = mipAvailable;
        items.addAll(displayItems);
        adapter.notifyDataSetChanged();
        roomsAdapter = adapter;
        roomsRecyclerView.setAdapter(adapter);
    }

    @Override public final void setUpRoomList() {
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        roomsRecyclerView.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that its own dimensions do not change as adapter
        // contents change.
        roomsRecyclerView.setHasFixedSize(true);
        tryLoadingRoomsView.setOnClickListener(new TryAgainClickListener());
    }

    @Override public final void onMoreRatesLoaded(HotelMoreRatesResponse moreRatesResponse) {
        // Builds up to three sections in a fixed order: qualified, remaining, then out-of-policy,
        // each headed by its category string. A null extra-rooms object leaves this list empty.
        ArrayList<Object> roomsDisplayList = new ArrayList<>();
        HotelExtraRooms extraRooms = moreRatesResponse.getRooms();
        if (extraRooms != null) {
            List<HotelRoom> preferredChoiceRooms = extraRooms.getQualifiedRooms();
            String preferredChoiceCategory = getString(R.string.hotels_moreRates_qualifiedRooms);
            addRoomsSection(preferredChoiceCategory, preferredChoiceRooms, roomsDisplayList);

            List<HotelRoom> nonPrefChoiceRooms = extraRooms.getRemainingRooms();
            String nonPrefChoiceCategory = getString(R.string.hotels_moreRates_moreRooms);
            addRoomsSection(nonPrefChoiceCategory, nonPrefChoiceRooms, roomsDisplayList);

            List<HotelRoom> outOfPolicyRooms = extraRooms.getOutOfPolicyRooms();
            String outOfPolicyCategory = getString(R.string.hotels_moreRates_outOfPolicyRooms);
            addRoomsSection(outOfPolicyCategory, outOfPolicyRooms, roomsDisplayList);
        }
        // If new items exist, they are appended and the adapter goes to LOADED. If none exist, the
        // adapter goes to NO_MORE_ROOMS when first-load rooms exist, and the full no-rooms screen
        // shows otherwise.
        if (Utils.isNotEmpty(roomsDisplayList)) {
            RoomsAdapter adapter = roomsAdapter;
            if (Utils.isNotEmpty(roomsDisplayList)) {
                // Append after the items already shown
                ArrayList items = adapter.items;
                // Only the new range is announced. For example, 3 shown items plus a header and 2
                // rooms gives notifyItemRangeInserted(3, 3).
                int start = items.size();
                items.addAll(roomsDisplayList);
                adapter.notifyItemRangeInserted(start, roomsDisplayList.size());
            }
            roomsAdapter.setState(RoomsAdapter.State.LOADED);
            showRoomsList();
        } else {
            boolean hotelHasFawresRooms = Utils.isNotEmpty(rooms);
            if (hotelHasFawresRooms) {
                roomsAdapter.setState(RoomsAdapter.State.NO_MORE_ROOMS);
                showRoomsList();
            } else {
                showNoRoomsState();
            }
        }
    }

    /**
     * The category header is added only before the first room not already shown, so a section made
     * entirely of known rooms adds nothing. Known rooms are logged at debug level and skipped. For
     * example, with A already shown, rooms A and B add the category and then B.
     */
    public final void addRoomsSection(String category, List roomsList, ArrayList itemsList) {
        boolean sectionAdded = false;
        if (Utils.isNotEmpty(roomsList)) {
            for (Object item : roomsList) {
                HotelRoom room = (HotelRoom) item;
                if (roomKeys.contains(room.toString())) {
                    Object[] logArgs = {room.toString()};
                    DebugLog.tree.debug(EncodedStrings.get("26345"), logArgs);
                } else {
                    if (!sectionAdded) {
                        itemsList.add(category);
                        sectionAdded = true;
                    }
                    itemsList.add(room);
                }
            }
        }
    }

    @Override public final void showLoadingRates() {
        loadingRatesView.setVisibility(View.VISIBLE);
        VisibilityUtils.setVisibility(View.GONE, roomsRecyclerView, roomsErrorView);
    }

    @Override public final void showRetry() {
        // Only the adapter state changes here; the list and error area keep their current
        // visibility.
        roomsAdapter.setState(RoomsAdapter.State.RETRY);
    }

    @Override public final void onRatesError(String message, final String errorCode) {
        // With no first-load rooms, a full-screen connection error with try-again replaces the
        // list. Otherwise the list stays, a long toast shows, and the adapter returns to IDLE.
        // Both paths log the same connection error text.
        if (Utils.isEmpty(rooms)) {
            noRoomsAvailableView.setText(getString(R.string.default_modal_connectionError_titleText));
            VisibilityUtils.setVisibility(View.VISIBLE,
                    noRoomsAvailableView, tryLoadingRoomsView, roomsErrorView);
            VisibilityUtils.setVisibility(View.GONE, loadingRatesView, roomsRecyclerView);
        } else {
            Context context = getContext();
            String internetError = context.getString(R.string.default_modal_connectionError_titleText);
            Toast.makeText(context, internetError, Toast.LENGTH_LONG).show();
            roomsAdapter.setState(RoomsAdapter.State.IDLE);
        }
        String message1 = getContext().getString(R.string.default_modal_connectionError_titleText);
        String msg = message1;
        logger.logMessage(LogSource.ROOM_LIST, EncodedStrings.get("26348"), msg);
    }

    @Override public final void showRoomsList() {
        // Shows the list and hides the loading and error views, leaving the try-again button's own
        // visibility as it was.
        roomsRecyclerView.setVisibility(View.VISIBLE);
        VisibilityUtils.setVisibility(View.GONE, loadingRatesView, roomsErrorView);
    }

    @Override public final void hideProgress() {
        uiHelper.hideLoading();
    }

    @Override public final void showProgress() {
        uiHelper.setLoading(true);
    }

    @Override public final void openRoomDetails(HotelRoom hotelRoom, boolean loadMoreRatesOnBack) {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, HotelRoomDetailsActivity.class);
        // The room and the back flag go into the intent under encoded keys. Two fixed values are
        // then passed as the enter and exit transition animations.
        IntentExtras.putParcelable(intent, EncodedStrings.get("26343"), hotelRoom);
        intent.putExtra(EncodedStrings.get("26344"), loadMoreRatesOnBack);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130771984, 2130771982);
    }

    @Override public final void openGlobalCheckout(String rtcFareId) {
        // requireContext throws if the fragment is detached. Checkout starts for a result with
        // request code 200 and booking tracking turned on.
        Context context = requireContext();
        boolean trackHotelBooking = true;
        Intent checkoutIntent = HotelGlobalCheckoutActivity.createIntent(context, rtcFareId, trackHotelBooking);
        int requestCode = 200;
        startActivityForResult(checkoutIntent, requestCode);
    }

    @Override public final void showNotice(String message) {
        // The user sees only the generic error text. The incoming message is passed with that text
        // to Utils.format for the logged copy only.
        String hitchhikerMessage = getString(R.string.default_modal_genericError_subtitleText);
        uiHelper.showMessage(contentLayout, hitchhikerMessage);
        String msg = Utils.format(hitchhikerMessage, message);
        logger.logMessage(LogSource.ROOM_LIST, EncodedStrings.get("26349"), msg);
    }

    @Override public final void showNoRoomsState() {
        String noRoomsMessage = getString(R.string.hotels_moreRates_noRooms);
        noRoomsAvailableView.setText(noRoomsMessage);
        VisibilityUtils.setVisibility(View.VISIBLE, roomsErrorView);
        // Unlike the connection error state, this state also hides the try-again button, so no
        // retry is offered.
        VisibilityUtils.setVisibility(View.GONE, loadingRatesView, roomsRecyclerView, tryLoadingRoomsView);
        logger.logMessage(LogSource.ROOM_LIST, EncodedStrings.get("26342"), noRoomsMessage);
    }

    @Override public final void logNavigationEvent(Navigation.Event event) {
        // Only the third event is logged, the same one onRoomEvent treats as checkout.
        if (event.ordinal() == 2) {
            logger.logEvent(EncodedStrings.get("26346"), EncodedStrings.get("26347"));
        }
    }
}
