package com.dravavo.app.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.dravavo.app.manager.AgentAssistManager;
import com.dravavo.app.manager.AnalyticsManager;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.ConfigManager;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.MessageManager;
import com.dravavo.app.manager.TripManager;
import com.dravavo.common.util.CollectionUtils;

/**
 * Fetches missing trip and assist data, waits for both results through broadcasts, then hands them
 * to MessageUpdateService and stops.
 */
public class WearDataService extends Service {

  protected TripManager tripManager;
  protected ConfigManager configManager;
  protected BroadcastManager broadcastManager;
  protected AnalyticsManager analyticsManager;
  protected AgentAssistManager assistManager;
  protected MessageManager messageManager;

  private BroadcastReceiver tripsDataChangedReceiver;
  private BroadcastReceiver tripsRefreshFailedReceiver;
  private BroadcastReceiver assistContactInfoSucceededReceiver;
  private BroadcastReceiver assistContactInfoFailedReceiver;
  private String tripDataResult;
  private String assistDataResult;

  /**
   * Each receiver records its result and forwards only once both results are set; the first one to
   * arrive just waits.
   */
  private final class TripsDataChangedReceiver extends BroadcastReceiver {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      tripDataResult = "tripDataAvailable";
      // Once both results are known, send them to the MessageUpdateService
      sendResultsWhenBothKnown();
    }
  }

  private final class TripsRefreshFailedReceiver extends BroadcastReceiver {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      tripDataResult = "noTripData";
      // Send the result to the MessageUpdateService
      sendResultsWhenBothKnown();
    }
  }

  private final class AssistContactInfoSucceededReceiver extends BroadcastReceiver {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      assistDataResult = "assistDataAvailable";
      // Once both results are known, send them to the MessageUpdateService
      sendResultsWhenBothKnown();
    }
  }

  private final class AssistContactInfoFailedReceiver extends BroadcastReceiver {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      assistDataResult = "noAssistData";
      // Send the result to the MessageUpdateService
      sendResultsWhenBothKnown();
    }
  }

  /**
   * Once both results are known, sends them to the MessageUpdateService and stops.
   */
  private void sendResultsWhenBothKnown() {
    if (CollectionUtils.isNotEmpty(tripDataResult) && CollectionUtils.isNotEmpty(assistDataResult)) {
      Intent dataIntent = new Intent(WearDataService.this, MessageUpdateService.class);
      dataIntent.putExtra("extraTripDataResult", tripDataResult);
      dataIntent.putExtra("extraAssistDataResult", assistDataResult);
      startService(dataIntent);
      stopSelf();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate() {
    super.onCreate();
    {
      // Injection has to run before the managers are used below.
      DravavoApplication.getComponent().getServiceComponent().inject(this);
      if (!DravavoApplication.isInitialized()) {
        configManager.initialize();
        analyticsManager.initialize();
        tripManager.initialize();
        messageManager.initialize();
        assistManager.initialize();
      }
      tripsDataChangedReceiver = new TripsDataChangedReceiver();
      tripsRefreshFailedReceiver = new TripsRefreshFailedReceiver();
      assistContactInfoSucceededReceiver = new AssistContactInfoSucceededReceiver();
      assistContactInfoFailedReceiver = new AssistContactInfoFailedReceiver();
      // Receivers are registered in onCreate before onStartCommand starts any fetch, so no result
      // broadcast can arrive before a receiver is listening.
      broadcastManager.registerReceiver(tripsDataChangedReceiver, "com.dravavo.app.event.TRIPS_DATA_CHANGED");
      broadcastManager.registerReceiver(tripsRefreshFailedReceiver, "com.dravavo.app.event.TRIPS_REFRESH_FAILED");
      broadcastManager.registerReceiver(assistContactInfoSucceededReceiver,
          "com.dravavo.app.event.AGENTASSIST_CONTACT_INFO_SUCCEEDED");
      broadcastManager.registerReceiver(assistContactInfoFailedReceiver,
          "com.dravavo.app.event.AGENTASSIST_CONTACT_INFO_FAILED");
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      boolean fetchTripData = intent.getBooleanExtra("extraFetchTripData", false);
      boolean fetchAssistData = intent.getBooleanExtra("extraFetchAssistData", false);
      // Handle the case where trip and assist data already exists. Don't fetch anything and allow the
      // data to be synced
      /*
       * As long as we don't have to fetch the trip data, we have a valid, non-expired trip.
       */
      if (fetchTripData) {
        // Trips that are already loaded and unexpired count as available without a refresh.
        if (tripManager.trips != null && !tripManager.isDataExpired()) {
          tripDataResult = "tripDataAvailable";
        } else {
          // The result comes later through the trips broadcasts.
          tripManager.refreshTrips(null);
        }
      } else {
        // If no data was requested, set the result to available
        tripDataResult = "tripDataAvailable";
      }

      if (fetchAssistData) {
        assistManager.fetchContactInfo();
      } else {
        // If no data was requested, set the result to available
        assistDataResult = "assistDataAvailable";
      }
      // If both results are already known, no broadcast will follow, so send them now
      sendResultsWhenBothKnown();
    } else {
      stopSelf();
    }
    // Not restarted after being killed, because the pending broadcast results would be lost
    // anyway.
    return Service.START_NOT_STICKY;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onDestroy() {
    // Receivers are unregistered so they are not left in the broadcast manager holding the
    // destroyed service.
    broadcastManager.unregisterReceiver(tripsDataChangedReceiver);
    broadcastManager.unregisterReceiver(tripsRefreshFailedReceiver);
    broadcastManager.unregisterReceiver(assistContactInfoSucceededReceiver);
    broadcastManager.unregisterReceiver(assistContactInfoFailedReceiver);
    super.onDestroy();
  }
}
