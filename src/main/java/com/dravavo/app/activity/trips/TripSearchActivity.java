/*
 * Presents a trip-search form and hands the chosen criteria back to the caller as a map of
 * TripFilter objects keyed by search type. The caller passes its current filters through
 * createIntent. onCreate restores them from the intent or from saved state, rebuilds the traveler
 * chips for arrangers, and preselects the date-type and other-search spinners from the keys
 * present. Spinner listeners and date-picker callbacks change the shared fields searchStartDate,
 * searchEndDate, dateSearchType and travelersMap. onSearchButtonClicked builds a new filter map
 * from those fields and finishes with RESULT_OK, while onSaveInstanceState writes the same fields
 * under the keys onCreate reads back.
 */
package com.dravavo.app.activity.trips;

import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.entity.user.TravelerResult;
import com.dravavo.app.ui.filter.TripDateFilter;
import com.dravavo.app.ui.filter.TripFilter;
import com.dravavo.app.ui.filter.TripLocationFilter;
import com.dravavo.app.ui.filter.TripNameFilter;
import com.dravavo.app.ui.filter.TripReferenceNumberFilter;
import com.dravavo.app.ui.filter.TripTravelerFilter;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.ui.widget.RemovableItemContainer;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.DateFormatter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

public class TripSearchActivity
    extends BaseActivity3
    implements RemovableItemContainer.ItemRemovedListener<Integer>,
               DatePickerDialog.OnDateSetListener
{
    /**
     * Fragment tag of the start-date picker; onDateSet switches on the dialog tag to decide which
     * date to update, and onCreate uses it to find a picker restored after recreation.
     */
    private static final String START_DATE_PICKER_DIALOG_TAG = "startDatePickerDialog";

    private static final String END_DATE_PICKER_DIALOG_TAG = "endDatePickerDialog";

    /**
     * Request code for ArrangeeSearchActivity; onActivityResult acts on no other code.
     */
    private static final int REQ_ARRANGEE_SELECTOR = 333;

    /**
     * Shows one removable chip per selected traveler, keyed by user id; removals are reported back
     * through onRemoved.
     */
    @BindView(R.id.removableItemsScrollView)
    RemovableItemContainer<Integer> removableItemContainer;

    @BindView(R.id.searchCriteria)
    EditText searchCriteria;

    @BindView(R.id.travelerSearchContainer)
    View travelerSearchContainer;

    @BindView(R.id.dateTypeSpinner)
    Spinner dateTypeSpinner;

    @BindView(R.id.otherSearchSpinner)
    Spinner otherSearchSpinner;

    @BindView(R.id.dateRangeContainer)
    View dateRangeContainer;

    @BindView(R.id.startDate)
    TextView startDate;

    @BindView(R.id.endDate)
    TextView endDate;

    /**
     * Filters in effect when the screen opened, keyed by search-type name. They are only read, to
     * preselect spinners and prefill fields; the result map is built anew in
     * onSearchButtonClicked.
     */
    private Map<String, TripFilter> tripFilters;

    /**
     * Selected travelers keyed by user id, kept in insertion order so chips and result filters
     * follow selection order; kept in step with the chips in removableItemContainer.
     */
    private LinkedHashMap<Integer, TravelerResult> travelersMap;

    /**
     * Start and end of the date range; being Joda DateTime values they are replaced, never mutated
     * in place.
     */
    private DateTime searchStartDate;

    private DateTime searchEndDate;

    /**
     * Current date-type choice; set by DateTypeSpinnerListener or restored from saved state, and
     * null before either happens.
     */
    private DateSearchType dateSearchType;

    @Override
    protected void inject( final ActivityComponent component )
    {
        component.inject(this);
    }

    /**
     * Builds the launch intent. Besides the full filter map, it copies every filter whose search
     * type contains "Traveler" into a map keyed by user id, so onCreate can rebuild traveler chips
     * without scanning filters. Those filters are cast to TripTravelerFilter, so any filter whose
     * type contains that word must be of that class.
     */
    public static Intent createIntent( final Context context, final Map<String, TripFilter> tripFilters )
    {
        final Intent intent = new Intent(context, TripSearchActivity.class);

        BundleUtils.put(intent, "extraTripFilters", tripFilters,
            new TypeReference<LinkedHashMap<String, TripFilter>>() {});

        final Map<Integer, TravelerResult> travelersMap = new LinkedHashMap<>();
        for ( final TripFilter tripFilter : tripFilters.values() )
        {
            if ( tripFilter.getSearchType().contains("Traveler") )
            {
                final TripTravelerFilter travelerFilter = (TripTravelerFilter) tripFilter;
                final TravelerResult result = travelerFilter.getTravelerResult();
                travelersMap.put(result.getUserId(), result);
            }
        }

        BundleUtils.put(intent, "extraTravelersMap", travelersMap,
            new TypeReference<LinkedHashMap<Integer, TripFilter>>() {});

        return intent;
    }

    @Override
    public void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_trips);

        ButterKnife.bind(this);

        // check if there was a state saved in the bundle
        if ( savedInstanceState != null )
        {
            // reload the state
            searchStartDate  = (DateTime) savedInstanceState.getSerializable("extraStartDate");
            searchEndDate    = (DateTime) savedInstanceState.getSerializable("extraEndDate");
            dateSearchType   = (DateSearchType) savedInstanceState.getSerializable("extraSelectedDateSearchType");

            // Maps go through BundleUtils with Jackson type references so their generic key and
            // value types survive the round trip.
            tripFilters = BundleUtils.get(savedInstanceState, "extraTripFilters",
                              new TypeReference<LinkedHashMap<String, TripFilter>>() {});

            travelersMap = BundleUtils.get(savedInstanceState, "extraTravelersMap",
                               new TypeReference<LinkedHashMap<Integer, TravelerResult>>() {});

            // A date picker that was open before recreation comes back from the fragment manager;
            // its date-set listener is pointed at this new activity instance so the picked date
            // still reaches onDateSet.
            final DatePickerDialog startDatePickerDialog =
                (DatePickerDialog) getSupportFragmentManager().findFragmentByTag(START_DATE_PICKER_DIALOG_TAG);

            final DatePickerDialog endDatePickerDialog =
                (DatePickerDialog) getSupportFragmentManager().findFragmentByTag(END_DATE_PICKER_DIALOG_TAG);

            if ( startDatePickerDialog != null )
            {
                startDatePickerDialog.setOnDateSetListener(this);
            }
            else
            if ( endDatePickerDialog != null )
            {
                endDatePickerDialog.setOnDateSetListener(this);
            }
        }
        else
        {
            // Fresh start: the default range is today through one year ahead, the same default the
            // CURRENT case of DateTypeSpinnerListener uses.
            searchStartDate = DateTime.now();
            searchEndDate   = searchStartDate.plusYears(1);

            final Intent intent = getIntent();

            travelersMap = BundleUtils.get(intent, "extraTravelersMap",
                               new TypeReference<LinkedHashMap<Integer, TravelerResult>>() {});

            tripFilters = BundleUtils.get(intent, "extraTripFilters",
                              new TypeReference<LinkedHashMap<String, TripFilter>>() {});
        }


        // Only arrangers get the traveler section and chips; for other users that part of the
        // layout is left untouched.
        if ( productSession.getUser().isArranger() )
        {
            travelerSearchContainer.setVisibility(View.VISIBLE);

            removableItemContainer.setItemRemovedListener(this);

            // One chip per remembered traveler, labelled with the name and keyed by user id, so
            // removal hands the id to onRemoved.
            if ( CollectionUtils.isNotEmpty(travelersMap) )
            {
                for ( final Map.Entry<Integer, TravelerResult> entry : travelersMap.entrySet() )
                {
                    removableItemContainer.addItem(entry.getValue().getName(), entry.getKey());
                }
            }
        }

        startDate.setOnClickListener(new StartDateClickListener());
        endDate.setOnClickListener(new EndDateClickListener());

        startDate.setText(DateFormatter.formatDate(searchStartDate, "MMM dd, yyyy"));
        endDate.setText(DateFormatter.formatDate(searchEndDate, "MMM dd, yyyy"));

        // Entries follow DateSearchType declaration order, so a spinner position maps back through
        // DateSearchType.values()[position].
        final List<String> dateSpinnerList = new ArrayList<>();
        for ( final DateSearchType searchType : DateSearchType.values() )
        {
            dateSpinnerList.add(getString(searchType.labelRes));
        }

        final ArrayAdapter<String> dateAdapter =
            new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dateSpinnerList);

        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateTypeSpinner.setAdapter(dateAdapter);

        // Preselects CURRENT or PAST when the incoming filters hold that date filter, CURRENT
        // taking precedence if both exist; otherwise the first entry, ANY, stays selected.
        if ( tripFilters.containsKey(DateSearchType.CURRENT.name()) )
        {
            selectSpinnerItem(dateAdapter, DateSearchType.CURRENT.labelRes, dateTypeSpinner);
        }
        else
        if ( tripFilters.containsKey(DateSearchType.PAST.name()) )
        {
            selectSpinnerItem(dateAdapter, DateSearchType.PAST.labelRes, dateTypeSpinner);
        }

        dateTypeSpinner.setOnItemSelectedListener(new DateTypeSpinnerListener());

        // The date range is shown at once only for a restored CURRENT or PAST choice; for a fresh
        // start the spinner listener shows it when it picks one of those.
        if ( dateSearchType != null && dateSearchType != DateSearchType.ANY )
        {
            dateRangeContainer.setVisibility(View.VISIBLE);
        }

        setupOtherSearch();
    }

    /**
     * Adds the traveler picked in ArrangeeSearchActivity as a chip and to travelersMap, skipping a
     * user id already present so the same traveler never appears twice. A non-OK result or missing
     * data is only logged.
     */
    @Override
    public void onActivityResult( final int requestCode, final int resultCode, final Intent data )
    {
        if ( resultCode == RESULT_OK && data != null )
        {
            switch ( requestCode )
            {
                case REQ_ARRANGEE_SELECTOR:
                {
                    final TravelerResult result = BundleUtils.getFromIntent(data, "extraSelectedArrangee", TravelerResult.class);

                    if ( result != null && ! travelersMap.containsKey(result.getUserId()) )
                    {
                        removableItemContainer.addItem(result.getName(), result.getUserId());
                        travelersMap.put(result.getUserId(), result);
                    }
                }
                break;
            }
        }
        else
        {
            Timber.e("Activity returned with resultCode : %s", resultCode);
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Exit animation slides this screen out to the bottom, with no enter animation for the
        // screen beneath.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom);
    }

    @Override
    public void onSaveInstanceState( final Bundle outState )
    {
        super.onSaveInstanceState(outState);

        // Saved under the same keys onCreate reads on restore. The form's text field and spinner
        // positions are not written here.
        outState.putSerializable("extraStartDate", searchStartDate);
        outState.putSerializable("extraEndDate", searchEndDate);
        outState.putSerializable("extraSelectedDateSearchType", dateSearchType);

        BundleUtils.put(outState, "extraTripFilters", tripFilters,
            new TypeReference<LinkedHashMap<String, TripFilter>>() {});

        BundleUtils.put(outState, "extraTravelersMap", travelersMap,
            new TypeReference<LinkedHashMap<Integer, TravelerResult>>() {});
    }

    @Override
    public ListItemTypes.ListItemType getListItemType()
    {
        return ListItemTypes.ListItemType.TRIPS;
    }

    @Override
    protected void trackScreenView()
    {
        analytics.trackState("app.Itinerary.List.Search");
    }

    /**
     * Called by the chip container with the removed chip's key, the user id, so that traveler is
     * left out of the next search.
     */
    @Override
    public void onRemoved( final Integer key )
    {
        analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.RemoveTraveler");

        travelersMap.remove(key);
    }

    @Override
    public void onDateSet( final DatePickerDialog view,
                           final int year,
                           final int monthOfYear,
                           final int dayOfMonth )
    {
        // The tag given in showDatePickerDialog tells which date the picker was editing.
        final String tag = view.getTag();
        switch ( tag )
        {
            case START_DATE_PICKER_DIALOG_TAG:
            {
                // The picker's month is zero-based while Joda months run from 1, hence the +1;
                // picking March arrives as 2 and becomes month 3. withDate keeps the existing time
                // of day.
                searchStartDate = searchStartDate.withDate(year, monthOfYear + 1, dayOfMonth);

                // If the new start passes the end, the end is pulled up to the start so the range
                // is never inverted.
                if ( searchStartDate.isAfter(searchEndDate) )
                {
                    searchEndDate = searchStartDate;
                    endDate.setText(DateFormatter.formatDate(searchEndDate, "MMM dd, yyyy"));
                }
                startDate.setText(DateFormatter.formatDate(searchStartDate, "MMM dd, yyyy"));
            }
            break;

            case END_DATE_PICKER_DIALOG_TAG:
            {
                // No check against the start here; the end picker's minimum date, set in
                // showDatePickerDialog, is the start date whenever that is later than the window's
                // lower bound.
                searchEndDate = searchEndDate.withDate(year, monthOfYear + 1, dayOfMonth);
                endDate.setText(DateFormatter.formatDate(searchEndDate, "MMM dd, yyyy"));
            }
            break;

            default:
            {
                Timber.e("Unknown Date Picker Tag!");
            }
        }
    }

    // MARK: Internal methods

    private void setupOtherSearch()
    {
        // Entries follow SearchField order so positions index SearchField.values(). The field with
        // an incoming filter is preselected, checked in the order REF_NUMBER, LOCATION, TRIP_NAME;
        // with none, the first entry, NONE, remains.
        final List<String> otherSearchSpinnerList = new ArrayList<>();
        for ( final SearchField type : SearchField.values() )
        {
            otherSearchSpinnerList.add(getString(type.labelRes));
        }

        final ArrayAdapter<String> typeAdapter =
           new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, otherSearchSpinnerList);

        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        otherSearchSpinner.setAdapter(typeAdapter);

        if ( tripFilters.containsKey(SearchField.REF_NUMBER.name()) )
        {
            selectSpinnerItem(typeAdapter, SearchField.REF_NUMBER.labelRes, otherSearchSpinner);
        }
        else
        if ( tripFilters.containsKey(SearchField.LOCATION.name()) )
        {
            selectSpinnerItem(typeAdapter, SearchField.LOCATION.labelRes, otherSearchSpinner);
        }
        else
        if ( tripFilters.containsKey(SearchField.TRIP_NAME.name()) )
        {
            selectSpinnerItem(typeAdapter, SearchField.TRIP_NAME.labelRes, otherSearchSpinner);
        }

        otherSearchSpinner.setOnItemSelectedListener(new OtherSearchSpinnerListener());
    }

    /**
     * Finds the entry by its resolved label text, so labels must be distinct among a spinner's
     * entries.
     */
    private void selectSpinnerItem( final ArrayAdapter<String> adapter,
                                    final int labelRes,
                                    final Spinner spinner )
    {
        final String currentValue = getString(labelRes);
        final int position = adapter.getPosition(currentValue);

        spinner.setSelection(position);
    }

    // MARK: Click listeners and other event handlers

    @OnClick
    protected void handleSearchTravelerClicked()
    {
        analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.SearchTraveler");
        // The chosen traveler comes back through onActivityResult under REQ_ARRANGEE_SELECTOR.
        startActivityForResult(ArrangeeSearchActivity.createIntent(this),
                               REQ_ARRANGEE_SELECTOR);
    }

    @OnClick
    protected void onSearchButtonClicked()
    {
        // A new map built only from the form, so incoming filters the user has cleared drop out.
        // Insertion order is travelers, then the date filter, then the text filter.
        final Map<String, TripFilter> tripFilters = new LinkedHashMap<>();

        for ( final TravelerResult travelerResult : travelersMap.values() )
        {
            TripFilter tripFilter = new TripTravelerFilter("Traveler", travelerResult);
            // Each traveler gets its own key, such as "Traveler42" for user id 42, so several
            // travelers can coexist; createIntent later picks them out by the "Traveler" search
            // type.
            tripFilters.put("Traveler" + travelerResult.getUserId(), tripFilter);
        }

        // A date filter is added only for CURRENT or PAST; ANY or a null type adds none.
        if ( DateSearchType.CURRENT == dateSearchType )
        {
            final TripDateFilter dateFilter = new TripDateFilter(searchStartDate, searchEndDate, dateSearchType.name());
            tripFilters.put(dateSearchType.name(), dateFilter);
        }
        else
        if ( DateSearchType.PAST == dateSearchType )
        {
            final TripDateFilter dateFilter = new TripDateFilter(searchStartDate, searchEndDate, dateSearchType.name());
            tripFilters.put(dateSearchType.name(), dateFilter);
        }

        // The text is used only when non-empty, and its kind is the other-search spinner position
        // mapped through SearchField.values(). With NONE selected no switch case matches, so
        // leftover text adds no filter.
        if ( CollectionUtils.isNotEmpty(searchCriteria.getText()) )
        {
            final SearchField searchField =
                SearchField.values()[otherSearchSpinner.getSelectedItemPosition()];

            switch ( searchField )
            {
                case TRIP_NAME:
                {
                    tripFilters.put(searchField.name(),
                                    new TripNameFilter(searchCriteria.getText().toString(),
                                                       searchField.name()));
                }
                break;

                case LOCATION:
                {
                    tripFilters.put(searchField.name(),
                                    new TripLocationFilter(searchCriteria.getText().toString(),
                                                           searchField.name()));
                }
                break;

                case REF_NUMBER:
                {
                    tripFilters.put(searchField.name(),
                                    new TripReferenceNumberFilter(searchCriteria.getText().toString(),
                                                                  searchField.name()));
                }
                break;
            }
        }

        // At least one filter is required; otherwise a toast asks for one and the screen stays
        // open.
        if ( CollectionUtils.isNotEmpty(tripFilters) )
        {
            analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.Search");
            final Intent result = new Intent();

            BundleUtils.put(result, "extraTripFilters", tripFilters,
                new TypeReference<LinkedHashMap<String, TripFilter>>() {});

            setResult(RESULT_OK, result);

            finish();
        }
        else
        {
            Toast.makeText(this, getString(R.string.select_search_filter), Toast.LENGTH_SHORT).show();
        }
    }

    private final class StartDateClickListener
        implements View.OnClickListener
    {
        @Override
        public void onClick( final View view )
        {
            // Opens the picker at the current start date under the start tag, which onDateSet uses
            // to route the result.
            showDatePickerDialog(searchStartDate, START_DATE_PICKER_DIALOG_TAG);
        }
    }

    private final class EndDateClickListener
        implements View.OnClickListener
    {
        @Override
        public void onClick( final View view )
        {
            showDatePickerDialog(searchEndDate, END_DATE_PICKER_DIALOG_TAG);
        }
    }

    private final class OtherSearchSpinnerListener
        implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected( final AdapterView<?> parent,
                                    final View view,
                                    final int position,
                                    final long id )
        {
            analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.Other");

            // Valid because the spinner was filled in SearchField order in setupOtherSearch.
            final SearchField selectedItem =
                SearchField.values()[position];

            switch ( selectedItem )
            {
                case TRIP_NAME:
                {
                    analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.Other.TripName");
                    showCriteriaField(selectedItem);
                }
                break;

                case LOCATION:
                {
                    analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.Other.Location");
                    showCriteriaField(selectedItem);
                }
                break;

                case REF_NUMBER:
                {
                    analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.Other.ReferenceNumber");
                    showCriteriaField(selectedItem);
                }
                break;

                default:
                {
                    analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.Other.None");
                    // NONE hides the text field; its text is then ignored by
                    // onSearchButtonClicked.
                    searchCriteria.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onNothingSelected( final AdapterView<?> parent )
        {
        }

        /**
         * Shows the text field, prefilled with the incoming filter's text for that field if there
         * was one, else cleared so text typed for another field does not carry over; the hint
         * shows the field's label.
         */
        private void showCriteriaField( final SearchField selectedItem )
        {
            searchCriteria.setVisibility(View.VISIBLE);

            if ( tripFilters.containsKey(selectedItem.name()) )
            {
                final TripFilter tripFilter = tripFilters.get(selectedItem.name());
                searchCriteria.setText(tripFilter.getText());
            }
            else
            {
                searchCriteria.setText("");
            }

            searchCriteria.setHint(getString(selectedItem.labelRes));
        }
    }

    private final class DateTypeSpinnerListener
        implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected( final AdapterView<?> parent,
                                    final View view,
                                    final int position,
                                    final long id )
        {
            analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.DateRange");

            // Acts only when the type changes, so selecting the current type again leaves the
            // dates alone.
            if ( dateSearchType != DateSearchType.values()[position])
            {
                dateSearchType = DateSearchType.values()[position];

                switch ( dateSearchType )
                {
                    case CURRENT:
                    {
                        analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.DateRange.Current");
                        // Reuses the incoming CURRENT filter's dates if present, otherwise
                        // defaults to today through one year ahead.
                        if ( tripFilters.containsKey(dateSearchType.name()) )
                        {
                            loadDateFilter();
                        }
                        else
                        {
                            searchStartDate = DateTime.now();
                            searchEndDate   = searchStartDate.plusYears(1);
                        }
                        updateDateTexts();
                    }
                    break;

                    case PAST:
                    {
                        analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.DateRange.Past");

                        // Reuses the incoming PAST filter's dates if present, otherwise defaults
                        // to one year ago through today.
                        if ( tripFilters.containsKey(dateSearchType.name()) )
                        {
                            loadDateFilter();
                        }
                        else
                        {
                            searchEndDate   = DateTime.now();
                            searchStartDate = searchEndDate.minusYears(1);
                        }
                        updateDateTexts();
                    }
                    break;

                    default:
                    {
                        analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.DateRange.Any");
                        // ANY only hides the range; the dates are kept, and onSearchButtonClicked
                        // adds no date filter for ANY.
                        dateRangeContainer.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onNothingSelected( final AdapterView<?> parent )
        {
        }

        /**
         * Refreshes both labels and shows the range, for use after the dates change.
         */
        private void updateDateTexts()
        {
            startDate.setText(DateFormatter.formatDate(searchStartDate, "MMM dd, yyyy"));
            endDate.setText(DateFormatter.formatDate(searchEndDate, "MMM dd, yyyy"));
            dateRangeContainer.setVisibility(View.VISIBLE);
        }

        private void loadDateFilter()
        {
            // A filter stored under a date-type key is cast to TripDateFilter, matching how
            // onSearchButtonClicked stores it.
            final TripDateFilter tripFilter = (TripDateFilter) tripFilters.get(dateSearchType.name());
            searchStartDate = tripFilter.getStartDate();
            searchEndDate = tripFilter.getEndDate();
        }
    }

    /**
     * Limits the picker to a one-year window: today to a year ahead for CURRENT, a year ago to
     * today otherwise. For the end picker the lower bound rises to the start date when that is
     * later; with CURRENT and a start two months out, end dates run from then to a year ahead. The
     * tag lets onDateSet tell start from end.
     */
    private void showDatePickerDialog( final DateTime dateTimeInput, final String tag )
    {
        if ( dateSearchType == DateSearchType.CURRENT )
        {
            analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.DateRange.Current.DatePicker");
        }
        else
        {
            analytics.trackAction("app.Itinerary.List.Search", "Itinerary.List.Search.DateRange.Past.DatePicker");
        }

        final DateTime now = DateTime.now();
        final DateTime min = (dateSearchType == DateSearchType.CURRENT ? now : now.minusYears(1));
        final DateTime max = (dateSearchType == DateSearchType.CURRENT ? now.plusYears(1) : now);

        // Cannot set an 'end date' that is before the 'start date'
        final DateTime stDate =
            (END_DATE_PICKER_DIALOG_TAG.equals(tag) && searchStartDate != null && searchStartDate.isAfter(min) ? searchStartDate : min);

        final int year   = dateTimeInput.getYear();
        // The picker takes a zero-based month, the inverse of the +1 in onDateSet.
        final int month  = dateTimeInput.getMonthOfYear() - 1;
        final int day    = dateTimeInput.getDayOfMonth();

        final DatePickerDialog datePickerDialog;

        datePickerDialog =
            DatePickerDialog.newInstance(this, year, month, day);

        datePickerDialog.setAccentColor(ContextCompat.getColor(this, R.color.dravavoBlue));
        datePickerDialog.setMinDate(stDate.toCalendar(Locale.getDefault()));
        datePickerDialog.setMaxDate(max.toCalendar(Locale.getDefault()));
        datePickerDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Declaration order is the spinner order and positions are turned back into values by index;
     * name() doubles as the filter map key, so renaming a constant changes which incoming filter
     * is matched.
     */
    public enum SearchField
    {
        NONE(R.string.general_none),
        REF_NUMBER(R.string.reference_number),
        LOCATION(R.string.location),
        TRIP_NAME(R.string.trip_name);

        int labelRes;

        SearchField( final int labelRes )
        {
            this.labelRes = labelRes;
        }
    }

    /**
     * Same order and naming rules as SearchField: spinner positions index values(), and CURRENT
     * and PAST names are the date filter keys.
     */
    public enum DateSearchType
    {
        ANY(R.string.general_any),
        CURRENT(R.string.current),
        PAST(R.string.past);

        int labelRes;

        DateSearchType( final int labelRes )
        {
            this.labelRes = labelRes;
        }
    }
}
