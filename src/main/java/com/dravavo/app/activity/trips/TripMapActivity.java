/*
 * Shows the hotel stays from all trips on a Google map, with clustered markers, summary counts of
 * cities, nights and stays, and a bottom sheet that lists cities. onCreate binds the views, hides
 * the city sheet and requests the map asynchronously. onMapReady then reads the hotel events,
 * groups them by coordinates and by trimmed name, adds one marker per distinct coordinate, fits
 * the camera, and fills the city list and counts. Tapping a marker fills a hotel panel and stores
 * the hotel in selectedHotel, which the book-again and view-trip buttons later read. Map clicks,
 * camera moves and cluster taps hide both the panel and the city sheet.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.entity.event.hotel.HotelEvent;
import com.dravavo.app.hotel.model.response.shopping.HotelSearchOptions;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.app.ui.listadapter.CityListAdapter;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.util.CollectionUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

import timber.log.Timber;

/**
 * Displays hotels for all trips on a google map<br/>
 * From the bottom of the screen you can view the list of cities and move the map to a specific city
 */
public class TripMapActivity extends BaseActivity3 implements OnMapReadyCallback {

  /** Hotels of all trips, coming from TripManager.getHotelEvents() */
  private List<HotelEvent> hotelEvents;

  /** Keep track of TripsResponse coming from TripManager.trips */
  private TripsResponse tripsResponse;

  /**
   * Number of cities visited, one per group in the list that displays the cities
   */
  private int cityCount;

  /**
   * Set once in onMapReady; the null check there turns later callbacks into no-ops.
   * CitySelectionListener and cluster clicks animate this map.
   */
  private GoogleMap googleMap;
  /**
   * Holds one HotelEvent per distinct coordinate, receives camera-idle and marker-click events
   * from the map, and re-clusters when the camera settles.
   */
  private ClusterManager<HotelEvent> clusterManager;

  /**
   * Every hotel event that has coordinates, keyed by those coordinates. Only the first event at
   * each key is a cluster item, so this list is what lets a marker tap count all stays at the same
   * place.
   */
  private Map<LatLng, List<HotelEvent>> hotelsByLocation;
  /**
   * Hotel events without coordinates, keyed by trimmed hotel name, with blank names dropped. Used
   * only to add past stays to the count shown for a tapped marker with the same name.
   */
  private Map<String, List<HotelEvent>> hotelsByName;
  /**
   * Set by a marker tap and read by bookAgain and viewInTrips, whose buttons sit in the hotel
   * panel that only a marker tap shows.
   */
  private HotelEvent selectedHotel;

  /**
   * Labels and values of the summary counts, written by updateCounts; each label's plural form is
   * chosen by the same number its value shows.
   */
  @BindView(R.id.cityCountLabel)
  TextView cityCountLabel;

  @BindView(R.id.cityCount)
  TextView cityCountValue;

  @BindView(R.id.nightCountLabel)
  TextView nightCountLabel;

  @BindView(R.id.nightCount)
  TextView nightCountValue;

  @BindView(R.id.tripCountLabel)
  TextView tripCountLabel;

  @BindView(R.id.tripCount)
  TextView tripCountValue;

  /**
   * Panel for the tapped hotel; it slides in on a marker tap and slides out on map clicks, camera
   * moves and cluster taps.
   */
  @BindView(R.id.tripMapsHotelOverlay)
  View hotelOverlay;

  @BindView(R.id.tripsMapUpcomingStay)
  TextView hotelUpcomingStay;

  @BindView(R.id.tripsMapPreviouslyBooked)
  TextView hotelPreviouslyBooked;

  @BindView(R.id.tripsMapHotelName)
  TextView hotelNameView;

  @BindView(R.id.tripsMapHotelAddress)
  TextView hotelAddressView;

  @BindView(R.id.tripMapViewTrip)
  View viewTripTextView;

  /**
   * Loaded once in onCreate and reused for every show and hide of the hotel panel.
   */
  private Animation slideInAnimation;
  private Animation slideOutAnimation;

  @BindView(R.id.tripsMapRecyclerView)
  RecyclerView cityRecyclerView;

  /**
   * Built in setupCityList only when there are hotel events; otherwise the list has no adapter.
   */
  private CityListAdapter cityAdapter;

  /** Use this to open behavior; it is useful for showing/hiding and detecting current state */
  private BottomSheetBehavior bottomSheetBehavior;

  /**
   * The intent carries no extras, since this screen reads its hotels from the trip manager.
   */
  public static Intent createIntent(final Context context) {
    return new Intent(context, TripMapActivity.class);
  }

