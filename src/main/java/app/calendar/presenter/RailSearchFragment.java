/*
 * Rail search form, run as a passive view for RailSearchPresenter. setupViews binds the layout,
 * closes a leftover time picker, fills the time spinners and hints, then wires listeners. Those
 * listeners forward every click, text edit and spinner choice to the presenter. The presenter
 * answers through the RailSearchView methods here to show dates, stations, times, subscription
 * cards, cost centers and errors. Date, location and loading screens open through ResultLauncher
 * fields, and each returned Bundle is unpacked and passed back to the presenter.
 */
package app.calendar.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dravavo.app.R;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import moxy.presenter.InjectPresenter;

import java.util.List;

import com.travel.app.core.domain.model.booking.ProductCategory;
import app.rail.model.response.RailLocationSuggestion;
import app.rail.model.response.RailSubscriptionCard;
import app.rail.model.response.RailSubscriptionCardKt;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailSearchParams;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailTimeType;
import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailTimeTypeKt;
import travelapp.ui.screens.booking.BookingConfirmationActivity;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import runtime.crypto.StringDecoder;

import unnamed.BaseFragment;
import unnamed.BookingProductType;
import unnamed.CountAdapter;
import dates.DateFormatter;
import unnamed.EventCategory;
import unnamed.IntentLauncher;
import unnamed.NonNull;
import unnamed.Observers;
import unnamed.PassengersBinding;
import unnamed.RailOptionsBinding;
import unnamed.RailSearchFormBinding;
import unnamed.RailSearchView;
import unnamed.ResultLauncher;
import unnamed.RetrofitConverterFactory;
import unnamed.StringUtils;
import unnamed.SubscriptionCardAdapter;
import unnamed.TextFieldUpdater;
import unnamed.TextViewConsumer;
import unnamed.TimeTypeAdapter;
import kotlin.Unit;
import unnamed.ValueConsumer;

public class RailSearchFragment extends BaseFragment implements RailSearchView {
    public static final String TAG = StringDecoder.decode("VvPV");

    /**
     * Set by the generated presenter binder through direct field access, so it must stay
     * non-private.
     */
    @InjectPresenter
    RailSearchPresenter railSearchPresenter;

    /**
     * These bindings stay null until setupViews runs. Every view callback below assumes that
     * setupViews has already run.
     */
    public RailSearchFormBinding formBinding;
    public RailOptionsBinding optionsBinding;
    public PassengersBinding passengersBinding;
    public SubscriptionCardAdapter cardAdapter;

    /**
     * Registered as field initializers, so each launcher exists from construction on. Each
     * launcher sends its result Bundle to the handler named here.
     */
    public final ResultLauncher<Intent> dateLauncher = registerForResult(this::onDatesSelected);
    public final ResultLauncher<Intent> departureLauncher = registerForResult(this::onDepartureLocationPicked);
    public final ResultLauncher<Intent> arrivalLauncher = registerForResult(this::onArrivalLocationPicked);
    public final ResultLauncher<Intent> loadingLauncher = registerForResult(this::onLoadingResultReceived);

    /** The screen holding the form, told of each search that the form starts. */
    public interface SearchListener {
        /**
         * openLoading checks the host with instanceof, so a host that does not implement this is
         * simply not told.
         */
        void onSearch(RailSearchParams params);
    }

    public RailSearchFragment() { }

    @Override
    public void setupViews() {
        // requireView throws IllegalStateException if the view is not created yet, so this must
        // run after view creation.
        formBinding = RailSearchFormBinding.bind(requireView());
        passengersBinding = formBinding.costCenters;
        optionsBinding = formBinding.options;

        // Dismiss a time picker left over from a previous instance
        final FragmentActivity mainActivity = getActivity();
        if (mainActivity != null) {
            final FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            // For this lookup to catch a dialog opened by showTimePicker, the tag must equal the
            // one passed to show() there.
            final TimePickerDialog timePicker = (TimePickerDialog) fragmentManager.findFragmentByTag(StringDecoder.decode("VvP8"));
            if (timePicker != null) {
                timePicker.dismiss();
            }
        }

        // true marks the outbound spinner and false the return one. The listener keeps the flag
        // and passes it to onTimeTypeChanged.
        setupTimeSpinner(optionsBinding.outboundTimeTypeSpinner, true);
        setupTimeSpinner(optionsBinding.returnTimeTypeSpinner, false);

        optionsBinding.departureField.setHint(R.string.rail_departing_from);
        optionsBinding.arrivalField.setHint(R.string.rail_going_to);

        optionsBinding.departureDateField.setHint(R.string.rail_departing);
        optionsBinding.returnDateField.setHint(R.string.rail_returning);

        // Listeners are attached only after the spinners and hints are set up.
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rail_search;
    }

