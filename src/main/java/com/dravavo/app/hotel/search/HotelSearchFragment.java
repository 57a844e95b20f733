/*
 * Drives the hotel search form. It holds the chosen dates, place and options and opens the
 * suggestions, calendar and options screens for result. On search it either reports a problem in
 * the message bar, asks for location permission, or starts HotelLoadingActivity with the assembled
 * HotelSearchParams. Results come back through onActivityResult, keyed by request code, and are
 * shown when onResume refreshes the views. locationPermissionState links a search that needs
 * location, the permission prompt raised on resume or before search, and what happens when the
 * answer arrives.
 */
package com.dravavo.app.hotel.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.BaseFragment;
import com.dravavo.app.activity.BaseActivity;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.injection.FragmentComponent;
import com.dravavo.app.entity.Place;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.model.response.shopping.HotelSearchOptions;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.manager.PermissionManager;
import com.dravavo.app.ui.action.IconFocusAction;
import com.dravavo.app.ui.widget.MessageBar;
import com.dravavo.app.util.DateUtils;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Hotel search with its location autocomplete and search options
 */
public class HotelSearchFragment extends BaseFragment
{
    
    /**
     * The bundle built by HotelSearchActivity uses the same keys that restoreState reads and
     * onSaveInstanceState writes.
     */
    public static HotelSearchFragment newInstance(Bundle searchParams)
    {
        HotelSearchFragment fragment = new HotelSearchFragment();
        fragment.setArguments(searchParams);
        return fragment;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // performSearch sets ASK_ON_RESUME when a search had no place and permission could still
        // be asked. Moving to ASKED_AFTER_RESUME first keeps later resumes from asking again and
        // tells onPermissionResult which prompt was answered.
        if (LocationPermissionState.ASK_ON_RESUME.equals(locationPermissionState))
        {
            locationPermissionState = LocationPermissionState.ASKED_AFTER_RESUME;
            permissionManager.requestLocationPermission(getActivity(), R.string.general_location_used_for_nearby_hotels);
        }
        datesEditText.setText(DateUtils.formatDateRange(startDate, endDate));
        
        if (place != null)
        {
            locationEditText.setText(place.getName());
        }
        
        // A null or empty message hides the bar, so the empty string that performSearch sets
        // before launching clears any earlier error.
        if (CollectionUtils.isNotEmpty(errorMessage))
        {
            messageBar.setMessage(errorMessage);
            messageBar.setVisibility(View.VISIBLE);
        }
        else
        {
            messageBar.setVisibility(View.GONE);
        }
        
        // With no options, the options text is left as it is.
        if (options != null)
        {
            String optionsString = options.getSelectedOptionsString(getContext());
            if (CollectionUtils.isNotEmpty(optionsString))
            {
                searchOptionsContent.setText(optionsString);
                ViewUtils.setValueTextStyle(searchOptionsContent.getContext(), searchOptionsContent);
            }
            else
            {
                searchOptionsContent.setText(getString(R.string.hotel_search_options));
                ViewUtils.setHintTextStyle(searchOptionsContent.getContext(), searchOptionsContent);
            }
        }
        analytics.trackPage("app.Hotel.SearchForm");
    }
    
    /**
     * A new intent of the search form that holds this form: the dates, place and options that it
     * holds replace the form's, the others stay.
     */
    public void handleNewIntent(Intent intent)
    {
        // Reads the same extra keys that HotelSearchActivity.createIntent writes; a missing extra
        // comes back null and keeps the current value.
        LocalDate newStartDate = (LocalDate) intent.getSerializableExtra(EXTRA_START_DATE);
        LocalDate newEndDate = (LocalDate) intent.getSerializableExtra(EXTRA_END_DATE);
        Place newPlace = BundleUtils.getFromIntent(intent, HOTEL_SEARCH_LOCATION_PLACE, Place.class);
        HotelSearchOptions newOptions = BundleUtils.getFromIntent(intent, HOTEL_SEARCH_OPTIONS, HotelSearchOptions.class);
        if (newStartDate != null)
        {
            startDate = newStartDate;
        }
        if (newEndDate != null)
        {
            endDate = newEndDate;
        }
        if (newPlace != null)
        {
            place = newPlace;
        }
        if (newOptions != null)
        {
            options = newOptions;
        }
        // refreshForm does nothing before the views are bound.
        refreshForm();
    }
    
