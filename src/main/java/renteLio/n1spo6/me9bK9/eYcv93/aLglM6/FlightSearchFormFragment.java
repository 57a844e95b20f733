/*
 * Shows the flight search form and forwards each user action to FlightSearchFormPresenter. The
 * presenter answers through the FlightSearchFormView methods, which fill fields, switch date
 * layouts, toggle clear buttons and enable the search button. initViews binds the layout and sets
 * up the trip toggle, time spinners, hints, click listeners and text binders, and it must run
 * before any of those methods. Calendar, place and options screens return through four
 * ResultLauncher fields, whose handlers read the Bundle and pass the values to the presenter. When
 * the presenter calls submitSearchCriteria, the model goes to the host's SearchCriteriaListener.
 */
package renteLio.n1spo6.me9bK9.eYcv93.aLglM6;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.entity.Place;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import moxy.presenter.InjectPresenter;

import com.travel.app.common.booking.confirmation.model.ProductType;
import app.flight.creditlist.AirlineCreditListActivity;
import travelapp.ui.screens.booking.BookingConfirmationActivity;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import core.strings.StringDecoder;

import unnamed.TextFieldUpdater;
import unnamed.StringUtils;
import unnamed.FlightSearchFormView;
import unnamed.EventCategory;
import unnamed.TimePickerRequest;
import unnamed.TimeOfDayAdapter;
import unnamed.ConsumeLongClickListener;
import unnamed.TimeOfDay;
import unnamed.TimeOfDayOptions;
import unnamed.ResultLauncher;
import unnamed.FormBinding;
import unnamed.BaseFragment;
import unnamed.InjectionVisitor;
import unnamed.FlightSearchBinding;
import unnamed.IntentLauncher;
import unnamed.ViewUtils2;
import unnamed.RetrofitConverterFactory;
import unnamed.BookingProductType;
import unnamed.TextChangeBinder;
import unnamed.Unit;

public class FlightSearchFormFragment extends BaseFragment implements FlightSearchFormView
{
    public static final String PRIMARY_TAG = StringDecoder.decode("VwPk");
    public static final String SECONDARY_TAG = StringDecoder.decode("VwPH");
    /**
     * Assigned by FlightSearchFormFragmentBinder, which creates the presenter and writes this
     * package-private field; every click, text change and picker result is forwarded here.
     */
    @InjectPresenter
    FlightSearchFormPresenter presenter;

    /**
     * Must be set through setListener before the presenter submits criteria, because
     * submitSearchCriteria calls it without a check.
     */
    public SearchCriteriaListener  listener;
    public FlightSearchBinding     binding;
    public FormBinding             formBinding;
    /**
     * Starts true from the constructor; only isEnabled and setEnabled touch it here.
     */
    public boolean                 enabled;

    /**
     * Each launcher is paired with its result handler when the fragment is constructed. Dates go
     * to showTravellerDates and then readDatesResult, origin and destination go to their own read
     * methods, and options go to readOptionsResult.
     */
    public final ResultLauncher<Intent> datesLauncher = registerLauncher(this::showTravellerDates);
    public final ResultLauncher<Intent> originLauncher = registerLauncher(this::readOriginResult);
    public final ResultLauncher<Intent> destinationLauncher = registerLauncher(this::readDestinationResult);
    public final ResultLauncher<Intent> optionsLauncher = registerLauncher(this::readOptionsResult);

    /**
     * Implemented by the host to receive the finished form model when the presenter asks the view
     * to submit a search.
     */
    public interface SearchCriteriaListener
    {
        void onSearchCriteriaChanged(FlightSearchFormModel formModel);
    }

    public FlightSearchFormFragment()
    {
        super();
        enabled = true;
    }

    @Override
    public void inject(InjectionVisitor visitor)
    {
        visitor.injectFragment(this);
    }

