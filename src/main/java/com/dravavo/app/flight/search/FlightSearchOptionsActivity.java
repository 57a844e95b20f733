/*
 * Lets the user edit three flight search options and hands them back as the screen's result.
 * onCreate reads a FlightSearchOptions from the starting intent under EXTRA_OPTIONS, or builds a
 * default one when the extra is missing, and shows its values. The cabin class row opens a
 * single-choice dialog that updates the cabinClass field. The refundable and non-stop choices live
 * only in their widgets' checked state. onApplyButtonClicked gathers all three into new options
 * and finishes with RESULT_OK under the same key.
 */
package com.dravavo.app.flight.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity;
import com.dravavo.app.flight.model.FlightCabinClass;

import encoded.strings.EncodedStrings;

/**
 * The flight search's options: cabin class, refundable fares only, non-stop flights only; apply
 * gives them back to the form.
 */
public class FlightSearchOptionsActivity extends BaseActivity {

    /** The key that the form sends the options under, and that they come back under. */
    public static final String EXTRA_OPTIONS = EncodedStrings.decode("24644");

    /**
     * refundableFilter is cast to CheckBox wherever it is read, so its view in the layout must be
     * a CheckBox.
     */
    View classFilter;
    View refundableFilter;
    SwitchCompat toggleSwitchNonstopFlights;
    /**
     * Must be non-null before showCabinClass or chooseCabinClass runs, since both call methods on
     * it; onCreate assigns it before either can run.
     */
    private FlightCabinClass cabinClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_search_options);
        ButterKnife.bind(this);
        // A missing extra gives null, and the default options take its place.
        FlightSearchOptions options = (FlightSearchOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        if (options == null) {
            options = new FlightSearchOptions();
        }
        cabinClass = options.getCabinClass();
        showCabinClass();
        ((CheckBox) refundableFilter).setChecked(options.isRefundableFaresOnly());
        toggleSwitchNonstopFlights.setChecked(options.isNonStopFlightsOnly());
        classFilter.setOnClickListener(view -> chooseCabinClass());
    }

    private void chooseCabinClass() {
        // The dialog rows follow the enum's declaration order, so an enum constant's ordinal is
        // its row index. That lets cabinClass.ordinal() mark the checked row and classes[which]
        // map a tapped row back to its class.
        final FlightCabinClass[] classes = FlightCabinClass.values();
        String[] labels = new String[classes.length];
        for (int i = 0; i < classes.length; i++) {
            labels[i] = classes[i].getUserString();
        }
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(labels, cabinClass.ordinal(), (dialog, which) -> {
                    // A tap applies the class and closes the dialog at once, with no confirm step.
                    cabinClass = classes[which];
                    showCabinClass();
                    dialog.dismiss();
                })
                .show();
    }

    private void showCabinClass() {
        ((TextView) findViewById(R.id.cabinClassValue)).setText(cabinClass.getUserString());
    }

    /**
     * Reads the toggles' checked states only at this moment. Leaving the screen any other way sets
     * no RESULT_OK result.
     */
    public void onApplyButtonClicked() {
        FlightSearchOptions options = new FlightSearchOptions(cabinClass,
                ((CheckBox) refundableFilter).isChecked(), toggleSwitchNonstopFlights.isChecked());
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_OPTIONS, options));
        finish();
    }
}