    /** Shows the form's dates and place anew. */
    public void refreshForm()
    {
        // Views are null before binding and after unbind, so nothing is written then.
        if (datesEditText != null)
        {
            datesEditText.setText(DateUtils.formatDateRange(startDate, endDate));
            if (place != null)
            {
                locationEditText.setText(place.getName());
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        
        // A cancelled result or one without data changes nothing, including any pending error
        // message.
        if (data == null || resultCode != Activity.RESULT_OK)
        {
            return;
        }
        
        // Any accepted result clears the error first; only the options and search results can set
        // it again.
        errorMessage = null;
        Bundle bundle = data.getExtras();
        if (bundle != null)
        {
            switch (requestCode)
            {
                case HOTEL_SEARCH_SUGGESTION_REQUEST_CODE:
                {
                    place = BundleUtils.getFromBundle(bundle, HOTEL_SEARCH_LOCATION_PLACE, Place.class);
                    break;
                }
                case HOTEL_SEARCH_OPTIONS_REQUEST_CODE:
                {
                    // Falls through so that an options result also reads HOTEL_SEARCH_ERROR into
                    // errorMessage, which is null if the key is absent.
                    options = BundleUtils.getFromBundle(bundle, HOTEL_SEARCH_OPTIONS, HotelSearchOptions.class);
                    //$FALL-THROUGH$ from options search to search event
                }
                case HOTEL_SEARCH_EVENT_REQUEST_CODE:
                {
                    errorMessage = bundle.getString(HOTEL_SEARCH_ERROR);
                    break;
                }
                case HOTEL_CALENDAR_REQUEST_CODE:
                {
                    // Both dates are overwritten even if an extra is missing, in which case that
                    // field becomes null.
                    startDate = (LocalDate) bundle.getSerializable(EXTRA_START_DATE);
                    endDate = (LocalDate) bundle.getSerializable(EXTRA_END_DATE);
                    break;
                }
            }
        }
    }
    
    @Override
    public final void onPermissionResult(int permissionRequestCode, String permission, int grantResult)
    {
        super.onPermissionResult(permissionRequestCode, permission, grantResult);
        
        // Only answers for fine location matter. After a resume-time prompt, an empty location
        // field gets the current-location place whether the answer was grant or deny. After a
        // pre-search prompt the search is simply rerun, and performSearch checks the permission
        // again.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission))
        {
            if (LocationPermissionState.ASKED_AFTER_RESUME.equals(locationPermissionState))
            {
                // User has provided or denied location permission
                if (CollectionUtils.isEmpty(locationEditText.getText()))
                {
                    place = Place.placeWithCurrentPlaceType();
                }
            }
            else if (LocationPermissionState.ASKED_BEFORE_SEARCH.equals(locationPermissionState))
            {
                performSearch();
            }
        }
    }
    
    @Override
    protected final void inject(FragmentComponent component)
    {
        component.inject(this);
    }
    
    @Override
    protected final int getLayoutResId()
    {
        return R.layout.fragment_hotel_search;
    }
    
    @Override
    protected final void setupViews()
    {
        // Fills null fields with defaults: check-in today, check-out tomorrow, and the
        // current-location place.
        if (startDate == null)
        {
            startDate = LocalDate.now();
        }
        
        if (endDate == null)
        {
            endDate = LocalDate.now().plusDays(1);
        }
        
        if (place == null)
        {
            place = Place.placeWithCurrentPlaceType();
        }
        
        // Each field's icon follows its focus through IconFocusAction.
        RxView.focusChanges(locationEditText).subscribe(new IconFocusAction(locationIcon));
        
        RxView.focusChanges(datesEditText).subscribe(new IconFocusAction(datesIcon));
        
        // Each picker is opened for result with its own request code so onActivityResult can tell
        // the answers apart. The calendar starts from the current dates and the options screen
        // from the current options.
        locationEditText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View v)
            {
                startActivityForResult(new Intent(getContext(), HotelSearchSuggestionsActivity.class), HOTEL_SEARCH_SUGGESTION_REQUEST_CODE);
            }
        });
        