    @Override
    public int getLayoutId() {return R.layout.fragment_flight_search;}

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setListener(SearchCriteriaListener listener)
    {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    void submitSearch(View button)
    {
        // Without a network the search is not sent and the no-connection error is shown instead.
        if (IntentLauncher.isNetworkAvailable(getContext()))
            presenter.onSearchClicked();
        else
            showNoConnectionError();
    }

    /**
     * Opens the airline credit list, then records the tap as an analytics action.
     */
    void openAirlineCredits(View button)
    {
        Intent intent = new Intent(getActivity(), AirlineCreditListActivity.class);
        startActivity(intent);
        analytics.trackAction(StringDecoder.decode("VwPT"), StringDecoder.decode("VwPR"));
    }

    @Override
    public void showDepartureTimeClear() {
        formBinding.departureTimeClear.setVisibility(View.VISIBLE);
    }

    /**
     * The four validate methods differ only in which label they pass to onTextChanged; they return
     * Unit to match the function type TextChangeBinder takes.
     */
    Unit validateOrigin(Editable editable)
    {
        return onTextChanged(formBinding.originLabel, editable);
    }

    Unit validateDestination(Editable editable)
    {
        return onTextChanged(formBinding.destinationLabel, editable);
    }

    /**
     * One suggestions screen serves both fields; the flag picks the launcher, so the chosen Place
     * comes back to readOriginResult or readDestinationResult.
     */
    @Override
    public void openPlaceSuggestions(boolean isForOrigin) {
        Intent intent = FlightLocationSuggestionsActivity.newIntent(requireContext(), isForOrigin);
        if (isForOrigin)
            originLauncher.launch(intent);
        else
            destinationLauncher.launch(intent);
    }

    Unit validateDepartureDate(Editable editable)
    {
        return onTextChanged(formBinding.departingLabel, editable);
    }

    @Override
    public void hideDepartureTimeClear() {
        formBinding.departureTimeClear.setVisibility(View.GONE);
    }

    @Override
    public void hideAirlineCredits() {
        binding.creditBar.container.setVisibility(View.GONE);
    }

    Unit validateReturnDate(Editable editable)
    {
        return onTextChanged(formBinding.returningLabel, editable);
    }

    @Override
    public void resetReturnTime() {
        // Puts the return leg back to the anytime label and hides its clear button, mirroring
        // resetDepartureTime.
        formBinding.returnTimeField.setText(getString(R.string.anytime));
        formBinding.returnTimeClear.setVisibility(View.GONE);
    }

    @Override
    public void showDestination(String shortDate)
    {
        formBinding.destinationField.setText(shortDate);
    }

    @Override
    public void initViews()
    {
        // rootView must already be inflated. binding is set before formBinding, and both must
        // exist before any other view method runs, since every show and hide method dereferences
        // them.
        binding = FlightSearchBinding.bind(rootView);
        formBinding = binding.form;
        formBinding.tripTypeToggle.setListener(presenter::onRoundTripChanged);
        // The form starts as a round trip; the date layout methods later set the toggle to match
        // what the presenter shows.
        formBinding.tripTypeToggle.setRoundTrip(true, BookingProductType.FLIGHT);
        binding.optionsRow.text.setText(R.string.flight_search_options);
        // The boolean becomes the SpinnerSelectionListener flag: true for the departure spinner,
        // false for the return one.
        setupSpinner(formBinding.departureTimeSpinner, true);
        setupSpinner(formBinding.returnTimeSpinner, false);

        formBinding.originField.setHint(R.string.flight_departing_from);
        formBinding.destinationField.setHint(R.string.flight_going_to);
        formBinding.departingField.setHint(R.string.flight_departing);
        formBinding.returningField.setHint(R.string.flight_returning);
        // Listeners and text binders are attached only after both bindings exist.
        bindClickListeners();
        TextChangeBinder.bind(formBinding.originField, this::validateOrigin);
        TextChangeBinder.bind(formBinding.destinationField, this::validateDestination);
        TextChangeBinder.bind(formBinding.departingField, this::validateDepartureDate);
        TextChangeBinder.bind(formBinding.returningField, this::validateReturnDate);
    }

    /**
     * Wires every control to a presenter call. Mind the name mapping: originField uses
     * openDeparturePicker, which asks for the origin picker with true, and destinationField uses
     * openReturnPicker with false.
     */
    public final void bindClickListeners()
    {
        binding.creditBar.container.setOnClickListener(this::openAirlineCredits);
        binding.searchButton.setOnClickListener(this::submitSearch);
        binding.searchButton.setOnLongClickListener(new ConsumeLongClickListener(this));
        formBinding.originField.setOnClickListener(this::openDeparturePicker);
        formBinding.destinationField.setOnClickListener(this::openReturnPicker);
        formBinding.swapButton.setOnClickListener(this::swapPlacesClicked);
        // datesField, departingField and returningField all lead to presenter.showDates, so each
        // of them opens the same calendar flow.
        formBinding.datesField.setOnClickListener(this::reloadDates);
        formBinding.departingField.setOnClickListener(this::datesClicked);
        formBinding.returningField.setOnClickListener(this::showDatesClicked);
        // Each time field opens its own leg's picker and each clear button resets its own leg's
        // time; the presenter call inside each handler is what decides which time is shown or reset.
        formBinding.departureTimeField.setOnClickListener(this::showHistoryClicked);
        formBinding.departureTimeClear.setOnClickListener(this::outboundAnyTimeClicked);
        formBinding.returnTimeField.setOnClickListener(this::showInboundTimesClicked);
        formBinding.returnTimeClear.setOnClickListener(this::inboundAnyTimeClicked);
        binding.optionsRow.container.setOnClickListener(this::showFormModelClicked);
    }

    /**
     * A null label is skipped, but presenter.updateFormState runs on every change, so the form
     * state is recomputed after each edit to any of the four fields.
     */
    public final Unit onTextChanged(TextView textView, Editable editable)
    {
        if (textView != null)
            new TextFieldUpdater(textView, 0).accept(editable);
        presenter.updateFormState();
        return Unit.INSTANCE;
    }

    /**
     * The adapter lists TimeOfDayOptions.all() in order, and SpinnerSelectionListener turns a
     * position into TimeOfDay.values()[position], so that list must follow the enum's order and
     * length.
     */
    public final void setupSpinner(Spinner spinner, boolean departure)
    {
        spinner.setAdapter(new TimeOfDayAdapter(requireContext(), TimeOfDayOptions.all()));
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(departure));
    }

