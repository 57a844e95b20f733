/*
 * Forwards a click on the rail loading cancel control to the activity's onCancelClicked; doClick
 * is reached through BaseClickListener and ignores which view was clicked.
 */
package com.dravavo.app.rail.search;

import android.view.View;

import binding.BaseClickListener;

public final class RailLoadingCancelListener extends BaseClickListener {

    public final RailLoadingActivity railLoadingActivity;

    public RailLoadingCancelListener(RailLoadingActivity railLoadingActivity) {
        this.railLoadingActivity = railLoadingActivity;
    }

    @Override
    public final void doClick(View view) {
        railLoadingActivity.onCancelClicked();
    }
}
