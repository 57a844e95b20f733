/*
 * Hosts the flight search form fragment and, when configuration allows, a recommendations
 * fragment, and applies choices those children report back to the form's controller. The search
 * fragment is saved in the instance state and restored from it, so a recreated activity reuses it
 * instead of building a new one. Form data passed to onSearchFormSubmitted, or a time range passed
 * to onTimeSelected, is written into controller.searchFormInput and reflected in the controller's
 * view.
 */
package com.dravavo.app.flight.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.config.ConfigKey;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;

import org.joda.time.LocalTime;

/**
 * Activity that contains the search form for flight search.
 */
public class FlightSearchActivity extends BaseActivity3
        implements TimePickerFragment.TimeSelectionListener, FlightRecommendationsFragment.RecommendationsListener {

    @BindView(R.id.searchFormContainer)
    LinearLayout searchFormContainer;
    @BindView(R.id.searchScrollView)
    ScrollView scrollView;

    private FlightSearchFragment searchFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_search);
        ButterKnife.bind(this);

        // On recreation, the fragment is looked up under the same key that onSaveInstanceState
        // writes.
        if (savedInstanceState != null) {
            searchFragment = (FlightSearchFragment) fragmentManager.getFragment(savedInstanceState, "searchFragment");
        }

        // Only a freshly built search fragment leads to adding recommendations, so a restored
        // instance does not add them a second time.
        if (searchFragment == null) {
            searchFragment = FlightSearchFragment.newInstance();

            // See if flight recommendations calls are disabled via configuration data
            final boolean recommendationsEnabled = !Boolean.parseBoolean(
                    configManager.getValue(ConfigKey.APP_CONFIG, "flightRecommendationsCallDisabled"));
            // Boolean.parseBoolean is true only for the text true, in any case, so a missing or
            // different value leaves recommendations on; only flightRecommendationsCallDisabled
            // set to true turns them off.
            if (recommendationsEnabled) {
                final FlightRecommendationsFragment recFragment = FlightRecommendationsFragment.newInstance();
                fragmentManager.beginTransaction()
                        .replace(R.id.flightRecommendationsFragmentContainer, recFragment)
                        .commit();
            }
        }

        // Runs on every creation with the same tag, so either the restored fragment or the new one
        // is placed in its container.
        fragmentManager.beginTransaction()
                .replace(R.id.flightSearchFragmentContainer, searchFragment, "searchFragment")
                .commit();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the fragment under searchFragment so onCreate can restore it.
        fragmentManager.putFragment(outState, "searchFragment", searchFragment);
    }

    @Override
    public final ListItemType getListItemType() {
        return ListItemType.FLIGHTS;
    }

    @Override
    public final void onSearchFormSubmitted(@NonNull final FlightSearchFormInput data) {
        final FlightSearchController controller = searchFragment.searchController;
        // Equal input leaves the form untouched; otherwise round-trip is set first, setDates also
        // gets the round-trip flag, and refreshForm runs only after every field is set.
        if (!controller.searchFormInput.equals(data)) {
            controller.setRoundTrip(data.isRoundTrip());
            controller.setOriginCity(data.getOriginCity());
            controller.setDestinationCity(data.getDestinationCity());
            controller.setDates(data.getDepartureDate(), data.getReturnDate(), data.isRoundTrip());
            controller.setSearchOptions(data.getFlightSearchOptions());
            controller.refreshForm();
        }
        // Scrolls to the top in both cases so the form is in view.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public final void onSearchMessageChanged(@NonNull final String message) {
        searchFragment.showMessage(message);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public final void onTimeSelected(final FlightTimeParams timeParams) {
        final FlightSearchController controller = searchFragment.searchController;

        // Old messages are cleared before the new range is stored and shown.
        controller.view.clearMessages();
        // The params decide which leg they belong to; the default range shows the default label,
        // and any other range shows its min and max and whether it bounds departure or arrival.
        if (timeParams.isOutbound()) {
            controller.searchFormInput.setOutboundTimeParams(timeParams);

            if (timeParams.isDefaultRange()) {
                controller.view.showDefaultOutboundTime();
            } else {
                final LocalTime min = timeParams.getMinLocalTime();
                final LocalTime max = timeParams.getMaxLocalTime();
                controller.view.showOutboundTime(min, max, timeParams.isDepart());
            }
        } else {
            controller.searchFormInput.setInboundTimeParams(timeParams);

            if (timeParams.isDefaultRange()) {
                controller.view.showDefaultInboundTime();
            } else {
                final LocalTime min = timeParams.getMinLocalTime();
                final LocalTime max = timeParams.getMaxLocalTime();
                controller.view.showInboundTime(min, max, timeParams.isDepart());
            }
        }
    }

    @Override
    protected final boolean isUpNavigationEnabled() {
        return true;
    }
}