    private void swapPlacesClicked(View view)
    {
        presenter.swapPlaces();
    }
    private boolean consumeLongClick(View view)
    {
        return false;
    }
    private void reloadDates(View view)        { presenter.showDates(); }
    private void datesClicked(View view)       { presenter.showDates(); }
    private void outboundAnyTimeClicked(View v)  { presenter.onOutboundAnyTime(); }
    private void inboundAnyTimeClicked(View v)   { presenter.onInboundAnyTime(); }
    private void showInboundTimesClicked(View v) { presenter.showInboundTimes(); }
    private void showHistoryClicked(View v)    { presenter.showOutboundTimes(); }
    /**
     * Result handler for datesLauncher; the Bundle is parsed in readDatesResult.
     */
    private void showTravellerDates(Bundle bundle) { readDatesResult(bundle); }
    private void showDatesClicked(View v)      { presenter.showDates(); }
    private void showFormModelClicked(View v)
    {
        presenter.showFormModel();
    }

    private void openDeparturePicker(View view)
    {
        presenter.openPlacePicker(true);
    }

    private void openReturnPicker(View view)
    {
        presenter.openPlacePicker(false);
    }

    /**
     * Reads the calendar result under three decoded keys. A missing date key gives null, which is
     * passed on as is, and a missing round-trip flag reads as false, so a Bundle holding only a
     * departure date reports a one-way selection.
     */
    private void readDatesResult(Bundle bundle)
    {
        LocalDate departureDate = (LocalDate) bundle.getSerializable(StringDecoder.decode("VwPn"));
        LocalDate returnDate = (LocalDate) bundle.getSerializable(StringDecoder.decode("VwPS"));
        boolean isRoundTrip = bundle.getBoolean(StringDecoder.decode("VwPE"));
        presenter.onDatesSelected(departureDate, returnDate, isRoundTrip);
    }

    private void readOriginResult(Bundle bundle)
    {
        // The Place read from the suggestions result is handed straight to the presenter.
        Place origin = RetrofitConverterFactory.getParcelable(bundle, StringDecoder.decode("VwP2"), Place.class);
        presenter.onOriginChanged(origin);
    }

    private void readDestinationResult(Bundle bundle)
    {
        Place destination = RetrofitConverterFactory.getParcelable(bundle, StringDecoder.decode("VwPf"), Place.class);
        presenter.onDestinationChanged(destination);
    }

    private void readOptionsResult(Bundle bundle)
    {
        // The options chosen on the options screen are passed to the presenter.
        TravelerOptions options = RetrofitConverterFactory.getParcelable(bundle, StringDecoder.decode("VwP9"), TravelerOptions.class);
        presenter.onSearchOptionsChanged(options);
    }

