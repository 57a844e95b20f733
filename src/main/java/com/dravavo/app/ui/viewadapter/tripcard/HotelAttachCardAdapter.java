/*
 * Card holder for the plain hotel-attach card. Tapping the content area logs an analytics event
 * and calls onAttachSelected with no hotel, while the dismiss button is wired to the given dismiss
 * listener.
 */
package com.dravavo.app.ui.viewadapter.tripcard;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.CardDismissListener;

public class HotelAttachCardAdapter extends AttachedCardViewHolder{
  @BindView(R.id.tripCardHotelAttach_textView_Dismiss)
  Button dismissButton;

  public HotelAttachCardAdapter(View itemView, int itemId){
    super(itemView, itemId);
  }

  @OnClick(R.id.tripCardHotelAttach_container_content)
  void onHotelAttachContainerClicked() {
    AnalyticsTracker.trackEvent("Hotel Attach - Pressed");
    onAttachSelected(null);
  }

  @Override
  public final void setDismissListener(final CardDismissListener transitCard) {
    // A new listener replaces any previous one on each call.
    dismissButton.setOnClickListener(new DismissClickListener(this, transitCard));
  }
}
