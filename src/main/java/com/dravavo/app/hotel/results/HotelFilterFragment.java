/*
 * Hosts the hotel filter screen: a column of filter widgets that are filled from the current
 * search metrics, edited by the user, then gathered into a HotelFilterCriteria for the host
 * activity. initWidgets sets the widgets up from the metrics source that inject supplies.
 * clearFilters resets every widget, both when the clear button is pressed and whenever the
 * fragment is hidden. The apply menu item builds fresh criteria from every widget and hands it,
 * with the analytics categories of the filters in use, to the FilterListener that the host context
 * must implement.
 */
package com.dravavo.app.hotel.results;

import actions.FilterResetAction;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.BindViews;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;

import di.AppComponent;
import di.FragmentComponent;

import encoding.strings.EncodedStrings;

import hotelsearch.HotelMetricsSource;
import hotelsearch.HotelSearchController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mvp.BaseMvpFragment;

import shared.common.core.errors.InvalidContextException;

import widgets.FilterWidget;

public class HotelFilterFragment extends BaseMvpFragment {
    /**
     * Set to false while widgets are filled from metrics or reset, and back to true once that pass
     * ends.
     */
    public boolean listeningForUserEdits;
    @BindView(R.id.hotelFilterClearButton)
    View clearButton;
    /**
     * One instance shared by every fragment; clearFilters applies it to each widget in turn.
     */
    public static final FilterResetAction filterReset;
    public FilterListener listener;
    @BindView(R.id.hotelFilterWidgetContainer)
    View widgetContainer;
    @BindViews({R.id.hotelFilterSort, R.id.hotelFilterName, R.id.hotelFilterRating, R.id.hotelFilterAmenities, R.id.hotelFilterPrice, R.id.hotelFilterNeighborhood, R.id.hotelFilterChains})
    List<FilterWidget> filterWidgets;
    public HotelMetricsSource metricsProvider;
    public Animation slideInAnimation;

    static {
        filterReset = new FilterResetAction();
    }

    @Override
    public final void initWidgets() {
        listeningForUserEdits = true;
        clearButton.setOnClickListener(new ClearButtonListener());
        // By name: aapt 1 keeps type 1 for attributes, so the animation's number cannot be kept.
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), com.dravavo.app.R.anim.anim_slide_in_bottom);
        slideInAnimation.setDuration(250);
        FilterWidget filterWidget;

        // Only the first bound widget starts expanded. In layout order that is the sort widget,
        // unless the layout leaves it out and binding drops it.
        for (int i = 0; i < filterWidgets.size(); ++i) {
            filterWidget = filterWidgets.get(i);
            if (i == 0) {
                filterWidget.expand();
            } else {
                filterWidget.collapse();
            }
        }

        // Reads metricsProvider, so inject must have run before this method.
        HotelResponseMetrics metrics = metricsProvider.getMetrics();
        listeningForUserEdits = false;

        for (final FilterWidget widget : filterWidgets) {
            widget.updateFromMetrics(metrics);
            // A widget with nothing to offer for these metrics is taken out of the layout (GONE),
            // not just made invisible.
            widget.setVisibility(widget.isVisibleFor(metrics) ? View.VISIBLE : View.GONE);
            widget.setOnFilterStateChangeListener(new HotelFilterStateListener(this));
            // One active widget is enough to show the clear button; only clearFilters hides it
            // again.
            if (widget.isFilterActive()) {
                clearButton.setVisibility(View.VISIBLE);
            }
        }

        listeningForUserEdits = true;
    }

    public final void clearFilters() {
        listeningForUserEdits = false;

        List<FilterWidget> widgets = this.filterWidgets;
        FilterResetAction resetAction = filterReset;
        int size = widgets.size();
        for (int i = 0; i < size; i++) {
            resetAction.apply(widgets.get(i));
        }

        listeningForUserEdits = true;
        this.clearButton.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_hotel_filter;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The host must implement FilterListener; any other context fails at attach time rather
        // than later, when filters are applied.
        if (!(context instanceof FilterListener)) {
            throw new InvalidContextException(EncodedStrings.decode("26021"));
        }
        listener = (FilterListener) context;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // Clearing first drops items added by the host or by other fragments, so only the filter
        // menu shows.
        menu.clear();
        menuInflater.inflate(R.menu.menu_hotel_filter, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding discards edits that were never applied; showing slides the widget container in
        // with the 250 ms animation set up in initWidgets.
        if (hidden) {
            clearFilters();
        } else {
            this.widgetContainer.startAnimation(this.slideInAnimation);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_item_apply_filters) {
            // New criteria on each apply; each widget writes its own part, in list order.
            HotelFilterCriteria criteria = new HotelFilterCriteria();

            for (final FilterWidget widget : filterWidgets) {
                widget.applyToCriteria(criteria);
            }

            ArrayList<String> categories = new ArrayList<>();

            Iterator<FilterWidget> widgetsIterator = filterWidgets.iterator();
            while (widgetsIterator.hasNext()) {
                FilterWidget filterWidget = widgetsIterator.next();

                // The sort widget counts even when it is not active, as long as its selected
                // option is above 1: option 2 adds its category, option 1 does not.
                if (filterWidget.isFilterActive() || (filterWidget instanceof HotelSortFilterWidget && ((HotelSortFilterWidget) filterWidget).selectedSortOption > 1)) {
                    categories.add(filterWidget.getAnalyticsCategory());
                }
            }

            listener.onFiltersApplied(criteria, categories);
        }
        // The apply item is not consumed here; the superclass result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStopFragment() {
    }

    @Override
    public final void inject(final FragmentComponent component) {
        AppComponent appComponent = component.appComponent;
        session = appComponent.sessionProvider.get();
        preferences = appComponent.preferencesProvider.get();
        tracker = appComponent.trackerProvider.get();
        navigator = appComponent.navigatorProvider.get();
        hotelSearchController = (HotelSearchController) appComponent.hotelSearchControllerProvider.get();
        metricsProvider = appComponent.metricsSourceProvider.get();
    }

    /**
     * Receives the built criteria and the analytics categories of the filters that were in use.
     */
    public interface FilterListener {
        void onFiltersApplied(HotelFilterCriteria criteria, ArrayList<String> categories);
    }

public final class ClearButtonListener implements View.OnClickListener {
  @Override
  public final void onClick(final View view) {
    // Clears before tracking, so the event is recorded after the widgets are reset.
    clearFilters();
    tracker.trackEvent(EncodedStrings.decode("25976"), EncodedStrings.decode("25977"));
  }
}

}