    public void onRefreshRequested() {
        railSearchPresenter.onRefresh();
    }

    private void bindListeners() {

        // Each edit in the four text fields first updates its paired label through
        // TextFieldUpdater. It then asks the presenter to re-check the form through
        // onFieldsChanged.
        Observers.observe(optionsBinding.departureField, text ->
                onFieldTextChanged(optionsBinding.departureLabel, text));
        Observers.observe(optionsBinding.arrivalField, text ->
                onFieldTextChanged(optionsBinding.arrivalLabel, text));


        Observers.observe(optionsBinding.departureDateField, text ->
                onFieldTextChanged(optionsBinding.departureDateLabel, text));
        Observers.observe(optionsBinding.returnDateField, text ->
                onFieldTextChanged(optionsBinding.returnDateLabel, text));

        Observers.observe(formBinding.cardNumberInput, this::onCardNumberChanged);

        passengersBinding.costCenterSpinner.setOnItemSelectedListener(new CountSelectionListener());
        // Both station fields share one presenter call: true means departure and false means
        // arrival. The same flag later picks the launcher in openLocationPicker.
        optionsBinding.departureField.setOnClickListener(v -> railSearchPresenter.onLocationFieldClicked(true));
        optionsBinding.arrivalField.setOnClickListener(v -> railSearchPresenter.onLocationFieldClicked(false));

        optionsBinding.swapButton.setOnClickListener(v -> railSearchPresenter.swapLocations());
        // The placeholder field and the departure date field both open the outbound date choice
        // (true). Only the return field passes false.
        optionsBinding.datePlaceholderField.setOnClickListener(v -> railSearchPresenter.onDateSelectionConfirmed(true));
        optionsBinding.departureDateField.setOnClickListener(v -> railSearchPresenter.onDateSelectionConfirmed(true));
        optionsBinding.returnDateField.setOnClickListener(v -> railSearchPresenter.onDateSelectionConfirmed(false));

        optionsBinding.outboundAnytimeView.setOnClickListener(v -> railSearchPresenter.onOutboundAnytimeSelected());
        optionsBinding.returnAnytimeView.setOnClickListener(v -> railSearchPresenter.onReturnAnytimeSelected());

        optionsBinding.outboundTimeField.setOnClickListener(v -> railSearchPresenter.onOutboundSearchClicked());
        optionsBinding.returnTimeField.setOnClickListener(v -> railSearchPresenter.onReturnSearchClicked());

        formBinding.cardToggle.setOnClickListener(this::onCardToggleClick);
        // Connectivity is checked here, before the presenter is called, and decides which of the
        // two presenter methods runs.
        formBinding.searchButton.setOnClickListener(v -> {
            if (!IntentLauncher.isConnected(getContext())) {
                railSearchPresenter.onSearchClickedOffline();
            } else {
                railSearchPresenter.onSearchClicked();
            }
        });
        // Returning false leaves the long press unconsumed. Android then still performs the normal
        // click on release, so a long press also starts the search.
        formBinding.searchButton.setOnLongClickListener(this::onLongClickNotConsumed);

        formBinding.cardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast expects every adapter item to be a RailSubscriptionCard, as
                // SubscriptionCardAdapter is built from that list.
                final RailSubscriptionCard selectedCard = (RailSubscriptionCard) parent.getItemAtPosition(position);
                railSearchPresenter.onSubscriptionCardSelected(selectedCard);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

    }

    /**
     * Collapsing is done here: hide the container, rotate the arrow clockwise and close the
     * keyboard. Expanding goes through the presenter. showSubscriptionCards then shows the
     * container and plays the opposite rotation.
     */
    private void onCardToggleClick(final View view) {
        if (formBinding.cardsContainer.getVisibility() == View.VISIBLE) {
            formBinding.cardsContainer.setVisibility(View.GONE);
            formBinding.cardArrow.startAnimation(AnimationUtils.loadAnimation(getContext(),
                    R.anim.rotate_clockwise_180));
            IntentLauncher.hideKeyboard(getContext(), formBinding.cardNumberInput);
        } else {
            railSearchPresenter.showSubscriptionCardPicker();
        }
    }