    /**
     * This is one of three mutually exclusive date layouts: the placeholder is shown, and both
     * date rows and the departure clear button are hidden. The hint uses the general dates title
     * when onlyDeparture is true and the departing label otherwise.
     */
    @Override
    public void showDatesPlaceholder(boolean onlyDeparture)
    {
        formBinding.datesPlaceholder.setVisibility(View.VISIBLE);
        ViewUtils2.setVisibility(View.GONE, formBinding.departingContainer, formBinding.returningContainer, formBinding.departureTimeClear);
        formBinding.datesField.setHint(getString(onlyDeparture ? R.string.general_title_dates : R.string.flight_departing));
        formBinding.tripTypeToggle.setRoundTrip(onlyDeparture, BookingProductType.FLIGHT);
    }

    /**
     * One-way layout: only the departing row is visible and the toggle is set to one-way.
     */
    @Override
    public void showOneWayDate(String departureLabel)
    {
        formBinding.departingContainer.setVisibility(View.VISIBLE);
        ViewUtils2.setVisibility(View.GONE, formBinding.datesPlaceholder, formBinding.returningContainer);
        formBinding.departingField.setText(departureLabel);
        formBinding.tripTypeToggle.setRoundTrip(false, BookingProductType.FLIGHT);
    }

    /**
     * Round-trip layout: both date rows are visible, the placeholder is hidden and the toggle is
     * set to round trip.
     */
    @Override
    public void showRoundTripDates(String departureLabel, String returnLabel)
    {
        formBinding.datesPlaceholder.setVisibility(View.GONE);
        ViewUtils2.setVisibility(View.VISIBLE, formBinding.departingContainer, formBinding.returningContainer);
        formBinding.departingField.setText(departureLabel);
        formBinding.returningField.setText(returnLabel);
        formBinding.tripTypeToggle.setRoundTrip(true, BookingProductType.FLIGHT);
    }

    @Override
    public void showAirlineCredits(int count)
    {
        // The count is shown as plain text; hideAirlineCredits hides the whole bar.
        binding.creditBar.container.setVisibility(View.VISIBLE);
        binding.creditBar.text.setText(String.valueOf(count));
    }

    /**
     * With a non-empty summary the row shows it in the active style. With none selected, it falls
     * back to the default options label in the inactive style, the same text initViews sets.
     */
    @Override
    public void showSearchOptions(TravelerOptions options)
    {
        String value = options.getSelectedOptionsString(hostActivity);
        TextView optionsView = binding.optionsRow.text;
        if (StringUtils.isNotEmpty(value))
        {
            optionsView.setText(value);
            ViewUtils2.applyActiveStyle(optionsView.getContext(), optionsView);
        }
        else
        {
            optionsView.setText(getString(R.string.flight_search_options));
            ViewUtils2.applyInactiveStyle(optionsView.getContext(), optionsView);
        }
    }

    @Override
    public void openBookingConfirmation()
    {
        // Opens booking confirmation for the flight product, passing a decoded string as its
        // second argument.
        startActivity(BookingConfirmationActivity.Companion.newIntent(requireContext(), StringDecoder.decode("VwPd"), ProductType.FLIGHT));
    }

    @Override
    public void openSearchOptions(FlightSearchFormModel formModel)
    {
        Intent intent = FlightSearchOptionsActivity.newIntent(requireContext(), formModel);
        optionsLauncher.launch(intent);
    }

    @Override
    public void showDepartureTimePicker(TimePickerRequest request)
    {
        // The departure listener sends the picked hour to onOutboundHourChanged. The dialog is
        // given the title string for request.kind.titleRes and shown under its own tag, separate
        // from the return picker's.
        TimePickerDialog dialog = buildTimePicker(departureTimeListener(), request.time);
        dialog.G9(getString(request.kind.titleRes));
        dialog.show(hostActivity.getSupportFragmentManager(), StringDecoder.decode("VwP8"));
    }

    public final TimePickerDialog.OnTimeSetListener departureTimeListener()
    {
        return this::applyDepartureHour;
    }

    /**
     * The departure picker reports its hour to onOutboundHourChanged, and the return picker below
     * reports to onInboundHourChanged.
     */
    private void applyDepartureHour(TimePickerDialog dialog, int hour, int minute, int second)
    {
        // Minutes and seconds are dropped: picking 14:30 sends only 14 to the presenter.
        presenter.onOutboundHourChanged(hour);
    }

    public final TimePickerDialog.OnTimeSetListener returnTimeListener()
    {
        return this::applyReturnHour;
    }

