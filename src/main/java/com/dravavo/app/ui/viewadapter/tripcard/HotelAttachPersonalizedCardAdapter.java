/*
 * Trip card for personalized hotel suggestions. The static findNearbyHotels picks up to three
 * distinct hotel names from hotel events within 30 km of the attach event. The constructor takes a
 * list of names, and bindEvent renders each one, plus a final past-trips entry, as tappable rows
 * under the date range. Row and dismiss taps go through separate listener objects built with this
 * holder. The search button logs a page view, then calls onAttachSelected with no hotel.
 */
package com.dravavo.app.ui.viewadapter.tripcard;

import android.location.Location;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.activity.trips.TripMapActivity;
import com.dravavo.app.entity.event.HotelAttachEvent;
import com.dravavo.app.entity.event.hotel.HotelEvent;
import com.dravavo.app.ui.widget.CardDismissListener;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.util.CollectionUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HotelAttachPersonalizedCardAdapter extends AttachedCardViewHolder {

  /**
   * Must be non-null when bindEvent runs, since its loop iterates the list directly; an empty list
   * leaves only the past-trips row.
   */
  private List<String> hotelNames;

  @BindView(R.id.tripCardHotelAttach_dates)
  TextView dateRange;

  @BindView(R.id.tripCardHotelAttach_dismiss_personalized)
  View dismissHotelPersonalized;

  @BindView(R.id.tripCardHotelAttach_personalized_hotels)
  LinearLayout hotelSuggestionsContainer;

  public HotelAttachPersonalizedCardAdapter(View itemView, List<String> hotelNames, int itemId) {
    super(itemView, itemId);
    this.hotelNames = hotelNames;
  }

  /**
   * Inflated with a null parent, so layout_* attributes on the item layout's root are ignored. The
   * cast requires that root to be a TextView.
   */
  private TextView createHotelItemView(String hotelName) {
    TextView hotelItemView =
        (TextView) LayoutInflater.from(context).inflate(R.layout.widget_tripcard_hotelattach_hotel_item, null);
    hotelItemView.setText(hotelName);

    return hotelItemView;
  }

  @OnClick(R.id.tripCardHotelAttach_search_hotels)
  void onHotelAttachSearchHotelClicked() {
    AnalyticsTracker.trackPage("app.Itinerary.TripSummary","Itinerary.TripSummary.PersonalizedHotelAttach");
    onAttachSelected(null);
  }

  /**
   * Returns null only when CollectionUtils.isEmpty holds for hotelEvents or hotelAttachEvent is
   * null; otherwise it returns a list, which may be empty.
   */
  @Nullable
  public static List<String> findNearbyHotels(List<HotelEvent> hotelEvents, final HotelAttachEvent hotelAttachEvent) {
    if (CollectionUtils.isEmpty(hotelEvents) || hotelAttachEvent == null) {
      return null;
    }
    else {
      // A zero latitude or zero longitude counts as missing, so such an event matches no hotels
      // and the result is an empty list.
      boolean hasEventLocationData = hotelAttachEvent.getLatitude() != 0 && hotelAttachEvent.getLongitude() != 0;

      //collect at most 3 hotel names within 30 km of the event
      Set<String> foundHotelNames = new HashSet<>(3);
      for (HotelEvent hotelEvent : hotelEvents) {
        // Location.distanceBetween writes the distance in meters into element 0 of this array.
        float[] distance = new float[1];
        LatLng latLng = hotelEvent.getTransitEndLocation();
        String hotelName = hotelEvent.getHotelName();

        if (latLng != null && hasEventLocationData) {
          Location.distanceBetween(latLng.latitude, latLng.longitude, hotelAttachEvent.getLatitude(), hotelAttachEvent.getLongitude(), distance);

          // 30000 meters is the 30 km radius: a hotel 12 km away is added, while one at 45 km is
          // skipped.
          if (distance[0] < 30000) {
            foundHotelNames.add(hotelName);
          }
        }

        // The set ignores repeated names, so a hotel seen twice counts once. The loop ends early
        // only after three distinct names, otherwise at the end of hotelEvents.
        if (foundHotelNames.size() == 3) {
          break;
        }
      }

      // Order follows HashSet iteration, not the order of hotelEvents.
      return new ArrayList<>(foundHotelNames);
    }
  }

  @Override
  public final void bindEvent(HotelAttachEvent hotelAttachEvent) {
    // The superclass call runs first, before the inherited event and context are read below.
    super.bindEvent(hotelAttachEvent);

    dateRange.setText(DateUtils.formatDateRange(event.getStartDate(), event.getEndDate(), false));

    // Each row gets its own listener carrying that row's hotel name.
    for (String hotelName : hotelNames) {
      TextView hotelItemView = createHotelItemView(hotelName);
      hotelItemView.setOnClickListener(new HotelSuggestionClickListener(this, hotelName));
      hotelSuggestionsContainer.addView(hotelItemView);
    }

    //Past trips view item
    TextView pastTripView = createHotelItemView(
        context.getString(R.string.tripactions_action_seeAllPastTrips));
    // Added after the loop, so the past-trips row always follows every hotel row this call adds.
    pastTripView.setOnClickListener(new SeeAllPastTripsClickListener(this));
    hotelSuggestionsContainer.addView(pastTripView);
  }

  @Override
  public final void setDismissListener(final CardDismissListener transitCard) {
    // Replaces any earlier listener on the dismiss view.
    dismissHotelPersonalized.setOnClickListener(
        new PersonalizedDismissClickListener(this, transitCard));
  }

  /**
   * Logs both an event and a page view, then passes the chosen name to onAttachSelected, unlike
   * the search button, which passes null.
   */
  final void onPastTripPressed(String hotelSelected) {
    AnalyticsTracker.trackEvent("Hotel Attach - Pressed");
    AnalyticsTracker.trackPage("app.Itinerary.TripSummary","Itinerary.TripSummary.PersonalizedHotelAttach.PastTrip");
    onAttachSelected(hotelSelected);
  }

  /**
   * Opens the trip map through BaseActivity3.open rather than calling onAttachSelected.
   */
  final void onTripMapClicked() {
    AnalyticsTracker.trackEvent("Hotel Attach - Pressed");
    AnalyticsTracker.trackPage("app.Itinerary.TripSummary","Itinerary.TripSummary.PersonalizedHotelAttach.TripMap");
    BaseActivity3.open(context, TripMapActivity.createIntent(context));
  }
}