    public final boolean onLongClickNotConsumed(final View view) {
        return false;
    }

    /**
     * The adapter shows strings in getAllStringIds order, but TimeTypeSelectionListener maps a
     * position to RailTimeType.values()[position]. Both lists must therefore follow the enum's
     * declaration order. For example, the second string must describe the second constant.
     */
    private void setupTimeSpinner(Spinner spinner, boolean isDeparture) {
        spinner.setAdapter(new TimeTypeAdapter(requireContext(), RailTimeTypeKt.getAllStringIds()));
        // Selects the first type without animation before the listener is attached.
        spinner.setSelection(0, false);
        spinner.setOnItemSelectedListener(new TimeTypeSelectionListener(isDeparture));
    }

    /**
     * The keys must match those written by the date screen. A missing date comes back as null, and
     * a missing flag as false.
     */
    private void onDatesSelected(final Bundle resultData) {
        final LocalDate startDate = (LocalDate) resultData.getSerializable(StringDecoder.decode("VvPP"));
        final LocalDate endDate = (LocalDate) resultData.getSerializable(StringDecoder.decode("VvPY"));
        final boolean isDateRange = resultData.getBoolean(StringDecoder.decode("VvPA"));
        railSearchPresenter.onDatesSelected(startDate, endDate, isDateRange);
    }

    private void onDepartureLocationPicked(final Bundle resultData) {
        // Reads the chosen station from the result as a RailLocationSuggestion. Departure and
        // arrival results use different keys.
        final RailLocationSuggestion location = RetrofitConverterFactory.getParcelable(resultData, StringDecoder.decode("VvPO"), RailLocationSuggestion.class);
        railSearchPresenter.onDepartureSuggestionSelected(location);
    }

    private void onArrivalLocationPicked(final Bundle resultData) {
        final RailLocationSuggestion location = RetrofitConverterFactory.getParcelable(resultData, StringDecoder.decode("VvPB"), RailLocationSuggestion.class);
        railSearchPresenter.onArrivalSuggestionSelected(location);
    }

    /**
     * Bundle.getString returns null for a missing key, so either value may reach the presenter as
     * null.
     */
    private void onLoadingResultReceived(final Bundle resultData) {
        final String from = resultData.getString(StringDecoder.decode("Vvx"));
        final String to = resultData.getString(StringDecoder.decode("Vvu"));
        railSearchPresenter.onSavedValueEntered(from, to);
    }

    @Override
    public void setupRoundTripToggle() {
        // The listener is set before the toggle is forced to round trip, so the form starts in
        // round-trip state.
        optionsBinding.roundTripToggle.setListener(isRoundTrip ->
                railSearchPresenter.onRoundTripChanged(isRoundTrip));
        optionsBinding.roundTripToggle.setRoundTrip(true, BookingProductType.RAIL);
    }

