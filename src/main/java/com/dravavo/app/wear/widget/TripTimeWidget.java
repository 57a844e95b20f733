/*
 * A view declared in layouts. Its constructor inflates its own children first and then binds the
 * icon and text fields with ButterKnife, and the binding needs that order because it looks the ids
 * up among those children. Callers then set the text and choose whether the icon shows.
 */
package com.dravavo.app.wear.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;

/**
 * A time or date range, with a clock icon before it unless the icon type is NONE.
 */
public class TripTimeWidget extends LinearLayout {

    public enum TimeIndicator {
        CLOCK,
        NONE
    }

    @BindView(R.id.timeIcon)
    TextView timeIcon;
    @BindView(R.id.timeText)
    TextView timeText;

    public TripTimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_trip_time, this);
        ButterKnife.bind(this);
    }

    public void setTimeText(String text) {
        timeText.setText(text);
    }

    public void setIconType(TimeIndicator indicator) {
        // GONE rather than INVISIBLE, so the text moves into the icon's space. Any value other
        // than NONE, including null, shows the icon.
        timeIcon.setVisibility(indicator == TimeIndicator.NONE ? View.GONE : View.VISIBLE);
    }
}
