/*
 * Records analytics events, user properties, conditional user properties, consent and default
 * event parameters on behalf of the app. Most public entry points check and copy their input on
 * the calling thread, then post a task to the holder's executor. The methods marked as
 * worker-thread methods do the actual work there and hand the results to the upload manager,
 * database helper and app storage. Consent state is held in consentSettings, which is replaced
 * only under lock. Trigger URIs flow from fetchTriggerUris through queueTriggerUris into
 * pendingFetches, and registerNextTrigger takes them out one at a time. The blocking getters wait
 * on executor tasks with a fixed timeout.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import runtime.classes.ClassLookup;
import runtime.methods.MethodLookup;
import runtime.strings.StringDecoder;

/**
 * Every collaborator is reached through the holder passed to the superclass constructor; the
 * overriding getters near the end of the class only forward to it.
 */
public final class AppMeasurementEventManager extends BaseMeasurementManager {
    /**
     * Created on first use by registerLifecycleCallbacks and then kept, so that
     * unregisterLifecycleCallbacks removes the same instance that was registered.
     */
    @ForTesting
    public ActivityLifecycleCallbacks activityCallbacks;
    /**
     * When set, logEventInternal passes app events to it instead of uploading them, as long as the
     * name is not internal and the origin is not the interceptor's own origin. setEventInterceptor
     * allows only one non-null interceptor at a time.
     */
    public EventInterceptor eventInterceptor;
    /**
     * Becomes true on the first event that reaches the Tag Manager step, whether or not that
     * lookup succeeds, so the reflective call is tried at most once per instance.
     */
    public boolean tagManagerInitialized;
    /**
     * Created on first use by scheduleUpload and reused by later calls.
     */
    public DelayedTask uploadTask;
    /**
     * Created on first use by getPendingFetchQueue. It holds zzno items that registerNextTrigger
     * registers one at a time.
     */
    public PriorityQueue<zzno> pendingFetches;
    /**
     * registerNextTrigger and classifyFetchError clear it; only classifyFetchError sets it to
     * true.
     */
    public boolean fetchFailed;
    /**
     * Created on first use by scheduleStartupTask.
     */
    public DelayedTask startupTask;
    /**
     * The field keeps the listener strongly reachable, because SharedPreferences holds registered
     * change listeners only weakly.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Scheduled by onPreferenceChanged; it must be created by registerPreferenceListener before
     * any preference change arrives.
     */
    public DelayedTask preferenceTask;
    /**
     * A CopyOnWriteArraySet lets logEventInternal iterate on the worker thread while other threads
     * register or unregister listeners, and it rejects duplicates, which registerListener logs as
     * a warning.
     */
    public final Set<EventListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Monitor for reading and replacing consentSettings in updateConsent.
     */
    public final Object lock = new Object();
    /**
     * True while one trigger registration is outstanding. While it is set, registerNextTrigger
     * returns without polling, and it is cleared through clearFetchInProgress or when
     * registerTrigger returns null.
     */
    public boolean fetchInProgress = false;
    /**
     * Starts at 1 and is read and written only through the static accessors getRetryBackoff and
     * setRetryBackoff.
     */
    public int retryBackoff = 1;
    /**
     * Starts true. logOsVersionChange clears it once the service side is initialized, and
     * resetData sets it to the negation of the enabled state. startMeasurement does its
     * first-start work only while it is true.
     */
    @ForTesting
    public boolean initializationPending = true;
    /**
     * Passed to EventHelper.reportError whenever a name, value or default parameter fails
     * validation.
     */
    public final ErrorReporter2 errorReporter = new ErrorReporterImpl(this);
    /**
     * Cleared by resetAnalyticsData and by updateConsent when new consent revokes storage. Read
     * without blocking through getAppInstanceId.
     */
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    /**
     * Replaced only inside the synchronized block in updateConsent, after canOverride accepts the
     * new source.
     */
    @GuardedByLock("consentLock")
    public ConsentSettings consentSettings = ConsentSettings.DEFAULT;
    /**
     * -1 means setConsentInternal has not yet accepted any consent, so the first call with a
     * non-negative timestamp is never skipped by the age check.
     */
    public long lastConsentTimestamp = -1L;
    /**
     * Each consent update that updateConsent applies takes the next value, starting at 0. The
     * value is passed to the reset or update task.
     */
    public final AtomicLong sequenceCounter = new AtomicLong(0L);
    public final MeasurementHelper measurementHelper;

    /**
     * Creates a MeasurementHelper bound to the same holder as the superclass.
     */
    public AppMeasurementEventManager(AppContextHolder holder) {
        super(holder);
        measurementHelper = new MeasurementHelper(holder);
    }

    /**
     * Returns the N field of the given zzno, boxed to Long.
     */
    public static Long timestampOf(zzno event) {
        return event.N;
    }

    public static DelayedTask getStartupTask(AppMeasurementEventManager manager) {
        return manager.startupTask;
    }

    /**
     * Converts whole seconds to milliseconds before scheduling, for example 30 becomes 30000. The
     * product is computed as an int. The task object is created once and rescheduled on later
     * calls.
     */
    public static void scheduleUpload(AppMeasurementEventManager manager, int seconds) {
        if (manager.uploadTask == null) {
            manager.uploadTask = new RetryUploadTask(manager, manager.holder);
        }
        manager.uploadTask.schedule(seconds * 1000);
    }

    /**
     * Worker-thread handler that turns a conditional-property Bundle into a zzae and passes it to
     * the upload manager. Name and origin must be non-empty and the value present, as checked by
     * Checks. Nothing is stored while the holder is disabled. If createEvent throws
     * IllegalArgumentException for any of the three event definitions, the whole property is
     * dropped without logging.
     */
    public static void setConditionalUserPropertyFromBundle(AppMeasurementEventManager manager, Bundle conditionalUserProperty) {
        // The decoded key is read once and reused for all three createEvent calls and the zzae, so
        // all parts use the same app id value.
        String appIdKey = StringDecoder.decode("PVCfvf");
        manager.superCheckOnWorkerThread();
        manager.checkInitialized();
        Checks.checkNotNull(conditionalUserProperty);
        String name = conditionalUserProperty.getString(StringDecoder.decode("PVCfv9"));
        String origin = conditionalUserProperty.getString(StringDecoder.decode("PVCfvx"));
        Checks.checkNotEmpty(name);
        Checks.checkNotEmpty(origin);
        String valueKey = StringDecoder.decode("PVCfvu");
        Checks.checkNotNull(conditionalUserProperty.get(valueKey));
        if (!manager.holder.isEnabled()) {
            manager.holder.getLogger().verbose.log(StringDecoder.decode("PVCfvI"));
            return;
        }
        // The zzon combines the name, a long read from the bundle, the raw value and the origin.
        zzon property = new zzon(name, conditionalUserProperty.getLong(StringDecoder.decode("PVCfv3")),
                conditionalUserProperty.get(valueKey), origin);
        zzbf triggeredEvent;
        zzbf timedOutEvent;
        zzbf expiredEvent;
        // All three zzbf values must be built before the zzae is created, because the constructor
        // takes them as arguments.
        try {
            triggeredEvent = manager.holder.getEventHelper()
                    .createEvent(conditionalUserProperty.getString(appIdKey), conditionalUserProperty.getString("triggered_event_name"),
                            conditionalUserProperty.getBundle("triggered_event_params"), origin, 0L, true, true);
            timedOutEvent = manager.holder.getEventHelper()
                    .createEvent(conditionalUserProperty.getString(appIdKey), conditionalUserProperty.getString("timed_out_event_name"),
                            conditionalUserProperty.getBundle("timed_out_event_params"), origin, 0L, true, true);
            expiredEvent = manager.holder.getEventHelper()
                    .createEvent(conditionalUserProperty.getString(appIdKey), conditionalUserProperty.getString("expired_event_name"),
                            conditionalUserProperty.getBundle("expired_event_params"), origin, 0L, true, true);
        } catch (IllegalArgumentException unused) {
            return;
        }
        // The three zzbf built above fill the three event slots of the zzae, alongside three
        // further longs and a string from the bundle.
        zzae conditional = new zzae(conditionalUserProperty.getString(appIdKey), origin, property,
                conditionalUserProperty.getLong(StringDecoder.decode("PVCfv1")), false,
                conditionalUserProperty.getString(StringDecoder.decode("PVCfvU")), timedOutEvent,
                conditionalUserProperty.getLong(StringDecoder.decode("PVCfvM")), triggeredEvent,
                conditionalUserProperty.getLong(StringDecoder.decode("PVCfvw")), expiredEvent);
        manager.holder.getUploadManager()
                .setConditionalProperty(conditional);
    }

    /**
     * Static hook that lets posted tasks run startMeasurement on this instance.
     */
    public static void runInitialize(AppMeasurementEventManager manager) {
        manager.startMeasurement();
    }

    public static void setRetryBackoff(AppMeasurementEventManager manager, int backoff) {
        manager.retryBackoff = backoff;
    }

    /**
     * Worker-thread handler for clearing a conditional property. It builds a zzon with a zero
     * timestamp and a null value, plus a zzae whose triggered and timed-out events are null. Only
     * the expired event is built, with an empty origin and the bundle's creation timestamp. An
     * IllegalArgumentException from createEvent drops the request without logging.
     */
    public static void clearConditionalUserPropertyFromBundle(AppMeasurementEventManager manager, Bundle conditionalUserProperty) {
        String creationTimestampKey = StringDecoder.decode("PVCfvb");
        String appIdKey = StringDecoder.decode("PVCfvX");
        manager.superCheckOnWorkerThread();
        manager.checkInitialized();
        Checks.checkNotNull(conditionalUserProperty);
        String name = conditionalUserProperty.getString(StringDecoder.decode("PVCfvJ"));
        Checks.checkNotEmpty(name);
        // While the holder is disabled, the clear request is only logged and never reaches the
        // upload manager.
        if (!manager.holder.isEnabled()) {
            manager.holder.getLogger().verbose.log(StringDecoder.decode("PVCfvg"));
            return;
        }
        String origin = StringDecoder.decode("PVCfvl");
        zzon property = new zzon(name, 0L, null, origin);
        zzbf expiredEvent;
        try {
            expiredEvent = manager.holder.getEventHelper()
                    .createEvent(conditionalUserProperty.getString(appIdKey), conditionalUserProperty.getString("expired_event_name"),
                            conditionalUserProperty.getBundle("expired_event_params"), "",
                            conditionalUserProperty.getLong(creationTimestampKey), true, true);
        } catch (IllegalArgumentException unused) {
            return;
        }
        String appId = conditionalUserProperty.getString(appIdKey);
        long creationTimestamp = conditionalUserProperty.getLong(creationTimestampKey);
        // Active flag, trigger name, trigger timeout and time to live are copied from the bundle
        // into the zzae unchanged.
        boolean active = conditionalUserProperty.getBoolean(StringDecoder.decode("PVCfvG"));
        String triggerEventName = conditionalUserProperty.getString(StringDecoder.decode("PVCfvy"));
        long triggerTimeout = conditionalUserProperty.getLong(StringDecoder.decode("PVCfvN"));
        long timeToLive = conditionalUserProperty.getLong(StringDecoder.decode("PVCfvp"));
        String propertyOrigin = StringDecoder.decode("PVCfv0");
        zzae conditional = new zzae(appId, propertyOrigin, property, creationTimestamp, active, triggerEventName, null,
                triggerTimeout, null, timeToLive, expiredEvent);
        manager.holder.getUploadManager()
                .setConditionalProperty(conditional);
    }