    private void applyReturnHour(TimePickerDialog dialog, int hour, int minute, int second)
    {
        presenter.onInboundHourChanged(hour);
    }

    @Override
    public void showReturnTimePicker(TimePickerRequest request)
    {
        TimePickerDialog dialog = buildTimePicker(returnTimeListener(), request.time);
        dialog.G9(getString(request.kind.titleRes));
        dialog.show(hostActivity.getSupportFragmentManager(), StringDecoder.decode("VwPu"));
    }

    private TimePickerDialog buildTimePicker(TimePickerDialog.OnTimeSetListener listener,
                                             LocalTime time)
    {
        // The clock style follows the device's 24-hour setting. The picker opens at the request's
        // hour with minutes and seconds at 0, so 09:45 opens as 9:00.
        boolean use24 = DateFormat.is24HourFormat(getContext());
        TimePickerDialog dialog = TimePickerDialog.newInstance(listener, time.getHourOfDay(), 0, 0, use24);
        dialog.P7(false);
        return dialog;
    }

    @Override
    public void submitSearchCriteria(FlightSearchFormModel formModel)
    {
        // Hands the presenter's finished model to the host listener.
        listener.onSearchCriteriaChanged(formModel);
    }

    @Override public void showMessage(String message)
    {
        // The banner stays visible until hideMessage; both error methods below reuse it.
        formBinding.messageBanner.setMessage(message);
        formBinding.messageBanner.setVisibility(View.VISIBLE);
    }

    @Override public void showSameCitiesError()
    {
        String message = getString(R.string.flightSearch_msg_pleaseSelectTwoDiffCities);
        showMessage(message);
        // The same text shown to the user is sent with the validation error event.
        analytics.trackValidationError(EventCategory.ERROR, StringDecoder.decode("VwPe"), message);
    }

    @Override public void hideMessage()  { formBinding.messageBanner.setVisibility(View.GONE); }
    @Override public void hideReturnTimeClear() { formBinding.returnTimeClear.setVisibility(View.GONE); }
    @Override public void showReturnTimeClear() { formBinding.returnTimeClear.setVisibility(View.VISIBLE); }
    /**
     * Each reset and show pair keeps the clear button in step with its label: anytime hides it,
     * and a specific time shows it.
     */
    @Override public void resetDepartureTime() { formBinding.departureTimeField.setText(getString(R.string.anytime)); formBinding.departureTimeClear.setVisibility(View.GONE); }
    @Override public void showDepartureTime(String timeLabel) { formBinding.departureTimeField.setText(timeLabel); formBinding.departureTimeClear.setVisibility(View.VISIBLE); }

    @Override public void showReturnTime(String timeLabel) { formBinding.returnTimeField.setText(timeLabel); formBinding.returnTimeClear.setVisibility(View.VISIBLE); }
    @Override public void showOrigin(String origin)     { formBinding.originField.setText(origin); }
    /**
     * Only the button's enabled state changes; submitSearch still checks connectivity when the
     * button is pressed.
     */
    @Override public void disableSearch()  { binding.searchButton.setEnabled(false); }
    @Override public void enableSearch()  { binding.searchButton.setEnabled(true); }

    @Override public void openCalendar(LocalDate departureDate, LocalDate returnDate, boolean isRoundTrip)
    {
        // The chosen dates return through datesLauncher to readDatesResult.
        Intent intent = CalendarActivity.newIntent(getContext(), departureDate, returnDate, isRoundTrip);
        datesLauncher.launch(intent);
    }

    @Override public void showNoConnectionError()
    {
        // Shown by submitSearch when no network is available, and logged as a connection error
        // with the same text.
        String message = getString(R.string.no_internet_connection);
        showMessage(message);
        analytics.trackConnectionError(EventCategory.ERROR, StringDecoder.decode("VwPx"), message);
    }

    /**
     * An inner class, so it can reach the fragment's presenter. departure is fixed at construction
     * and tells the presenter which leg the chosen time of day belongs to.
     */
    public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
    {
        public boolean departure;

        public SpinnerSelectionListener(boolean departure)
        {
            this.departure = departure;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Position indexes the enum directly, so position 0 selects the first TimeOfDay
            // constant.
            TimeOfDay timeOfDay = TimeOfDay.values()[position];
            FlightSearchFormFragment.this.presenter.onTimeOfDaySelected(timeOfDay, departure);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    }
}
