/*
 * Shows a trip's hotel stays on a map, with clustered markers, a bottom-sheet list of cities, an
 * info card for the tapped stay, and a summary of night, stay and city counts. onCreate binds
 * every view by id, wires the buttons and asks the map fragment for its map, and onMapReady then
 * does the rest. onMapReady configures the map, registers one TripMapCallbacks object for all
 * clicks, and groups the stays into staysByLocation and staysByName. onClusterItemClick later
 * reads those two maps, so it depends on onMapReady having run first. TripClusterRenderer draws
 * single-stay and multi-stay markers.
 */
package com.dravavo.app.trips.list;

import dates.DateUtils;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcompat.CompatActivity;

import binding.ViewFinder;

import camera.CameraChange;

import clicks.ClickDispatcher;
import clicks.ClickRelay;
import clicks.ClickRouter;

import clustering.ClusterPoint;
import clustering.MarkerClusterer;
import clustering.PointGroup;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseNavigationActivity;
import com.dravavo.app.trips.model.response.TripsResponse;
import com.dravavo.app.trips.model.response.event.EventLocation;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.CommonUtils;

import compat.ContextResources;

import delegates.MapDelegate;
import delegates.SettingsDelegate;

import icons.MarkerIcons;

import injection.ActivityInjector;
import injection.ActivityInjectorImpl;
import injection.AppComponentImpl;

import instrumentation.lifecycle.ActivityLifecycleHooks;
import instrumentation.strings.StringTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import logging.AppLog;

import maps.InfoWindowClickBridge;
import maps.MapController;
import maps.MapReadyListener;
import maps.MapSettings;

import markers.MarkerIconBuilder;

import navigation.NavigationController;

import rendering.ClusterMarkerRenderer;

import shared.data.api.trips.model.response.event.hotel.HotelStay;

import databinding.TripMapBinding;
import databinding.ContentBinding;
import databinding.SheetBinding;

import text.Strings;

public class TripMapActivity extends BaseNavigationActivity implements MapReadyListener
{
	public static final int INITIAL_INDEX = 0;

	public TripMapBinding binding;
	public SheetBinding sheetBinding;
	public TripsResponse tripsResponse;
	public MapController map;
	public ArrayList<HotelStay> hotelStays;
	public Animation showAnimation;
	public Animation hideAnimation;

	public BottomSheetBehavior bottomSheet;

	public MarkerClusterer<HotelStay> clusterManager;
	/**
	 * One list per distinct coordinate, filled in onMapReady; only the first stay seen at each
	 * coordinate is added to the clusterer, so each key matches exactly one marker item.
	 */
	public HashMap<LatLng, List<HotelStay>> staysByLocation;
	/**
	 * Stays whose destination has no coordinates, keyed by normalized hotel name; stays with
	 * neither coordinates nor name text appear in neither map.
	 */
	public HashMap<String, List<HotelStay>> staysByName;
	/**
	 * Number of distinct destination city keys, set in onMapReady; it stays 0 when there are no
	 * stays.
	 */
	public int cityCount;
	/**
	 * The stay whose marker was tapped last, set in onClusterItemClick.
	 */
	public HotelStay selectedHotel;

