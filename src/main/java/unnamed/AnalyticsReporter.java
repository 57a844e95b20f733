/*
 * Static facade that turns each public call into a TrackEvent and hands it to the TrackingEngine
 * singleton, or forwards setup, logging and icon settings to SdkInitializer, SdkLog and
 * IconResources. Most track methods put their input into a fresh HashMap under one decoded key,
 * build a TrackEvent from decoded names and a decoded flow id, and pass it to send. Request-style
 * calls (loadUser, loadData) go through sendWithCallback, which registers a ResultCallback with
 * the engine before posting the event. Most null arguments are logged through SdkLog.warn and the
 * call returns without throwing. shutdown replaces the shared engine instance, so calls made after
 * it reach a new engine.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import strings.codec.StringDecoder;

public final class AnalyticsReporter {
    public static final String tag = StringDecoder.decode("PVC2Lc");

    /** 请求事件及时返回之超时时间 */
    public static final long timeout = 5000L;

    /**
     * A null application is logged and ignored. Otherwise setup goes to SdkInitializer.init
     * without any SdkConfig, unlike initWithConfig.
     */
    public static void initialize(@NonNull Application application) {
        if (application == null) {
            final String methodName = StringDecoder.decode("PVC2Lt");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Lj"));
            return;
        }
        SdkInitializer.INSTANCE.init(application);
    }

    /**
     * Whatever the name suggests, the value is stored as the large icon resource id in
     * IconResources, and getLevel reads it back.
     */
    public static void setLevel(int iconResourceId) {
        IconResources.INSTANCE.setLargeIconResourceId(iconResourceId);
    }

    /**
     * Installs the printer that SdkLog uses and that getUser returns. A null printer is logged,
     * and the current one stays in place.
     */
    public static void setUser(@NonNull final LogPrinter user) {
        if (user == null) {
            final String methodName = StringDecoder.decode("PVC2L7");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Lv"));
            return;
        }
        SdkLog.setPrinter(user);
    }

    /**
     * Only the status's raw field is kept. It goes into a one-entry map that is reported through
     * trackMap, so the event holds it two levels deep: trackMap's key, then this method's key.
     */
    public static void trackMessage(@NonNull UserStatus trackingEvent) {
        if (trackingEvent == null) {
            final String methodName = StringDecoder.decode("PVC2LC");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Lh"));
            return;
        }
        final Map<String, Object> newTrackingEvent = new HashMap<>();
        newTrackingEvent.put(StringDecoder.decode("PVC2WF"), trackingEvent.raw);
        trackMap(newTrackingEvent);
    }

    /**
     * There is no null check here. A null eventKey becomes a null map value, which HashMap allows,
     * and the event is still sent.
     */
    public static void sendEvent(@Nullable String eventKey) {
        final Map<String, Object> content = new HashMap<>();
        content.put(StringDecoder.decode("PVC2WV"), eventKey);

        final String flowId = StringDecoder.decode("PVC2WP");
        final TrackEvent.Builder eventReporter = new TrackEvent.Builder(StringDecoder.decode("PVC2WY"), StringDecoder.decode("PVC2WA"), flowId, null);
        eventReporter.setParams(content);

        final TrackEvent event = eventReporter.build();
        send(event);
    }

    /**
     * Stores the small icon resource id in IconResources, the value that getMode returns.
     */
    public static void setMode(int smallIconResId) {
        IconResources.INSTANCE.setSmallIconResourceId(smallIconResId);
    }

    /**
     * Declares the checked exceptions of the engine's setState. A null state is logged, and the
     * engine is not called.
     */
    public static void setState(@NonNull SdkState state) throws InterruptedException, ExecutionException {
        if (state == null) {
            final String methodName = StringDecoder.decode("PVC2WO");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2WB"));
            return;
        }
        TrackingEngine.getInstance().setState(state);
    }

    /**
     * This method does not reject nulls. A null name is replaced by a decoded default and null
     * values by an empty map, so an event is sent on every call.
     */
    public static void trackScreen(@NonNull String name, @Nullable Map<String, String> values) {
        final Map<String, Object> mappings = new HashMap<>();
        if (name == null) {
            name = StringDecoder.decode("PVC2Wk");
        }
        mappings.put(StringDecoder.decode("PVC2WH"), name);

        if (values == null) {
            values = new HashMap<>();
        }
        // The string map is stored as a single Object value under its own key, next to the name,
        // so the params hold exactly two entries.
        mappings.put(StringDecoder.decode("PVC2WT"), values);

        final String flowId = StringDecoder.decode("PVC2WR");
        final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2W8"), StringDecoder.decode("PVC2We"), flowId, null);
        reporter.setParams(mappings);

        final TrackEvent event = reporter.build();
        send(event);
    }

    /**
     * Same shape as trackScreen, with its own keys and event names. A null name gets a decoded
     * default, and a null mapping becomes an empty map.
     */
    public static void trackAction(@NonNull String name, @Nullable Map<String, String> mapping) {
        final Map<String, Object> action = new HashMap<>();
        if (name == null) {
            name = StringDecoder.decode("PVC2Wn");
        }
        action.put(StringDecoder.decode("PVC2WS"), name);

        if (mapping == null) {
            mapping = new HashMap<>();
        }
        action.put(StringDecoder.decode("PVC2WE"), mapping);

        final String flowId = StringDecoder.decode("PVC2Wd");
        final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2W2"), StringDecoder.decode("PVC2Wf"), flowId, null);
        reporter.setParams(action);

        final TrackEvent event = reporter.build();
        send(event);
    }

    /**
     * Only null is rejected. An empty map is accepted and sent, unlike in trackProperties and
     * trackStrings.
     */
    public static void trackMap(@NonNull Map<String, Object> map) {
        if (map == null) {
            final String methodName = StringDecoder.decode("PVC2W9");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Wx"));
            return;
        }
        final Map<String, Object> newMap = new HashMap<>();
        // newMap holds the caller's map itself, nested one level down under a decoded key, rather
        // than its entries.
        newMap.put(StringDecoder.decode("PVC2Wu"), map);

        final String flowId = StringDecoder.decode("PVC2WI");
        final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2W3"), StringDecoder.decode("PVC2W1"), flowId, null);
        reporter.setParams(newMap);

        final TrackEvent event = reporter.build();
        send(event);
    }

    /**
     * Takes no input. The event carries a single constant true flag.
     */
    public static void trackEnabled() {
        final Map<String, Object> constMap = new HashMap<>();
        constMap.put(StringDecoder.decode("PVC2WU"), true);

        final String flowId = StringDecoder.decode("PVC2WM");
        final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2Ww"), StringDecoder.decode("PVC2Wb"), flowId, null);
        reporter.setParams(constMap);

        final TrackEvent event = reporter.build();
        send(event);
    }

    /**
     * The fields come from ActivityReader.readFields. A null or empty result is logged at info
     * level and sends nothing, while the other empty-input paths log at warn.
     */
    @MainThreadOnly
    public static void trackActivity(Activity activity) {
        final Map<String, Object> mapping = ActivityReader.readFields(activity);
        if (mapping != null && !mapping.isEmpty()) {
            final String flowId = StringDecoder.decode("PVC2WX");
            final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2WJ"), StringDecoder.decode("PVC2Wg"), flowId, null);
            reporter.setParams(mapping);

            final TrackEvent event = reporter.build();
            send(event);
        } else {
            final String methodName = StringDecoder.decode("PVC2Wl");
            SdkLog.info(methodName, methodName, StringDecoder.decode("PVC2WG"));
        }
    }

    /**
     * The caller's map becomes the event params directly, with no wrapping. A null or empty map is
     * logged as a warning, and nothing is sent.
     */
    public static void trackProperties(@NonNull Map<String, Object> properties) {
        if (properties != null && !properties.isEmpty()) {
            final String flowId = StringDecoder.decode("PVC2Wy");
            final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2WN"), StringDecoder.decode("PVC2Wp"), flowId, null);
            reporter.setParams(properties);

            final TrackEvent event = reporter.build();
            send(event);
        } else {
            final String methodName = StringDecoder.decode("PVC2W0");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2W6"));
        }
    }

    /**
     * Like trackMap, it nests the map under one key, but it also rejects an empty map. The `map !=
     * null` test keeps isEmpty from being called on null.
     */
    public static void trackStrings(@NonNull Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            final Map<String, Object> newMap = new HashMap<>();
            newMap.put(StringDecoder.decode("PVC2Wr"), map);

            final String flowId = StringDecoder.decode("PVC2WD");
            final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2WL"), StringDecoder.decode("PVC2WW"), flowId, null);
            reporter.setParams(newMap);

            final TrackEvent event = reporter.build();
            send(event);
        } else {
            final String methodName = StringDecoder.decode("PVC2WQ");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Wz"));
        }
    }

    /**
     * Rejects a null key and otherwise sends it as the single param. trackValue and trackLabel
     * repeat this pattern with their own decoded keys and names.
     */
    public static void trackKey(@NonNull String key) {
        if (key == null) {
            final String methodName = StringDecoder.decode("PVC2Wq");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Wa"));
            return;
        }
        final Map<String, Object> keyMap = new HashMap<>();
        keyMap.put(StringDecoder.decode("PVC2Wm"), key);

        final String flowId = StringDecoder.decode("PVC2Wi");
        final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2WZ"), StringDecoder.decode("PVC2WK"), flowId, null);
        reporter.setParams(keyMap);

        final TrackEvent event = reporter.build();
        send(event);
    }

    /**
     * A null value is logged and dropped. Any other string, empty included, is sent.
     */
    public static void trackValue(@NonNull String value) {
        if (value == null) {
            final String methodName = StringDecoder.decode("PVC2W4");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Ws"));
            return;
        }
        final Map<String, Object> valueMap = new HashMap<>();
        valueMap.put(StringDecoder.decode("PVC2Wo"), value);

        final String flowId = StringDecoder.decode("PVC2W5");
        final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2Wc"), StringDecoder.decode("PVC2Wt"), flowId, null);
        reporter.setParams(valueMap);

        final TrackEvent event = reporter.build();
        send(event);
    }

    /**
     * A null label is logged and dropped. Any other string, empty included, is sent.
     */
    public static void trackLabel(@NonNull String label) {
        if (label == null) {
            final String methodName = StringDecoder.decode("PVC2Wj");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2W7"));
            return;
        }
        final Map<String, Object> labelMap = new HashMap<>();
        labelMap.put(StringDecoder.decode("PVC2Wv"), label);

        final String flowId = StringDecoder.decode("PVC2WC");
        final TrackEvent.Builder reporter = new TrackEvent.Builder(StringDecoder.decode("PVC2Wh"), StringDecoder.decode("PVC2QF"), flowId, null);
        reporter.setParams(labelMap);

        final TrackEvent event = reporter.build();
        send(event);
    }

    /**
     * 发送追踪数据的入口
     *
     * @param event
     */
    public static void send(@NonNull TrackEvent event) {
        // Shared exit for fire-and-forget events. The engine singleton is fetched on each call, so
        // events posted after shutdown go to the replacement engine.
        if (event == null) {
            final String methodName = StringDecoder.decode("PVC2QV");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2QP"));
            return;
        }
        TrackingEngine.getInstance().post(event);
    }


    /**
     * 发送事件，并在结果返回或超时后回调监听器
     *
     * @param event          TrackEvent对象
     * @param timeoutMillis  超时时间设定
     * @param listener       回调监听器
     */
    public static void sendWithCallback(@NonNull TrackEvent event, long timeoutMillis, @NonNull ResultCallback<TrackEvent> listener) {
        // Decoded once before the checks, because both warning branches use the same method name.
        final String methodName = StringDecoder.decode("PVC2QY");
        // With no listener there is nowhere to report a result, so the call returns before the
        // event is even examined.
        if (listener == null) {
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2QA"));
            return;
        }

        // A null event is reported to the listener as INVALID_EVENT right away, so a caller
        // waiting on the callback still gets an answer.
        if (event == null) {
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2QO"));
            listener.onError(CallbackError.INVALID_EVENT);
            return;
        }
        // 先登记回调，再发送事件
        TrackingEngine.getInstance().registerCallback(event, timeoutMillis, listener);
        // This is the same post that send uses, without send's null check, because the event was
        // already checked above.
        TrackingEngine.getInstance().post(event);
    }

    /**
     * SdkState.DEFAULT maps to one decoded name. Any other state gives a decoded prefix followed
     * by state.value. The checked exceptions come from the engine's getState.
     */
    @NonNull
    public static String getStateName() throws InterruptedException, ExecutionException {
        final SdkState state = TrackingEngine.getInstance().getState();

        return state == SdkState.DEFAULT ?
            StringDecoder.decode("PVC2QB") :
            new StringBuilder(StringDecoder.decode("PVC2Qk")).append(state.value).toString();
    }

    @Nullable
    public static Application getApplication() {
        // Reaches the Application through the AppHolder companion singleton and its context. The
        // method is marked nullable.
        return AppHolder.Companion.getInstance().getContext().getApplication();
    }

    /**
     * Returns the large icon resource id that setLevel stored.
     */
    public static int getLevel() {
        return IconResources.INSTANCE.getLargeIconResourceId();
    }

    @NonNull
    public static LogPrinter getUser() {
        return SdkLog.getPrinter();
    }

    /**
     * 请求当前的UserStatus，失败时回调失败状态或null
     * @param listener
     */
    public static void loadUser(final Callback<UserStatus> listener) {
        // A null listener is logged, and no request is built or sent.
        if (listener == null) {
            final String methodName = StringDecoder.decode("PVC2QH");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2QT"));
            return;
        }
        final Map<String, Object> configs = new HashMap<>();
        // The request carries one constant true flag, and the response is awaited with the
        // class-wide timeout of 5000 ms.
        configs.put(StringDecoder.decode("PVC2QR"), true);

        final String flowId = StringDecoder.decode("PVC2Q8");
        final TrackEvent.Builder eventBuilder = new TrackEvent.Builder(StringDecoder.decode("PVC2Qe"), StringDecoder.decode("PVC2Qn"), flowId, null);
        eventBuilder.setParams(configs);

        final TrackEvent event = eventBuilder.build();
        // Adapts the engine's ResultCallback to the caller's Callback. On success it reads one
        // string from response.data, passing null as ValueReader's fallback, and hands
        // UserStatus.parse of that string to the listener.
        ResultCallback<TrackEvent> l = new ResultCallback<TrackEvent>() {
            @Override
            public void call(TrackEvent response) {
                final String userData = ValueReader.getString(response.data, StringDecoder.decode("PVCIuT"), null);
                listener.call(UserStatus.parse(userData));
            }

            @Override
            public void onError(CallbackError state) {
                // A caller that passed a ResultCallback receives FAILED on its error path,
                // whatever error the engine reported. A plain Callback gets call(null) instead.
                if (listener instanceof ResultCallback) {
                    ((ResultCallback) listener).onError(CallbackError.FAILED);
                } else {
                    listener.call(null);
                }
            }
        };
        sendWithCallback(event, timeout, l);
    }

    /**
     * 请求数据字符串，失败时回调失败状态或默认字符串
     * @param dataListener
     */
    public static void loadData(@NonNull final Callback<String> dataListener) {
        // A null listener is logged and nothing is requested.
        if (dataListener == null) {
            final String methodName = StringDecoder.decode("PVC2QS");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2QE"));
            return;
        }
        // Wraps the caller's Callback so the engine can report either a response or an error
        // through ResultCallback.
        ResultCallback<TrackEvent> listener = new ResultCallback<TrackEvent>() {
            @Override
            public void onError(CallbackError state) {
                // Errors are split as in loadUser, except that a plain Callback receives a decoded
                // default string instead of null.
                if (dataListener instanceof ResultCallback) {
                    ((ResultCallback) dataListener).onError(CallbackError.FAILED);
                    return;
                }
                dataListener.call(StringDecoder.decode("PVCVlm"));
            }

            @Override
            public void call(TrackEvent response) {
                // Reads one string from the response with a decoded key. A decoded fallback is
                // passed in, so the listener is not handed null from this path.
                final String data = ValueReader.getString(response.data, StringDecoder.decode("PVCVli"), StringDecoder.decode("PVCVlZ"));
                dataListener.call(data);
            }
        };
        // Unlike loadUser, this event is built with no params.
        final String flowId = StringDecoder.decode("PVC2Qd");
        final TrackEvent.Builder eventBuilder = new TrackEvent.Builder(StringDecoder.decode("PVC2Q2"), StringDecoder.decode("PVC2Qf"), flowId, null);
        TrackEvent event = eventBuilder.build();
        // Waits up to the class-wide 5000 ms timeout.
        sendWithCallback(event, timeout, listener);
    }

    /**
     * Returns the small icon resource id that setMode stored.
     */
    public static int getMode() {
        return IconResources.INSTANCE.getSmallIconResourceId();
    }

    /**
     * 初始化SDK
     * @param application
     * @param config
     * @param backupListener
     */
    public static void initWithConfig(@NonNull Application application, @NonNull SdkConfig config, @Nullable Callback<?> backupListener) {
        // Shared by the two warnings below.
        final String methodName = StringDecoder.decode("PVC2Q9");
        // Both the application and the config are required. Either one missing is logged, and
        // SdkInitializer is never reached.
        if (application == null) {
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Qx"));
            return;
        }

        if (config == null) {
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Qu"));
            return;
        }
        // backupListener may be null and is passed through unchanged.
        SdkInitializer.INSTANCE.initWithConfig(application, config, backupListener);
    }

    /**
     * 通过传递key初始化当前的SDK
     * @param application
     * @param key
     */
    public static void initWithKey(@NonNull Application application, @NonNull String key) {
        // Only the key is checked here. A null application is still caught in initWithConfig,
        // after the key has been turned into a config by SdkConfig.Companion.fromKey.
        if (key == null) {
            final String methodName = StringDecoder.decode("PVC2QI");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Q3"));
            return;
        }
        // Passes null as the backupListener. initWithKeyCallback is the variant that forwards one.
        initWithConfig(application, SdkConfig.Companion.fromKey(key), null);
    }

    /**
     * 通过传入key初始化当前的SDK，并传入backupListener
     * @param application
     * @param key
     * @param backupListener
     */
    public static void initWithKeyCallback(@NonNull Application application, @NonNull String key, @Nullable Callback<?> backupListener) {
        // Same as initWithKey, but the caller's backupListener is forwarded to initWithConfig.
        if (key == null) {
            final String methodName = StringDecoder.decode("PVC2Q1");
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2QU"));
            return;
        }
        initWithConfig(application, SdkConfig.Companion.fromKey(key), backupListener);
    }

    public static void trackStart() {
        final Map<String, Object> mappings = new HashMap<>();
        // Takes no input. The event carries one constant decoded key/value pair.
        mappings.put(StringDecoder.decode("PVC2QM"), StringDecoder.decode("PVC2Qw"));

        final String flowId = StringDecoder.decode("PVC2Qb");
        final TrackEvent.Builder eventBuilder = new TrackEvent.Builder(StringDecoder.decode("PVC2QX"), StringDecoder.decode("PVC2QJ"), flowId, null);
        eventBuilder.setParams( mappings );

        final TrackEvent event = eventBuilder.build();
        send(event);
    }

    /**
     * @param mappings
     */
    public static void trackCustom(@Nullable Map<String, String> mappings) {
        // mappings is not checked. It is stored as-is, possibly null, next to a constant decoded
        // pair, and the event is sent either way.
        final Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("PVC2Qg"), StringDecoder.decode("PVC2Ql"));
        params.put(StringDecoder.decode("PVC2QG"), mappings);

        final String flowId = StringDecoder.decode("PVC2Qy");
        final TrackEvent.Builder eventBuilder = new TrackEvent.Builder(StringDecoder.decode("PVC2QN"), StringDecoder.decode("PVC2Qp"), flowId, null);
        eventBuilder.setParams( params );

        final TrackEvent event = eventBuilder.build();
        send(event);
    }

    /**
     * 按传入的两个字段查询事件，结果传入监听器
     * @param key
     * @param indexedField
     * @param listener
     */
    public static void queryEvents(@NonNull String key, @NonNull String indexedField, @NonNull Callback<TrackEvent> listener) {
        // Shared by both warnings below.
        final String methodName = StringDecoder.decode("PVC2Q0");
        if (listener == null) {
            // Only this warning passes an extra one-element args array to SdkLog.warn.
            Object[] args = {StringDecoder.decode("PVC2Q6")};
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2Qr"), args);
            return;
        }

        // Both query strings are required. If either is null, the call is logged and the engine is
        // not queried.
        if (key == null || indexedField == null) {
            SdkLog.warn(methodName, methodName, StringDecoder.decode("PVC2QD"));
            return;
        }
        // The engine receives the listener directly. No adapter is placed in between, unlike in
        // loadUser and loadData.
        TrackingEngine.getInstance().query(key, indexedField, listener);
    }

    /**
     * 注册事件模块
     * @param moduleList
     * @param listener
     */
    public static void registerModules(@NonNull List<Class<? extends TrackingModule>> moduleList, @Nullable Callback<?> listener) {
        // No null checks are made. moduleList and listener go to SdkInitializer exactly as given.
        SdkInitializer.INSTANCE.registerModules(moduleList, listener);
    }

    public static void trackEnd() {
        final String key     = StringDecoder.decode("PVC2QL");
        final String flowId  = StringDecoder.decode("PVC2QW");
        final String typeKey = StringDecoder.decode("PVC2QQ");

        // Builds a param-less event from three decoded strings, passed to the builder in the order
        // flowId, typeKey, key.
        final TrackEvent.Builder reporter = new TrackEvent.Builder(flowId, typeKey, key, null);
        final TrackEvent event = reporter.build();
        send(event);
    }

    /**
     * 停止当前引擎，并换上新的实例
     */
    @MainThreadOnly
    public static void shutdown() {
        // The old engine is fetched and shut down before TrackingEngine.instance is overwritten.
        // Doing it the other way round would lose the reference to it. SdkInitializer is reset
        // after the swap.
        TrackingEngine.getInstance().shutdown();
        TrackingEngine.instance = new TrackingEngine();
        SdkInitializer.INSTANCE.reset();
    }

    /**
     * @param page
     */
    public static void trackPage(@Nullable String page) {
        // page may be null and is stored as a null value. The builder gets the same argument order
        // as in trackEnd.
        final Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("PVC2Qz"), page);

        final String key     = StringDecoder.decode("PVC2Qq");
        final String flowId  = StringDecoder.decode("PVC2Qa");
        final String typeKey = StringDecoder.decode("PVC2Qm");

        final TrackEvent.Builder reporter = new TrackEvent.Builder(flowId, typeKey, key, null);
        reporter.setParams(map);

        final TrackEvent event = reporter.build();
        send(event);
    }
}