    @Override
    public void disableTimeSpinners() {
        optionsBinding.outboundTimeTypeSpinner.setEnabled(false);
        optionsBinding.returnTimeTypeSpinner.setEnabled(false);

        optionsBinding.outboundTimeTypeSpinner.setBackgroundColor(Color.TRANSPARENT);
        optionsBinding.returnTimeTypeSpinner.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void showNoInternet() {
        // Each error method here follows the same path: load the text, log an ERROR event with its
        // own label, then show the text in the banner.
        final String message = getString(R.string.no_internet_connection);
        tracker.trackEvent(EventCategory.ERROR, StringDecoder.decode("VvPT"), message);
        showError(message);
    }

    @Override
    public void showInvalidStationsError() {
        final String message = getString(R.string.invalid_stations_error);
        tracker.trackEvent(EventCategory.ERROR, StringDecoder.decode("VvPn"), message);
        showError(message);
    }

    @Override
    public void showInvalidCriteriaError() {
        final String message = getString(R.string.invalid_search_criteria);
        tracker.trackEvent(EventCategory.ERROR, StringDecoder.decode("VvPE"), message);
        showError(message);
    }

    @Override
    public void showInvalidDatesError() {
        final String message = getString(R.string.invalid_dates_error);
        tracker.trackEvent(EventCategory.ERROR, StringDecoder.decode("VvP9"), message);
        showError(message);
    }

    /**
     * The error goes inline under the card field when the card section is open. Otherwise it goes
     * in the top banner, and the scroll view jumps to the top so the banner is visible. Search is
     * disabled in both cases and comes back only through enableSearch.
     */
    @Override
    public void showCardNumberError() {
        String message = getString(R.string.rail_subscription_card_number_input_error);
        if (formBinding.cardsContainer.getVisibility() == View.VISIBLE) {
            formBinding.cardNumberLayout.setError(message);
        } else {
            optionsBinding.errorBanner.setMessage(message);
            optionsBinding.errorBanner.setVisibility(View.VISIBLE);
            formBinding.scrollView.smoothScrollTo(0, 0);
        }
        disableSearch();
        tracker.trackEvent(EventCategory.ERROR, StringDecoder.decode("VvPd"), message);
    }

    /**
     * Returns Unit because Observers.observe takes a Kotlin-style function. Every edit clears the
     * inline error, so an error from showCardNumberError disappears on the next keystroke.
     */
    public final Unit onCardNumberChanged(final CharSequence value) {
        railSearchPresenter.onCardNumberChanged(value.toString());
        formBinding.cardNumberLayout.setErrorEnabled(false);
        return Unit.INSTANCE;
    }

    @Override
    public void showCardsLoadError() {
        final String message = getString(R.string.error_loading_discount_cards);
        // A card load failure shows a short toast rather than the banner.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        tracker.trackEvent(EventCategory.ERROR, StringDecoder.decode("VvPI"), message);
    }

    @Override
    public void showCardName(final RailSubscriptionCard card) {
        formBinding.cardNameText.setText(RailSubscriptionCardKt.getCardDisplayName(card, getContext()));
    }

    @Override
    public void showCardsLoading() {
        formBinding.cardsLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardsLoading() {
        formBinding.cardsLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        optionsBinding.errorBanner.setMessage(message);
        optionsBinding.errorBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        optionsBinding.errorBanner.setVisibility(View.GONE);
    }

    @Override
    public void openBookingConfirmation() {
        // Opens booking confirmation for the TRAIN product category.
        startActivity(BookingConfirmationActivity.Companion.newIntent(getContext(), StringDecoder.decode("VvPS"), ProductCategory.TRAIN));
    }

    @Override
    public void showCardNumberInput() {
        formBinding.cardNumberLayout.setVisibility(View.VISIBLE);
        // Any earlier card number is cleared before focus moves to the field.
        formBinding.cardNumberInput.getText().clear();
        formBinding.cardNumberInput.requestFocus();
    }

    @Override
    public void hideCardNumberInput() {
        formBinding.cardNumberLayout.setVisibility(View.GONE);
        IntentLauncher.hideKeyboard(getContext(), formBinding.cardNumberInput);
    }

    @Override
    public void showCardToggle() {
        formBinding.cardToggle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardToggle() {
        formBinding.cardToggle.setVisibility(View.GONE);
    }

    /**
     * isDateRange goes into the calendar's scroll flag. The chosen dates return through
     * dateLauncher to onDatesSelected.
     */
    @Override
    public void openDatePicker(final LocalDate startDate, final LocalDate endDate, final boolean isDateRange) {
        final Intent intent = RailDateRangeActivity.newIntent(getContext(), startDate, endDate, isDateRange);
        dateLauncher.launch(intent);
    }

    /**
     * One of three date states: nothing chosen yet. showDates shows both dates and showSingleDate
     * shows one. Each of the three sets all three container visibilities, so no part of an earlier
     * state stays on screen.
     */
    @Override
    public void showDateMode(final boolean isDateRange) {
        // Hint and toggle follow isDateRange, for example the dates title and round trip when
        // true.
        optionsBinding.datePlaceholderContainer.setVisibility(View.VISIBLE);
        optionsBinding.datesContainer.setVisibility(View.GONE);
        optionsBinding.returnDateContainer.setVisibility(View.GONE);

        final String hintText = getString(isDateRange ? R.string.general_title_dates : R.string.rail_departing);
        optionsBinding.datePlaceholderField.setHint(hintText);
        optionsBinding.roundTripToggle.setRoundTrip(isDateRange, BookingProductType.RAIL);
    }

    @Override
    public void showDates(final String startDate, final String endDate) {
        optionsBinding.datePlaceholderContainer.setVisibility(View.GONE);
        optionsBinding.datesContainer.setVisibility(View.VISIBLE);
        optionsBinding.returnDateContainer.setVisibility(View.VISIBLE);

        optionsBinding.departureDateField.setText(startDate);
        optionsBinding.returnDateField.setText(endDate);
        optionsBinding.roundTripToggle.setRoundTrip(true, BookingProductType.RAIL);
    }

    @Override
    public void showSingleDate(final String date) {
        optionsBinding.datePlaceholderContainer.setVisibility(View.GONE);
        optionsBinding.datesContainer.setVisibility(View.VISIBLE);
        optionsBinding.returnDateContainer.setVisibility(View.GONE);

        optionsBinding.departureDateField.setText(date);
        optionsBinding.roundTripToggle.setRoundTrip(false, BookingProductType.RAIL);
    }

    @Override
    public void enableSearch() {
        formBinding.searchButton.setEnabled(true);
    }

    @Override
    public void openLocationPicker(final boolean isDeparture) {
        // The launcher is chosen by direction so the result reaches the matching handler and key.
        final Intent intent = RailLocationSuggestionsActivity.newIntent(getContext(), isDeparture);
        if (isDeparture) {
            departureLauncher.launch(intent);
        } else {
            arrivalLauncher.launch(intent);
        }
    }

    @Override
    public void showDepartureLocation(String location) {
        // When StringUtils.isNotEmpty rejects the value, a decoded fallback text is shown instead.
        if (StringUtils.isNotEmpty(location)) {
            optionsBinding.departureField.setText(location);
        } else {
            optionsBinding.departureField.setText(StringDecoder.decode("VvPe"));
        }
    }

    @Override
    public void showArrivalLocation(String location) {
        if (StringUtils.isNotEmpty(location)) {
            optionsBinding.arrivalField.setText(location);
        } else {
            optionsBinding.arrivalField.setText(StringDecoder.decode("VvPR"));
        }
    }

    @Override
    public void showOutboundTime(LocalTime time) {
        final String timeString = DateFormatter.formatTime(time);
        optionsBinding.outboundTimeField.setText(timeString);
    }

    @Override
    public void showOutboundAnytime() {
        optionsBinding.outboundTimeField.setText(R.string.anytime);
    }

    @Override
    public void showReturnTime(LocalTime time) {
        final String timeString = DateFormatter.formatTime(time);
        optionsBinding.returnTimeField.setText(timeString);
    }

    @Override
    public void showReturnAnytime() {
        optionsBinding.returnTimeField.setText(R.string.anytime);
    }

    @Override
    public void showReturnAnytimeButton() {
        optionsBinding.returnAnytimeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReturnAnytimeButton() {
        optionsBinding.returnAnytimeView.setVisibility(View.GONE);
    }

    @Override
    public void showTimePicker(String locationName, @NonNull LocalTime currentTime, boolean isDeparture) {
        // Builds the picker at currentTime's hour and minute with seconds at 0. It uses 24-hour
        // format when the device does.
        tracker.trackScreen(StringDecoder.decode("VvP2"));
        final TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimeSetListener(isDeparture);
        final TimePickerDialog mTimePickerDialog = TimePickerDialog.newInstance(mTimeSetListener,
                currentTime.getHourOfDay(), currentTime.getMinuteOfHour(), 0,
                DateFormat.is24HourFormat(getContext()));
        // With a 30-minute step only whole and half hours can be picked, for example 14:00 or
        // 14:30 but not 14:15.
        mTimePickerDialog.setTimeInterval(1, 30);
        mTimePickerDialog.setTitle(StringUtils.isNotEmpty(locationName)
                ? getString(R.string.leaving_location, locationName) : getString(R.string.leaving_at));
        mTimePickerDialog.show(getActivity().getSupportFragmentManager(), StringDecoder.decode("VvPf"));
    }

    public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

        public boolean isDeparture;

        public TimeSetListener(boolean isDeparture) {
            this.isDeparture = isDeparture;
        }

        @Override
        public void onTimeSet(TimePickerDialog dialog, int hourOf24Day, int minute, int second) {
            // The picker's seconds are ignored, so every chosen time has zero seconds.
            final LocalTime localTime = new LocalTime(hourOf24Day, minute, 0);
            if (isDeparture) {
                railSearchPresenter.onOutboundTimeChosen(localTime);
            } else {
                railSearchPresenter.onReturnTimeChosen(localTime);
            }
        }
    }

    public class TimeTypeSelectionListener implements AdapterView.OnItemSelectedListener {

        public boolean isDeparture;

        public TimeTypeSelectionListener(boolean isDeparture) {
            this.isDeparture = isDeparture;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner position indexes the enum directly. For example, position 0 gives the
            // first RailTimeType constant.
            final RailTimeType timeType = RailTimeType.values()[position];
            railSearchPresenter.onTimeTypeChanged(timeType, isDeparture);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    }

    public class CountSelectionListener implements AdapterView.OnItemSelectedListener {

        public CountSelectionListener() {}

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner position itself is the count passed on. A new consumer is made for each
            // selection.
            new CountConsumer(passengersBinding.costCenterText).accept(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    }

    public class CountConsumer extends TextViewConsumer implements ValueConsumer<Integer> {

        public CountConsumer(TextView textView) {
            super(textView);
        }

        @Override
        public void accept(final Integer count) {
            // The presenter gets the count first. Then the text turns the highlight color for any
            // count above 0, so position 2 is highlighted while position 0 keeps the default
            // color.
            railSearchPresenter.onCostCenterSelected(count);
            textView.setTextColor(count > 0 ? highlightColor : defaultColor);
        }
    }

    private Unit onFieldTextChanged(final TextView toggle, final Editable text) {
        // Returns Unit to fit Observers.observe. The label updates before the presenter re-checks
        // the fields.
        new TextFieldUpdater(toggle).accept(text);
        railSearchPresenter.onFieldsChanged();
        return Unit.INSTANCE;
    }

    @Override
    public void showCardNumber(final String cardNumber) {
        formBinding.cardNumberInput.setText(cardNumber);
        // Places the cursor after the last character. cardNumber must be non-null because length()
        // is called on it.
        formBinding.cardNumberInput.setSelection(cardNumber.length());
    }

    @Override
    public void showCostCenters(final List<String> costCenterLabels, final int selectedIndex) {
        passengersBinding.container.setVisibility(View.VISIBLE);
        // Each call builds a new adapter from the labels and selects selectedIndex.
        passengersBinding.costCenterSpinner.setAdapter(new CountAdapter(requireContext(), costCenterLabels));
        passengersBinding.costCenterSpinner.setSelection(selectedIndex);
    }

    @Override
    public void hideCostCenters() {
        passengersBinding.container.setVisibility(View.GONE);
    }

    @Override
    public void hideOutboundAnytimeButton() {
        optionsBinding.outboundAnytimeView.setVisibility(View.GONE);
    }

    @Override
    public void disableSearch() {
        formBinding.searchButton.setEnabled(false);
    }

    @Override
    public void showSubscriptionCards(List<RailSubscriptionCard> cards, int selectedIndex) {
        formBinding.cardsContainer.setVisibility(View.VISIBLE);
        formBinding.cardArrow.startAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.rotate_counterclockwise_180));

        // The adapter is built only on the first call. Later calls show the container and play the
        // animation, but keep the first card list and selection and ignore both arguments.
        if (cardAdapter == null) {
            cardAdapter = new SubscriptionCardAdapter(getContext(), cards);
            formBinding.cardSpinner.setAdapter(cardAdapter);
            formBinding.cardSpinner.setSelection(selectedIndex);
        }
    }

    @Override
    public void showOutboundAnytimeButton() {
        optionsBinding.outboundAnytimeView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A tap on the home button is tracked, then handled by the superclass.
            tracker.trackAction(StringDecoder.decode("VvPx"), StringDecoder.decode("VvPu"));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card field loses focus each time the screen resumes.
        formBinding.cardNumberInput.clearFocus();
    }

    @Override
    public void openLoading(RailSearchParams params) {
        // The host activity hears about the search before the loading screen opens. The loading
        // result comes back to onLoadingResultReceived.
        if (getActivity() instanceof SearchListener) {
            ((SearchListener) getActivity()).onSearch(params);
        }
        final Intent intent = RailLoadingActivity.createIntent(requireContext(), params);
        loadingLauncher.launch(intent);
    }
}
