/*
 * Shows a hotel's room rows and group labels from one mixed list, plus one footer row after them
 * that reflects the more-rates state. The list always has items.size() + 1 positions, and position
 * items.size() is the footer. The owner appends pages with setItems and moves the footer through
 * setState. Taps on rooms, on their price and on a clickable footer are reported back through
 * RoomListView.
 */
package app.hotel.details.room.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a hotel's rooms list: a room (HotelRoomItemView), a group's label (a String), and
 * at the end a row that says how the more rates stand: a button that loads them, their loading,
 * their failure (tap to try again) or that there are no more.
 */
public class HotelRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the rows tell the list. */
    public interface RoomListView {
        void onRoomSelected(HotelRoom room, HotelRoomItemView roomItemView, boolean allowsMipSelection);

        /**
         * onReserveClicked comes from the room view's price click listener, and onRoomSelected
         * comes from the row's own click listener.
         */
        void onReserveClicked(HotelRoom room, HotelRoomItemView roomItemView, boolean allowsMipSelection);

        /** The more-rates row was tapped: load them. */
        void showLoadingMore();
    }

    /** How the more rates stand. */
    public enum RoomListState { IDLE, LOADING, LOADED, NO_MORE_ROOMS, ERROR }

    private static final int TYPE_ROOM = 0;
    private static final int TYPE_LABEL = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    /**
     * A private copy: changes made to the caller's list after construction are not shown.
     */
    private final List<Object> items = new ArrayList<>();
    private final RoomListView listener;
    private final boolean mipAvailable;
    private RoomListState state = RoomListState.IDLE;

    public HotelRoomAdapter(Context context, List<Object> items, RoomListView listener, boolean mipAvailable) {
        this.context = context;
        this.items.addAll(items);
        this.listener = listener;
        this.mipAvailable = mipAvailable;
    }

    /** Adds the rows after those shown. */
    public void setItems(List<Object> newItems) {
        // With 5 rows shown and 3 new ones, positions 5 to 7 are inserted and the footer moves to
        // 8.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void setState(RoomListState state) {
        this.state = state;
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry that is not a HotelRoom is treated as a label and must be a String when
        // bound.
        if (position == items.size()) {
            return TYPE_FOOTER;
        }
        return items.get(position) instanceof HotelRoom ? TYPE_ROOM : TYPE_LABEL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Labels and the footer share item_hotel_room_label, whose root the binder casts to
        // TextView.
        View view = viewType == TYPE_ROOM ? new HotelRoomItemView(context)
                : LayoutInflater.from(context).inflate(R.layout.item_hotel_room_label, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are told apart from labels only by position, since both use the same layout.
        if (holder.itemView instanceof HotelRoomItemView) {
            HotelRoom room = (HotelRoom) items.get(position);
            HotelRoomItemView row = (HotelRoomItemView) holder.itemView;
            row.setRoomPriceClickListener(v -> listener.onReserveClicked(room, row, mipAvailable));
            row.bindRoom(room, mipAvailable);
            row.setOnClickListener(v -> listener.onRoomSelected(room, row, mipAvailable));
        } else if (position < items.size()) {
            ((TextView) holder.itemView).setText((String) items.get(position));
            holder.itemView.setOnClickListener(null);
        } else {
            bindFooter((TextView) holder.itemView);
        }
    }

    private void bindFooter(TextView footer) {
        switch (state) {
            // LOADING and NO_MORE_ROOMS leave the footer inert. ERROR and the remaining states
            // (IDLE, LOADED) ask the listener to load more on a tap.
            case LOADING:
                footer.setText(R.string.hotelRates_label_loadingMoreRates);
                footer.setOnClickListener(null);
                break;
            case NO_MORE_ROOMS:
                footer.setText(R.string.hotelRates_label_noMoreRates);
                footer.setOnClickListener(null);
                break;
            case ERROR:
                footer.setText(R.string.cannot_load_rates);
                footer.setOnClickListener(v -> listener.showLoadingMore());
                break;
            default:
                footer.setText(R.string.hotelRates_action_moreRates);
                footer.setOnClickListener(v -> listener.showLoadingMore());
        }
    }
}
