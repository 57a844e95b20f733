/*
 * Shows one event traveler's compound name in a bound TextView, so multiTravelerName must be bound
 * before setupViews is called.
 */
package com.dravavo.app.trips.summary;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravavo.app.trips.model.response.event.EventTraveler;

public class MultiTravelerItem extends FrameLayout {

    @BindView
    TextView multiTravelerName;

    public MultiTravelerItem(Context context) {
        super(context);
    }

    public void setupViews(EventTraveler traveler) {
        Resources res = getResources();
        String name = traveler.getCompoundName(getContext());
        // For the main traveler the name is the format argument of a string resource; other
        // travelers show the plain name.
        String travelerName = traveler.isMainTraveler() ? res.getString(2132017780, name) : name;
        multiTravelerName.setText(travelerName);
    }
}
