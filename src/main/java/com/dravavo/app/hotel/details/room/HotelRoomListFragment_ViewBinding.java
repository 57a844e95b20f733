/*
 * Looks up the fragment's six views by id in an inflated layout and assigns them to its fields,
 * then clears those fields again on unbind. Each lookup passes an encoded label string along with
 * the id. The recycler view and the content layout are cast to their expected types after lookup.
 */
package com.dravavo.app.hotel.details.room;

import ViewUtils.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import strings.encoded.EncodedStrings;

public class HotelRoomListFragment_ViewBinding implements Unbinder {
    public HotelRoomListFragment target;

    public HotelRoomListFragment_ViewBinding(HotelRoomListFragment target, View view) {
        this.target = target;

        target.noRoomsAvailableView = ViewFinder.findRequiredViewAsType(view, R.id.txt_room_title, EncodedStrings.get("26417"), TextView.class);
        target.roomsErrorView = ViewFinder.findRequiredView(view, R.id.errorMessageArea, EncodedStrings.get("26418"));
        target.tryLoadingRoomsView = ViewFinder.findRequiredView(view, R.id.btn_try_again, EncodedStrings.get("26419"));
        String recyclerViewLabel = EncodedStrings.get("26420");
        // The label is fetched once and reused for both the lookup and the cast.
        target.roomsRecyclerView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.roomsRecyclerView, recyclerViewLabel), R.id.roomsRecyclerView, recyclerViewLabel, RecyclerView.class);
        target.loadingRatesView = ViewFinder.findRequiredView(view, R.id.loading_rates, EncodedStrings.get("26421"));
        String contentLayoutLabel = EncodedStrings.get("26422");
        target.contentLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.fragment_room_list_area, contentLayoutLabel), R.id.fragment_room_list_area, contentLayoutLabel, ViewGroup.class);
    }

    @Override
    public final void unbind() {
        HotelRoomListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(EncodedStrings.get("26423"));
        }
        this.target = null;

        target.noRoomsAvailableView = null;
        target.roomsErrorView = null;
        target.tryLoadingRoomsView = null;
        target.roomsRecyclerView = null;
        target.loadingRatesView = null;
        target.contentLayout = null;
    }
}
