/*
 * Lets the user fill in a transit route's missing places. The TransitRequestParams is kept across
 * the whole flow. Each tap on the location widget opens the suggestions screen for one
 * LocationType. Its result is written into the params, and onResume rebinds the widget and
 * re-checks the find button against them. The find button passes the params on to
 * TransitOptionsActivity.
 */
package com.dravavo.app.trips.transit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.enums.LocationType;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.ui.widget.TransitOptionsLocationWidget;
import com.google.android.gms.maps.model.LatLng;

import client.travel.mobile.trips.transit.TransitLocationSuggestionsActivity;

import runtime.strings.StringDecoder;

/**
 * Where a trip's route lacks a place: the user picks the origin and the destination from the
 * place suggestions, then finds the travel options between them.
 */
public class TransitLocationPickerActivity extends BaseActivity3
        implements TransitOptionsLocationWidget.LocationSelectedListener {

    /**
     * Only one kind of child screen is started, so onActivityResult checks for this code alone.
     */
    private static final int TRANSIT_LOCATION_REQUEST_CODE = 0;

    @BindView(R.id.transitLocationWidget)
    TransitOptionsLocationWidget locationWidget;
    @BindView(R.id.findOptionsButton)
    Button findOptionsButton;
    private TransitRequestParams requestParams;

    /** The picker for the route's missing origin or destination. */
    public static android.content.Intent newIntent(android.content.Context context, TransitRequestParams params) {
        return new android.content.Intent(context, TransitLocationPickerActivity.class).putExtra("extraTransitRequestParams", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transit_location_picker);
        ButterKnife.bind(this);

        // Saved state is preferred over the launch extras, so places picked before a recreation
        // are kept. Both bundles use the same key, written by newIntent and by
        // onSaveInstanceState. When neither holds params, an empty TransitRequestParams is used,
        // so requestParams is never null after onCreate.
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        requestParams = state == null ? null : state.getParcelable("extraTransitRequestParams");
        if (requestParams == null) {
            requestParams = new TransitRequestParams();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume when returning from the suggestions screen.
        // Rebinding here is therefore what shows the newly picked place and re-enables the button
        // once the params are valid.
        locationWidget.bind(this, requestParams);
        findOptionsButton.setEnabled(requestParams.isValid(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extraTransitRequestParams", requestParams);
    }

    @Override
    public final ListItemTypes.ListItemType getListItemType() {
        return ListItemTypes.ListItemType.TRIPS;
    }

    @Override
    public final void onLocationSelected(LocationType locationType) {
        startActivityForResult(TransitLocationSuggestionsActivity.createIntent(this, locationType),
                TRANSIT_LOCATION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, leaves the params unchanged. The returned
        // LatLng, label and LocationType are read from the result's extras and set together, so
        // the type decides whether the origin or the destination is filled.
        if (resultCode == RESULT_OK && requestCode == TRANSIT_LOCATION_REQUEST_CODE) {
            LatLng latLng = data.getParcelableExtra(StringDecoder.decode("wUjF"));
            String label = data.getStringExtra(StringDecoder.decode("wUjZ"));
            LocationType locationType = (LocationType) data.getSerializableExtra(StringDecoder.decode("wUjJ"));
            requestParams.setLocation(locationType, latLng, label);
        }
    }

    /** The find-options button: the travel options between the two places picked. */
    public final void launchTransitOptions() {
        // The first argument to TransitOptionsActivity.newIntent is passed as null here. The route
        // comes only from the picked params.
        startActivity(TransitOptionsActivity.newIntent(this, null, requestParams));
    }
}
