/*
 * Shows hotel search results as a list inside a bottom sheet and, on tablet layouts, next to a map
 * fragment with a floating button that switches between list and map. The presenters drive the
 * screen through view callbacks such as onResultsUpdated, onSearchReset and onSearchReload, and
 * the activity reads all result data from the inherited dataStore. onCreate sends the user back to
 * the search form when there are no search params; otherwise it builds the views in a fixed order
 * and then binds the adapter. Sheet state, toggleIconRes, slideDownPending and
 * navigationInProgress are shared between callbacks, and they keep animations and navigation from
 * running twice.
 */
package renteLio.n1spo6.me9bK9.rHq1v2.d4IXH3;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravavo.app.R;
import com.dravavo.app.entity.Place;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.dravavo.app.hotel.model.response.shopping.HotelClusterItem;
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria;
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;
import com.dravavo.app.hotel.model.response.shopping.SortType;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import mvp.presenter.InjectPresenter;
import mvp.presenter.ProvidePresenter;

import java.util.ArrayList;

import renteLio.n1spo6.me9bK9.aLglM6.SearchFormActivity;
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.traveler.TravelerMessagesResponse;
import travelapp.ui.screens.traveler.TravelerMessagesActivity;
import app.banned.presenters.BannedLocationsActivity;
import app.banned.presenters.BannedLocationsViewModel;
import renteLio.n1spo6.me9bK9.mr9lv1.AdvisoryActivity;
import renteLio.n1spo6.me9bK9.mr9lv1.AdvisoryBannerPresenter;
import com.travel.app.error.ApiException;
import app.hotel.checkout.HotelDetailsActivity;
import app.ui.expandable.SortOptionsView;
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivity;

import lib.crypto.StringDecoder;
import app.core.runtime.ToastManager;

import unnamed.ActivityComponent;
import unnamed.ActivityHotelResultsBinding;
import unnamed.AdvisoryBannerView;
import unnamed.BannerBinder;
import unnamed.BannerModel;
import unnamed.BundleBuilder;
import unnamed.DateUtils;
import unnamed.DialogStyles;
import unnamed.EventCategory;
import unnamed.HotelResultsView;
import unnamed.IntentLauncher;
import unnamed.Logger2;
import unnamed.MenuEntry;
import unnamed.NonNull;
import unnamed.NotNull;
import unnamed.ParamBuilder;
import unnamed.SearchType;
import unnamed.ViewUtils2;

