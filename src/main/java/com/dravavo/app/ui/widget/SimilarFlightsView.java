/*
 * Lets the user tick which traits of one flight (airline, departure hour, arrival hour, stop
 * count, price) should define a search for similar flights. setFlightCellViewModel supplies the
 * flight and clears every tick. Each tick change re-runs updateApplyButton, so Apply is enabled
 * only while at least one box is ticked. Apply and Cancel are passed to a FilterActionListener,
 * and getAirSearchFilters turns the ticked boxes into an AirSearchFilters built from the stored
 * view model.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.flight.results.FlightCellViewModel;
import com.dravavo.app.util.ViewUtils;

import java.math.BigDecimal;

import org.joda.money.Money;
import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class SimilarFlightsView extends LinearLayout {

    @BindView(R.id.similarFlightAirline)
    HorizontalCheckedTextBox airlinesCell;

    @BindView(R.id.similarFlightDepTime)
    HorizontalCheckedTextBox depTimeCell;

    @BindView(R.id.similarFlightArrTime)
    HorizontalCheckedTextBox arrTimeCell;

    @BindView(R.id.similarFlightStops)
    HorizontalCheckedTextBox numberOfStopsCell;

    @BindView(R.id.similarFlightPrice)
    HorizontalCheckedTextBox priceCell;

    @BindView(R.id.similarFlightCancelButton)
    Button cancelButton;

    @BindView(R.id.similarFlightApplyButton)
    Button applyButton;

    /**
     * The flight that sets the stop label, whether the price cell is shown, and every filter
     * value; it is set only through setFlightCellViewModel.
     */
    private FlightCellViewModel viewModel;
    /**
     * Receives Apply and Cancel taps; setListener must be called before either button is tapped.
     */
    private FilterActionListener listener;
    private Context context;

    public SimilarFlightsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the returned view is this layout itself, so the binding below
        // searches the children that were just added.
        View sheetView = inflater.inflate(R.layout.widget_similar_flights, this, true);

        // Binding has to come before the listener wiring below, because every @BindView field is
        // null until then.
        ButterKnife.bind(this, sheetView);

        // Each tick box only re-checks the Apply button; the boxes are read later, in
        // getAirSearchFilters.
        airlinesCell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateApplyButton();
            }
        });

        depTimeCell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateApplyButton();
            }
        });

        arrTimeCell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateApplyButton();
            }
        });

        numberOfStopsCell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateApplyButton();
            }
        });

        priceCell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateApplyButton();
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });

        applyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onApply();
            }
        });
    }

    /**
     * Must run before getAirSearchFilters, which reads the same view model.
     */
    public void setFlightCellViewModel(FlightCellViewModel vm) {
        this.viewModel = vm;

        // Intentionally no checked initially
        airlinesCell.setIsChecked(false);
        depTimeCell.setIsChecked(false);
        arrTimeCell.setIsChecked(false);
        numberOfStopsCell.setIsChecked(false);
        priceCell.setIsChecked(false);

        // Set text dynamically based upon the flight's number of stops
        switch (viewModel.numberOfStops) {
            // These labels match the limit chosen in getAirSearchFilters: 0 stops is non-stop, 1
            // or 2 is "or less", and any other count gets the any-stops label. Keep the two
            // switches in step.
            case 0:
                numberOfStopsCell.setText(context.getString(R.string.similarFlights_label_nonStop));
                break;
            case 1:
                numberOfStopsCell.setText(context.getString(R.string.similarFlights_label_oneStopOrLess));
                break;
            case 2:
                numberOfStopsCell.setText(context.getString(R.string.similarFlights_label_twoStopsOrLess));
                break;
            default:
                numberOfStopsCell.setText(context.getString(R.string.similarFlights_label_anyStops));
                break;
        }

        // Runs after the resets, so Apply starts disabled for each new flight. The price cell was
        // unchecked above, so when it is hidden it adds no price filter.
        updateApplyButton();

        // Price cell is only offered when the flight has a price
        priceCell.setVisibility(viewModel.getPrice() == null ? GONE : VISIBLE);
    }

    public void setListener(FilterActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only ticked boxes set fields; with nothing ticked, the result is a new AirSearchFilters that
     * has not been changed.
     */
    public AirSearchFilters getAirSearchFilters() {
        AirSearchFilters filters = new AirSearchFilters();

        // Carriers
        if (airlinesCell.getIsChecked()) {
            filters.setMarketingCarriers(viewModel.marketingCarriers);
        }

        // Departure time
        if (depTimeCell.getIsChecked()) {
            DateTime dDate = viewModel.getDepartureTime();

            // The window is four hours wide and centred on the departure rounded to the nearest
            // hour, using the DateTime's own wall-clock fields. For example, 14:20 gives 12:00 to
            // 16:00, and 14:45 gives 13:00 to 17:00 after the shift below, while exactly 14:30 is
            // not shifted. The plus and minus steps roll the date across midnight.
            LocalDateTime min = new LocalDateTime(dDate.getYear(), dDate.getMonthOfYear(),
                    dDate.getDayOfMonth(), dDate.getHourOfDay(), 0).minusHours(2);
            LocalDateTime max = new LocalDateTime(dDate.getYear(), dDate.getMonthOfYear(),
                    dDate.getDayOfMonth(), dDate.getHourOfDay(), 0).plusHours(2);

            // Minutes above 30 round the centre up to the next hour by moving both ends one hour
            // later.
            if (dDate.getMinuteOfHour() > 30) {
                min = min.plusHours(1);
                max = max.plusHours(1);
            }

            filters.setFirstDeparture(min);
            filters.setLastDeparture(max);
        }

        // Arrival time
        if (arrTimeCell.getIsChecked()) {
            // This is the same rounded window applied to arrival; for example, 09:50 gives 08:00
            // to 12:00.
            DateTime aDate = viewModel.getArrivalTime();

            LocalDateTime min = new LocalDateTime(aDate.getYear(), aDate.getMonthOfYear(),
                    aDate.getDayOfMonth(), aDate.getHourOfDay(), 0).minusHours(2);
            LocalDateTime max = new LocalDateTime(aDate.getYear(), aDate.getMonthOfYear(),
                    aDate.getDayOfMonth(), aDate.getHourOfDay(), 0).plusHours(2);

            if (aDate.getMinuteOfHour() > 30) {
                min = min.plusHours(1);
                max = max.plusHours(1);
            }

            filters.setFirstArrival(min);
            filters.setLastArrival(max);
        }

        // Number of stops
        if (numberOfStopsCell.getIsChecked()) {
            int maxStops;
            int stopCount = viewModel.numberOfStops;
            switch(stopCount) {
                case 0:
                case 1:
                case 2:
                    // Counts of 0 to 2 become an upper bound, so a one-stop flight also matches
                    // non-stop flights.
                    maxStops = stopCount;
                    break;
                default:
                    maxStops = AirSearchFilters.MAX_STOPS_ANY;
            }
            filters.setMaxStops(maxStops); // -1 for any stops
        }

        // Price
        if (priceCell.getIsChecked()) {
            // One decimal place fewer than the currency uses (if it uses any)
            int precision = viewModel.getPrice().money.getCurrencyUnit().getDecimalPlaces();
            // For a two-decimal currency the bounds keep one decimal; a zero-decimal currency
            // keeps whole amounts.
            if (precision > 0) {
                precision--;
            }

            // 65% of the total price
            BigDecimal minPrice = viewModel
                    .getPrice()
                    .money
                    .getAmount()
                    .multiply(new BigDecimal("0.65"))
                    .setScale(precision, BigDecimal.ROUND_DOWN);

            // 150% of the total price
            BigDecimal maxPrice = viewModel
                    .getPrice()
                    .money
                    .getAmount()
                    .multiply(new BigDecimal("1.5"))
                    .setScale(precision, BigDecimal.ROUND_UP);

            // In a two-decimal currency, 123.45 × 0.65 = 80.2425 rounds down to 80.2, and 123.45 ×
            // 1.5 = 185.175 rounds up to 185.2. Rounding the low end down and the high end up
            // widens the range for a positive price.
            Money roundedMinPrice = Money.of(viewModel.getPrice().money.getCurrencyUnit(), minPrice);
            Money roundedMaxPrice = Money.of(viewModel.getPrice().money.getCurrencyUnit(), maxPrice);


            filters.setPricePointLow(roundedMinPrice);
            filters.setPricePointHigh(roundedMaxPrice);
        }

        return filters;
    }

    /**
     * Updates 'Apply' button depending if any of the tick box cells have been checked.
     */
    private void updateApplyButton() {
        int totalCheckCount = 0;
        totalCheckCount += airlinesCell.getIsChecked() ? 1 : 0;
        totalCheckCount += depTimeCell.getIsChecked() ? 1 : 0;
        totalCheckCount += arrTimeCell.getIsChecked() ? 1 : 0;
        totalCheckCount += numberOfStopsCell.getIsChecked() ? 1 : 0;
        totalCheckCount += priceCell.getIsChecked() ? 1 : 0;

        // Style and enabled state change together, so the button's look always matches whether it
        // accepts taps.
        if (totalCheckCount > 0) {
            ViewUtils.applyEnabledStyle(context, applyButton);
            applyButton.setEnabled(true);
        } else {
            ViewUtils.applyDisabledStyle(context, applyButton);
            applyButton.setEnabled(false);
        }
    }

    /**
     * Neither callback carries filters; the host can get them from getAirSearchFilters.
     */
    public interface FilterActionListener {
        void onApply();

        void onCancel();
    }

}
