/*
 * Reuses the parent's inflation, binding and attribute handling, and only swaps the inflated
 * layout, which must still contain the actionIcon and actionText ids the binding requires.
 */
package com.dravavo.app.ui.widget.trip;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

import com.dravavo.app.R;

public class GroupTripActionView extends TripItineraryActionView {

    public GroupTripActionView(Context context) {
        super(context);
    }

    public GroupTripActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_group_trip_action;
    }
}