public class HotelResultsActivity extends BaseDrawerActivity implements HotelResultsView,
                                                                        AdvisoryBannerView,
                                                                        MapResultsFragment.MapResultsListener,
                                                                        HotelResultsAdapter.HotelClusterListener,
                                                                        FilterFragment.FilterFragmentListener {
    
    /**
     * Has the same value, 5, as BottomSheetBehavior.STATE_HIDDEN, so it is used both to hide the
     * sheet and to test whether the sheet is hidden.
     */
    public static final int sheetHiddenState = 5;
    /**
     * The FAB lift in onOverlayLayoutChanged takes 175 ms, and the fade animations on the
     * search-area and star buttons take 800 ms.
     */
    public static final long slideDurationMs = 175;
    public static final long fadeDurationMs = 800;

    public ActivityHotelResultsBinding binding;

    public static final String firstBundleKey = StringDecoder.decode("VzVH");
    public static final String secondBundleKey = StringDecoder.decode("VzVT");

    public MapResultsFragment mapFragment;
    public HotelResultsAdapter resultsAdapter;

    @InjectPresenter
    /*pkg*/ HotelResultsPresenter hotelResultsPresenter;
    @InjectPresenter
    /*pkg*/ AdvisoryBannerPresenter advisoryBannerPresenter;

    public ResultOverlayView resultOverlay;
    /**
     * Set from the saved state or from a new intent, and handled once in onResumeFragments, which
     * refreshes and then clears it.
     */
    public boolean pendingRefresh = false;
    public String dateRangeText;
    public String originalTitle;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Starts as true but onCreate overwrites it with the tablet check, so every map, FAB and
     * sheet-behavior call is guarded by it.
     */
    public boolean dualPaneLayout = true;
    /**
     * Starts as the map icon, so an early animateToggleIcon(R.drawable.map) call does nothing and
     * only real icon changes animate.
     */
    public int toggleIconRes = R.drawable.map;
    public AnimatorSet slideDownAnimator;
    /**
     * Set when the FAB is lifted above the result overlay; startSlideDownIfPending uses it so the
     * slide-down plays once per lift.
     */
    public boolean slideDownPending = false;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    /**
     * Blocks a second hotel tap until onResumeFragments runs again, which stops two detail screens
     * from opening on a double tap.
     */
    public boolean navigationInProgress;

    public class FilterButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Adds the filter fragment only when the container is empty, so repeated taps do not
            // stack copies of it.
            if (fragmentManager.findFragmentById(R.id.filterFragment) == null) {
                fragmentManager.beginTransaction()
                        .J(R.anim.anim_fade_in, 0)
                        .b(R.id.filterFragment, new FilterFragment())
                        .m();
                tracker.trackSelect(StringDecoder.decode("VzPd"), StringDecoder.decode("VzP2"));
                // The title is saved before it is replaced, so that back, home or applying filters
                // can restore it through restoreTitle.
                captureTitle();
                setTitle(R.string.refine_search);
                setSubtitleDelayed(null);
            }
        }
    }

    public class MapSearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            LatLngBounds bounds = mapFragment.getVisibleBounds();
            // When the map has no visible bounds, the tap is ignored and no area search starts.
            if (bounds != null) {
                hotelResultsPresenter.searchArea(Place.placeWithMapType(bounds));
            }
        }
    }

    public class SortSelectedListener implements SortOptionsView.OnSortSelectedListener {

        @Override
        public void onSortSelected(SortType sortType) {
            hotelResultsPresenter.sortBy(sortType);
        }
    }

    public class HotelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onHotelClicked((HotelItemView) view);
        }
    }

    /**
     * Keeps the FAB icon, the map toggle and the sort and count controls in step with the sheet
     * state; it is only registered on dual-pane layouts.
     */
    public class BottomSheetListener extends BottomSheetBehavior.g {

        @Override
        public void c(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_EXPANDED:
                case BottomSheetBehavior.STATE_COLLAPSED:
                    binding.mapToggle.setVisibility(View.VISIBLE);
                    animateToggleIcon(R.drawable.map);
                    setFiltersVisible(true);
                    break;
                case BottomSheetBehavior.STATE_HIDDEN:
                    tracker.trackSelectOnly(StringDecoder.decode("Vz2"));
                    // When the sheet hides while the empty-results view is showing and the map is
                    // gone, the map icon stays; in every other case hiding the sheet means the map
                    // is in front, so the list icon appears.
                    if (dataStore.getResultCount() == 0 &&
                        binding.noHotelResultsContainer.getVisibility() == View.VISIBLE &&
                        View.GONE == binding.mapContainer.getVisibility()) {
                        animateToggleIcon(R.drawable.map);
                    } else {
                        animateToggleIcon(R.drawable.list);
                    }
                    setFiltersVisible(false);
                    break;
            }
        }

        @Override
        public void b(@NonNull View bottomSheet, float slideOffset) { }
    }

    /**
     * Marks the launch with a boolean extra set to true.
     */
    public static Intent createIntent(Context context) {
        Intent hotelResultsIntent = new Intent(context, HotelResultsActivity.class);
        hotelResultsIntent.putExtra(StringDecoder.decode("VzVR"), true);
        return hotelResultsIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ToastManager.onActivityCreated(this, savedInstanceState);

        super.onCreate(savedInstanceState);

        // Must be set before the setup calls below, since each of them branches on the layout
        // mode.
        dualPaneLayout = IntentLauncher.isTablet(this);

        HotelSearchParams params = dataStore.getParams();
        // Without params nothing can be shown: the error is logged, the search form is brought to
        // the front with a service-error message, and the method returns before any view is
        // inflated, so later code can assume params is non-null.
        if (params == null) {
            Logger2.logException(new ApiException(StringDecoder.decode("VzVM")));
            Intent searchFormIntent = SearchFormActivity.createIntent(this, SearchType.HOTEL);
            searchFormIntent.putExtra(StringDecoder.decode("VzVw"), getString(R.string.general_service_error));
            searchFormIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(searchFormIntent);
            finish();
            return;
        }

        // Reuses the saved map fragment and pending-refresh flag so that setupMapFragment does not
        // add a second map after recreation.
        if (savedInstanceState != null) {
            mapFragment = (MapResultsFragment) fragmentManager.getFragment(savedInstanceState, StringDecoder.decode("VzVb"));
            pendingRefresh = savedInstanceState.getBoolean(StringDecoder.decode("VzVX"), false);
        }

        binding = ActivityHotelResultsBinding.inflateWithParent(getLayoutInflater(), null, false);
        setContentView(binding.root);

        setTitle(params.getPlace().getName());
        dateRangeText = DateUtils.formatDateRange(params.getCheckInDate(), params.getCheckOutDate());
        setSubtitleDelayed(dateRangeText);

        // The order matters: loadAnimations must run before anything that calls hideFilterButton
        // or showFilterButton, and setupMapFragment must run before setupBottomSheet and the
        // listeners that use mapFragment.
        setupRecyclerView();
        setupSortControl();
        loadAnimations();
        setupButtons();
        setupMapFragment();
        setupBottomSheet();
        setupResultOverlay();
        setupSlideAnimator();
        trackScreenView();

        binding.fab.setOnClickListener(this::onSheetButtonClicked);

        // Assumes the metrics are present; bindAdapter and the tracking call read them without a
        // null check.
        HotelResponseMetrics metrics = dataStore.getMetrics();
        boolean isHotMipAvailable = metrics.isHotMipAvailable();
        bindAdapter(isHotMipAvailable);

        tracker.trackSearchResults(params, dataStore.getMetrics(), isHotMipAvailable);
    }

    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the flag with its own extra, which defaults to false, so the
        // refresh runs only when the caller asks for it.
        pendingRefresh = intent.getBooleanExtra(StringDecoder.decode("VzVJ"), false);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (pendingRefresh) {
            hotelResultsPresenter.refresh();
            pendingRefresh = false;
        }
        // Cleared here so that coming back from the detail screen allows the next hotel tap.
        navigationInProgress = false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and restores the title; only when no panel is
        // visible does it fall through to the default back behavior.
        if (closeFilterFragment()) {
            restoreTitle();
            tracker.trackSelect(StringDecoder.decode("VzV1"), StringDecoder.decode("VzVU"));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (closeFilterFragment()) {
                restoreTitle();
                tracker.trackSelect(StringDecoder.decode("VzVg"), StringDecoder.decode("VzVl"));
            } else {
                // With no filter panel open, Up returns to the hotel search form with CLEAR_TOP
                // and SINGLE_TOP and finishes this screen.
                Intent searchFormIntent = SearchFormActivity.createIntent(this, SearchType.HOTEL);
                searchFormIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(searchFormIntent);
                finish();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true only when a visible filter fragment was removed, and callers use that result to
     * decide whether to restore the title and track the close.
     */
    public final boolean closeFilterFragment() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.filterFragment);
        if (fragment != null && fragment.isVisible()) {
            fragmentManager.beginTransaction()
                    .O(4099)
                    .x(fragment)
                    .m();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ToastManager.attachActivity(this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the refresh flag and, if there is one, the map fragment reference, so that
        // onCreate can reuse them after recreation.
        outState.putBoolean(StringDecoder.decode("VzVG"), pendingRefresh);

        if (mapFragment != null) {
            fragmentManager.putFragment(outState, StringDecoder.decode("VzVy"), mapFragment);
        }
    }

    @Override
    public void onBannedLocation(@NotNull BannedLocationsViewModel viewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, viewModel));
        finish();
    }

    @Override
    public void openAdvisory(int advisoryId) {
        startActivityForResult(AdvisoryActivity.createIntent(this, advisoryId),
                200);
    }

    @Override
    public void openTravelerMessages(@NotNull TravelerMessagesResponse response) {
        startActivity(TravelerMessagesActivity.createIntent(this, response, null, EventCategory.SEARCH, StringDecoder.decode("VzV0")));
    }

    @Override
    public void showBanner(@NotNull BannerModel bannerModel) {
        binding.advisoryComposeView.setVisibility(View.VISIBLE);
        BannerBinder.bind(binding.advisoryComposeView, bannerModel);
    }

    @Override
    public void hideProgress() {
        binding.advisoryComposeView.setVisibility(View.GONE);
    }

    @Override
    public boolean isAdvisoryScreen() {
        return true;
    }

    @Override
    public void checkEmptyResults() {
        // Metrics can be null here, and only a response size of exactly 0 switches to the
        // empty-results view.
        if (dataStore.getMetrics() != null && dataStore.getMetrics().getResponseSize() == 0) {
            showEmptyResults();
        }
    }

    @Override
    public void onFilterChanged() {
        updateStarButtonVisibility();
    }

    /**
     * Needs both resultsAdapter, for the count label, and non-null metrics, which is why
     * bindAdapter calls it only after creating the adapter.
     */
    @Override
    public void updateViews() {
        updateStarButtonVisibility();
        binding.resultsCountLabel.setText(getResultsCountLabel());
        binding.filterButton.setText(getFilterLabel());
        HotelResponseMetrics metrics = dataStore.getMetrics();
        binding.sortSpinner.setOptions(metrics.getSortOptions());
        binding.sortSpinner.setValue(metrics.getSortedBy());
    }

    @Override
    public void showEmptyResults() {
        setTitle(R.string.hotelSearch_label_hotelSearch);
        hideFilterButton();
        binding.mapContainer.setVisibility(View.GONE);
        // On tablet layouts the map is also cleared and the sheet hidden, and the FAB shows the
        // map icon so the user can go back.
        if (dualPaneLayout) {
            mapFragment.resetMap();
            mapFragment.resetCamera();
            bottomSheetBehavior.g(sheetHiddenState);
            animateToggleIcon(R.drawable.map);
        }
        ViewUtils2.setVisibility(View.GONE,
                                 binding.bottomSheet,
                                 binding.resultOverlay);
        // A different message is shown when the only filters applied are prefilters.
        if (dataStore.getMetrics().getFilters() != null &&
            dataStore.getMetrics().getFilters().isOnlyPrefilterApplied()) {
            binding.noHotelResultsText.setText(getString(R.string.no_hotel_results_with_prefilters));
        } else {
            binding.noHotelResultsText.setText(getString(R.string.no_hotel_results));
        }
        binding.noHotelResultsText.setVisibility(View.VISIBLE);
        binding.noHotelResultsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageRequested(int pageIndex) {
        hotelResultsPresenter.loadPage(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        hotelResultsPresenter.loadMore();
    }

    @Override
    public void onFiltersApplied(HotelFilterCriteria filterCriteria, ArrayList<String> appliedFilters) {
        closeFilterFragment();
        restoreTitle();
        hotelResultsPresenter.applyFilters(filterCriteria, appliedFilters);
    }

    @Override
    public void onHotelClicked(HotelItemView target) {
        // Each tap sets the guard before it opens the details, and the image is passed as a shared
        // element named by the hotel_image_animation string.
        if (navigationInProgress) { return; }
        navigationInProgress = true;
        dataStore.selectHotel(target.getHotel());
        Intent intent = new Intent(this, HotelDetailsActivity.class);
        androidx.core.app.g.a options = (androidx.core.app.g.a) androidx.core.app.g.g(this,
                target.getHotelImage(), getString(R.string.hotel_image_animation));
        startActivity(intent, options.c.toBundle());
    }

    @Override
    public void onClusterItemClicked(HotelClusterItem clusterItem) {
        // The map is reset straight away, and the overlay is only filled in by the fetch callback
        // through handleHotelSelected.
        dataStore.fetchHotel(clusterItem.getHotelIndex(), hotel -> handleHotelSelected(clusterItem, hotel));
        mapFragment.resetMap();
    }

    @Override
    public void onResultsUpdated() {
        resultsAdapter.setLoading(false);
        HotelResponseMetrics metrics = dataStore.getMetrics();
        resultsAdapter.updateResults(dataStore.getResultCount(), metrics.getTotalSize());
        // Only dual-pane layouts have a map, so the start index from the params is passed on only
        // there.
        if (dualPaneLayout) {
            mapFragment.setStart(dataStore.getParams().getStart());
        }
    }

    @Override
    public void onRefreshComplete() {
        advisoryBannerPresenter.hideBanner();
        resultsAdapter.showResults(dataStore.getResultCount(), dataStore.getMetrics().getTotalSize());
    }

    @Override
    public void onHotelListLoaded(boolean fetchMore) {
        resultsAdapter.setLoading(false);
        HotelResponseMetrics metrics = dataStore.getMetrics();
        resultsAdapter.showResults(dataStore.getResultCount(), metrics.getTotalSize());
        binding.bottomSheet.a2(0);

        if (dualPaneLayout) {
            // When fetchMore is true, both map control flags are passed as false; for a fresh list
            // they are passed as true.
            mapFragment.setMapControls(!fetchMore, !fetchMore);
        }
    }

    @Override
    public void onNoMatches() {
        showErrorToast(getString(R.string.hotelSearch_msg_noMatchingResults));
    }

    @Override
    public void onMapMoved() {
        resultOverlay.clear();
        // Map moves, map taps and retries all clear the overlay first and then slide the FAB back
        // down if the overlay had lifted it.
        startSlideDownIfPending();
        mapFragment.resetMap();
    }

    @Override
    public void onMapTapped() {
        resultOverlay.clear();
        startSlideDownIfPending();
        mapFragment.resetMap();
    }

    @Override
    public void onMapRetry() {
        resultOverlay.clear();
        startSlideDownIfPending();
        mapFragment.resetMap();
        showFilterButton();
    }

    @Override
    public void onNoAreaResults() {
        showErrorToast(getString(R.string.hotelResults_map_area_search_noResults));
    }

    @Override
    public void onSearchFailed(String error) {
        reportError(getString(R.string.hotelResults_msg_hotelSearchFailure), error);
    }

    @Override
    public void onSearchError(String error, String reason) {
        showDialog(error,
                reason,
                getString(R.string.general_action_dismiss),
                DialogStyles.Kind.NEUTRAL,
                null);
        tracker.trackLinked(StringDecoder.decode("VzVp"), String.format(StringDecoder.decode("VzVN"), error, reason));
    }

    @Override
    public void onSearchReset() {
        advisoryBannerPresenter.loadBanner();
        resultsAdapter.setLoading(false);
        hideFilterButton();
        setTitle(R.string.hotelSearch_label_hotelSearch);
        // The map, sheet and FAB are shown again only if the sheet was hidden on a dual-pane
        // layout, and the sheet is then collapsed.
        if (dualPaneLayout && sheetHiddenState == bottomSheetBehavior.getState()) {
            ViewUtils2.setVisibility(View.VISIBLE,
                                     binding.mapContainer,
                                     binding.bottomSheet,
                                     binding.fab);
            bottomSheetBehavior.g(BottomSheetBehavior.STATE_COLLAPSED);
            binding.noHotelResultsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchReload() {
        advisoryBannerPresenter.hideBanner();
        resultsAdapter.showResults(dataStore.getResultCount(), dataStore.getMetrics().getTotalSize());
        setTitle(R.string.hotelSearch_label_hotelSearch);
        ViewUtils2.setVisibility(View.VISIBLE,
                                 binding.mapContainer);
        // After a reload the map is in front, the list sheet is gone and hidden, and the toggle
        // shows the list icon.
        ViewUtils2.setVisibility(View.GONE,
                                 binding.bottomSheet,
                                 binding.noHotelResultsContainer);
        mapFragment.resetMap();
        mapFragment.resetCamera();
        bottomSheetBehavior.g(sheetHiddenState);
        animateToggleIcon(R.drawable.list);
    }

    @Override
    public void onSearchAreaCleared() {
        mapFragment.resetMap();
        hideFilterButton();
    }

    @ProvidePresenter
    public HotelResultsPresenter createHotelResultsPresenter() {
        // The search index defaults to -1 and fetch-all defaults to false when the launching
        // intent has no such extras.
        int searchIndex = getIntent().getIntExtra(StringDecoder.decode("VzV9"), -1);
        boolean fetchAll = getIntent().getBooleanExtra(StringDecoder.decode("VzVx"), false);
        return new HotelResultsPresenter(searchIndex, fetchAll);
    }

    @ProvidePresenter
    public AdvisoryBannerPresenter createAdvisoryBannerPresenter() {
        // The banner id defaults to -1, and fetching advisories defaults to true.
        int bannerId = getIntent().getIntExtra(StringDecoder.decode("VzVd"), -1);
        boolean fetchAdvisories = getIntent().getBooleanExtra(StringDecoder.decode("VzV2"), true);
        return new AdvisoryBannerPresenter(bannerId, StringDecoder.decode("VzVf"), fetchAdvisories);
    }

    @Override
    public MenuEntry.Entry getCurrentMenuEntry() {
        return MenuEntry.Entry.HOTEL_RESULTS;
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Builds a new adapter from the current count and total each time it is called, attaches it to
     * the sheet list, and only then refreshes the labels and sort control.
     */
    public final void bindAdapter(boolean isHotMipAvailable) {
        HotelSearchParams params = dataStore.getParams();
        HotelResponseMetrics metrics = dataStore.getMetrics();
        int metricsResultCount = dataStore.getResultCount();
        int totalResultCount = metrics.getTotalSize();
        resultsAdapter = new HotelResultsAdapter(this, dataStore,
                metricsResultCount, totalResultCount,
                this, params.hasCoordinates(), isHotMipAvailable);
        binding.bottomSheet.setAdapter(resultsAdapter);
        resultsAdapter.notifyDataSetChanged();
        updateViews();
    }

    private void setupRecyclerView() {
        binding.filterButton.setOnClickListener(new FilterButtonListener());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.bottomSheet.setLayoutManager(layoutManager);
        ViewUtils2.setupDividers(this, binding.bottomSheet);

        // Single-pane layouts have no map, so the map toggle and FAB are hidden and the FAB's
        // layout params are adjusted.
        if (!dualPaneLayout) {
            binding.mapToggle.setVisibility(View.GONE);
            binding.fab.setVisibility(View.GONE);
            ((CoordinatorLayout.g) binding.fab.getLayoutParams()).q(null);
        }
    }

    public final void setupSortControl() {
        HotelResponseMetrics metrics = dataStore.getMetrics();
        binding.sortSpinner.setOptions(metrics.getSortOptions());
        binding.sortSpinner.setValue(metrics.getSortedBy());
        binding.sortSpinner.setOnSortSelectedListener(new SortSelectedListener());
    }

    public final void trackScreenView() {
        String isSoldOut = Boolean.toString(
                dataStore.getMetrics().isTopResultsSoldOut());
        Bundle params = new BundleBuilder(StringDecoder.decode("VzVS"), isSoldOut).bundle;
        analytics.logEvent(StringDecoder.decode("VzVE"), params);
    }

    public final void setupBottomSheet() {
        // The sheet behavior and toggle listener exist only on dual-pane layouts, and every use of
        // bottomSheetBehavior depends on this.
        if (dualPaneLayout) {
            BottomSheetListener bottomSheetListener = new BottomSheetListener();
            bottomSheetBehavior = BottomSheetBehavior.x0(binding.bottomSheet);
            bottomSheetBehavior.h1(bottomSheetListener);
            binding.mapToggle.setOnClickListener(this::onListButtonClicked);
        } else {
            if (binding.bottomSheet.getLayoutParams() instanceof CoordinatorLayout.g) {
                ((CoordinatorLayout.g) binding.bottomSheet.getLayoutParams()).q(null);
            }
        }
    }

    public final void setupResultOverlay() {
        resultOverlay = findViewById(R.id.resultOverlay);
        resultOverlay.setShouldShowDistance(true);
        resultOverlay.setOnClickListener(new HotelClickListener());
        resultOverlay.addOnLayoutChangeListener(this::onOverlayLayoutChanged);
        // bringToFront draws the overlay above its sibling views in the container.
        resultOverlay.bringToFront();
    }

    public final void setupSlideAnimator() {
        // The slide-down animator is built once here, and startSlideDownIfPending replays it on
        // the FAB.
        slideDownAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_slide_down);
        slideDownAnimator.setTarget(binding.fab);
    }

    public final void setupMapFragment() {
        // A new map fragment is added only when none was restored from the saved state.
        if (dualPaneLayout && mapFragment == null) {
            mapFragment = new MapResultsFragment();
            fragmentManager.beginTransaction()
                    .z(R.id.mapContainer, mapFragment, StringDecoder.decode("VzVu"))
                    .m();
        }
    }

    public final void setupButtons() {
        if (dualPaneLayout) {
            binding.hotelResultsMapSearchInView.setOnClickListener(new MapSearchClickListener());
            binding.hotelResultsMapCDDButton.setOnClickListener(this::onStarClicked);
        }
    }

    public final void loadAnimations() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in);
        fadeInAnimation.setDuration(fadeDurationMs);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_out);
        fadeOutAnimation.setDuration(fadeDurationMs);
        // Starts the map search-area button in the gone state, which is why the animations must be
        // loaded first.
        hideFilterButton();
    }

    /* listener */
    private void onSheetButtonClicked(View view) {
        onSheetToggled();
    }

    public final void onSheetToggled() {
        // A hidden sheet with no empty-results view showing means the map is in front, so the list
        // is brought back; in every other case showListMode runs.
        if (sheetHiddenState == bottomSheetBehavior.getState() &&
            binding.noHotelResultsContainer.getVisibility() != View.VISIBLE) {
            onMapBackPressed();
        } else {
            showListMode();
        }
    }

    public final void showListMode() {
        if (!dualPaneLayout) { return; }
        // With results, this only hides the sheet; with none, it also clears the empty views,
        // shows the map and FAB, and sets the list icon.
        if (dataStore.getResultCount() > 0) {
            bottomSheetBehavior.g(sheetHiddenState);
        } else {
            ViewUtils2.setVisibility(View.GONE,
                                     binding.noHotelResultsContainer,
                                     binding.resultOverlay,
                                     binding.bottomSheet);
            binding.mapContainer.setVisibility(View.VISIBLE);
            hideFilterButton();
            mapFragment.resetMap();
            binding.fab.setVisibility(View.VISIBLE);
            bottomSheetBehavior.g(sheetHiddenState);
            animateToggleIcon(R.drawable.list);
        }
    }

    public final void onMapBackPressed() {
        // With results, the list scrolls to the top, the overlay and search button are cleared,
        // and on tablets the sheet collapses; with none, the empty view is shown.
        if (dataStore.getResultCount() > 0) {
            binding.bottomSheet.R1(0);
            fadeInAnimation.cancel();
            hideFilterButton();
            resultOverlay.clear();
            startSlideDownIfPending();
            if (dualPaneLayout) {
                mapFragment.resetMap();
                bottomSheetBehavior.g(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else {
            startSlideDownIfPending();
            showEmptyResults();
            updateViews();
        }
    }

    public final void onListButtonClicked(View view) {
        bottomSheetBehavior.g(sheetHiddenState);
        tracker.trackSelect(StringDecoder.decode("VzVr"), StringDecoder.decode("VzVD"));
    }

    public final void onStarClicked(View view) {
        tracker.trackSelect(StringDecoder.decode("VzVe"), StringDecoder.decode("VzVn"));
        boolean isStarredOnly = mapFragment.isStarredOnly();
        // Inverts the map's starred-only mode; the icon turns yellow when starred-only is now on
        // and grey when it is off.
        mapFragment.setStarredOnly(!isStarredOnly);
        binding.hotelResultsMapCDDButton.setImageDrawable(getDrawable(
                !isStarredOnly ? R.drawable.pin_yellow_star_flat : R.drawable.pin_grey_star_flat));
    }

    // Lifts the FAB above the overlay; it slides back down once the overlay is cleared.
    public final void onOverlayLayoutChanged(View v, int left, int top, int right, int bottom,
                                             int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ObjectAnimator.ofFloat(binding.fab, StringDecoder.decode("VzV8"), -resultOverlay.getHeight())
                .setDuration(slideDurationMs).start();
        // The flag is set after every overlay layout change, so startSlideDownIfPending has a lift
        // to undo.
        slideDownPending = true;
    }

    public final void startSlideDownIfPending() {
        // The flag is cleared even when no animation ran, so a second call does nothing.
        if (slideDownPending) {
            slideDownAnimator.start();
        }
        slideDownPending = false;
    }

    public final void handleHotelSelected(HotelClusterItem clusterItem, Hotel hotel) {
        // The fetched hotel is shown only if its property id matches the tapped cluster item;
        // otherwise the mismatch is logged and the overlay stays hidden.
        if (clusterItem.getPropertyId().equals(hotel.getPropertyId())) {
            resultOverlay.setHotel(hotel);
            resultOverlay.show();
        } else {
            Logger2.logError(StringDecoder.decode("VzV6"), hotel.getPropertyId());
        }
    }

    public final void animateToggleIcon(int newIcon) {
        // Changing to the icon already shown does nothing, and toggleIconRes is updated at once,
        // so repeated calls during the 150 ms animation do not start it again.
        if (toggleIconRes != newIcon) {
            binding.fab.animate()
                    .rotationBy(90)
                    .setDuration(150)
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(() -> applyToggleIcon(newIcon))
                    .start();
            toggleIconRes = newIcon;
        }
    }

    /**
     * Runs when the first half ends: it swaps the image, then rotates back by 90 degrees and
     * scales back to 1.0, so the icon ends upright at normal size.
     */
    public final void applyToggleIcon(int newIcon) {
        binding.fab.setImageResource(newIcon);
        binding.fab.animate()
                .rotationBy(-90)
                .setDuration(150)
                .scaleY(1.0f)
                .scaleX(1.0f)
                .start();
        binding.fab.m();
        binding.fab.x();
    }

    public final String getResultsCountLabel() {
        HotelResponseMetrics metrics = dataStore.getMetrics();
        // Null metrics give a total of 0; for example, 20 shown of 150 fills the displayed-results
        // string with 20 and 150.
        int totalCount = (metrics != null) ? metrics.getTotalSize() : 0;
        return getString(R.string.hotelResults_label_displayedResultsCount,
                resultsAdapter.getDisplayedCount(),
                totalCount);
    }

    public final void setFiltersVisible(boolean isBottomSheetExpanded) {
        // The map toggle needs both the flag and a dual-pane layout, and the count label is shown
        // exactly when the sort spinner is not.
        binding.mapToggle.setVisibility(isBottomSheetExpanded && dualPaneLayout ? View.VISIBLE : View.GONE);
        binding.sortSpinner.setVisibility(isBottomSheetExpanded ? View.VISIBLE : View.GONE);
        binding.resultsCountLabel.setVisibility(isBottomSheetExpanded ? View.GONE : View.VISIBLE);
    }

    public final void updateStarButtonVisibility() {
        if (dualPaneLayout) {
            boolean hasResults = dataStore.getResultCount() > 0;
            boolean isStarButtonVisible = binding.hotelResultsMapCDDButton.getVisibility() == View.VISIBLE;
            // The star button fades in only when there are results, it is not already showing and
            // there are more than 5 clusters; for example, 6 clusters show it, while 5 clusters or
            // no results hide it if it is showing.
            boolean numberOfClustersMoreThanStarClusterLimit = mapFragment.getClusterCount() > 5;
            if (hasResults && !isStarButtonVisible && numberOfClustersMoreThanStarClusterLimit) {
                binding.hotelResultsMapCDDButton.setVisibility(View.VISIBLE);
                binding.hotelResultsMapCDDButton.startAnimation(fadeInAnimation);
            } else if (isStarButtonVisible && (!hasResults || !numberOfClustersMoreThanStarClusterLimit)) {
                binding.hotelResultsMapCDDButton.setVisibility(View.GONE);
                binding.hotelResultsMapCDDButton.startAnimation(fadeOutAnimation);
            }
        }
    }

    public final void restoreTitle() {
        setTitle(originalTitle);
        setSubtitleDelayed(dateRangeText);
    }

    public final void captureTitle() {
        // A null title falls back to the hotel search label, so restoreTitle always has text to
        // set.
        originalTitle = (getTitle() != null) ? getTitle().toString()
                : getString(R.string.hotelSearch_label_hotelSearch);
    }

    public final String getFilterLabel() {
        int count = dataStore.getMetrics().getNumberOfAppliedFilters();
        // Zero filters give the plain label; for example, 3 filters give the filter_count string
        // with 3.
        return (count == 0)
                ? getString(R.string.general_filter)
                : getString(R.string.filter_count, count);
    }

    public final void showErrorToast(String message) {
        reportError(message, StringDecoder.decode("VzVI"));
    }

    public final void reportError(String message, String type) {
        resultsAdapter.setLoading(false);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The spinner is reset to the sort from the metrics, so a failed sort choice goes back to
        // the sort that is really in use.
        binding.sortSpinner.setValue(dataStore.getMetrics().getSortedBy());
        String label = ParamBuilder.describe(message, type);
        tracker.trackRcWithValue(EventCategory.SEARCH, StringDecoder.decode("VzV3"), label);
        hideFilterButton();
    }

    public final void showFilterButton() {
        // Both show and hide act on the map search-in-view button, and each animates only on a
        // real visibility change, so a repeated call does not replay the fade.
        if (binding.hotelResultsMapSearchInView.getVisibility() != View.VISIBLE) {
            binding.hotelResultsMapSearchInView.setVisibility(View.VISIBLE);
            binding.hotelResultsMapSearchInView.startAnimation(fadeInAnimation);
        }
    }

    public final void hideFilterButton() {
        if (binding.hotelResultsMapSearchInView.getVisibility() != View.GONE) {
            binding.hotelResultsMapSearchInView.setVisibility(View.GONE);
            binding.hotelResultsMapSearchInView.startAnimation(fadeOutAnimation);
        }
    }
}
