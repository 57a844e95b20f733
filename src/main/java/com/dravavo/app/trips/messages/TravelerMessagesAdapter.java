/*
 * Shows one header string followed by message rows in a RecyclerView, backed by an items list that
 * the activity fills. Row type depends only on position: index 0 is the header, and every later
 * index is a MessageViewModel row. Each message row is bound either expanded or collapsed to one
 * ellipsized line, according to its view model's flag. Tapping the row or its text flips that
 * state, writes it back to the view model and logs an analytics action through the presenter.
 */
package com.dravavo.app.trips.messages;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.trips.model.messages.viewmodel.MessageViewModel;

import java.util.ArrayList;
import java.util.List;

public final class TravelerMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on when holders are created and
     * bound.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_HEADER:
                view = layoutInflater.inflate(R.layout.view_traveler_message_header_container, parent, false);
                viewHolder = new TravelerMessageHeaderViewHolder(view);
                break;
            case TYPE_ITEM:
                view = layoutInflater.inflate(R.layout.view_traveler_message, parent, false);
                viewHolder = new TravelerMessageItemViewHolder(view);
                break;
            default:
                // getItemViewType only ever returns the two codes above, so any other value means
                // the types have drifted apart.
                throw new IllegalStateException("Unknown view type in TravelerMessagesAdapter.");
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                TravelerMessageHeaderViewHolder headerViewHolder = (TravelerMessageHeaderViewHolder) holder;
                // The cast relies on the activity placing a String at index 0; any other object
                // there throws ClassCastException.
                String header = (String) items.get(position);
                headerViewHolder.headerView.setText(header);
                break;
            case TYPE_ITEM:
                TravelerMessageItemViewHolder itemViewHolder = (TravelerMessageItemViewHolder) holder;
                MessageViewModel messageViewModel = (MessageViewModel) items.get(position);
                itemViewHolder.travelerMessageTitle.setText(messageViewModel.getTitle());

                String dateText = messageViewModel.getDate();
                // When the message is marked modified, the date gains a separator and the
                // upper-cased modified label, giving the date, then " - ", then the label in
                // capitals.
                if (messageViewModel.getModified()) {
                    String modified = itemViewHolder.itemView.getContext().getString(R.string.traveler_message_modified);
                    dateText += " - " + modified.toUpperCase();
                }
                itemViewHolder.travelerMessageDate.setText(dateText);
                // Holders are reused across positions, so the stored state must be reapplied here;
                // otherwise a recycled row would keep the previous message's expansion.
                if (messageViewModel.isExpanded()) {
                    itemViewHolder.expand();
                } else {
                    itemViewHolder.collapse();
                }
                itemViewHolder.travelerMessageText.setText(messageViewModel.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The first row is the header, every other row is a message
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Shared with the activity, which clears and refills it directly. It holds a mixed list, the
     * header String at index 0 and MessageViewModel objects after it, which onBindViewHolder casts
     * back by position.
     */
    List<Object> items = new ArrayList<>();

    private TravelerMessagesPresenter presenter;

    TravelerMessagesAdapter(TravelerMessagesPresenter presenter) {
        this.presenter = presenter;
    }

    static class TravelerMessageHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.travelerMessagesHeader) TextView headerView;

        TravelerMessageHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner class rather than a static one, because collapse, expand and toggleExpanded read
     * the adapter's items and presenter.
     */
    public class TravelerMessageItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.travelerMessageTitle) TextView travelerMessageTitle;
        @BindView(R.id.travelerMessageToggle) TextView travelerMessageToggle;
        @BindView(R.id.travelerMessageDate) TextView travelerMessageDate;
        @BindView(R.id.travelerMessageText) TextView travelerMessageText;

        TravelerMessageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both the whole row and, through the separate text click binding, the message text
            // toggle the row. LinkMovementMethod keeps any links inside the message text
            // clickable.
            itemView.setOnClickListener(this);
            travelerMessageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void onClick(View view) {
            toggleExpanded();
        }

        @OnClick(R.id.travelerMessageText)
        void onTravelerMessageTextClick() {
            toggleExpanded();
        }

        /**
         * Collapsed means one line ending in an ellipsis with a down caret. The flag written to
         * the view model at the holder's adapter position is what onBindViewHolder reads on the
         * next bind.
         */
        final void collapse() {
            travelerMessageToggle.setText(itemView.getContext().getString(R.string.unicodeIcon_caretDown));
            travelerMessageText.setSingleLine(true);
            travelerMessageText.setEllipsize(TextUtils.TruncateAt.END);
            ((MessageViewModel) items.get(getAdapterPosition())).setExpanded(false);
        }

        /**
         * Expanded means multi-line text with no ellipsis and an up caret, and the view model's
         * flag is set to true to match.
         */
        final void expand() {
            travelerMessageToggle.setText(itemView.getContext().getString(R.string.unicodeIcon_caretUp));
            travelerMessageText.setSingleLine(false);
            travelerMessageText.setEllipsize(null);
            ((MessageViewModel) items.get(getAdapterPosition())).setExpanded(true);
        }

        /**
         * Decides from the TextView's current line limit rather than the view model, so the state
         * on screen is the one that gets flipped.
         */
        private void toggleExpanded() {
            // More than one line means the message is currently expanded
            if (travelerMessageText.getMaxLines() > 1) {
                collapse();
                // The collapse is still applied when the presenter has no analytics; only the
                // tracking is skipped.
                if (presenter.analytics != null) {
                    presenter.analytics.trackAction("app.Itinerary.TravelerMessages", "Itinerary.TravelerMessages.Collapse");
                }
            } else {
                expand();
                // Logs the matching Expand action only when the presenter has an analytics
                // instance, mirroring the collapse branch.
                if (presenter.analytics != null) {
                    presenter.analytics.trackAction("app.Itinerary.TravelerMessages", "Itinerary.TravelerMessages.Expand");
                }
            }
        }
    }
}
