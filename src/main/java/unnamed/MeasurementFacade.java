/*
 * Serves as the public entry point for measurement calls. Each instance holds one
 * ConditionalUserProperties object and forwards each call to it or reads its fields, adding only
 * fixed flag arguments in a few calls. The static factories return the facade field of the object
 * ConditionalUserProperties.getInstance yields for a context. Nested types define exported
 * parameter key constants and the listener and interceptor callback interfaces.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import crypto.strings.StringDecoder;

@KeepAnnotation
@InternalApi
public class MeasurementFacade {
   /**
    * Target of every delegated call; set once in the constructor and never reassigned.
    */
   public final ConditionalUserProperties measurement;

   public MeasurementFacade(ConditionalUserProperties measurement) {
      this.measurement = measurement;
   }

   @NonNull
   @RequiredPermissions(
      allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"}
   )
   @KeepAnnotation
   @InternalApi
   public static MeasurementFacade getInstance(@NonNull Context context) {
      // Passes null for origin, app id, optional id and options, unlike createWithConfig, which
      // supplies them.
      return ConditionalUserProperties.getInstance(context, (String)null, (String)null, (String)null, (Bundle)null).facade;
   }

   @NonNull
   @RequiredPermissions(
      allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"}
   )
   @KeepAnnotation
   public static MeasurementFacade createWithConfig(@NonNull Context context, @NonNull String origin, @NonNull String appId, @Nullable String optionalId, @NonNull Bundle options) {
      // Returns the facade held by the ConditionalUserProperties built for these settings, so
      // callers get that object's facade rather than a new one.
      return ConditionalUserProperties.getInstance(context, origin, appId, optionalId, options).facade;
   }

   @KeepAnnotation
   @InternalApi
   public void registerEventListener(@NonNull EventListener listener) {
      this.measurement.registerEventListener(listener);
   }

   public final void setMeasurementEnabled(boolean enabled) {
      this.measurement.setMeasurementEnabled(enabled);
   }

   @KeepAnnotation
   public void setUserId(@NonNull @SizeRange(min = 1L) String userId) {
      // The SizeRange annotation only declares the non-empty rule; this method forwards without
      // checking it.
      this.measurement.setUserId(userId);
   }

   @KeepAnnotation
   public void logEvent(@NonNull @SizeRange(min = 1L,max = 24L) String name, @Nullable String category, @Nullable Bundle params) {
      // Forwarded unchanged; category and params may be null.
      this.measurement.logEvent(name, category, params);
   }

   @KeepAnnotation
   public void deleteConditionalProperty(@NonNull @SizeRange(min = 1L) String name) {
      this.measurement.deleteConditionalProperty(name);
   }

   @KeepAnnotation
   public long generateEventId() {
      return this.measurement.generateEventId();
   }

   @Nullable
   @KeepAnnotation
   public String getGmpAppId() {
      // Reads the gmpAppId field directly instead of calling a method, so it returns whatever that
      // field holds at the time, possibly null.
      return this.measurement.gmpAppId;
   }

   @Nullable
   @KeepAnnotation
   public String getAppInstanceId() {
      return this.measurement.getAppInstanceId();
   }

   @NonNull
   @KeepAnnotation
   @BackgroundThread
   public List<Bundle> getConditionalUserProperties(@Nullable String origin, @Nullable @SizeRange(min = 1L,max = 23L) String prefix) {
      // Marked for background threads; prefix may be up to 23 characters, one fewer than the user
      // property prefix below.
      return this.measurement.getConditionalUserProperties(origin, prefix);
   }

   @Nullable
   @KeepAnnotation
   public String getCurrentScreenName() {
      return this.measurement.getCurrentScreenName();
   }

   @Nullable
   @KeepAnnotation
   public String getCurrentScreenClass() {
      return this.measurement.getCurrentScreenClass();
   }

   @Nullable
   @KeepAnnotation
   public String getCurrentScreenId() {
      return this.measurement.getCurrentScreenId();
   }

   @KeepAnnotation
   @BackgroundThread
   public int getMaxUserProperties(@NonNull @SizeRange(min = 1L) String origin) {
      // Returns the limit the delegate reports for this origin; annotated for background threads.
      return this.measurement.getMaxUserProperties(origin);
   }

   @NonNull
   @KeepAnnotation
   @BackgroundThread
   public Map<String, Object> getUserProperties(@Nullable String origin, @Nullable @SizeRange(min = 1L,max = 24L) String prefix, boolean includeInternal) {
      // includeInternal is forwarded unchanged; origin and prefix may both be null.
      return this.measurement.getUserProperties(origin, prefix, includeInternal);
   }

   @KeepAnnotation
   public void logInternalEvent(@NonNull String origin, @NonNull String name, @Nullable Bundle params) {
      this.measurement.logInternalEvent(origin, name, params);
   }

   @KeepAnnotation
   public void logEventWithTimestamp(@NonNull String origin, @NonNull String name, @Nullable Bundle params, long timestamp) {
      this.measurement.logEventWithTimestamp(origin, name, params, timestamp);
   }

   @KeepAnnotation
   public void setDefaultEventParameters(@NonNull Bundle params) {
      // Both default-parameter methods call applyDefaultEventParameters, with false here and true
      // in retrieveDefaultEventParameters; only the latter uses the returned Bundle.
      this.measurement.applyDefaultEventParameters(params, false);
   }

   @Nullable
   @KeepAnnotation
   public Bundle retrieveDefaultEventParameters(@NonNull Bundle params) {
      // Same call with true; its result, possibly null, goes back to the caller.
      return this.measurement.applyDefaultEventParameters(params, true);
   }

   @KeepAnnotation
   @InternalApi
   public void unregisterEventListener(@NonNull EventListener listener) {
      // Removes a listener added through registerEventListener.
      this.measurement.unregisterEventListener(listener);
   }

   @KeepAnnotation
   public void setConditionalUserProperty(@NonNull Bundle property) {
      this.measurement.setConditionalUserProperty(property);
   }

   @KeepAnnotation
   public void clearConditionalUserProperty(@NonNull Bundle property) {
      this.measurement.clearConditionalUserProperty(property);
   }

   @KeepAnnotation
   public void setCurrentScreen(@NonNull Activity activity, @Nullable @SizeRange(min = 1L,max = 36L) String screenName, @Nullable @SizeRange(min = 1L,max = 36L) String screenClass) {
      // Screen name and class are each declared 1 to 36 characters long or null.
      this.measurement.setCurrentScreen(activity, screenName, screenClass);
   }

   @KeepAnnotation
   @BackgroundThread
   @InternalApi
   public void setEventInterceptor(@NonNull ActionListener interceptor) {
      // The interceptor is handed over as is; its interceptEvent receives origin, name, params and
      // timestamp.
      this.measurement.setEventInterceptor(interceptor);
   }

   @KeepAnnotation
   public void setDataCollectionEnabled(@Nullable Boolean enabled) {
      this.measurement.setDataCollectionEnabled(enabled);
   }

   @KeepAnnotation
   public void setMeasurementEnabledFlag(boolean enabled) {
      // Boxes the primitive and forwards it through the same setDataCollectionEnabled call as the
      // method above, so null never reaches it from here.
      this.measurement.setDataCollectionEnabled(enabled);
   }

   @KeepAnnotation
   public void setUserPropertyInternal(@NonNull String origin, @NonNull String name, @NonNull Object value) {
      // Always passes true as the fourth argument to setUserProperty.
      this.measurement.setUserProperty(origin, name, value, true);
   }

   /**
    * Exported string keys, each decoded once when the nested class initializes and marked non-null
    * for callers.
    */
   @KeepAnnotation
   public static final class ParamKeys {
      @NonNull
      @KeepAnnotation
      public static final String KEY_1 = StringDecoder.decode("PVCRMf");
      @NonNull
      @KeepAnnotation
      public static final String KEY_2 = StringDecoder.decode("PVCRM9");
      @NonNull
      @KeepAnnotation
      public static final String KEY_3 = StringDecoder.decode("PVCRMx");
      @NonNull
      @KeepAnnotation
      public static final String KEY_4 = StringDecoder.decode("PVCRMu");
      @NonNull
      @KeepAnnotation
      public static final String KEY_5 = StringDecoder.decode("PVCRMI");
      @NonNull
      @KeepAnnotation
      public static final String KEY_6 = StringDecoder.decode("PVCRM3");
      @NonNull
      @KeepAnnotation
      public static final String KEY_7 = StringDecoder.decode("PVCRM1");
      @NonNull
      @KeepAnnotation
      public static final String KEY_8 = StringDecoder.decode("PVCRMU");
      @NonNull
      @KeepAnnotation
      public static final String KEY_9 = StringDecoder.decode("PVCRMM");
      @NonNull
      @KeepAnnotation
      public static final String KEY_10 = StringDecoder.decode("PVCRMw");
      @NonNull
      @KeepAnnotation
      public static final String KEY_11 = StringDecoder.decode("PVCRMb");
      @NonNull
      @KeepAnnotation
      public static final String KEY_12 = StringDecoder.decode("PVCRMX");
      @NonNull
      @KeepAnnotation
      public static final String KEY_13 = StringDecoder.decode("PVCRMJ");
      @NonNull
      @KeepAnnotation
      public static final String KEY_14 = StringDecoder.decode("PVCRMg");
      @NonNull
      @KeepAnnotation
      public static final String KEY_15 = StringDecoder.decode("PVCRMl");
   }

   /**
    * Interceptor callback run with origin, name, params and timestamp; annotated for background
    * threads.
    */
   @KeepAnnotation
   @InternalApi
   public interface ActionListener extends EventInterceptor {
      @Override
      @KeepAnnotation
      @BackgroundThread
      @InternalApi
      void interceptEvent(@NonNull String origin, @NonNull String name, @NonNull Bundle params, long timestamp);
   }

   /**
    * Listener receiving each event's origin, name, params and timestamp, registered and removed
    * through the facade; annotated for background-thread delivery.
    */
   @KeepAnnotation
   @InternalApi
   public interface EventListener extends OnEventListener {
      @Override
      @KeepAnnotation
      @BackgroundThread
      @InternalApi
      void onEvent(@NonNull String origin, @NonNull String name, @NonNull Bundle params, long timestamp);
   }
}
