package com.dravavo.app.service;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;

import com.adobe.mobile.Config;
import com.adobe.mobile.DataListenerHandheld;
import com.crashlytics.android.Crashlytics;
import com.dravavo.app.activity.AssistMeActivity;
import com.dravavo.app.activity.DeepLinkRouterActivity;
import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.manager.AgentAssistManager;
import com.dravavo.app.manager.AnalyticsManager;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.ConfigManager;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.util.IntentUtil;
import com.dravavo.app.util.MapsIntentBuilder;
import com.dravavo.app.util.UrlBuilder;
import com.dravavo.common.model.WearEvent;
import com.dravavo.common.model.WearTrips;
import com.dravavo.common.model.WearableBuildInfo;
import com.dravavo.common.model.action.DirectionsAction;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.wear.BaseListenerService;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

import java.io.IOException;

/**
 * Bridges the phone app and a connected wearable, turning watch messages into activities and
 * pushing trip and assist state into a shared data item.
 */
public class MessageUpdateService extends BaseListenerService {

  protected TripManager tripManager;
  protected AuthManager authManager;
  protected ConfigManager configManager;
  protected AgentAssistManager assistManager;
  protected AnalyticsManager analyticsManager;
  private boolean stopSelfWhenDone;

  private PutDataMapRequest dataMapRequest;
  private DataMap dataMap;

  /**
   * Injection happens in the constructor, so the managers are set before onCreate uses them.
   */
  public MessageUpdateService() {
    super();
    DravavoApplication.getComponent().getServiceComponent().inject(this);
    // One data item path is reused for every send, and the timestamp makes each put differ so the
    // data layer sees a change even when the content is the same.
    dataMapRequest = PutDataMapRequest.create("/data_fetch_data_on_launch");
    dataMap = dataMapRequest.getDataMap();
    dataMap.putLong("dataTimeStamp", System.currentTimeMillis());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate() {
    super.onCreate();
    {
      // Explicitly setting the application context for Analytics
      Config.setContext(this.getApplicationContext());
      // When the service starts before the application has initialized, the managers it depends on
      // are initialized here instead.
      if (!DravavoApplication.isInitialized()) {
        authManager.initialize();
        configManager.initialize();
        analyticsManager.initialize();
        tripManager.initialize();
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent means the service was restarted without work, so it just stops.
    if (intent != null) {
      String tripDataResult = intent.getStringExtra("extraTripDataResult");
      // Trips are only stored when the manager actually holds data, even if the fetch was reported
      // successful.
      if ("tripDataAvailable".equals(tripDataResult) && tripManager.hasTripData()) {
        // If the trip data fetch is successful, store the trips for the wearable
        storeWearTrips(tripManager.getWearTrips(this));
      } else if ("noTripData".equals(tripDataResult)) {
        // A null argument leaves any previously stored trips in the data map unchanged.
        storeWearTrips(null);
      }
      // We only want to stop the service when we store data in the DataApi or no data was retrieved
      stopSelfWhenDone = true;
      sendCallBackState();
      sendDataToNodes();
    } else {
      stopSelf();
    }

    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onDataChanged(DataEventBuffer dataEventBuffer) {
    DataListenerHandheld.onDataChanged(dataEventBuffer, googleApiClient, this); // Using the DataListenerHandheld.onDataChanged method
                                                                  // defined in the library.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onMessageReceived(final MessageEvent messageEvent) {
    Timber.d("Wear message received: " + messageEvent.getPath());
    String message = messageEvent.getPath();
    byte[] data = messageEvent.getData();
    switch (message) {
    // Callback from watch
      case "/message_launch_app":
        launchDeepLinkRouter();
        break;
      case "/message_launch_assist":
        if (authManager.isLoggedIn()) {
          // Launch assist me
          Intent assistIntent = new Intent(this, AssistMeActivity.class);
          assistIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(assistIntent);
        } else {
          launchDeepLinkRouter();
        }
        break;
      case "/message_launch_trips":
        try {
          // A null event opens the trip list, while a non-null one opens that trip's summary.
          WearEvent wearEvent = BundleUtils.deserialize(data, WearEvent.class);
          if (authManager.isLoggedIn()) {
            Intent tripsIntent = new Intent(this, TripListActivity.class);
            // If they have tapped on a trip item then open that trip
            if (wearEvent != null) {
              tripsIntent = TripSummaryActivity.createIntent(this, wearEvent.getType(), wearEvent.getBookingReference(),
                  authManager.currentUser().getUserId(), TripAccessMode.TRAVELER);
            }
            tripsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tripsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(tripsIntent);
          } else {
            launchDeepLinkRouter();
          }
        } catch (IOException ioException) {
          Timber.i(ioException, "unable to parse wear trips from byte array");
        }
        break;
      case "/message_launch_uber":
        try {
          DirectionsAction directionsAction = BundleUtils.deserialize(data, DirectionsAction.class);
          // The directions payload is used for the dropoff point; if no app handles the uber
          // scheme, Uber's web page is opened instead.
          UrlBuilder urlBuilder =
              new UrlBuilder("uber://").addParam("client_id", "YOUR_UBER_CLIENT_ID").addParam("action",
                  "setPickup").addParam("dropoff[latitude]", directionsAction.getLatitude())
              .addParam("dropoff[longitude]", directionsAction.getLongitude()).addParam("dropoff[nickname]",
                  directionsAction.getLabel());
          String uberUrl = urlBuilder.uri.toString();
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uberUrl));
          if (!IntentUtil.canHandle(this, intent)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MapsIntentBuilder.getUberFallbackUrl()));
          }
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          IntentUtil.startActivitySafely(this, intent);
        } catch (IOException ioException) {
          Timber.i(ioException, "Error deserializing directions action data");
        }
        break;
      case "/message_launch_trips_assist":
        try {
          String bookingReference = BundleUtils.deserialize(data, String.class);
          launchAssistMe(bookingReference);
        } catch (IOException ioException) {
          Timber.i(ioException, "Error deserializing booking reference data");
          // On a bad payload the assist screen still opens, just without a booking reference.
          launchAssistMe(null);
        }
        break;
      case "/message_fetch_data_on_launch":
        // If the user isn't signed into the app, don't attempt to load any data and tell the wearable instead.
        if (authManager == null || authManager.isLoggedIn()) {

          Intent dataIntent = new Intent(this, WearDataService.class);
          dataMap.putBoolean("dataNeedToSignIn", false);

          boolean hasValidTripsData = false;
          boolean hasAssistData = false;

          // Handle the case where valid trip data already exists. Don't fetch anything and allow the data to be synced
          if (tripManager != null && tripManager.hasTripData() && !tripManager.isDataExpired()) {
            hasValidTripsData = true;
          } else {
            // If the trip data is missing or expired, fetch any valid trip data
            dataIntent.putExtra("extraFetchTripData", true);
          }
          // If we already have assist data, send it to the nodes
          if (assistManager != null && assistManager.isContactInfoLoaded()) {
            hasAssistData = true;
          } else {
            dataIntent.putExtra("extraFetchAssistData", true);
          }

          // Only when both trips and assist data are already present is the data sent straight
          // away; otherwise WearDataService fetches and later calls back through onStartCommand.
          if (hasValidTripsData && hasAssistData) {
            storeWearTrips(tripManager.getWearTrips(this));
            sendCallBackState();
            sendDataToNodes();

          } else {
            /*
             * Allow the WearDataService to fetch any missing data. It reports the results back to this service once
             * the trips and contact info fetches have succeeded or failed.
             */
            startService(dataIntent);
          }
        } else {
          // stopSelfWhenDone is not set on this path, so the service keeps running after the put.
          dataMap.putBoolean("dataNeedToSignIn", true);
          sendDataToNodes();
        }
        break;
      case "/message_wear_error":
        try {
          DataMap dataMap = DataMap.fromByteArray(data);
          WearableBuildInfo buildInfo = BundleUtils.deserialize(dataMap.getByteArray("dataWearBuildInfo"), WearableBuildInfo.class);
          Throwable exception = BundleUtils.deserialize(dataMap.getString("dataWearException"), Throwable.class);
          // Wear crash details are only reported when the crash reporter's check passes.
          if (Fabric.isInitialized()) {
            Crashlytics.setString("WEAR OS VERSION", buildInfo.getAndroidVersion());
            Crashlytics.setString("WEAR MANUFACTURER", buildInfo.getManufacturer());
            Crashlytics.setString("WEAR DEVICE", buildInfo.getModel());
            Crashlytics.logException(exception);
          }
        } catch (IOException ioException) {
          Timber.d(ioException, "Error deserializing wear error data");
        }
        break;
      default:
        Timber.e("Invalid message path: %s", message);
        break;
    }
  }

