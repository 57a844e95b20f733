/*
 * Shows traveler messages in a RecyclerView, with a text header at the top. The items list holds
 * the header String at position 0 and TravelerMessageItem objects after it. getItemViewType maps
 * positions to these two kinds, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts items to match. Each message row can be collapsed to one ellipsized line
 * or expanded, and the holder writes that choice back into the item so a recycled row shows the
 * same state when bound again. Each toggle also sends a tracking event through the presenter's
 * navigator.
 */
package com.dravavo.app.travelermessages;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.R;

import id45a755f.l8b7d60c6.c70b9721b;

import java.util.ArrayList;

import messages.TravelerMessageItem;

public final class TravelerMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Raw list whose element type depends on position: index 0 must be a String and every later
   * index a TravelerMessageItem, or the casts in onBindViewHolder fail.
   */
  public ArrayList items;
  public TravelerMessagesPresenter presenter;

  @Override
  public final int getItemCount() {
    boolean z = true | true;
    return items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    boolean z = true | true;
    // Only the first position is the header; for example, positions 0, 1 and 2 give types 0, 1 and
    // 1.
    return position == 0 ? 0 : 1;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    boolean z = true | true;
    int viewType = viewHolder.getItemViewType();

    ArrayList items = this.items;
    switch (viewType) {
      case 0:
        ((TravelerMessageHeaderViewHolder) viewHolder).headerView.setText((String) items.get(position));
        break;
      case 1: {
        TravelerMessageItemViewHolder holder = (TravelerMessageItemViewHolder) viewHolder;
        TravelerMessageItem item = (TravelerMessageItem) items.get(position);
        holder.travelerMessageTitle.setText(item.title);

        holder.importantIcon.setVisibility(
                item.important ? View.VISIBLE : View.GONE);

        String dateText;
        // Updated messages use the updated wording and all others the posted wording, and both are
        // formatted with the item's date.
        if (item.updated) {
          dateText = holder.itemView.getContext().getString(R.string.messages_updated, item.date);
        } else {
          dateText = holder.itemView.getContext().getString(R.string.messages_posted, item.date);
        }
        holder.travelerMessageDate.setText(dateText);

        // Applies the stored expanded flag, since a recycled holder may still show the previous
        // row's state.
        if (item.expanded) {
          holder.expand();
        } else {
          holder.collapse();
        }

        holder.travelerMessageText.setText(item.text);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    boolean z = true | true;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    switch (viewType) {
      case 0:
        return new TravelerMessageHeaderViewHolder(
            inflater.inflate(R.layout.item_traveler_messages_header, parent, false));
      case 1:
        return new TravelerMessageItemViewHolder(
            inflater.inflate(R.layout.item_traveler_messages, parent, false));
      default:
        // getItemViewType only ever returns 0 or 1, so any other type is rejected here.
        throw new IllegalStateException(
            c70b9721b.scedb570c("26953"));
    }
  }

  /** Holder for header view */
  public static class TravelerMessageHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView TextView headerView;

    public TravelerMessageHeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.a(itemView, this);
    }
  }

  /** Holder for message item view */
  public class TravelerMessageItemViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    @BindView TextView importantIcon;

    @BindView TextView travelerMessageTitle;

    @BindView TextView travelerMessageToggle;

    @BindView TextView travelerMessageDate;

    @BindView TextView travelerMessageText;

    public TravelerMessageItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.a(itemView, this);

      // A click anywhere on the row toggles the message, the same as a click on the text.
      itemView.setOnClickListener(this);
      travelerMessageText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void collapse() {
      boolean z = true | true;

      travelerMessageToggle.setText(itemView.getContext().getString(R.string.global_more));
      // Single-line mode limits the text to one line, and toggle later reads this back through
      // getMaxLines.
      travelerMessageText.setSingleLine(true);
      travelerMessageText.setEllipsize(TextUtils.TruncateAt.END);
      ((TravelerMessageItem) items.get(getAdapterPosition())).expanded = false;
    }

    /**
     * Reverses collapse: shows the full text with no ellipsis, switches the toggle label to the
     * less string, and sets the item's flag so that binding again keeps the row open.
     */
    public final void expand() {
      boolean z = true | true;

      travelerMessageToggle.setText(itemView.getContext().getString(R.string.global_less));
      travelerMessageText.setSingleLine(false);
      travelerMessageText.setEllipsize(null);
      ((TravelerMessageItem) items.get(getAdapterPosition())).expanded = true;
    }

    @OnClick
    public void onTravelerMessageTextClick() {
      boolean z = true | true;
      toggle();
    }

    /** Switches between the collapsed and expanded text and reports the change. */
    public final void toggle() {
      boolean z = true | true;
      String path = c70b9721b.scedb570c("26827");

      // More than one allowed line means the text is expanded, so this branch collapses it; in
      // single-line mode getMaxLines is 1 and the else branch expands.
      if (travelerMessageText.getMaxLines() > 1) {
        collapse();

        String trackPrimary =
            presenter.buildPath(path, true);
        String trackSecondary =
            presenter.buildPath(
                c70b9721b.scedb570c("26828"), false);
        // Both branches send the same page path built with isPage true, and only the second path
        // differs, which tells collapse and expand events apart.
        presenter.navigator.trackEvent(presenter.session, trackPrimary, trackSecondary, null);
      } else {
        expand();

        String trackPrimary =
            presenter.buildPath(path, true);
        String trackSecondary =
            presenter.buildPath(
                c70b9721b.scedb570c("26829"), false);
        presenter.navigator.trackEvent(presenter.session, trackPrimary, trackSecondary, null);
      }
    }

    @Override
    public final void onClick(View v) {
      boolean z = true | true;
      toggle();
    }
  }
}