	@Override
	public final void attachDelegate(final ActivityInjector delegate)
	{
		// The cast requires the injector to be an ActivityInjectorImpl; any other implementation
		// fails here with ClassCastException.
		final AppComponentImpl component = ((ActivityInjectorImpl)delegate).appComponent;
		analyticsTracker = component.analyticsTrackerProvider.get();
		userSession = component.userSessionProvider.get();
		appConfig = component.appConfigProvider.get();
		featureToggles = component.featureTogglesProvider.get();
		appPreferences = component.appPreferencesProvider.get();
		apiClient = component.apiClientProvider.get();
		eventBus = component.eventBusProvider.get();
		localeManager = component.localeManagerProvider.get();
		authManager = component.authManagerProvider.get();
		accountManager = component.accountManagerProvider.get();
		navigationController = (NavigationController)component.navigationControllerProvider.get();
		permissionManager = component.permissionManagerProvider.get();
		pushManager = component.pushManagerProvider.get();
		// apiClient and navigationApiClient both come from the same apiClientProvider.
		navigationApiClient = component.apiClientProvider.get();
		dateFormatter = component.dateFormatterProvider.get();
		deepLinkHandler = component.deepLinkHandlerProvider.get();
		menuBuilder = AppComponentImpl.createMenuBuilder(component);
		connectivityMonitor = component.connectivityMonitorProvider.get();
		resourceLoader = component.resourceLoaderProvider.get();
		tripCache = component.tripCacheProvider.get();
	}