        datesEditText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View v)
            {
                startActivityForResult(HotelCalendarActivity.createIntent(getContext(), startDate, endDate), HOTEL_CALENDAR_REQUEST_CODE);
            }
        });
        
        optionsContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View v)
            {
                Intent intent = new Intent(getContext(), HotelSearchOptionsActivity.class);
                BundleUtils.putToIntent(intent, HOTEL_SEARCH_OPTIONS, options);
                startActivityForResult(intent, HOTEL_SEARCH_OPTIONS_REQUEST_CODE);
            }
        });
        
        searchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View v)
            {
                performSearch();
            }
        });
    }
    
    @Override
    protected final void loadData()
    {
    }
    
    @Override
    protected final void restoreState(Bundle state)
    {
        startDate = (LocalDate) state.getSerializable(EXTRA_START_DATE);
        endDate = (LocalDate) state.getSerializable(EXTRA_END_DATE);
        options = BundleUtils.getFromBundle(state, HOTEL_SEARCH_OPTIONS, HotelSearchOptions.class);
        place = BundleUtils.getFromBundle(state, HOTEL_SEARCH_LOCATION_PLACE, Place.class);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        
        outState.putSerializable(EXTRA_START_DATE, startDate);
        outState.putSerializable(EXTRA_END_DATE, endDate);
        BundleUtils.putToBundle(outState, HOTEL_SEARCH_OPTIONS, options);
        BundleUtils.putToBundle(outState, HOTEL_SEARCH_LOCATION_PLACE, place);
    }
    
    /**
     * Builds HotelSearchParams from the form, then runs four checks in order. No network shows a
     * message. A current-location place without granted permission either prompts or shows the
     * location-disabled dialog. A check-in or check-out before today shows an invalid-dates
     * message. Otherwise it records the user as traveler and starts HotelLoadingActivity for
     * result.
     */
    private void performSearch()
    {
        HotelSearchParams params = new HotelSearchParams();
        
        // Without a place, a granted permission falls back to the current location, while a
        // permission that can still be asked only sets ASK_ON_RESUME so onResume can prompt later.
        if (place != null)
        {
            params.setPlace(place);
        }
        else
        {
            PermissionManager.PermissionState permissionState = permissionManager.getPermissionState(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (PermissionManager.PermissionState.GRANTED == permissionState)
            {
                locationPermissionState = LocationPermissionState.GRANTED;
                params.setPlace(Place.placeWithCurrentPlaceType());
            }
            else if (PermissionManager.PermissionState.ASK == permissionState)
            {
                locationPermissionState = LocationPermissionState.ASK_ON_RESUME;
            }
        }
        
        if (startDate != null)
        {
            LocalDate checkInDate = startDate;
            // Form dates replace the params' own check-in and check-out only when they are later,
            // so a form date before the value HotelSearchParams starts with leaves that value in
            // place.
            if (checkInDate.compareTo(params.getCheckInDate()) > 0)
            {
                params.setCheckInDate(checkInDate);
            }
        }
        
        if (endDate != null)
        {
            LocalDate checkOutDate = endDate;
            if (checkOutDate.compareTo(params.getCheckOutDate()) > 0)
            {
                params.setCheckOutDate(checkOutDate);
            }
        }
        
        if (options != null)
        {
            params.setAdultsPerRoom(options.getGuestCount());
            params.setFilterCriteria(options.getFilterCriteria());
        }
        
        // The page size comes from the APP_CONFIG value hotelsPerSearchRequest; a non-numeric
        // value makes parseInt throw NumberFormatException.
        params.setPageSize(Integer.parseInt(configManager.getValue(ConfigKey.APP_CONFIG, "hotelsPerSearchRequest")));
        params.setExpandOnFewResults(true);
        
        // Read again because the block above did not run if a place was already set.
        PermissionManager.PermissionState permissionState = permissionManager.getPermissionState(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        
        if (!NetworkUtils.isNetworkAvailable(getContext()))
        {
            messageBar.setMessage(getString(R.string.general_msg_networkNotAvailable));
            messageBar.setVisibility(View.VISIBLE);
        }
        else if (Place.PlaceType.CURRENT_LOCATION == params.getPlace().getType() && PermissionManager.PermissionState.GRANTED != permissionState)
        {
            if (PermissionManager.PermissionState.ASK == permissionState)
            {
                locationPermissionState = LocationPermissionState.ASKED_BEFORE_SEARCH;
                permissionManager.requestLocationPermission(getActivity(), R.string.general_location_used_for_nearby_hotels);
            }
            else // location disabled
            {
                ((BaseActivity) getActivity()).showLocationDisabledDialog(getString(R.string.general_msg_locationServiceDisabled));
            }
        }
        else if (params.getCheckInDate().isBefore(LocalDate.now()) || params.getCheckOutDate().isBefore(LocalDate.now()))
        {
            messageBar.setMessage(getString(R.string.hotelSearch_label_invalidDatesSelected));
            messageBar.setVisibility(View.VISIBLE);
        }
        else
        {
            // Uses an empty string rather than null; onResume treats both as no message.
            errorMessage = "";
            params.setTravelerId(userManager.getUser().getUserId());
            params.setMainTravelerId(userManager.getUser().getUserId());
            
            Intent intent = new Intent(getContext(), HotelLoadingActivity.class);
            BundleUtils.putToIntent(intent, HOTEL_SEARCH_PARAMS_EXTRA, params);
            startActivityForResult(intent, HOTEL_SEARCH_EVENT_REQUEST_CODE);
        }
    }
    
    /**
     * Tracks where the location prompt stands. ASK_ON_RESUME means prompt at the next onResume,
     * while ASKED_AFTER_RESUME and ASKED_BEFORE_SEARCH say which prompt the pending permission
     * answer belongs to.
     */
    private enum LocationPermissionState
    {
        GRANTED,
        NOT_ASKED,
        ASK_ON_RESUME,
        ASKED_AFTER_RESUME,
        ASKED_BEFORE_SEARCH
    }
    
    /**
     * Package-visible so HotelSearchActivity can overwrite them from a new intent; they are saved
     * and restored under the EXTRA_ and HOTEL_SEARCH_ keys.
     */
    LocalDate startDate;
    
    LocalDate endDate;
    
    Place place;
    
    HotelSearchOptions options;
    
    /**
     * Bound by HotelSearchFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.locationIcon)
    TextView locationIcon;
    
    @BindView(R.id.locationEditText)
    EditText locationEditText;
    
    @BindView(R.id.datesIcon)
    TextView datesIcon;
    
    @BindView(R.id.datesEditText)
    EditText datesEditText;
    
    @BindView(R.id.hotelSearchMessageBar)
    MessageBar messageBar;
    
    @BindView(R.id.optionsContainer)
    View optionsContainer;
    
    @BindView(R.id.searchOptionsContent)
    TextView searchOptionsContent;
    
    @BindView(R.id.searchButton)
    Button searchButton;
    
    private LocationPermissionState locationPermissionState = LocationPermissionState.NOT_ASKED;
    
    /**
     * Request codes must stay distinct, because onActivityResult dispatches on them.
     */
    private static final int HOTEL_SEARCH_SUGGESTION_REQUEST_CODE = 1000;
    
    private static final int HOTEL_SEARCH_OPTIONS_REQUEST_CODE = 1001;
    
    private static final int HOTEL_CALENDAR_REQUEST_CODE = 1002;
    
    private static final int HOTEL_SEARCH_EVENT_REQUEST_CODE = 1003;
    
    private static final String EXTRA_START_DATE = "extraStartDate";
    
    private static final String EXTRA_END_DATE = "extraEndDate";
    
    private static final String HOTEL_SEARCH_LOCATION_PLACE = "hotelSearchLocationPlace";
    
    private static final String HOTEL_SEARCH_OPTIONS = "hotelSearchOptions";
    
    /**
     * Key read from a search or options result to fill errorMessage.
     */
    private static final String HOTEL_SEARCH_ERROR = "hotelSearchError";
    
    /**
     * Key under which the built HotelSearchParams go to HotelLoadingActivity.
     */
    private static final String HOTEL_SEARCH_PARAMS_EXTRA = "hotelSearchParamsExtra";
    
    /**
     * Null or empty means no message bar on the next onResume.
     */
    private String errorMessage;

    public PermissionManager permissionManager;

    public ConfigManager2 configManager;

    public AuthManager userManager;
}
