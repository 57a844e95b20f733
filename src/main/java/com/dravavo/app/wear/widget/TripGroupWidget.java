/*
 * Builds a row for one trip group in code. The constructor inflates the layout and fills the name
 * and start date at once, and there is no setter, so the row shows one group for its lifetime.
 */
package com.dravavo.app.wear.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.common.model.WearTripGroup;
import com.dravavo.common.util.DateFormatter;

/**
 * One trip group in the list of trips: its name and the day it starts.
 */
public class TripGroupWidget extends LinearLayout {

    public TripGroupWidget(Context context, WearTripGroup group) {
        super(context);
        // Inflating into this attaches the children here, so the lookups below find them. The date
        // is printed with "EEE, MMM dd", for example "Tue, Mar 05" in English, and a null start
        // date leaves it empty.
        LayoutInflater.from(context).inflate(R.layout.widget_trip_group, this);
        ((TextView) findViewById(R.id.groupName)).setText(group.getGroupName());
        ((TextView) findViewById(R.id.groupDate)).setText(
                DateFormatter.formatDate(group.getStartDateTime(), "EEE, MMM dd"));
    }
}