	@Override
	public final int getNavigationItemId()
	{
		return 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The lifecycle hook runs before super.onCreate, and the same order is kept in onPause and
		// onResume.
		ActivityLifecycleHooks.onCreate(this, savedInstanceState);
		super.onCreate(savedInstanceState);
		final View inflate = getLayoutInflater().inflate(2131624016, null, false);
		int id = 2131429082;
		// Container for the info-card views; if it is null, control drops straight to the last
		// throw, which reports the initial id.
		final View viewById = ViewFinder.findChildViewById(inflate, 2131429082);
		final String missingViewMessage = StringTable.get("43715");
		// a missing child view is reported by its own id, a missing top-level view by the id set before leaving the block
		missingView:
		{
			if(viewById != null)
			{
				// sheetId always holds the id looked up last, so the throw after this block names
				// the missing view; e.g. a missing txt_hotel_count is reported by that id's
				// resource name.
				int sheetId = R.id.TMC_O_Dravavo_Module_Map__TotalCities;
				final TextView textView4 = (TextView)ViewFinder.findChildViewById(viewById, sheetId);
				if(textView4 != null)
				{
					sheetId = R.id.TMC_O_Dravavo_Module_Map__CityCount;
					final TextView textView5 = (TextView)ViewFinder.findChildViewById(viewById, sheetId);
					if(textView5 != null)
					{
						sheetId = R.id.txt_total_hotel;
						final TextView textView6 = (TextView)ViewFinder.findChildViewById(viewById, sheetId);
						if(textView6 != null)
						{
							sheetId = R.id.txt_hotel_count;
							final TextView textView7 = (TextView)ViewFinder.findChildViewById(viewById, sheetId);
							if(textView7 != null)
							{
								sheetId = R.id.txt_total_nights;
								final TextView textView8 = (TextView)ViewFinder.findChildViewById(viewById, sheetId);
								if(textView8 != null)
								{
									sheetId = R.id.txt_night_count;
									final TextView textView9 = (TextView)ViewFinder.findChildViewById(viewById, sheetId);
									if(textView9 != null)
									{
										// Built only once all six sheet views have been found.
										final SheetBinding sheet = new SheetBinding((RelativeLayout)viewById, textView4, textView5, textView6, textView7, textView8, textView9);
										final View viewById2 = ViewFinder.findChildViewById(inflate, 2131429087);
										if(viewById2 != null)
										{
											// contentId plays the same role as sheetId for the
											// content views, feeding the throw that follows them.
											int contentId = R.id.TMC_O_Dravavo_Desc_ViewDetails;
											final TextView textView10 = (TextView)ViewFinder.findChildViewById(viewById2, contentId);
											if(textView10 != null)
											{
												contentId = R.id.TMC_O_Dravavo_Desc_ViewStays;
												final TextView textView11 = (TextView)ViewFinder.findChildViewById(viewById2, contentId);
												if(textView11 != null)
												{
													contentId = R.id.btn_view_details_location;
													final LinearLayout linearLayout4 = (LinearLayout)ViewFinder.findChildViewById(viewById2, contentId);
													if(linearLayout4 != null)
													{
														contentId = R.id.txt_check_in_date;
														final TextView textView12 = (TextView)ViewFinder.findChildViewById(viewById2, contentId);
														if(textView12 != null)
														{
															contentId = R.id.txt_checkin_time;
															final TextView textView13 = (TextView)ViewFinder.findChildViewById(viewById2, contentId);
															if(textView13 != null)
															{
																contentId = R.id.txt_price_headder;
																final TextView textView14 = (TextView)ViewFinder.findChildViewById(viewById2, contentId);
																if(textView14 != null)
																{
																	contentId = R.id.txt_price_text;
																	final TextView textView15 = (TextView)ViewFinder.findChildViewById(viewById2, contentId);
																	if(textView15 != null)
																	{
																		final ContentBinding content = new ContentBinding((LinearLayout)viewById2, textView10, textView11, linearLayout4, textView12, textView13, textView14, textView15);
																		final RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(inflate, 2131429102);
																		if(recyclerView != null)
																		{
																			// The inflated layout root must be a
																			// CoordinatorLayout, or this cast fails.
																			final CoordinatorLayout root = (CoordinatorLayout)inflate;
																			this.binding = new TripMapBinding(root, sheet, content, recyclerView);
																			this.setContentView(root);
																			this.sheetBinding = this.binding.infoCard;
																			this.setTitleDelayed(this.getString(2132017348));
																			// The trip data is read from dateFormatter, which is
																			// injected in attachDelegate.
																			this.tripsResponse = this.dateFormatter.tripsResponse;
																			this.binding.cityList.setHasFixedSize(true);
																			final LinearLayoutManager layoutManager = new LinearLayoutManager(1);
																			this.binding.cityList.setLayoutManager(layoutManager);
																			(this.bottomSheet = BottomSheetBehavior.from(this.binding.cityList)).setState(5);
																			this.showAnimation = AnimationUtils.loadAnimation(this, 2130771984);
																			this.hideAnimation = AnimationUtils.loadAnimation(this, 2130771988);
																			this.sheetBinding.openAction.setOnClickListener(new ClickDispatcher(this, 3));
																			this.binding.summary.summaryButton.setOnClickListener(new ClickRouter(this, 5));
																			this.sheetBinding.tripAction.setOnClickListener(new ClickRelay(this, 6));
																			((SupportMapFragment)this.getSupportFragmentManager().findFragmentById(R.id.map)).u2(this);
																			// Success path; the throws below are reached only
																			// when a lookup returns null.
																			return;
																		}
																		// The id is recorded before leaving the labelled
																		// block so that the final throw names the missing
																		// list view.
																		id = 2131429102;
																		break missingView;
																	}
																}
															}
														}
													}
												}
											}
											throw new NullPointerException(missingViewMessage.concat(viewById2.getResources().getResourceName(contentId)));
										}
										id = 2131429087;
										break missingView;
									}
								}
							}
						}
					}
				}
				throw new NullPointerException(missingViewMessage.concat(viewById.getResources().getResourceName(sheetId)));
			}
		}
		// Reached by break or by a null sheet container, with id naming whichever top-level view
		// was missing.
		throw new NullPointerException(missingViewMessage.concat(inflate.getResources().getResourceName(id)));
	}