  /**
   * Click listener will be responsible for tracking and moving the camera position
   */
  private final class CitySelectionListener implements CityListAdapter.OnCitySelectedListener {

    /**
     * Several locations are fitted into one bounds with 25 px padding, skipping those without
     * coordinates, while a single location is centred at zoom 10. Example: two hotels in one city
     * give bounds around both points; if neither has coordinates, or the list is empty, the camera
     * stays put.
     */
    @Override
    public final void onCitySelected(final List<EventLocation> eventLocations) {
      analytics.trackEvent("app.Itinerary.Map", "Itinerary.Map.Cities");
      CameraUpdate update;
      LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
      if (eventLocations.size() > 1) {
        boolean hasPoint = false;
        for (EventLocation eventLocation : eventLocations) {
          if (eventLocation.getLatLng() != null) {
            boundsBuilder.include(eventLocation.getLatLng());
            hasPoint = true;
          }
        }
        if (!hasPoint) {
          return;
        }
        update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 25);
      } else {
        if (eventLocations.isEmpty() || eventLocations.get(0).getLatLng() == null) {
          return;
        }
        update = CameraUpdateFactory.newLatLngZoom(eventLocations.get(0).getLatLng(), 10.0F);
      }
      googleMap.animateCamera(update);
    }
  }

  /**
   * Sets up the city list panel and the hotel info panel, then requests the map
   *
   * @param savedInstanceState saved state
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trips_map);
    ButterKnife.bind(this);

    setToolbarTitle(getString(R.string.currentPastHotels));

    // Kept so viewInTrips can turn the selected hotel into a trip index.
    tripsResponse = tripManager.trips;

    cityRecyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    cityRecyclerView.setLayoutManager(layoutManager);

    // The recycler itself acts as the bottom sheet; it starts hidden and is opened only by tapping
    // the city count.
    bottomSheetBehavior = BottomSheetBehavior.from(cityRecyclerView);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_bottom);
    slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_out_bottom);

    final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.tripsMap);
    // The map arrives later in onMapReady, so no map work can happen here.
    mapFragment.getMapAsync(this);
  }

  /**
   * Clusters the hotel markers, moves the camera over all hotels and fills the city list and counts
   *
   * @param googleMap the ready map
   */
  @Override
  public final void onMapReady(final GoogleMap googleMap) {
    // Guards against a second callback, which would otherwise add every marker and listener twice.
    if (this.googleMap == null) {
      this.googleMap = googleMap;

      googleMap.getUiSettings().setZoomControlsEnabled(true);
      googleMap.getUiSettings().setMapToolbarEnabled(false);

      // CLUSTERING
      clusterManager = new ClusterManager<>(this, googleMap);
      clusterManager.setRenderer(new ClusterRenderer(googleMap, clusterManager));
      // The cluster manager needs camera-idle events to re-cluster after a zoom or pan, and marker
      // clicks so it can route them to the item and cluster listeners below.
      googleMap.setOnCameraIdleListener(clusterManager);
      googleMap.setOnMarkerClickListener(clusterManager);
      HotelMarkerListener hotelMarkerListener = new HotelMarkerListener();
      clusterManager.setOnClusterItemClickListener(hotelMarkerListener);
      clusterManager.setOnClusterClickListener(hotelMarkerListener);
      googleMap.setOnMapClickListener(hotelMarkerListener);
      // Camera moves are handled apart from camera idle, so the panel hides as soon as the user
      // starts panning.
      googleMap.setOnCameraMoveListener(hotelMarkerListener);
      // END CLUSTERING

      hotelEvents = tripManager.getHotelEvents();

      // With no hotel events nothing is clustered and the camera keeps its default position;
      // setupCityList then leaves the list empty too.
      if (CollectionUtils.isNotEmpty(hotelEvents)) {
        hotelsByLocation = new HashMap<>();
        hotelsByName = new HashMap<>();
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (HotelEvent hotelEvent : hotelEvents) {
          String name = StringUtils.trimToEmpty(hotelEvent.getHotelName());
          List<HotelEvent> hotels;
          LatLng latLng = hotelEvent.getDestination().getLatLng();
          if (latLng != null) {
            // The first event at a coordinate becomes its marker and extends the bounds; later
            // events at the same coordinate only join its list. Example: three stays at one hotel
            // give one marker and one list of three.
            if (hotelsByLocation.containsKey(latLng)) {
              hotels = hotelsByLocation.get(latLng);
            } else {
              hotels = new ArrayList<>();
              hotelsByLocation.put(latLng, hotels);
              clusterManager.addItem(hotelEvent);
              boundsBuilder.include(latLng);
            }
            hotels.add(hotelEvent);
          } else if (CollectionUtils.hasText(name)) {
            if (hotelsByName.containsKey(name)) {
              hotels = hotelsByName.get(name);
            } else {
              hotels = new ArrayList<>();
              hotelsByName.put(name, hotels);
            }
            hotels.add(hotelEvent);
          }
        }

        CameraUpdate update;
        try {
          // A single event is centred at zoom 9 instead of fitted. The test counts all events, not
          // distinct places, so two stays at the same hotel take the bounds path.
          if (hotelEvents.size() == 1) {
            update = CameraUpdateFactory.newLatLngZoom(hotelEvents.get(0).getPosition(), 9.0F);
          } else {
            // Screen width and height are passed as the map size, using the overload that does not
            // need the map to be laid out.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = getResources().getDimensionPixelOffset(R.dimen.padding_map_bounds);

            update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), width, height, padding);
          }
          googleMap.moveCamera(update);
        } catch (IllegalStateException ise) {
          Timber.w("Google tried to move the camera before the map's ready despite this being in a callback.");
        }

        // Clustering runs once all items are added, so the markers appear together.
        clusterManager.cluster();
      }

      // Setup city list view
      setupCityList();
      // Must follow setupCityList, which sets cityCount.
      updateCounts();
    }
  }

  @Override
  protected final void trackScreenView() {
    analytics.trackPageView("app.Itinerary.Map");
  }

  /**
   * Handles clicks on hotels and clusters, and hides the hotel panel on other map interaction
   */
  private final class HotelMarkerListener
          implements GoogleMap.OnMapClickListener, GoogleMap.OnCameraMoveListener,
          ClusterManager.OnClusterItemClickListener, ClusterManager.OnClusterClickListener {
    /**
     * Fills the hotel panel for a single tapped marker. The upcoming-stay line and view-trip
     * button appear only while the stay has not ended. The previously-booked count adds stays at
     * the same coordinates with a past start date to past stays with the same trimmed name that
     * had no coordinates. Example: two past stays at the marker's point plus one name-only past
     * stay show 3; a count of zero hides the line.
     */
    @Override
    public final boolean onClusterItemClick(final ClusterItem clusterItem) {
      HotelEvent hotelEvent = (HotelEvent) clusterItem;

      analytics.trackEvent("app.Itinerary.Map", "Itinerary.Map.Trip");
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

      String title = hotelEvent.getHotelName();
      String snippet = hotelEvent.getDestination().getFullAddress();

      hotelNameView.setText(title);
      hotelAddressView.setText(snippet);

      selectedHotel = hotelEvent;

      if (!hotelEvent.hasEventEnded()) {
        String startDate = DateUtils.formatDateRange(hotelEvent.getStartDate(), hotelEvent.getEndDate(), false);
        String upcomingStay = getString(R.string.tripsMap_upcomingStay, startDate);
        hotelUpcomingStay.setText(upcomingStay);
        hotelUpcomingStay.setVisibility(View.VISIBLE);
        viewTripTextView.setVisibility(View.VISIBLE);
      } else {
        hotelUpcomingStay.setVisibility(View.GONE);
        viewTripTextView.setVisibility(View.GONE);
      }

      int pastStays = 0;
      // This lookup finds a list, because only events with coordinates become cluster items and
      // each was stored under its coordinate.
      List<HotelEvent> sameHotels = hotelsByLocation.get(hotelEvent.getDestination().getLatLng());
      for (HotelEvent sameHotelEvent : sameHotels) {
        pastStays = DateUtils.isInPast(sameHotelEvent.getStartDate()) ? pastStays + 1 : pastStays;
      }

      String hotelKey = StringUtils.trimToEmpty(hotelEvent.getHotelName());
      if (hotelsByName.containsKey(hotelKey)) {
        List<HotelEvent> hotelsWithName = hotelsByName.get(hotelKey);
        for (HotelEvent eventHotel : hotelsWithName) {
          if (DateUtils.isInPast(eventHotel.getStartDate())) {
            pastStays++;
          }
        }
      }

      if (pastStays > 0) {
        String previously = getResources().getQuantityString(R.plurals.previouslyBooked, pastStays, pastStays);
        hotelPreviouslyBooked.setText(previously);
        hotelPreviouslyBooked.setVisibility(View.VISIBLE);
      } else {
        hotelPreviouslyBooked.setVisibility(View.GONE);
      }

      // Animates only when the panel was hidden, so tapping another marker just swaps the text.
      if (hotelOverlay.getVisibility() != View.VISIBLE) {
        hotelOverlay.setVisibility(View.VISIBLE);
        hotelOverlay.startAnimation(slideInAnimation);
      }

      // Consume event
      return true;
    }

    /**
     * The visibility check stops the slide-out from replaying when the panel is already gone.
     */
    @Override
    public final void onMapClick(final LatLng point) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      if (hotelOverlay.getVisibility() != View.GONE) {
        hotelOverlay.startAnimation(slideOutAnimation);
        hotelOverlay.setVisibility(View.GONE);
      }
    }

    /**
     * Zooms to fit every hotel in the tapped cluster, using the shared map padding, then hides the
     * panel. Returning true keeps the map's default marker-click behaviour from running.
     */
    @Override
    public final boolean onClusterClick(final Cluster cluster) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      Collection<HotelEvent> events = cluster.getItems();
      LatLngBounds.Builder builder = LatLngBounds.builder();
      for (HotelEvent event : events) {
        builder.include(event.getPosition());
      }
      int padding = getResources().getDimensionPixelOffset(R.dimen.padding_map_bounds);
      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
      googleMap.animateCamera(cameraUpdate);

      if (hotelOverlay.getVisibility() != View.GONE) {
        hotelOverlay.startAnimation(slideOutAnimation);
        hotelOverlay.setVisibility(View.GONE);
      }
      // Event handled if true returned
      return true;
    }

    /**
     * Runs for every camera change, including the animations started by cluster taps and city
     * picks, so choosing a city in the list also closes the sheet once the camera moves.
     */
    @Override
    public final void onCameraMove() {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      if (hotelOverlay.getVisibility() != View.GONE) {
        hotelOverlay.startAnimation(slideOutAnimation);
        hotelOverlay.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Renders the single hotel markers and the cluster icons
   */
  private final class ClusterRenderer extends DefaultClusterRenderer {
    /**
     * Reused for every cluster icon; its text style, padding and background are set again before
     * each icon is drawn.
     */
    private final IconGenerator iconGenerator = new IconGenerator(TripMapActivity.this);

    ClusterRenderer(final GoogleMap googleMap, final ClusterManager<HotelEvent> clusterManager) {
      super(TripMapActivity.this, googleMap, clusterManager);
    }

    /**
     * Ended stays get the plain pin and stays that have not ended get the blue pin; the marker
     * title is the hotel name.
     */
    @Override
    protected final void onBeforeClusterItemRendered(final ClusterItem clusterItem, final MarkerOptions markerOptions) {
      HotelEvent hotelEvent = (HotelEvent) clusterItem;
      int drawable;
      if (hotelEvent.hasEventEnded()) {
        drawable = R.drawable.single_pin;
      } else {
        drawable = R.drawable.single_pin_blue;
      }

      markerOptions.icon(BitmapDescriptorFactory.fromResource(drawable));
      markerOptions.title(hotelEvent.getHotelName());
    }

    @Override
    protected final boolean shouldRenderAsCluster(final Cluster cluster) {
      // Any group of two or more items is drawn as a cluster icon.
      return cluster.getSize() > 1;
    }

    /**
     * A cluster is blue if any of its hotels has not ended; the loop stops at the first such
     * hotel. The left padding depends on how many digits the count has: 7 uses the one-digit
     * padding, 12 the two-digit one, and 1000 or more the default. The count is then drawn as text
     * on the chosen background.
     */
    @Override
    protected final void onBeforeClusterRendered(final Cluster cluster, final MarkerOptions markerOptions) {
      int bg;
      boolean upcomingStay = false;
      for (HotelEvent hotelEvent : (Collection<HotelEvent>) cluster.getItems()) {
        if (!hotelEvent.hasEventEnded()) {
          upcomingStay = true;
          break;
        }
      }

      if (upcomingStay) {
        bg = R.drawable.cluster_pin_blue;
      } else {
        bg = R.drawable.cluster_pin;
      }

      int paddingLeft, paddingTop, paddingBottom;
      iconGenerator.setTextAppearance(R.style.clusterIconText);
      switch (String.valueOf(cluster.getSize()).length()) {
        case 1:
          paddingLeft = getResources().getDimensionPixelOffset(R.dimen.padding_cluster_one_digit);
          break;
        case 2:
          paddingLeft = getResources().getDimensionPixelOffset(R.dimen.padding_cluster_two_digits);
          break;
        case 3:
          paddingLeft = getResources().getDimensionPixelOffset(R.dimen.padding_cluster_three_digits);
          break;
        default:
          paddingLeft = getResources().getDimensionPixelOffset(R.dimen.padding_cluster_default);
          break;
      }

      paddingTop = getResources().getDimensionPixelOffset(R.dimen.padding_cluster_top);
      paddingBottom = 0;
      iconGenerator.setContentPadding(paddingLeft, paddingTop, 0, paddingBottom);

      iconGenerator.setBackground(ContextCompat.getDrawable(TripMapActivity.this, bg));
      markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(String.valueOf(cluster.getSize()))));
    }
  }

  /**
   * Starts a hotel search for the selected hotel in its city, from today to tomorrow
   */
  @OnClick(R.id.tripMapBookAgain)
  protected void bookAgain() {
    analytics.trackEvent("app.Itinerary.Map", "Itinerary.Map.Trip.BookAgain");
    // The search is placed by the hotel's destination city, not by its coordinates.
    String city = selectedHotel.getDestination().getCity();
    HotelSearchOptions options = new HotelSearchOptions(1, 0, selectedHotel.getHotelName());
    BaseActivity3.launchActivity(this, HotelSearchActivity.createIntent(this, LocalDate.now(), LocalDate.now().plusDays(1),
            Place.placeWithQueryStringType(city, city), options));
  }

  /**
   * Hides the hotel panel at once, without the slide-out animation, and shows the city list as a
   * collapsed sheet.
   */
  @OnClick(R.id.cityCountLayout)
  protected void cityCountClicked() {
    hotelOverlay.setVisibility(View.GONE);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }

  /**
   * Click listener responsible for opening the summary of the trip in which this hotel appears
   */
  @OnClick(R.id.tripMapViewTrip)
  protected void viewInTrips() {
    analytics.trackEvent("app.Itinerary.Map", "Itinerary.Map.Trip.ViewTrip");
    // getGroupIndex gives -1 when the hotel belongs to no trip in the response saved at onCreate;
    // the index is then applied to tripManager.trips as read now.
    int tripPosition = tripsResponse.getGroupIndex(selectedHotel);
    if (tripPosition != -1) {
      Trip trip = tripManager.trips.getTrip(tripPosition);
      // The trip opens in traveler mode when the current user is one of its travelers, otherwise
      // in arranger mode.
      startActivity(TripSummaryActivity.createIntent(this, trip,
              trip.containsTraveler(productSession.getCurrentUserId()) ? TripAccessMode.TRAVELER : TripAccessMode.ARRANGER));
    } else {
      showErrorMessage(getResources().getString(R.string.trips_msg_refreshFailed));
    }
  }

  @Override
  public final ListItemTypes.ListItemType getListItemType() {
    return ListItemTypes.ListItemType.TRIPS;
  }

  /**
   * The trips value is the number of hotel events, not of distinct trips, and nights is the sum
   * over all events. Example: stays of 2 and 3 nights show 5 nights and 2 trips. cityCount stays 0
   * when setupCityList found no events.
   */
  private void updateCounts() {
    int hotelStays = hotelEvents.size();
    int nights = 0;

    for (HotelEvent event : hotelEvents) {
      nights += event.getNumberOfNights();
    }

    nightCountLabel.setText(getResources().getQuantityText(R.plurals.nights, nights));
    nightCountValue.setText(String.valueOf(nights));

    tripCountLabel.setText(getResources().getQuantityText(R.plurals.trips, hotelStays));
    tripCountValue.setText(String.valueOf(hotelStays));

    cityCountLabel.setText(getResources().getQuantityText(R.plurals.cities, cityCount));
    cityCountValue.setText(String.valueOf(cityCount));
  }

  /**
   * Groups destinations by city name, drops repeated equal locations within a city, and gives each
   * group to the adapter as one row. Example: two stays at one hotel plus one stay in another city
   * give two groups and a cityCount of 2. The HashMap returns the rows in no fixed order.
   */
  private void setupCityList() {
    // Transform to map<city, locations>
    if (CollectionUtils.isNotEmpty(hotelEvents)) {
      Map<String, List<EventLocation>> map = new HashMap<>();
      List<EventLocation> locations;
      String city;
      for (HotelEvent event : hotelEvents) {
        EventLocation location = event.getDestination();
        city = location.getCity();
        // This will create a unique list of locations
        if (map.containsKey(city)) {
          List<EventLocation> eventLocations = map.get(city);
          if (!eventLocations.contains(location)) {
            eventLocations.add(location);
          }
        } else {
          locations = new ArrayList<>();
          map.put(city, locations);
          locations.add(location);
        }
      }

      List<List<EventLocation>> cityLocations = new ArrayList<>();
      cityLocations.addAll(map.values());

      cityCount = map.size();
      cityAdapter = new CityListAdapter(cityLocations, new CitySelectionListener());
      cityRecyclerView.setAdapter(cityAdapter);
    }
  }
}
