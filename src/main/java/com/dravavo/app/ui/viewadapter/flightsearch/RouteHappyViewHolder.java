/*
 * Holds seven wrapper views (score, aircraft, seat size, seat layout, power, entertainment, Wi-Fi)
 * and eight text views, one per wrapper plus an extra score label, all bound from an item view by
 * ButterKnife. setTextOrHide is the shared helper for filling one wrapper and label pair: it
 * either shows the wrapper with the text or hides the whole wrapper.
 */
package com.dravavo.app.ui.viewadapter.flightsearch;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;

import org.apache.a.c.e_2;

public class RouteHappyViewHolder {
    @BindView(R.id.routeHappyScoreWrapper)
    public View routeHappyScoreView;
    @BindView(R.id.routeHappyScore)
    public TextView routeHappyScoreTextView;
    @BindView(R.id.routeHappyScoreLabel)
    public TextView routeHappyScoreDescriptionTextView;
    @BindView(R.id.routeHappyAircraftWrapper)
    public View routeHappyAircraftView;
    @BindView(R.id.routeHappyAircraftLabel)
    public TextView routeHappyAircraftTextView;
    @BindView(R.id.routeHappySeatWrapper)
    public View routeHappySeatSizeView;
    @BindView(R.id.routeHappySeatLabel)
    public TextView routeHappySeatSizeTextView;
    @BindView(R.id.routeHappyLayoutWrapper)
    public View routeHappySeatLayoutView;
    @BindView(R.id.routeHappyLayoutLabel)
    public TextView routeHappySeatLayoutTextView;
    @BindView(R.id.routeHappyPowerWrapper)
    public View routeHappyPowerView;
    @BindView(R.id.routeHappyPowerLabel)
    public TextView routeHappyPowerTextView;
    @BindView(R.id.routeHappyEntertainmentWrapper)
    public View routeHappyEntertainmentView;
    @BindView(R.id.routeHappyEntertainmentLabel)
    public TextView routeHappyEntertainmentTextView;
    @BindView(R.id.routeHappyWifiWrapper)
    public View routeHappyWiFiView;
    @BindView(R.id.routeHappyWiFiLabel)
    public TextView routeHappyWiFiTextView;

    public RouteHappyViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Static, so callers pass both the label and its wrapper. When e_2.a returns true for text,
     * the wrapper is set GONE and the label keeps its old text; otherwise the text is set and the
     * wrapper made VISIBLE. Setting VISIBLE explicitly matters because a wrapper hidden by an
     * earlier call stays GONE until shown again.
     */
    public static void setTextOrHide(String text, TextView textView, View view) {
        if (e_2.a((CharSequence) text)) {
            view.setVisibility(View.GONE);
            return;
        }
        textView.setText(text);
        view.setVisibility(View.VISIBLE);
    }

}