	@Override
	public void onPause()
	{
		ActivityLifecycleHooks.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume()
	{
		ActivityLifecycleHooks.onResume(this);
		super.onResume();
	}

	@Override
	public final void onMapReady(final MapController googleMap)
	{
		// The map callback can arrive more than once; this guard keeps the setup and listener
		// registration to one run.
		if(this.map != null)
		{
			return;
		}
		this.map = googleMap;
		final MapSettings settings = googleMap.getSettings();
		try
		{
			((SettingsDelegate)settings.delegate).disableMapToolbar();
		}
		catch(RemoteException cause)
		{
			// The checked RemoteException from the settings delegate is rethrown as the unchecked
			// RuntimeRemoteException, and the same is done for each delegate call below.
			throw new RuntimeRemoteException(cause);
		}
		final MapSettings settings2 = this.map.getSettings();
		try
		{
			((SettingsDelegate)settings2.delegate).disableZoomControls();
		}
		catch(RemoteException cause)
		{
			throw new RuntimeRemoteException(cause);
		}
		(this.clusterManager = new MarkerClusterer<>(this, this.map)).setRenderer(new TripClusterRenderer(googleMap, this.clusterManager));
		// The clusterer, not the activity, receives camera-idle and marker-click events, and it
		// forwards clicks to the listeners set next.
		this.map.setOnCameraIdleListener(this.clusterManager);
		this.map.setOnMarkerClickListener(this.clusterManager);
		final TripMapCallbacks clickListener = new TripMapCallbacks();
		final MarkerClusterer<HotelStay> manager = this.clusterManager;
		// The same callbacks object is set on both the manager and its renderer, for both cluster
		// clicks and item clicks.
		manager.clusterClickListener = clickListener;
		final ClusterMarkerRenderer renderer = (ClusterMarkerRenderer)manager.renderer;
		renderer.clusterClickListener = clickListener;
		manager.itemClickListener = clickListener;
		renderer.itemClickListener = clickListener;
		final MapDelegate mapDelegate = this.map.delegate;
		try
		{
			// Info-window clicks reach the same callbacks object through the bridge.
			mapDelegate.setInfoWindowClickListener(new InfoWindowClickBridge(clickListener));
		}
		catch(RemoteException cause)
		{
			throw new RuntimeRemoteException(cause);
		}
		this.map.setOnMapClickListener(clickListener);
		this.hotelStays = this.dateFormatter.getHotelStays();
		if(CommonUtils.hasItems(this.hotelStays))
		{
			this.staysByLocation = new HashMap<LatLng, List<HotelStay>>();
			this.staysByName = new HashMap<String, List<HotelStay>>();
			final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
			// Example: s1 and s2 at coordinate A, and s3 with no coordinates named "Grand". This
			// gives staysByLocation {A: [s1, s2]}, with only s1 added to the clusterer and the
			// bounds, and staysByName {normalize("Grand"): [s3]}.
			for(final HotelStay hotelStay : this.hotelStays)
			{
				final String nameKey = Strings.normalize(hotelStay.getHotelName());
				final LatLng latLng = hotelStay.getDestination().getLatLng();
				if(latLng != null)
				{
					List<HotelStay> list;
					// The grouping relies on LatLng value equality, so stays with identical
					// coordinates share one key.
					if(this.staysByLocation.containsKey(latLng))
					{
						list = this.staysByLocation.get(latLng);
					}
					else
					{
						list = new ArrayList<HotelStay>();
						this.staysByLocation.put(latLng, list);
						this.clusterManager.addItem(hotelStay);
						boundsBuilder.include(latLng);
					}
					list.add(hotelStay);
				}
				else if(CommonUtils.hasText(nameKey))
				{
					// stays without coordinates are grouped by their hotel name
					List<HotelStay> list2;
					if(this.staysByName.containsKey(nameKey))
					{
						list2 = this.staysByName.get(nameKey);
					}
					else
					{
						list2 = new ArrayList<HotelStay>();
						this.staysByName.put(nameKey, list2);
					}
					list2.add(hotelStay);
				}
			}
			// When no stay has coordinates, the bounds builder has no points, and
			// LatLngBounds.Builder.build throws IllegalStateException. The camera is then left
			// unmoved, the error is only logged, and clustering still runs.
			try
			{
				CameraChange cameraChange;
				// A trip with a single stay zooms to that stay at level 9. Otherwise the camera
				// fits the bounds of all marker coordinates inside the screen size, less the
				// padding offset.
				if(this.hotelStays.size() == 1)
				{
					cameraChange = CommonUtils.zoomTo(this.hotelStays.get(0).getPosition(), 9.0f);
				}
				else
				{
					final int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
					final int heightPixels = this.getResources().getDisplayMetrics().heightPixels;
					final int dimensionPixelOffset = this.getResources().getDimensionPixelOffset(2131166846);
					cameraChange = CommonUtils.fitBoundsInView(boundsBuilder.build(), widthPixels, heightPixels, dimensionPixelOffset);
				}
				this.map.moveCamera(cameraChange);
			}
			catch(IllegalStateException ex)
			{
				AppLog.tree.log(StringTable.get("43714"), new Object[0]);
			}
			// Clustering runs after every item has been added.
			this.clusterManager.cluster();
		}
		if(CommonUtils.hasItems(this.hotelStays))
		{
			// Destinations are grouped by city string; a null city also forms its own key, since
			// HashMap allows it.
			final HashMap<String, List<EventLocation>> hashMap = new HashMap<String, List<EventLocation>>();
			final Iterator<HotelStay> iterator2 = this.hotelStays.iterator();
			while(iterator2.hasNext())
			{
				final EventLocation destination = iterator2.next().getDestination();
				final String city = destination.getCity();
				List<EventLocation> list3;
				if(hashMap.containsKey(city))
				{
					list3 = hashMap.get(city);
					// Equal destinations appear once per city. Example: two stays at the same
					// Paris destination and one in Lyon give two keys, so cityCount is 2, and the
					// Paris list holds one location.
					if(!list3.contains(destination))
					{
						list3.add(destination);
					}
				}
				else
				{
					list3 = new ArrayList<EventLocation>();
					hashMap.put(city, list3);
					list3.add(destination);
				}
			}
			final ArrayList<List<EventLocation>> list4 = new ArrayList<List<EventLocation>>();
			// The adapter gets the city groups in HashMap iteration order, which is unspecified.
			list4.addAll(hashMap.values());
			this.cityCount = hashMap.size();
			this.binding.cityList.setAdapter(new CityStaysAdapter(list4, new ListItemClickListener()));
		}
		// The summary counts every stay, including those left out of both grouping maps. Example:
		// stays of 2 and 3 nights give n = 5 and size = 2, and each label takes its plural form
		// from its count.
		final int size = this.hotelStays.size();
		int n = 0;
		final Iterator<HotelStay> iterator3 = this.hotelStays.iterator();
		while(iterator3.hasNext())
		{
			n += iterator3.next().getNumberOfNights();
		}
		this.binding.summary.nightLabel.setText(this.getResources().getQuantityText(2131886105, n));
		this.binding.summary.nightCount.setText(String.valueOf(n));
		this.binding.summary.stayLabel.setText(this.getResources().getQuantityText(2131886120, size));
		this.binding.summary.stayCount.setText(String.valueOf(size));
		this.binding.summary.cityLabel.setText(this.getResources().getQuantityText(2131886083, this.cityCount));
		this.binding.summary.cityCount.setText(String.valueOf(this.cityCount));
	}

	/**
	 * Plays the hide animation only when the card is not already GONE (8), so repeated calls don't
	 * replay it.
	 */
	public static void hideInfoCard(final TripMapActivity tripMapActivity)
	{
		if(tripMapActivity.sheetBinding.root.getVisibility() != 8)
		{
			tripMapActivity.sheetBinding.root.startAnimation(tripMapActivity.hideAnimation);
			tripMapActivity.sheetBinding.root.setVisibility(8);
		}
	}

	/**
	 * Passed to CityStaysAdapter when the city list is built in onMapReady.
	 */
	public final class ListItemClickListener implements CityStaysAdapter.Listener
	{
	}

	/**
	 * A single instance is registered for cluster clicks, item clicks, map clicks and info-window
	 * clicks.
	 */
	public final class TripMapCallbacks implements MarkerClusterer.OnClusterClickListener, MarkerClusterer.OnClusterItemClickListener<HotelStay>, MapController.OnMapClickListener, MapController.OnInfoWindowClickListener
	{
		@Override
		public final void onClusterClick(final PointGroup cluster) {
			// Hides the city sheet, animates the camera to fit every stay in the tapped cluster
			// with the same padding as the first fit, then hides the info card.
			TripMapActivity.this.bottomSheet.setState(5);
			final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
			final Iterator<HotelStay> iterator = cluster.getItems().iterator();
			while (iterator.hasNext()) {
				boundsBuilder.include(iterator.next().getPosition());
			}
			final int dimensionPixelOffset = TripMapActivity.this.getResources().getDimensionPixelOffset(2131166846);
			TripMapActivity.this.map.animateCamera(CommonUtils.fitBounds(boundsBuilder.build(), dimensionPixelOffset));
			TripMapActivity.hideInfoCard(TripMapActivity.this);
		}

		@Override
		public final void onClusterItemClick(final ClusterPoint item) {
			// Items come only from the clusterer filled in onMapReady, so each one is a HotelStay.
			final HotelStay hotelStay = (HotelStay)item;
			TripMapActivity.this.analyticsTracker.trackEvent(StringTable.get("46176"), StringTable.get("46177"));
			TripMapActivity.this.bottomSheet.setState(5);
			final String hotelName = hotelStay.getHotelName();
			final String fullAddress = hotelStay.getDestination().getFullAddress();
			TripMapActivity.this.sheetBinding.nameText.setText(hotelName);
			TripMapActivity.this.sheetBinding.addressText.setText(fullAddress);
			TripMapActivity.this.selectedHotel = hotelStay;
			// The date range and the trip action are shown only for stays that have not ended;
			// ended stays hide both (GONE, 8).
			if (!hotelStay.hasEventEnded()) {
				final String string = TripMapActivity.this.getString(2132018505, new Object[] { DateUtils.formatDateRange(hotelStay.getStartDate(), hotelStay.getEndDate(), false) });
				TripMapActivity.this.sheetBinding.datesText.setText(string);
				TripMapActivity.this.sheetBinding.datesText.setVisibility(0);
				TripMapActivity.this.sheetBinding.tripAction.setVisibility(0);
			}
			else {
				TripMapActivity.this.sheetBinding.datesText.setVisibility(8);
				TripMapActivity.this.sheetBinding.tripAction.setVisibility(8);
			}
			// Counts upcoming stays for the card: stays at the same coordinates whose start is in
			// the future, plus future stays with the same normalized name that have no
			// coordinates. The tapped stay counts too if it starts in the future.
			int n = 0;
			// This lookup finds a list because every marker item was added under its own
			// coordinate key in onMapReady.
			final Iterator<HotelStay> iterator6 = TripMapActivity.this.staysByLocation.get(hotelStay.getDestination().getLatLng()).iterator();
			while (iterator6.hasNext()) {
				if (DateUtils.isInFuture(iterator6.next().getStartDate())) {
					++n;
				}
			}
			final String nameKey = Strings.normalize(hotelStay.getHotelName());
			if (TripMapActivity.this.staysByName.containsKey(nameKey)) {
				final Iterator<HotelStay> iterator7 = TripMapActivity.this.staysByName.get(nameKey).iterator();
				while (iterator7.hasNext()) {
					if (DateUtils.isInFuture(iterator7.next().getStartDate())) {
						++n;
					}
				}
			}
			// Example: the coordinate list holds one future stay and the name list another, so n =
			// 2 and the plural string is formatted with 2.
			if (n > 0) {
				final String quantityString = TripMapActivity.this.getResources().getQuantityString(2131886112, n, new Object[] { n });
				TripMapActivity.this.sheetBinding.upcomingText.setText(quantityString);
				TripMapActivity.this.sheetBinding.upcomingText.setVisibility(0);
			}
			else {
				TripMapActivity.this.sheetBinding.upcomingText.setVisibility(8);
			}
			// The show animation plays only when the card is not already VISIBLE (0).
			if (TripMapActivity.this.sheetBinding.root.getVisibility() != 0) {
				TripMapActivity.this.sheetBinding.root.setVisibility(0);
				TripMapActivity.this.sheetBinding.root.startAnimation(TripMapActivity.this.showAnimation);
			}
		}

		@Override
		public final void onMapClick() {
			// A tap on empty map closes both the city sheet and the info card.
			TripMapActivity.this.bottomSheet.setState(5);
			TripMapActivity.hideInfoCard(TripMapActivity.this);
		}
	}

	public final class TripClusterRenderer extends ClusterMarkerRenderer
	{
		public final MarkerIconBuilder iconView = new MarkerIconBuilder(TripMapActivity.this);

		public TripClusterRenderer(final MapController googleMap, final MarkerClusterer<HotelStay> manager) {
			super(TripMapActivity.this, googleMap, manager);
		}

		@Override
		public final void onBeforeClusterItemRendered(final ClusterPoint item, final MarkerOptions markerOptions)
		{
			final HotelStay hotelStay = (HotelStay)item;
			// Ended stays and stays that have not ended get different icon resources.
			markerOptions.K = MarkerIcons.fromResource(hotelStay.hasEventEnded() ? 2131231587 : 2131231588);
			markerOptions.I = hotelStay.getHotelName();
		}

		@Override
		public final void onBeforeClusterRendered(final PointGroup cluster, final MarkerOptions markerOptions)
		{
			// Picks the second background as soon as any stay in the cluster has not ended; if
			// every stay has ended, the first is used.
			final Iterator iterator = cluster.getItems().iterator();
			int background;
			while(true)
			{
				if(!iterator.hasNext())
				{
					background = 2131230887;
					break;
				}
				if(!((HotelStay)iterator.next()).hasEventEnded())
				{
					background = 2131230888;
					break;
				}
			}
			final MarkerIconBuilder iconBuilder = this.iconView;
			final TextView textView = iconBuilder.textView;
			if(textView != null)
			{
				textView.setTextAppearance(iconBuilder.context, 2132084356);
			}
			// Example: a cluster of 7 has 1 digit, 42 has 2 and 150 has 3, each with its own left
			// offset; 1000 or more falls through to the last offset.
			final int length = String.valueOf(cluster.getSize()).length();
			final CompatActivity activity = TripMapActivity.this;
			// the left padding depends on how many digits the cluster size has
			final int leftPadding = length != 1
					? length != 2
					? length != 3 ? activity.getResources().getDimensionPixelOffset(2131166840)
					: activity.getResources().getDimensionPixelOffset(2131166842)
					: activity.getResources().getDimensionPixelOffset(2131166844)
					: activity.getResources().getDimensionPixelOffset(2131166841);
			// The top padding is the same whatever the digit count.
			final int topPadding = activity.getResources().getDimensionPixelOffset(2131166843);
			iconBuilder.container.setPadding(leftPadding, topPadding, 0, 0);
			// reads a static field, which initialises ContextResources before its drawable lookup
			final Object lock = ContextResources.LOCK;
			iconBuilder.setBackground(ContextResources.Impl.getDrawable(activity, background));
			// The count text is set before makeIcon, so the bitmap shows the current cluster size.
			final String countText = String.valueOf(cluster.getSize());
			final TextView countView = iconBuilder.textView;
			if(countView != null)
			{
				countView.setText(countText);
			}
			markerOptions.K = MarkerIcons.fromBitmap(iconBuilder.makeIcon());
		}

		/**
		 * A group of one is drawn as a single-stay marker. Each coordinate appears once in the
		 * clusterer, so a cluster always spans several distinct coordinates.
		 */
		@Override
		public final boolean shouldRenderAsCluster(final PointGroup cluster) {
			return cluster.getSize() > 1;
		}
	}
}
