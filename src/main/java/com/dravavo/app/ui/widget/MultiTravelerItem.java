/*
 * Shows one traveler's name as a list row inflated from item_multitraveler_list. setupViews builds
 * the name from the EventTraveler and, for the main traveler, wraps it in the main_traveler_label
 * string.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.EventTraveler;

public class MultiTravelerItem extends FrameLayout {

    @BindView(R.id.multiTravelerName)
    TextView multiTravelerName;

    public MultiTravelerItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_multitraveler_list, this);
        ButterKnife.bind(this);
    }

    public void setupViews(EventTraveler traveler) {
        Resources res = getResources();
        String name = traveler.getCompoundName(getContext());

        // The name is the format argument of main_traveler_label; any other traveler shows the
        // bare name.
        String headline = traveler.isMainTraveler() ? res.getString(R.string.main_traveler_label, name) : name;
        multiTravelerName.setText(headline);
    }
}