    /**
     * Always calls setMeasurementEnabledInternal with manual set to true, so the value is also
     * stored as the manual measurement setting.
     */
    public static void setMeasurementEnabledDeferred(AppMeasurementEventManager manager, Boolean enabled, boolean unused) {
        manager.setMeasurementEnabledInternal(enabled, true);
    }

    /**
     * Worker-thread step that persists consent and informs the service. A request is ignored when
     * its timestamp is not newer than the last accepted one and canOverride(stored source, new
     * source) holds. For example, with lastConsentTimestamp 1000, a call at 900 is dropped in that
     * case. When storeConsent refuses the value, only the source is logged.
     */
    public static void setConsentInternal(AppMeasurementEventManager manager, ConsentSettings consent, long timestamp,
            boolean notifyService, boolean requestInstanceId) {
        manager.superCheckOnWorkerThread();
        manager.checkInitialized();
        ConsentSettings stored = manager.holder.getAppStorage()
                .getConsent();
        if (timestamp <= manager.lastConsentTimestamp && ConsentSettings.canOverride(stored.source, consent.source)) {
            manager.holder.getLogger().info.log(StringDecoder.decode("PVCfv6"), consent);
            return;
        }
        if (manager.holder.getAppStorage()
                .storeConsent(consent)) {
            manager.holder.getLogger()
                    .verbose
                    .log(StringDecoder.decode("PVCfvr"), consent);
            // The timestamp advances only after storage accepts the consent, so a refused store
            // leaves the age check unchanged.
            manager.lastConsentTimestamp = timestamp;
            // Uses sendConsent when the upload manager reports that it supports consent updates,
            // and falls back to reconnectWithConsent otherwise. Both receive the notifyService
            // flag.
            if (manager.holder.getUploadManager()
                    .supportsConsentUpdate()) {
                manager.holder.getUploadManager()
                        .sendConsent(notifyService);
            } else {
                manager.holder.getUploadManager()
                        .reconnectWithConsent(notifyService);
            }
            if (requestInstanceId) {
                // The new AtomicReference is not read afterwards, so the request's result is not
                // used here.
                manager.holder.getUploadManager()
                        .requestAppInstanceId(new AtomicReference<>());
            }
            return;
        }
        LogChannel info = manager.holder.getLogger()
                .info;
        Integer source = consent.source;
        info.log(StringDecoder.decode("PVCfvD"), source);
    }

    /**
     * Unless the DEFER_CONSENT_RESET setting is on, the database is reset when the new consent
     * either grants or denies analytics or ad storage compared with the previous settings. A
     * change in only one of the two types is enough.
     */
    public static void resetOnConsentChange(AppMeasurementEventManager manager, ConsentSettings consent, ConsentSettings previous) {
        ConsentFlags.load();
        if (!manager.holder.settings.isEnabled(null, RemoteSettings.DEFER_CONSENT_RESET)) {
            ConsentSettings.StorageType[] denialTypes = {ConsentSettings.StorageType.ANALYTICS_STORAGE,
                    ConsentSettings.StorageType.AD_STORAGE};
            ConsentSettings.StorageType[] grantTypes = {ConsentSettings.StorageType.ANALYTICS_STORAGE,
                    ConsentSettings.StorageType.AD_STORAGE};
            boolean granted = consent.hasGrantChange(previous, grantTypes);
            boolean denied = consent.hasDenialChange(previous, denialTypes);
            if (granted || denied) {
                manager.holder.getDatabaseHelper()
                        .reset();
            }
        }
    }

    /**
     * Clears the in-flight flag so the next registerNextTrigger call can poll the queue again.
     */
    public static void clearFetchInProgress(AppMeasurementEventManager manager, boolean unused) {
        manager.fetchInProgress = false;
    }

    /**
     * Unboxes both values, so a null argument throws NullPointerException.
     */
    public static int compareTimestamps(Long first, Long second) {
        return Long.compare(first, second);
    }

    /**
     * The app id must be non-empty, as checked by Checks; the result is the fixed value 25 for
     * every id.
     */
    public static int getMaxUserProperties(String appId) {
        Checks.checkNotEmpty(appId);
        return 25;
    }

    public static int getRetryBackoff(AppMeasurementEventManager manager) {
        return manager.retryBackoff;
    }

    /**
     * Sorts a fetch error into code 1, 2 or 3 and resets fetchFailed first. A non-null message
     * gives 1 when the error is an IllegalStateException, or its message contains one decoded
     * fragment, or its simple class name matches another decoded name. In that case fetchFailed is
     * also set when the message contains a third fragment. A SecurityException whose message lacks
     * a decoded suffix gives 3. Every other case, including a null message, gives 2.
     */
    public static int classifyFetchError(AppMeasurementEventManager manager, Throwable error) {
        String message = error.getMessage();
        manager.fetchFailed = false;
        if (message != null) {
            if (error instanceof IllegalStateException || message.contains(StringDecoder.decode("PVCfvL"))
                    || error.getClass().getSimpleName().equals(StringDecoder.decode("PVCfvW"))) {
                if (message.contains(StringDecoder.decode("PVCfvz"))) {
                    manager.fetchFailed = true;
                }
                return 1;
            }
            if (error instanceof SecurityException && !message.endsWith(StringDecoder.decode("PVCfvQ"))) {
                return 3;
            }
        }
        return 2;
    }

    /**
     * Does nothing when no callbacks were created or when the application context is not an
     * Application.
     */
    public final void unregisterLifecycleCallbacks() {
        if (holder.context.getApplicationContext() instanceof Application && activityCallbacks != null) {
            ((Application) holder.context.getApplicationContext()).unregisterActivityLifecycleCallbacks(activityCallbacks);
        }
    }

