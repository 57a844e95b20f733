/*
 * Declares what a measurement backend must offer: reading the app instance, screen and app
 * identifiers, reading and setting conditional and ordinary user properties, logging events with
 * or without an explicit timestamp, and adding or removing listeners. Implementations supply all
 * behavior, and the interface fixes only the signatures.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy {

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    List<Bundle> getConditionalUserProperties(String origin, String name);

    Map<String, Object> getUserProperties(String origin, String name, boolean global);

    long generateEventId();

    void setConditionalUserProperty(Bundle bundle);

    void logEvent(String origin, String name, Bundle bundle);

    void logEventWithTimestamp(String origin, String name, Bundle bundle, long timestamp);

    void registerEventListener(MeasurementEventListener listener);

    /**
     * Takes an interceptor, unlike registerEventListener and unregisterEventListener, which take
     * listeners.
     */
    void registerDefaultListener(MeasurementEventInterceptor listener);

    void clearConditionalUserProperty(String name);

    void setConditionalUserPropertyWithOrigin(String origin, String name, Bundle bundle);

    void unregisterEventListener(MeasurementEventListener listener);

    void endAdUnitExposure(String adUnitId);

    int getMaxUserProperties(String scope);

    Object getValue(int index);


}