  /**
   * Launch the deep link router
   */
  private void launchDeepLinkRouter() {
    Intent intent = new Intent(this, DeepLinkRouterActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * Launch assist me with a booking reference
   * 
   * @param bookingReference the booking reference to launch assist me with
   */
  private void launchAssistMe(String bookingReference) {
    if (authManager.isLoggedIn()) {
      Intent assistIntent = AssistMeActivity.createIntent(this, bookingReference, null);
      assistIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      assistIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(assistIntent);
    } else {
      launchDeepLinkRouter();
    }
  }

  /**
   * Serialize and store the results of WearTrips in the dataMap object.
   */
  private void storeWearTrips(WearTrips wearTrips) {
    if (wearTrips != null) {
      try {
        String wearTripsJson = BundleUtils.serializeToString(wearTrips);
        dataMap.putString("dataWearTrips", wearTripsJson);
      } catch (IOException ioException) {
        Timber.e("Error serializing trips data");
      }
    }
  }

  /**
   * Store the agent call back state in the dataMap object
   */
  private void sendCallBackState() {
    // Reads assistManager directly, so it must be non-null whenever this is called.
    dataMap.putInt("dataCallBackEstimate", assistManager.callbackEstimatedWaitTime);
    dataMap.putBoolean("dataCallBackEnabled", assistManager.callbackEnabled);
    dataMap.putBoolean("dataCallBackInProgress", assistManager.isCallBackInProgress());
  }

  /**
   * Send data to nodes
   */
  private void sendDataToNodes() {
    Timber.d("Wearable data being sent to connected nodes");
    // Builds the request from the shared data map, so everything stored since construction goes
    // out together.
    PutDataRequest request = dataMapRequest.asPutDataRequest();
    Wearable.DataApi.putDataItem(googleApiClient, request).setResultCallback(new ResultCallback() {
      /**
       * {@inheritDoc}
       */
      @Override
      public void onResult(@NonNull Result result) {
        // Only stop the service after sending data to the connected nodes.
        if (stopSelfWhenDone) {
          stopSelf();
        }
      }
    });
  }
}