    /**
     * Blocks the caller for up to 5000 ms while a task posted to the holder's executor fills the
     * reference. Because that task runs on the same executor, the method refuses to run on the
     * executor's worker thread and also on the main thread. In both cases it logs and returns an
     * empty list.
     */
    public final ArrayList<Bundle> getConditionalUserProperties(String appId, String origin) {
        if (holder.getExecutor()
                .isWorkerThread()) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfvq"));
            return new ArrayList<>(0);
        }
        if (DeviceFlags.isMainThread()) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfva"));
            return new ArrayList<>(0);
        }
        AtomicReference atomicReference = new AtomicReference<>();
        holder.getExecutor()
                .waitForResult(atomicReference, 5000L, StringDecoder.decode("PVCfvm"),
                        new GetConditionalPropertiesTask(this, atomicReference, null, appId, origin));
        // A reference still null after waitForResult returns is logged and yields an empty
        // ArrayList rather than null.
        List list = (List) atomicReference.get();
        if (list == null) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfvi"), null);
            return new ArrayList<>();
        }

        // Converts the raw list of conditional properties into Bundles with
        // EventHelper.toBundleList.
        return EventHelper.toBundleList(list);
    }

    /**
     * Runs only when the TRIGGER_URI_FETCH setting is on, and never on the worker or main thread.
     * It loads trigger URIs synchronously with a 5000 ms wait, then posts queueTriggerUris back to
     * the worker.
     */
    public final void fetchTriggerUris() {
        TriggerUriFlags.load();
        if (!holder.settings.isEnabled(null, RemoteSettings.TRIGGER_URI_FETCH)) {
            return;
        }
        if (holder.getExecutor()
                .isWorkerThread()) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfvZ"));
            return;
        }
        if (DeviceFlags.isMainThread()) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfvK"));
            return;
        }
        checkInitialized();
        this.holder.getLogger()
                .verbose
                .log(StringDecoder.decode("PVCfv4"));
        AtomicReference atomicReference = new AtomicReference<>();
        holder.getExecutor()
                .waitForResult(atomicReference, 5000L, StringDecoder.decode("PVCfvs"), () -> loadTriggerUris(atomicReference));
        List list = (List) atomicReference.get();
        if (list == null) {
            this.holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfvo"));
        } else {
            // Posted rather than called directly, because queueTriggerUris checks for the worker
            // thread and the guards above ensure the caller is not on it.
            holder.getExecutor()
                    .post(() -> queueTriggerUris(list));
        }
    }

    /**
     * Same blocking pattern as getConditionalUserProperties: it waits up to 5000 ms and returns
     * Collections.emptyList() on the worker thread, on the main thread or when no result arrives.
     * The list from the task is returned as is.
     */
    public final List<zzon> getAllUserProperties(boolean includeInternal) {
        checkInitialized();
        holder.getLogger()
                .verbose
                .log(StringDecoder.decode("PVCfv5"));
        if (holder.getExecutor()
                .isWorkerThread()) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfvc"));
            return Collections.emptyList();
        }
        if (DeviceFlags.isMainThread()) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfvt"));
            return Collections.emptyList();
        }
        AtomicReference atomicReference = new AtomicReference<>();
        holder.getExecutor()
                .waitForResult(atomicReference, 5000L, StringDecoder.decode("PVCfvj"),
                        new GetAllUserPropertiesTask(this, atomicReference, includeInternal));
        List list = (List) atomicReference.get();
        if (list == null) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfv7"), includeInternal);
            return Collections.emptyList();
        }

        return list;
    }

    /**
     * Tracks startup attempts in persistent storage. The counter is incremented before the limit
     * is checked. Stored counts 0 to 4 each schedule the task immediately, so five attempts run.
     * On the call that reads 5, the counter becomes 6 and the exhausted flag is set, and every
     * later call stops at the first check.
     */
    @OnWorkerThread
    public final void scheduleStartupTask() {
        super.checkOnWorkerThread();
        if (holder.getAppStorage()
                .startupRetriesExhausted.get()) {
            holder.getLogger()
                    .debug
                    .log(StringDecoder.decode("PVCfvv"));
            return;
        }
        long attempts = holder.getAppStorage()
                .startupRetryCount.get();
        holder.getAppStorage()
                .startupRetryCount.set(1L + attempts);
        if (attempts >= 5L) {
            holder.getLogger()
                    .warning
                    .log(StringDecoder.decode("PVCfvC"));
            holder.getAppStorage()
                    .startupRetriesExhausted.set(true);
            return;
        }
        if (startupTask == null) {
            startupTask = new StartupRetryTask(this, holder);
        }
        // The task object is created once and rescheduled with no delay.
        startupTask.schedule(0L);
    }

    /**
     * Blocking lookup of user properties with the same thread guards and 5000 ms wait as the other
     * getters. Failures return Collections.emptyMap().
     */
    public final Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        if (holder.getExecutor()
                .isWorkerThread()) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfvh"));
            return Collections.emptyMap();
        }
        if (DeviceFlags.isMainThread()) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfCF"));
            return Collections.emptyMap();
        }
        AtomicReference atomicReference = new AtomicReference<>();
        holder.getExecutor()
                .waitForResult(atomicReference, 5000L, StringDecoder.decode("PVCfCV"),
                        new GetUserPropertiesTask(this, atomicReference, null, origin, name, includeInternal));
        List list = (List) atomicReference.get();
        if (list == null) {
            holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVCfCP"), includeInternal);
            return Collections.emptyMap();
        }
        // Builds a ConversationKeyMap sized to the result. Each item's N field becomes the key and
        // its U() result the value; items whose U() returns null are left out.
        ConversationKeyMap<String, Object> conversationKeyMap = new ConversationKeyMap<>(list.size(), 0);
        for (zzon property : (List<zzon>) list) {
            Object value = property.U();
            if (value != null) {
                conversationKeyMap.put(property.N, value);
            }
        }
        return conversationKeyMap;
    }

    /**
     * Reads a consent snapshot from shared preferences. If storage reports it as new, the method
     * applies it with source -30 and logs an event carrying the serialized snapshot. An unchanged
     * snapshot produces neither.
     */
    @OnWorkerThread
    public final void applyConsentSnapshot() {
        super.checkOnWorkerThread();
        holder.getLogger()
                .debug
                .log(StringDecoder.decode("PVCfCY"));
        ConsentSnapshot snapshot = ConsentSnapshot.fromPreferences(holder.getAppStorage()
                .getPreferences());
        holder.getLogger()
                .verbose
                .log(StringDecoder.decode("PVCfCA"), snapshot);
        if (holder.getAppStorage()
                .updateConsentSnapshot(snapshot)) {
            Bundle consentBundle = snapshot.toBundle();
            holder.getLogger()
                    .verbose
                    .log(StringDecoder.decode("PVCfCO"), consentBundle);
            // Compares by identity with Bundle.EMPTY, so only that shared instance skips
            // applyConsent; any other empty Bundle is still applied.
            if (consentBundle != Bundle.EMPTY) {
                // Source -30 is the value that makes applyConsent pick the first origin for the
                // enabled flag.
                applyConsent(consentBundle, -30, holder.clock.currentTimeMillis());
            }
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("PVCfCB"), snapshot.serialize());
            logEventNow(StringDecoder.decode("PVCfCk"), StringDecoder.decode("PVCfCH"), bundle);
        }
    }

    /**
     * The app instance id is cleared right away on the calling thread; the reset of stored data
     * itself runs later on the executor.
     */
    public final void resetAnalyticsData(long timestamp) {
        setAppInstanceId(null);
        holder.getExecutor()
                .post(new ResetAnalyticsDataTask(this, timestamp));
    }

    /**
     * Registers at most one pending trigger at a time. It returns early if the queue is empty or a
     * registration is in flight. Otherwise it polls the head, marks the fetch in progress and asks
     * the registrar to register the URI from the item's M field. Registration callbacks later
     * clear fetchInProgress through clearFetchInProgress.
     */
    @TargetApi(30)
    @OnWorkerThread
    public final void registerNextTrigger() {
        super.checkOnWorkerThread();
        fetchFailed = false;

        if (getPendingFetchQueue().isEmpty() || fetchInProgress) {
            return;
        }
        zzno event = getPendingFetchQueue().poll();
        if (event == null) {
            return;
        }
        TriggerRegistrar registrar = holder.getEventHelper()
                .getTriggerRegistrar();
        if (registrar == null) {
            return;
        }
        fetchInProgress = true;
        holder.getLogger()
                .verbose
                .log(StringDecoder.decode("PVCfCT"), event.M);
        // When registerTrigger returns null, the item goes back into the queue and the flag is
        // cleared, so a later call can retry it.
        PendingFuture future = registrar.registerTrigger(Uri.parse(event.M));
        if (future == null) {
            fetchInProgress = false;
            getPendingFetchQueue().add(event);
            return;
        }
        // Unless SKIP_TRIGGER_TIMESTAMP_STORE is on, the item's N value is stored under its O key.
        // queueTriggerUris compares against these stored values to skip items that are not newer.
        if (!holder.settings.isEnabled(null, RemoteSettings.SKIP_TRIGGER_TIMESTAMP_STORE)) {
            SparseArray<Long> timestamps = holder.getAppStorage()
                    .getTriggerTimestamps();
            timestamps.put(event.O, event.N);
            holder.getAppStorage()
                    .setTriggerTimestamps(timestamps);
        }
        TriggerCallbackExecutor executor = new TriggerCallbackExecutor(this);
        // The callback receives the item and runs on a TriggerCallbackExecutor bound to this
        // manager.
        FutureCallbacks.addCallback(future, new TriggerRegistrationCallback(this, event), executor);
    }

    /**
     * Worker-thread reset of local analytics state. It resets the engagement timer and database,
     * records the reset time, and clears the stored user id, first-open and session times, the
     * pending campaign and the default event parameters. It optionally resets the service and then
     * resets the session timer. The enabled state is read before storage changes.
     * initializationPending becomes its negation: enabled true gives false.
     */
    public final void resetData(long timestamp, boolean resetService) {
        super.checkOnWorkerThread();
        checkInitialized();
        holder.getLogger()
                .debug
                .log(StringDecoder.decode("PVCfCR"));
        EngagementTracker tracker = holder.getBundleManager();
        tracker.checkOnWorkerThread();
        tracker.engagementTimer.reset();
        holder.getDatabaseHelper()
                .reset();
        boolean enabled = holder.isEnabled();
        AppStorage storage = holder.getAppStorage();
        storage.lastResetTime.set(timestamp);
        // The stored user id is cleared only when it is non-empty.
        if (!TextUtils.isEmpty(storage.holder.getAppStorage()
                .storedUserId.get())) {
            storage.storedUserId.set(null);
        }
        storage.firstOpenTime.set(0L);
        storage.lastSessionTime.set(0L);
        // The measurement-disabled flag is rewritten only when the settings do not report
        // service-only mode.
        if (!storage.holder.settings.usesServiceOnly()) {
            storage.setMeasurementDisabled(!enabled);
        }
        storage.pendingCampaign.set(null);
        storage.pendingCampaignTime.set(0L);
        storage.defaultEventParams.set(null);
        if (resetService) {
            holder.getUploadManager()
                    .resetService();
        }
        holder.getBundleManager().sessionTimer.reset();
        this.initializationPending = !enabled;
    }

    /**
     * The task and listener are created once, so every registration passes the same listener
     * instance to SharedPreferences.
     */
    @OnWorkerThread
    public final void registerPreferenceListener() {
        super.checkOnWorkerThread();
        holder.getLogger()
                .debug
                .log(StringDecoder.decode("PVCfC8"));
        if (preferenceListener == null) {
            preferenceTask = new PreferenceChangeTask(this, holder);
            preferenceListener = this::onPreferenceChanged;
        }
        holder.getAppStorage()
                .getPreferences()
                .registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * Handles a preview deep link only when the PREVIEW_DEEP_LINK setting is on. If the mode
     * parameter matches the decoded value and the app id parameter is non-empty, that id becomes
     * the preview app id. A matching mode with an empty id changes nothing. Any other mode,
     * including a missing one, clears the preview app id.
     */
    @OnWorkerThread
    public final void handlePreviewIntent(Intent intent) {
        PreviewFlags.load();
        if (holder.settings.isEnabled(null, RemoteSettings.PREVIEW_DEEP_LINK)) {
            Uri data = intent.getData();
            if (data == null) {
                holder.getLogger()
                        .info
                        .log(StringDecoder.decode("PVCfCe"));
                return;
            }
            String queryParameter = data.getQueryParameter(StringDecoder.decode("PVCfCn"));
            if (queryParameter != null && queryParameter.equals(StringDecoder.decode("PVCfCS"))) {
                String previewAppId = data.getQueryParameter(StringDecoder.decode("PVCfCE"));
                if (!TextUtils.isEmpty(previewAppId)) {
                    holder.getLogger()
                            .info
                            .log(StringDecoder.decode("PVCfCd"), previewAppId);
                    holder.settings.previewAppId = previewAppId;
                    return;
                }
            } else {
                holder.getLogger()
                        .info
                        .log(StringDecoder.decode("PVCfC2"));
                holder.settings.previewAppId = null;
            }
        }
    }

    public final boolean isFetchFailed() {
        return this.fetchFailed;
    }

    /**
     * Reacts only to one decoded preference key and schedules preferenceTask 500 ms later. The
     * task must already exist, as checked by Checks.
     */
    public final void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (StringDecoder.decode("PVCfCf").equals(key)) {
            holder.getLogger()
                    .verbose
                    .log(StringDecoder.decode("PVCfC9"));
            DelayedTask task = this.preferenceTask;
            Checks.checkNotNull(task);
            task.schedule(500L);
        }
    }

    /**
     * Replays the saved property value that setUserPropertyInternal stored. One decoded value sets
     * a property with a null value; any other non-null value sets a Long, 1 when it matches a
     * second decoded value and 0 otherwise. Then, if the holder is enabled and initialization is
     * pending, it runs the first-start steps and posts InitialSyncTask. Otherwise it disconnects
     * the upload manager.
     */
    @OnWorkerThread
    public final void startMeasurement() {
        super.checkOnWorkerThread();
        String savedValue = holder.getAppStorage()
                .savedPropertyValue.get();
        if (savedValue != null) {
            if (StringDecoder.decode("PVCfCx").equals(savedValue)) {
                long currentTimeMillis = holder.clock.currentTimeMillis();
                setUserPropertyInternal(StringDecoder.decode("PVCfCu"), StringDecoder.decode("PVCfCI"), null, currentTimeMillis);
            } else {
                Long value = StringDecoder.decode("PVCfC3").equals(savedValue) ? 1L : 0L;
                long currentTimeMillis = holder.clock.currentTimeMillis();
                setUserPropertyInternal(StringDecoder.decode("PVCfC1"), StringDecoder.decode("PVCfCU"), value, currentTimeMillis);
            }
        }
        // logOsVersionChange clears initializationPending when measurement is active, so the
        // first-start branch is not repeated on the next call.
        if (holder.isEnabled() && initializationPending) {
            holder.getLogger()
                    .debug
                    .log(StringDecoder.decode("PVCfCM"));
            logOsVersionChange();
            holder.getBundleManager()
                    .sessionTimer.reset();
            holder.getExecutor()
                    .post(new InitialSyncTask(this));
            return;
        }
        holder.getLogger()
                .debug
                .log(StringDecoder.decode("PVCfCw"));
        holder.getUploadManager()
                .disconnect();
    }

    /**
     * An empty bundle replaces the stored defaults with that empty bundle. A non-empty bundle is
     * merged into the stored defaults key by key: a null value removes the key, and String, Long
     * and Double values are checked with isValidValue using 500 before they are stored. Other
     * types and internal names are skipped with a warning. The result is trimmed to
     * getMaxDefaultParams, stored and pushed to the upload manager. For example, stored {a:1}
     * merged with {a:null, b:"x"} gives {b:"x"}.
     */
    public final void applyDefaultEventParameters(Bundle bundle) {
        Bundle defaults;
        if (bundle.isEmpty()) {
            defaults = bundle;
        } else {
            // When COPY_DEFAULT_PARAMS is on, edits go to a new Bundle instead of the object
            // returned by storage.
            defaults = holder.getAppStorage()
                    .defaultEventParams.get();
            if (holder.settings.isEnabled(null, RemoteSettings.COPY_DEFAULT_PARAMS)) {
                defaults = new Bundle(defaults);
            }
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Null is allowed through here so the later branch can delete the key. A
                // Bundle-typed value is also reported as error 27 before it is skipped.
                if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                    getEventHelper();
                    if (EventHelper.isBundleValue(value)) {
                        getEventHelper();
                        EventHelper.reportError(errorReporter, null, 27, null, null, 0);
                    }
                    holder.getLogger()
                            .warningNotMonitored
                            .log(StringDecoder.decode("PVCfCb"), key, value);
                    continue;
                }
                if (EventHelper.isInternalName(key)) {
                    holder.getLogger()
                            .warningNotMonitored
                            .log(StringDecoder.decode("PVCfCX"), key);
                    continue;
                }
                if (value == null) {
                    defaults.remove(key);
                    continue;
                }
                EventHelper helper = holder.getEventHelper();
                if (helper.isValidValue(StringDecoder.decode("PVCfCJ"), key, 500, value)) {
                    holder.getEventHelper()
                            .putValue(defaults, key, value);
                }
            }
            getEventHelper();
            // When trimming removes entries, error 26 is reported and a warning logged; the
            // trimmed bundle is still stored.
            if (EventHelper.trimToMaxSize(defaults, holder.settings.getMaxDefaultParams())) {
                getEventHelper();
                EventHelper.reportError(errorReporter, null, 26, null, null, 0);
                holder.getLogger()
                        .warningNotMonitored
                        .log(StringDecoder.decode("PVCfCg"));
            }
        }
        holder.getAppStorage()
                .defaultEventParams.set(defaults);
        // An empty bundle is pushed to the service only when PUSH_EMPTY_DEFAULT_PARAMS is on; the
        // local clear above happens either way.
        if (bundle.isEmpty() && !holder.settings.isEnabled(null, RemoteSettings.PUSH_EMPTY_DEFAULT_PARAMS)) {
            return;
        }
        holder.getUploadManager()
                .setDefaultParams(defaults);
    }

    /**
     * Splits one bundle into three parts and applies each only if present: storage consent through
     * updateConsent, ad consent through applyAdConsent, and an enabled flag written as a user
     * property. An invalid value is logged as a warning but does not stop processing. onWorker is
     * read once and passed down, so the other calls either run inline or post to the executor.
     */
    @ForTesting
    public final void applyConsent(Bundle bundle, int source, long timestamp) {
        checkInitialized();
        String invalidValue = ConsentSettings.findInvalidValue(bundle);
        if (invalidValue != null) {
            holder.getLogger()
                    .warningNotMonitored
                    .log(StringDecoder.decode("PVCfCl"), invalidValue);
            holder.getLogger()
                    .warningNotMonitored
                    .log(StringDecoder.decode("PVCfCG"));
        }
        boolean onWorker = holder.getExecutor()
                .isWorkerThread();
        ConsentSettings consent = ConsentSettings.fromBundle(bundle, source);
        if (consent.hasAnySetting()) {
            updateConsent(consent, timestamp, onWorker);
        }
        AdConsentSettings adConsent = AdConsentSettings.fromBundle(bundle, source);
        if (adConsent.hasAnySetting()) {
            applyAdConsent(adConsent, onWorker);
        }
        Boolean flag = AdConsentSettings.readEnabledFlag(bundle);
        if (flag != null) {
            // Source -30, used by applyConsentSnapshot, selects the first decoded origin; every
            // other source selects the second.
            String origin = source == -30 ? StringDecoder.decode("PVCfCy") : StringDecoder.decode("PVCfCN");
            // The flag goes straight to setUserPropertyInternal only on the worker thread with
            // SET_CONSENT_PROPERTY_DIRECTLY on. Otherwise it takes the validated, posted path
            // through setUserProperty.
            if (holder.settings.isEnabled(null, RemoteSettings.SET_CONSENT_PROPERTY_DIRECTLY) && onWorker) {
                setUserPropertyInternal(origin, StringDecoder.decode("PVCfCp"), flag.toString(), timestamp);
                return;
            }
            String value = flag.toString();
            setUserProperty(origin, StringDecoder.decode("PVCfC0"), value, false, timestamp);
        }
    }

    @OnWorkerThread
    public final void resetAllData(long timestamp) {
        resetData(timestamp, true);
    }

    /**
     * Applies the consent with source 0 only while the database helper reports an empty app id;
     * otherwise it logs a warning and ignores the bundle.
     */
    public final void applyConsentIfAllowed(Bundle bundle, long timestamp) {
        if (TextUtils.isEmpty(holder.getDatabaseHelper()
                .getAppId())) {
            applyConsent(bundle, 0, timestamp);
            return;
        }
        holder.getLogger()
                .warningNotMonitored
                .log(StringDecoder.decode("PVCfC6"));
    }

    public final void setConditionalUserProperty(Bundle bundle) {
        setConditionalUserProperty(bundle, holder.clock.currentTimeMillis());
    }

    public final void setMeasurementEnabled(Boolean enabled) {
        checkInitialized();
        holder.getExecutor()
                .post(new SetMeasurementEnabledTask(this, enabled));
    }

    /**
     * Validates a conditional user property on the calling thread and posts it. It works on a
     * copy, so the caller's bundle is untouched. The app id key is always removed, with a warning
     * if it was set. Each known key passes through BundleTypes.ensureType with its expected class,
     * defaulting the two Long keys to zero. Name, origin and value are required, and the creation
     * timestamp is written from the argument. Name, value and normalized value must then pass the
     * event helper's checks.
     */
    public final void setConditionalUserProperty(Bundle bundle, long timestamp) {
        Long zero = 0L;
        Checks.checkNotNull(bundle);
        Bundle properties = new Bundle(bundle);
        String appIdKey = StringDecoder.decode("PVCfCr");
        if (!TextUtils.isEmpty(properties.getString(appIdKey))) {
            holder.getLogger()
                    .warning
                    .log(StringDecoder.decode("PVCfCD"));
        }
        properties.remove(appIdKey);
        BundleTypes.ensureType(properties, appIdKey, String.class, null);
        String originKey = StringDecoder.decode("PVCfCL");
        BundleTypes.ensureType(properties, originKey, String.class, null);
        String nameKey = StringDecoder.decode("PVCfCW");
        BundleTypes.ensureType(properties, nameKey, String.class, null);
        String valueKey = StringDecoder.decode("PVCfCQ");
        BundleTypes.ensureType(properties, valueKey, Object.class, null);
        String triggerKey = StringDecoder.decode("PVCfCz");
        BundleTypes.ensureType(properties, triggerKey, String.class, null);
        String triggerTimeoutKey = StringDecoder.decode("PVCfCq");
        BundleTypes.ensureType(properties, triggerTimeoutKey, Long.class, zero);
        BundleTypes.ensureType(properties, StringDecoder.decode("PVCfCa"), String.class, null);
        BundleTypes.ensureType(properties, StringDecoder.decode("PVCfCm"), Bundle.class, null);
        BundleTypes.ensureType(properties, StringDecoder.decode("PVCfCi"), String.class, null);
        BundleTypes.ensureType(properties, StringDecoder.decode("PVCfCZ"), Bundle.class, null);
        String timeToLiveKey = StringDecoder.decode("PVCfCK");
        BundleTypes.ensureType(properties, timeToLiveKey, Long.class, zero);
        BundleTypes.ensureType(properties, StringDecoder.decode("PVCfC4"), String.class, null);
        BundleTypes.ensureType(properties, StringDecoder.decode("PVCfCs"), Bundle.class, null);
        Checks.checkNotEmpty(properties.getString(nameKey));
        Checks.checkNotEmpty(properties.getString(originKey));
        Checks.checkNotNull(properties.get(valueKey));
        properties.putLong(StringDecoder.decode("PVCfCo"), timestamp);
        String name = properties.getString(nameKey);
        Object value = properties.get(valueKey);
        if (holder.getEventHelper()
                .validateUserPropertyName(name) != 0) {
            LogChannel error = holder.getLogger()
                    .error;
            String formattedName = holder.metadata.formatUserProperty(name);
            error.log(StringDecoder.decode("PVCfC5"), formattedName);
            return;
        }
        if (holder.getEventHelper()
                .validateUserPropertyValue(name, value) != 0) {
            LogChannel error = holder.getLogger()
                    .error;
            String formattedName = holder.metadata.formatUserProperty(name);
            error.log(StringDecoder.decode("PVCfCc"), formattedName, value);
            return;
        }
        Object normalized = holder.getEventHelper()
                .normalizeUserPropertyValue(name, value);
        if (normalized == null) {
            LogChannel error = holder.getLogger()
                    .error;
            String formattedName = holder.metadata.formatUserProperty(name);
            error.log(StringDecoder.decode("PVCfCt"), formattedName, value);
            return;
        }
        // The normalized value is written back into the copy, so the posted task sees the
        // converted form.
        BundleTypes.putValue(properties, normalized);
        long triggerTimeout = properties.getLong(triggerTimeoutKey);
        // The trigger timeout must lie between 1 and 15552000000 ms (180 days), but only when a
        // trigger event name is set. With no trigger name, a timeout of 0 is accepted.
        if (!TextUtils.isEmpty(properties.getString(triggerKey)) && (triggerTimeout > 15552000000L || triggerTimeout < 1L)) {
            LogChannel error = holder.getLogger()
                    .error;
            String formattedName = holder.metadata.formatUserProperty(name);
            Long boxedTimeout = triggerTimeout;
            error.log(StringDecoder.decode("PVCfCj"), formattedName, boxedTimeout);
            return;
        }
        long timeToLive = properties.getLong(timeToLiveKey);
        // The time to live is always range-checked against the same bounds. For example, the
        // default 0 fails and only an error is logged, so nothing is posted.
        if (timeToLive <= 15552000000L && timeToLive >= 1L) {
            holder.getExecutor()
                    .post(new SetConditionalPropertyTask(this, properties));
            return;
        }
        LogChannel error = holder.getLogger()
                .error;
        String formattedName = holder.metadata.formatUserProperty(name);
        Long boxedTimeToLive = timeToLive;
        error.log(StringDecoder.decode("PVCfC7"), formattedName, boxedTimeToLive);
    }

    /**
     * Stores the enabled value, and also as the manual setting when manual is true. Without
     * storage consent, a null or true value stops here, so measurement does not start. A false
     * value always goes on to startMeasurement, which starts or disconnects depending on the
     * holder's state.
     */
    @OnWorkerThread
    public final void setMeasurementEnabledInternal(Boolean enabled, boolean manual) {
        super.checkOnWorkerThread();
        checkInitialized();
        holder.getLogger()
                .debug
                .log(StringDecoder.decode("PVCfCv"), enabled);
        holder.getAppStorage()
                .setMeasurementEnabled(enabled);
        if (manual) {
            holder.getAppStorage()
                    .setManualMeasurementEnabled(enabled);
        }
        if (!holder.isStorageConsentGranted() && (enabled == null || enabled)) {
            return;
        }
        startMeasurement();
    }

    /**
     * Resets the database only when the helper reports that the user id differs from its record.
     */
    public final void handleUserIdChange(String userId) {
        if (holder.getDatabaseHelper()
                .hasUserIdChanged(userId)) {
            holder.getDatabaseHelper()
                    .reset();
        }
    }

    /**
     * An empty string is rejected with a warning, while null passes and clears the id. The
     * database check is posted first, then the id is set as an internal user property.
     */
    public final void setUserId(String userId, long timestamp) {
        if (userId != null && TextUtils.isEmpty(userId)) {
            holder.getLogger()
                    .warning
                    .log(StringDecoder.decode("PVCfCC"));
            return;
        }
        holder.getExecutor()
                .post(() -> handleUserIdChange(userId));
        setUserProperty(null, StringDecoder.decode("PVCfCh"), userId, true, timestamp);
    }

    /**
     * Copies the params before posting, so later changes to the caller's bundle do not reach the
     * queued event.
     */
    public final void logEventAsync(String origin, String name, long timestamp, Bundle params, boolean fromApp,
            boolean adjustParams, boolean skipNameCheck, String appId) {
        Bundle copy = EventHelper.copyBundle(params);
        holder.getExecutor()
                .post(new LogEventTask(this, origin, name, timestamp, copy, fromApp, adjustParams, skipNameCheck, appId));
    }

    /**
     * Parameters are adjusted when no interceptor is set or the name is internal, the same rule
     * dispatchEvent applies to app events.
     */
    @OnWorkerThread
    public final void logEventOnWorker(String origin, String name, long timestamp, Bundle params) {
        super.checkOnWorkerThread();
        logEventInternal(origin, name, timestamp, params, true, eventInterceptor == null || EventHelper.isInternalName(name), true, null);
    }

    /**
     * Passes skipNameCheck and fromApp both as true with the current time.
     */
    public final void logEvent(String origin, String name, Bundle params) {
        dispatchEvent(origin, name, params, true, true, holder.clock.currentTimeMillis());
    }

    /**
     * Main worker-thread event pipeline. In order, it drops the event when the holder is disabled
     * or the name is filtered out, runs the one-time Tag Manager init, applies side effects tied
     * to specific names, merges default params and validates the name. After that it either
     * diverts the event to the interceptor or, when measurement is active, sanitizes, enriches and
     * uploads it and notifies listeners.
     */
    @OnWorkerThread
    public final void logEventInternal(String origin, String name, long timestamp, Bundle params, boolean fromApp,
            boolean adjustParams, boolean skipNameCheck, String appId) {
        Checks.checkNotEmpty(origin);
        Checks.checkNotNull(params);
        super.checkOnWorkerThread();
        checkInitialized();
        if (!holder.isEnabled()) {
            holder.getLogger()
                    .debug
                    .log(StringDecoder.decode("PVCfhF"));
            return;
        }
        // A null filter lets every event through; a non-null list acts as an allow list of names.
        List<String> eventFilter = holder.getDatabaseHelper()
                .eventFilter;
        if (eventFilter != null && !eventFilter.contains(name)) {
            holder.getLogger()
                    .debug
                    .log(StringDecoder.decode("PVCfhV"), name, origin);
            return;
        }
        // The flag is set before the attempt, so a missing class or a failed call is not retried
        // on later events.
        if (!tagManagerInitialized) {
            tagManagerInitialized = true;
            // Tag Manager is optional: a missing class is only reported, a failing call is logged as a warning.
            try {
                AppContextHolder appHolder = holder;
                boolean debug = appHolder.isDebug;
                String className = StringDecoder.decode("PVCfhP");
                // Outside debug mode, the class is resolved through the app context's class loader
                // with initialization requested.
                Class<?> tagManagerClass = !debug
                        ? ClassLookup.classForName(className, true, appHolder.context.getClassLoader())
                        : ClassLookup.classForName(className);
                try {
                    MethodLookup.getMethod(tagManagerClass, "initialize", Context.class).invoke(null, holder.context);
                } catch (Exception e) {
                    holder.getLogger()
                            .warning
                            .log("Failed to invoke Tag Manager's initialize() method", e);
                }
            } catch (ClassNotFoundException e) {
                holder.getLogger()
                        .info
                        .log(StringDecoder.decode("PVCfhY"));
            }
        }
        // For one decoded event name, a value from the params is copied into a user property
        // before the event itself is processed.
        if (StringDecoder.decode("PVCfhA").equals(name)) {
            String valueKey = StringDecoder.decode("PVCfhO");
            if (params.containsKey(valueKey)) {
                String value = params.getString(valueKey);
                long currentTimeMillis = holder.clock.currentTimeMillis();
                setUserPropertyInternal(StringDecoder.decode("PVCfhB"), StringDecoder.decode("PVCfhk"), value, currentTimeMillis);
            }
        }
        // Defaults are merged only into app events whose name accepts them, and they go directly
        // into the params bundle.
        if (fromApp && EventHelper.acceptsDefaultParams(name)) {
            holder.getEventHelper()
                    .mergeDefaults(params, holder.getAppStorage()
                            .defaultEventParams.get());
        }
        // Error codes: 2 when the name is empty, 13 when reserved, 0 when valid. A non-empty,
        // non-reserved name that fails the 40-character check keeps code 2, so a 41-character name
        // is rejected as 2. One decoded name is exempt from this check, as is any call with
        // skipNameCheck.
        if (!skipNameCheck && !StringDecoder.decode("PVCfhH").equals(name)) {
            EventHelper helper = holder.getEventHelper();
            String nameType = StringDecoder.decode("PVCfhT");
            boolean nonEmpty = helper.checkNameNotEmpty(nameType, name);
            int error = 2;
            if (nonEmpty) {
                if (!helper.checkNotReserved(nameType, EventNames.RESERVED_NAMES, EventNames.RESERVED_PREFIXES, name)) {
                    error = 13;
                } else if (helper.checkNameLength(nameType, 40, name)) {
                    error = 0;
                }
            }
            if (error != 0) {
                LogChannel channel = holder.getLogger()
                        .errorNotMonitored;
                String formattedName = holder.metadata.formatEventName(name);
                channel.log(StringDecoder.decode("PVCfhR"), formattedName);
                holder.getEventHelper();
                String truncated = EventHelper.truncate(name, 40, true);
                int length = name != null ? name.length() : 0;
                holder.getEventHelper();
                EventHelper.reportError(errorReporter, null, error, StringDecoder.decode("PVCfh8"), truncated, length);
                return;
            }
        }
        ScreenInfo screen = holder.getEventManager()
                .getScreen(false);
        String screenKey = StringDecoder.decode("PVCfhe");
        // The current screen is marked as reported only when the params do not already carry the
        // screen key.
        if (screen != null && !params.containsKey(screenKey)) {
            screen.reported = true;
        }
        EventHelper.addScreenInfo(screen, params, fromApp && !skipNameCheck);
        boolean interceptorOrigin = StringDecoder.decode("PVCfhn").equals(origin);
        boolean internalName = EventHelper.isInternalName(name);
        // Diverted events return here, so they are neither uploaded nor passed to listeners; the
        // interceptor is expected to send them back under its own origin.
        if (fromApp && eventInterceptor != null && !internalName && !interceptorOrigin) {
            LogChannel debug = holder.getLogger()
                    .debug;
            String formattedName = holder.metadata.formatEventName(name);
            String formattedParams = holder.metadata.formatParams(params);
            debug.log(StringDecoder.decode("PVCfhS"), formattedName, formattedParams);
            Checks.checkNotNull(eventInterceptor);
            eventInterceptor.interceptEvent(origin, name, params, timestamp);
            return;
        }
        // Everything below runs only when the holder reports measurement as active; otherwise the
        // event is dropped silently.
        if (holder.isMeasurementActive()) {
            int error = holder.getEventHelper()
                    .validateEventName(name);
            if (error != 0) {
                LogChannel channel = holder.getLogger()
                        .errorNotMonitored;
                String formattedName = holder.metadata.formatEventName(name);
                channel.log(StringDecoder.decode("PVCfhE"), formattedName);
                getEventHelper();
                String truncated = EventHelper.truncate(name, 40, true);
                int length = name != null ? name.length() : 0;
                holder.getEventHelper();
                EventHelper.reportError(errorReporter, appId, error, StringDecoder.decode("PVCfhd"), truncated, length);
                return;
            }
            String secondKey = StringDecoder.decode("PVCfh2");
            String fourthKey = StringDecoder.decode("PVCfhf");
            String originKey = StringDecoder.decode("PVCfh9");
            // These four keys are passed to sanitizeParams alongside the params.
            String[] preservedKeys = {originKey, secondKey, screenKey, fourthKey};
            List keyList = ListUtils.listOf(preservedKeys);
            Bundle eventParams = holder.getEventHelper()
                    .sanitizeParams(appId, name, params, keyList, skipNameCheck);
            Checks.checkNotNull(eventParams);
            ScreenInfo currentScreen = holder.getEventManager()
                    .getScreen(false);
            String engagementEvent = StringDecoder.decode("PVCfhx");
            // For the engagement event, the time since the timer's last mark is added to the
            // params and the mark moves to now. With lastTime 10000 and now 12500, 2500 is added.
            // A zero or negative difference adds nothing but still moves the mark.
            if (currentScreen != null && engagementEvent.equals(name)) {
                EngagementTimer timer = holder.getBundleManager()
                        .engagementTimer;
                long now = timer.tracker.holder.clock.elapsedRealtime();
                long elapsed = now - timer.lastTime;
                timer.lastTime = now;
                if (elapsed > 0L) {
                    holder.getEventHelper()
                            .addEngagementTime(eventParams, elapsed);
                }
            }
            boolean appOrigin = StringDecoder.decode("PVCfhu").equals(origin);
            String userIdKey = StringDecoder.decode("PVCfhI");
            // For one decoded event name from a non-app origin, the user id parameter is blanked
            // to null or trimmed and compared with the stored id. An equal value drops the whole
            // event; a different one replaces the stored id. The engagement event instead receives
            // the stored id when it is non-empty.
            if (!appOrigin && StringDecoder.decode("PVCfh3").equals(name)) {
                HolderComponent component = holder.getEventHelper();
                String userId = eventParams.getString(userIdKey);
                if (TextChecks.isBlank(userId)) {
                    userId = null;
                } else if (userId != null) {
                    userId = userId.trim();
                }
                if (Objects.equals(userId, component.holder.getAppStorage()
                        .storedUserId.get())) {
                    component.holder.getLogger()
                            .debug
                            .log(StringDecoder.decode("PVCfh1"));
                    return;
                }
                component.holder.getAppStorage()
                        .storedUserId.set(userId);
            } else if (engagementEvent.equals(name)) {
                String storedUserId = holder.getEventHelper()
                        .holder.getAppStorage()
                        .storedUserId.get();
                if (!TextUtils.isEmpty(storedUserId)) {
                    eventParams.putString(userIdKey, storedUserId);
                }
            }
            ArrayList<Bundle> events = new ArrayList<>();
            events.add(eventParams);
            // The foreground check uses the engagement tracker when SESSION_FOREGROUND_CHECK is
            // on, and the stored flag otherwise.
            boolean inForeground = holder.settings.isEnabled(null, RemoteSettings.SESSION_FOREGROUND_CHECK)
                    ? holder.getBundleManager().isInForeground()
                    : holder.getAppStorage().wasInForeground.get();
            // When a first-open time exists, the session has expired at this event's timestamp and
            // the app is in the foreground, three user properties are cleared to null and the last
            // session time is reset to 0.
            if (holder.getAppStorage()
                    .firstOpenTime.get() > 0L && holder.getAppStorage()
                    .isSessionExpired(timestamp) && inForeground) {
                holder.getLogger()
                        .verbose
                        .log(StringDecoder.decode("PVCfhU"));
                long currentTimeMillis = holder.clock.currentTimeMillis();
                setUserPropertyInternal(StringDecoder.decode("PVCfhM"), StringDecoder.decode("PVCfhw"), null, currentTimeMillis);
                long currentTimeMillis1 = holder.clock.currentTimeMillis();
                setUserPropertyInternal(StringDecoder.decode("PVCfhb"), StringDecoder.decode("PVCfhX"), null, currentTimeMillis1);
                long currentTimeMillis2 = holder.clock.currentTimeMillis();
                setUserPropertyInternal(StringDecoder.decode("PVCfhJ"), StringDecoder.decode("PVCfhg"), null, currentTimeMillis2);
                holder.getAppStorage()
                        .lastSessionTime.set(0L);
            }
            // A value of 1 under this decoded key updates the session timer with the event
            // timestamp.
            if (eventParams.getLong(StringDecoder.decode("PVCfhl"), 0L) == 1L) {
                holder.getLogger()
                        .verbose
                        .log(StringDecoder.decode("PVCfhG"));
                holder.getBundleManager()
                        .sessionTimer.update(timestamp, true);
            }
            // The keys are copied and sorted first, so putParcelableArray can replace values while
            // the loop runs without changing the collection being iterated.
            ArrayList<String> paramKeys = new ArrayList<>(eventParams.keySet());
            Collections.sort(paramKeys);
            for (String paramKey : paramKeys) {
                if (paramKey != null) {
                    getEventHelper();
                    Bundle[] bundles = EventHelper.toBundleArray(eventParams.get(paramKey));
                    if (bundles != null) {
                        eventParams.putParcelableArray(paramKey, bundles);
                    }
                }
            }
            // Only eventParams is added to the list, so the loop runs once with loggedName equal
            // to name.
            for (int i = 0; i < events.size(); i++) {
                Bundle event = events.get(i);
                String loggedName = i != 0 ? StringDecoder.decode("PVCfhy") : name;
                // The origin is written into the bundle before adjustParams, so the adjusted
                // bundle carries it too.
                event.putString(originKey, origin);
                if (adjustParams) {
                    event = holder.getEventHelper()
                            .adjustParams(event, null);
                }
                zzbf eventParcel = new zzbf(loggedName, new zzbe(event), origin, timestamp);
                holder.getUploadManager()
                        .logEvent(eventParcel, appId);
                // Each listener gets its own copy of the bundle, except when the origin is the
                // interceptor's, in which case no listener is called.
                if (!interceptorOrigin) {
                    for (EventListener listener : this.listeners) {
                        listener.onEvent(origin, name, new Bundle(event), timestamp);
                    }
                }
            }
            // Engagement is recorded only after the upload, when a screen is present and the event
            // is the engagement event.
            if (holder.getEventManager()
                    .getScreen(false) != null && engagementEvent.equals(name)) {
                holder.getBundleManager()
                        .recordEngagement(true, true, holder.clock.elapsedRealtime());
            }
        }
    }

    /**
     * Removing a listener that is not registered only logs a warning.
     */
    public final void unregisterListener(EventListener listener) {
        checkInitialized();
        Checks.checkNotNull(listener);
        if (!listeners.remove(listener)) {
            holder.getLogger()
                    .warning
                    .log(StringDecoder.decode("PVCfhN"));
        }
    }

    public final void setUserPropertyAsync(String origin, String name, long timestamp, Object value) {
        holder.getExecutor()
                .post(new SetUserPropertyTask(this, origin, name, value, timestamp));
    }

    /**
     * Builds the clear request on the calling thread, stamped with the current time. Expired-event
     * name and params are added only when the name is non-null, and the params may be null.
     */
    public final void clearConditionalUserProperty(String name, String expiredEventName, Bundle expiredEventParams) {
        long currentTimeMillis = holder.clock.currentTimeMillis();
        Checks.checkNotEmpty(name);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("PVCfhp"), name);
        bundle.putLong(StringDecoder.decode("PVCfh0"), currentTimeMillis);
        if (expiredEventName != null) {
            bundle.putString(StringDecoder.decode("PVCfh6"), expiredEventName);
            bundle.putBundle(StringDecoder.decode("PVCfhr"), expiredEventParams);
        }
        holder.getExecutor()
                .post(new ClearConditionalPropertyTask(this, bundle));
    }

    /**
     * Passes skipNameCheck as true and fromApp as false, so adjustParams is always true for these
     * events.
     */
    public final void logEventWithTimestamp(String origin, String name, Bundle bundle, long timestamp) {
        dispatchEvent(origin, name, bundle, true, false, timestamp);
    }

    /**
     * Creates the callbacks if needed. When register is true, any earlier registration of the same
     * instance is removed first, so repeated calls leave exactly one registration. With register
     * false, nothing is registered or removed.
     */
    public final void registerLifecycleCallbacks(boolean register) {
        if (holder.context.getApplicationContext() instanceof Application) {
            Application application = (Application) holder.context.getApplicationContext();
            if (activityCallbacks == null) {
                activityCallbacks = new ActivityLifecycleCallbacks(this);
            }
            if (register) {
                application.unregisterActivityLifecycleCallbacks(activityCallbacks);
                application.registerActivityLifecycleCallbacks(activityCallbacks);
                holder.getLogger()
                        .verbose
                        .log(StringDecoder.decode("PVCfhD"));
            }
        }
    }

    public final void logEventWithAppId(String origin, String name, Bundle bundle, String appId) {
        super.throwUnsupported();
        throw null;
    }

    public final void setSessionTimeout(long duration) {
        holder.getExecutor()
                .post(new SetSessionTimeoutTask(this, duration));
    }

    /**
     * A null origin becomes a decoded default and a null bundle becomes a new empty Bundle. One
     * decoded event name goes to the screen tracker as a screen view instead of the event
     * pipeline.
     */
    public final void dispatchEvent(String origin, String name, Bundle bundle, boolean skipNameCheck, boolean fromApp, long timestamp) {
        String eventOrigin = origin == null ? StringDecoder.decode("PVCfhL") : origin;
        Bundle params = bundle == null ? new Bundle() : bundle;
        if (Objects.equals(name, StringDecoder.decode("PVCfhW"))) {
            holder.getEventManager()
                    .logScreenView(params, timestamp);
            return;
        }
        // adjustParams is true for non-app events, when no interceptor is set, or for internal
        // names.
        logEventAsync(eventOrigin, name, timestamp, params, fromApp, !fromApp || eventInterceptor == null || EventHelper.isInternalName(name),
                skipNameCheck, null);
    }

    public final void setDefaultEventParameters(Bundle bundle) {
        // The copy lets the caller reuse its bundle. A null argument becomes an empty bundle,
        // which clears the stored defaults.
        Bundle copy = bundle == null ? new Bundle() : new Bundle(bundle);
        holder.getExecutor()
                .post(() -> applyDefaultEventParameters(copy));
    }

    /**
     * Worker-thread write of a user property to the upload manager. One decoded property name is
     * rewritten. A non-empty String value is lowercased and matched against a decoded value to
     * give Long 1 or 0, and the matching text is saved for startMeasurement. A null value saves
     * another decoded marker. Other values keep the original name. The upload happens only when
     * the holder is enabled and measurement is active.
     */
    @OnWorkerThread
    public final void setUserPropertyInternal(String origin, String name, Object value, long timestamp) {
        Checks.checkNotEmpty(origin);
        Checks.checkNotEmpty(name);
        super.checkOnWorkerThread();
        checkInitialized();
        if (StringDecoder.decode("PVCfhQ").equals(name)) {
            boolean isString = value instanceof String;
            String replacementName = StringDecoder.decode("PVCfhz");
            String text;
            if (isString && !TextUtils.isEmpty(text = (String) value)) {
                // Locale.ENGLISH keeps lowercasing independent of the device locale.
                String lowerCase = text.toLowerCase(Locale.ENGLISH);
                String matchValue = StringDecoder.decode("PVCfhq");
                Long flag = matchValue.equals(lowerCase) ? 1L : 0L;
                holder.getAppStorage()
                        .savedPropertyValue.set(flag.longValue() == 1L ? StringDecoder.decode("PVCfha") : matchValue);
                value = flag;
                name = replacementName;
            } else if (value == null) {
                holder.getAppStorage()
                        .savedPropertyValue.set(StringDecoder.decode("PVCfhm"));
                name = replacementName;
            }
            holder.getLogger()
                    .verbose
                    .log(StringDecoder.decode("PVCfhi"), StringDecoder.decode("PVCfhZ"), value);
        }
        if (!holder.isEnabled()) {
            holder.getLogger()
                    .verbose
                    .log(StringDecoder.decode("PVCfhK"));
            return;
        }
        if (!holder.isMeasurementActive()) {
            return;
        }
        holder.getUploadManager()
                .setUserProperty(new zzon(name, timestamp, value, origin));
    }

    /**
     * Uses postPriority rather than post; the database app-id check inside applyConsentIfAllowed
     * runs only when the task executes.
     */
    public final void setConsentAsync(Bundle bundle, long timestamp) {
        holder.getExecutor()
                .postPriority(() -> applyConsentIfAllowed(bundle, timestamp));
    }

    public final void setUserProperty(String origin, String name, Object value, boolean internal) {
        setUserProperty(origin, name, value, internal, holder.clock.currentTimeMillis());
    }

    public final void setAppInstanceId(String id) {
        appInstanceId.set(id);
    }

    /**
     * Validates on the calling thread and posts the write. Internal names use
     * validateUserPropertyName. Other names must be non-empty (error 6), not reserved (error 15)
     * and at most 24 characters (error 6). A non-null value must validate and normalize to
     * non-null; a null normalization drops the request without logging. A null value is posted as
     * is to clear the property.
     */
    public final void setUserProperty(String origin, String name, Object value, boolean internal, long timestamp) {
        String propertyOrigin = origin == null ? StringDecoder.decode("PVCfh4") : origin;
        int error;
        if (internal) {
            error = holder.getEventHelper()
                    .validateUserPropertyName(name);
        } else {
            EventHelper helper = holder.getEventHelper();
            String nameType = StringDecoder.decode("PVCfhs");
            if (helper.checkNameNotEmpty(nameType, name)) {
                if (!helper.checkNotReserved(nameType, UserPropertyNames.RESERVED_NAMES, null, name)) {
                    error = 15;
                } else if (helper.checkNameLength(nameType, 24, name)) {
                    error = 0;
                } else {
                    error = 6;
                }
            } else {
                error = 6;
            }
        }
        if (error != 0) {
            getEventHelper();
            String truncated = EventHelper.truncate(name, 24, true);
            int length = name != null ? name.length() : 0;
            holder.getEventHelper();
            EventHelper.reportError(errorReporter, null, error, StringDecoder.decode("PVCfho"), truncated, length);
            return;
        }
        if (value != null) {
            int valueError = holder.getEventHelper()
                    .validateUserPropertyValue(name, value);
            if (valueError != 0) {
                getEventHelper();
                String truncated = EventHelper.truncate(name, 24, true);
                // For error reports, only String and CharSequence values contribute a length;
                // other types report 0.
                int length = value instanceof String || value instanceof CharSequence ? String.valueOf(value).length() : 0;
                holder.getEventHelper();
                EventHelper.reportError(errorReporter, null, valueError, StringDecoder.decode("PVCfh5"), truncated, length);
                return;
            }
            Object normalized = holder.getEventHelper()
                    .normalizeUserPropertyValue(name, value);
            if (normalized != null) {
                setUserPropertyAsync(propertyOrigin, name, timestamp, normalized);
            }
            return;
        }
        setUserPropertyAsync(propertyOrigin, name, timestamp, null);
    }

    @OnWorkerThread
    public final void logEventNow(String origin, String name, Bundle bundle) {
        super.checkOnWorkerThread();
        logEventOnWorker(origin, name, holder.clock.currentTimeMillis(), bundle);
    }

    /**
     * Only on API level 30 and above, items are queued unless a stored value for their O key is at
     * least their N value. With stored {7: 500}, an item with O 7 and N 500 is skipped while N 600
     * is queued. The queue is then drained by one registerNextTrigger step.
     */
    public final void queueTriggerUris(List list) {
        super.checkOnWorkerThread();

        if (Build.VERSION.SDK_INT >= 30) {
            SparseArray<Long> timestamps = holder.getAppStorage()
                    .getTriggerTimestamps();

            for (zzno event : (List<zzno>) list) {
                if (timestamps.contains(event.O) && timestamps.get(event.O)
                        .longValue() >= event.N) {
                    continue;
                }
                getPendingFetchQueue().add(event);
            }
            registerNextTrigger();
        }
    }

    /**
     * Runs on the executor for fetchTriggerUris; the upload manager fills the reference using the
     * stored fetch parameters.
     */
    public final void loadTriggerUris(AtomicReference reference) {
        Bundle params = holder.getAppStorage()
                .triggerFetchParams
                .get();
        holder.getUploadManager()
                .fetchTriggerUris(reference, params);
    }

    public final void setCollectionFlag(boolean enabled) {
        checkInitialized();
        holder.getExecutor()
                .post(new SetCollectionFlagTask(this, enabled));
    }

    @Override
    @PureGetter
    public final TaskExecutor getExecutor() {
        return holder.getExecutor();
    }

    /**
     * Runs the ad-consent task inline when the caller is on the worker thread and posts it
     * otherwise.
     */
    public final void applyAdConsent(AdConsentSettings adConsent, boolean onWorker) {
        ApplyAdConsentTask task = new ApplyAdConsentTask(this, adConsent);
        if (onWorker) {
            super.checkOnWorkerThread();
            task.run();
            return;
        }
        holder.getExecutor()
                .post(task);
    }

    /**
     * Source -20 marks consent set through this entry point; updateConsent and canOverride compare
     * sources to decide precedence.
     */
    public final void setConsent(Bundle bundle, long timestamp) {
        applyConsent(bundle, -20, timestamp);
    }

    @Override
    @PureGetter
    public final AppSettings getAppSettings() {
        return holder.settings;
    }

    public final void postServiceCallback(ServiceCallback callback) throws RemoteException {
        holder.getExecutor()
                .post(new ServiceCallbackTask(this, callback));
    }

    @Override
    @PureGetter
    public final LocaleInfo getAppTimeSource() {
        return holder.getAppTimeSource();
    }

    /**
     * Storage counts as granted when both analytics and ad storage are granted, or when the upload
     * manager reports service consent. Only a change updates the holder. A revocation always
     * passes false on to setMeasurementEnabledInternal. A grant does so unless the manual setting
     * is explicitly false; for example, granted with manual false leaves measurement unchanged.
     */
    @OnWorkerThread
    public final void updateStorageConsent(ConsentSettings consent) {
        super.checkOnWorkerThread();
        boolean granted;
        if (consent.isGranted(ConsentSettings.StorageType.ANALYTICS_STORAGE) && consent.isGranted(ConsentSettings.StorageType.AD_STORAGE)
                || holder.getUploadManager().hasServiceConsent()) {
            granted = true;
        } else {
            granted = false;
        }
        if (granted != holder.isStorageConsentGranted()) {
            holder.setStorageConsentGranted(granted);
            Boolean manualSetting = holder.getAppStorage()
                    .getManualMeasurementEnabled();
            if (!granted || manualSetting == null || manualSetting) {
                setMeasurementEnabledInternal(granted, false);
            }
        }
    }

    @Override
    @PureGetter
    public final AppMetadata getAppMetadata() {
        return holder.metadata;
    }

    /**
     * Ignores consent where both storage statuses are unset, unless the source is -10. Under the
     * lock, it merges the new consent into the current settings only when canOverride(new source,
     * current source) allows it. Revocation and newly granted analytics are computed against the
     * settings before the merge. The task then runs inline on the worker or is posted.
     */
    public final void updateConsent(ConsentSettings consent, long timestamp, boolean onWorker) {
        checkInitialized();
        int source = consent.source;
        if (source != -10) {
            ConsentStatus adStatus = consent.getAdStorageStatus();
            ConsentStatus unset = ConsentStatus.UNSET;
            if (adStatus == unset && consent.getAnalyticsStorageStatus() == unset) {
                holder.getLogger()
                        .warningNotMonitored
                        .log(StringDecoder.decode("PVCfhc"));
                return;
            }
        }
        ConsentSettings previous;
        boolean applied;
        ConsentSettings merged;
        boolean revokes;
        boolean analyticsNewlyGranted;
        synchronized (lock) {
            previous = this.consentSettings;
            if (ConsentSettings.canOverride(source, previous.source)) {
                revokes = consent.revokesStorage(this.consentSettings);
                ConsentSettings.StorageType analytics = ConsentSettings.StorageType.ANALYTICS_STORAGE;
                analyticsNewlyGranted = consent.isGranted(analytics) && !this.consentSettings.isGranted(analytics);
                merged = consent.mergeWith(this.consentSettings);
                this.consentSettings = merged;
                applied = true;
            } else {
                merged = consent;
                revokes = false;
                analyticsNewlyGranted = false;
                applied = false;
            }
        }
        if (!applied) {
            holder.getLogger()
                    .info
                    .log(StringDecoder.decode("PVCfht"), merged);
            return;
        }
        long sequence = sequenceCounter.getAndIncrement();
        // Revoking storage also clears the app instance id at once. Off the worker, the reset task
        // always goes through postPriority.
        if (revokes) {
            setAppInstanceId(null);
            ConsentResetTask resetTask = new ConsentResetTask(this, merged, timestamp, sequence, analyticsNewlyGranted, previous);
            if (onWorker) {
                super.checkOnWorkerThread();
                resetTask.run();
                return;
            }
            holder.getExecutor()
                    .postPriority(resetTask);
            return;
        }
        ConsentUpdateTask updateTask = new ConsentUpdateTask(this, merged, sequence, analyticsNewlyGranted, previous);
        if (onWorker) {
            super.checkOnWorkerThread();
            updateTask.run();
            return;
        }
        // Off the worker, plain updates use post, except sources 30 and -10, which use
        // postPriority.
        if (source != 30 && source != -10) {
            holder.getExecutor()
                    .post(updateTask);
            return;
        }
        holder.getExecutor()
                .postPriority(updateTask);
    }

    @Override
    @PureGetter
    public final AppStorage getAppStorage() {
        return holder.getAppStorage();
    }

    /**
     * Adding a listener that is already present only logs a warning.
     */
    public final void registerListener(EventListener listener) {
        checkInitialized();
        Checks.checkNotNull(listener);
        if (!listeners.add(listener)) {
            holder.getLogger()
                    .warning
                    .log(StringDecoder.decode("PVCfhj"));
        }
    }

    @Override
    @PureGetter
    public final EventHelper getEventHelper() {
        return holder.getEventHelper();
    }

    /**
     * Passing null or the current interceptor is always accepted. A different non-null interceptor
     * is accepted only while none is set; otherwise Checks.checkState rejects it.
     */
    @OnWorkerThread
    public final void setEventInterceptor(EventInterceptor eventInterceptor) {
        super.checkOnWorkerThread();
        checkInitialized();
        if (eventInterceptor != null && eventInterceptor != this.eventInterceptor) {
            Checks.checkState(this.eventInterceptor == null, StringDecoder.decode("PVCfh7"));
        }
        this.eventInterceptor = eventInterceptor;
    }

    @Override
    public final void throwUnsupported() {
        super.throwUnsupported();
        throw null;
    }

    @Override
    public final PlatformDelegate getPlatformDelegate() {
        return holder.getPlatformDelegate();
    }

    @Override
    public final DatabaseHelper getDatabaseHelper() {
        return holder.getDatabaseHelper();
    }

    @Override
    public final NetworkHelper getNetworkHelper() {
        return holder.getNetworkHelper();
    }

    @Override
    public final AppMeasurementEventManager getMeasurementService() {
        return holder.getMeasurementService();
    }

    public final Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return activityCallbacks;
    }

    @Override
    public final ScreenTracker getEventManager() {
        return holder.getEventManager();
    }

    /**
     * Worker-thread pass-through to the upload manager.
     */
    @OnWorkerThread
    public final zzaj getSessionData() {
        super.checkOnWorkerThread();
        return holder.getUploadManager()
                .getSessionData();
    }

    @Override
    public final UploadManager getUploadManager() {
        return holder.getUploadManager();
    }

    /**
     * These typed getters wait up to 15000 ms for their task and cast whatever waitForResult
     * returns.
     */
    public final Boolean fetchBooleanProperty() {
        AtomicReference atomicReference = new AtomicReference<>();
        return (Boolean) holder.getExecutor()
                .waitForResult(atomicReference, 15000L, StringDecoder.decode("PVCfhv"), new BooleanPropertyTask(this, atomicReference));
    }

    @Override
    public final EngagementTracker getBundleManager() {
        return holder.getBundleManager();
    }

    public final Double fetchDoubleProperty() {
        AtomicReference atomicReference = new AtomicReference<>();
        return (Double) holder.getExecutor()
                .waitForResult(atomicReference, 15000L, StringDecoder.decode("PVCfhC"), new DoublePropertyTask(this, atomicReference));
    }

    public final Integer fetchIntegerProperty() {
        AtomicReference atomicReference = new AtomicReference<>();
        return (Integer) holder.getExecutor()
                .waitForResult(atomicReference, 15000L, StringDecoder.decode("PVCfhh"), new IntegerPropertyTask(this, atomicReference));
    }

    public final Long fetchLongProperty() {
        AtomicReference atomicReference = new AtomicReference<>();
        return (Long) holder.getExecutor()
                .waitForResult(atomicReference, 15000L, StringDecoder.decode("PVC9FF"), new LongPropertyTask(this, atomicReference));
    }

    public final String getAppInstanceId() {
        return appInstanceId.get();
    }

    /**
     * Reads the screen tracker's current screen directly and returns null when there is none.
     */
    public final String getCurrentScreenId() {
        ScreenInfo screen = holder.getEventManager()
                .currentScreen;
        if (screen != null) {
            return screen.screenId;
        }
        return null;
    }

    public final String getCurrentScreenName() {
        ScreenInfo screen = holder.getEventManager()
                .currentScreen;
        if (screen != null) {
            return screen.screenName;
        }
        return null;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    /**
     * Returns the holder's cached id when present. Otherwise it reads the google_app_id string
     * resource through StringResourceReader, and an IllegalStateException there is logged and
     * yields null.
     */
    public final String getGoogleAppId() {
        AppContextHolder appHolder = this.holder;
        String googleAppId = appHolder.googleAppId;
        if (googleAppId != null) {
            return googleAppId;
        }
        try {
            Context context = appHolder.context;
            String appName = appHolder.appName;
            return new StringResourceReader(context, appName).getString("google_app_id");
        } catch (IllegalStateException e) {
            this.holder.getLogger()
                    .error
                    .log(StringDecoder.decode("PVC9FV"), e);
            return null;
        }
    }

    public final String getAppInstanceIdSync() {
        AtomicReference atomicReference = new AtomicReference<>();
        return (String) holder.getExecutor()
                .waitForResult(atomicReference, 15000L, StringDecoder.decode("PVC9FP"), new StringPropertyTask(this, atomicReference));
    }

    /**
     * Created on first use and ordered with Comparator.comparing over the given key function and
     * key comparator, so poll returns the item with the smallest key.
     */
    @TargetApi(30)
    public final PriorityQueue<zzno> getPendingFetchQueue() {
        if (pendingFetches == null) {
            pendingFetches = new PriorityQueue<>(Comparator.comparing(new EventKeyFunction(0), new EventKeyComparator(0)));
        }
        return pendingFetches;
    }

    /**
     * When SERVICE_RECONNECT is on, it reconnects unless the upload manager uses a remote service
     * whose version is below 242600. For example, a remote service at 242599 is left alone, while
     * a local one always reconnects.
     */
    @OnWorkerThread
    public final void checkTagsVersion() {
        super.checkOnWorkerThread();
        checkInitialized();
        if (holder.settings.isEnabled(null, RemoteSettings.SERVICE_RECONNECT)) {
            UploadManager uploadManager = holder.getUploadManager();
            uploadManager.checkOnWorkerThread();
            uploadManager.checkInitialized();
            if (!uploadManager.isRemoteService() || uploadManager.holder.getEventHelper().getServiceVersion() >= 242600) {
                holder.getUploadManager()
                        .reconnect();
            }
        }
    }

    /**
     * Starts the service side, optionally schedules the startup task, and logs an event when the
     * stored OS version differs from the current one.
     */
    @OnWorkerThread
    public final void logOsVersionChange() {
        super.checkOnWorkerThread();
        checkInitialized();
        // None of these steps run unless measurement is active, and initializationPending then
        // stays as it was.
        if (holder.isMeasurementActive()) {
            Boolean scheduleStartup = holder.settings.getBoolean(StringDecoder.decode("PVC9FY"));
            if (scheduleStartup != null && scheduleStartup) {
                holder.getLogger()
                        .debug
                        .log(StringDecoder.decode("PVC9FA"));
                // The startup task is posted rather than run inline, and only when the remote
                // boolean is present and true.
                holder.getExecutor()
                        .post(this::scheduleStartupTask);
            }
            holder.getUploadManager()
                    .initializeService();
            // Cleared right after the service is initialized, so startMeasurement does not run
            // this path again.
            initializationPending = false;
            String storedOsVersion = holder.getAppStorage()
                    .getStoredOsVersion();
            // An empty stored OS version produces no event; otherwise the stored value is compared
            // with Build.VERSION.RELEASE and sent along when they differ.
            if (!TextUtils.isEmpty(storedOsVersion)) {
                holder.getAppTimeSource()
                        .ensureInitialized();
                if (!storedOsVersion.equals(Build.VERSION.RELEASE)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode("PVC9FO"), storedOsVersion);
                    logEventNow(StringDecoder.decode("PVC9FB"), StringDecoder.decode("PVC9Fk"), bundle);
                }
            }
        }
    }

    @Override
    @PureGetter
    public final Context getAppContext() {
        return holder.context;
    }

    @Override
    @PureGetter
    public final TimeSource getClock() {
        return holder.clock;
    }

    @Override
    @PureGetter
    public final DeviceFlags getDeviceFlags() {
        return holder.deviceFlags;
    }

    @Override
    @PureGetter
    public final Logger getLogger() {
        return holder.getLogger();
    }

    /**
     * Static helpers cannot use super, so they call this instance method to reach the superclass
     * worker-thread check.
     */
    private void superCheckOnWorkerThread() {
        super.checkOnWorkerThread();
    }
}
