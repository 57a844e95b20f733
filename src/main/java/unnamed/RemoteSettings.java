/*
 * Builds a fixed table of typed settings once, when the class is initialized, and wraps it in
 * static factories and forwarding getters. The static block decodes each key, and each String
 * default, with StringDecoder. It pairs the key with a default value, an initial value and usually
 * a provider object, then hands all four to createSetting. createSetting wraps them in a Setting
 * and, when asked, appends it to the shared registeredSettings list. Static initializers run in
 * source order, so that list must be declared above the static block. The getters keep no state
 * and forward to per-area holder classes, while loadRemoteConfig reads a key/value map through a
 * content provider.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import util.text.StringDecoder;

/**
 * Centralized access to remotely configured settings.
 */
public final class RemoteSettings {

    /**
     * Settings created with registration enabled; they are collected here as they are created.
     */
    public static final List<Setting<?>> registeredSettings = Collections.synchronizedList(new ArrayList<>());
    /**
     * Java's definite-assignment rule forces each static final Setting field here to be assigned
     * exactly once in the static block below. Adding a field without a matching createSetting
     * assignment there, or assigning one twice, fails to compile. A field is only in
     * registeredSettings if its createSetting call passes true.
     */
    public static final Setting<Long> requestTimeoutMs;
    public static final Setting<Long> hourlyIntervalMs;
    public static final Setting<Long> dailyIntervalMs;
    /**
     * Unlike its neighbours, this setting gets different default and initial values: the static
     * block passes 86,400,000 ms (one day) as the default and 3,600,000 ms (one hour) as the
     * initial value.
     */
    public static final Setting<Long> syncIntervalMs;
    /**
     * String settings such as this one take both their key and their default through StringDecoder
     * during class initialization, so the decoded text exists only once that block has run.
     */
    public static final Setting<String> apiBaseUrl;
    public static final Setting<String> apiVersion;
    public static final Setting<Integer> maxPageSize;
    public static final Setting<Integer> bufferSizeBytes;
    public static final Setting<Integer> maxCacheBytes;
    public static final Setting<Integer> maxQueueSize;
    public static final Setting<Integer> maxRecordCount;
    public static final Setting<Integer> maxEventCount;
    public static final Setting<Integer> maxBatchBytes;
    public static final Setting<Integer> maxLogLines;
    public static final Setting<Integer> maxRetryCount;
    public static final Setting<Integer> maxFileCount;
    public static final Setting<String> environmentName;
    public static final Setting<String> environmentType;
    public static final Setting<Long> cacheWindowMs;
    public static final Setting<Long> sessionIdleMs;
    public static final Setting<Long> pollIntervalMs;
    public static final Setting<Long> refreshIntervalMs;
    public static final Setting<Long> minBackoffMs;
    public static final Setting<Long> timeoutMs;
    public static final Setting<Long> sampleWindowMs;
    public static final Setting<Long> retryTimeoutMs;
    public static final Setting<Long> weeklyWindowMs;
    public static final Setting<Long> lockTimeoutMs;
    public static final Setting<Long> reconnectDelayMs;
    public static final Setting<Integer> maxAttempts;
    public static final Setting<Long> historyWindowMs;
    public static final Setting<Long> staleTimeoutMs;
    public static final Setting<Integer> retryCountLimit;
    public static final Setting<Integer> queueLimit;
    public static final Setting<Integer> pageLimit;
    /**
     * Built with no provider and with 2,000 as both default and initial value; it is one of four
     * settings in the static block created with a null provider.
     */
    public static final Setting<Integer> pageLimitB;
    public static final Setting<Integer> defaultLimitC;
    public static final Setting<Long> sessionTimeoutMs;
    public static final Setting<Boolean> isFeatureEnabled;
    public static final Setting<String> featureName;
    public static final Setting<Long> expiryMs;
    public static final Setting<Integer> batchSize;
    /**
     * The only Double setting in the class; its default and initial value are both -3.0.
     */
    public static final Setting<Double> scaleFactor;
    public static final Setting<Integer> maxRetriesCount;
    public static final Setting<Integer> maxBacklog;
    /**
     * Held in a field and also registered, so the same Setting object is reachable both here and
     * through getRegisteredSettings.
     */
    public static final Setting<Integer> registeredLimit;
    public static final Setting<Integer> defaultLimit;
    public static final Setting<Long> sessionWindowMs;
    public static final Setting<Long> retentionWindowMs;
    public static final Setting<Integer> minRetention;
    public static final Setting<Integer> sampleCount;
    public static final Setting<String> cacheKey;
    public static final Setting<String> tagKey;
    public static final Setting<String> userKey;
    public static final Setting<Long> durationMs;
    public static final Setting<String> regionKey;
    public static final Setting<String> localeKey;
    public static final Setting<String> sourceKey;
    public static final Setting<String> channelKey;
    public static final Setting<Long> fallbackTtlMs;
    public static final Setting<Integer> snapshotLimit;
    public static final Setting<Boolean> isUploadEnabled;
    public static final Setting<Boolean> isDownloadEnabled;
    public static final Setting<Boolean> isCacheWarmEnabled;
    public static final Setting<Boolean> isSilentEnabled;
    public static final Setting<Boolean> isStrictEnabled;
    public static final Setting<Boolean> isLenientEnabled;
    public static final Setting<Boolean> isAsyncEnabled;
    public static final Setting<Boolean> isPreloadEnabled;
    public static final Setting<Boolean> isSnapshotEnabled;
    public static final Setting<Boolean> isPersistentEnabled;
    public static final Setting<Integer> timeoutSeconds;
    public static final Setting<Boolean> isMigrationEnabled;
    public static final Setting<Boolean> isDeferredEnabled;
    public static final Setting<Boolean> isThrottleEnabled;
    public static final Setting<Boolean> isBatchEnabled;
    public static final Setting<Boolean> isCompactEnabled;
    public static final Setting<Boolean> isRedactEnabled;
    public static final Setting<String> featureNameB;
    public static final Setting<Boolean> isAuditEnabled;
    public static final Setting<Boolean> isTraceEnabled;
    public static final Setting<Boolean> isProfileEnabled;
    public static final Setting<Boolean> isSamplingEnabled;
    public static final Setting<Boolean> isOptOutEnabled;
    public static final Setting<Boolean> isOptInEnabled;
    public static final Setting<Boolean> isConsentEnabled;
    public static final Setting<Boolean> isAnonymousEnabled;
    public static final Setting<Boolean> isAdminEnabled;
    public static final Setting<Boolean> isSecureEnabled;
    public static final Setting<Boolean> isRollbackEnabled;
    public static final Setting<Boolean> isRolloutEnabled;
    public static final Setting<Boolean> isCanaryEnabled;
    public static final Setting<Boolean> isShadowEnabled;
    public static final Setting<Boolean> isFallbackEnabled;
    public static final Setting<Boolean> isFailoverEnabled;
    public static final Setting<Boolean> isMirrorEnabled;
    public static final Setting<Boolean> isReplicaEnabled;
    public static final Setting<Boolean> isLegacyEnabled;
    public static final Setting<Boolean> isNewUiEnabled;
    public static final Setting<Boolean> isDebugOverlayEnabled;
    public static final Setting<Boolean> isSpellCheckEnabled;
    public static final Setting<Boolean> isAutoplayEnabled;
    public static final Setting<Boolean> isAutoCompleteEnabled;
    public static final Setting<Boolean> isAutoUpdateEnabled;
    public static final Setting<Boolean> isAutoSaveEnabled;
    public static final Setting<Boolean> isAutoRefreshEnabled;
    public static final Setting<Boolean> isAutoLoginEnabled;
    public static final Setting<Boolean> isAutoFillEnabled;
    public static final Setting<Boolean> isAutoTranslateEnabled;
    public static final Setting<Boolean> isAutoSuggestEnabled;
    public static final Setting<Boolean> isAutoResizeEnabled;
    public static final Setting<Boolean> isAutoScrollEnabled;
    public static final Setting<Boolean> isAutoSyncEnabled;
    public static final Setting<Boolean> isAutoBackupEnabled;
    public static final Setting<Boolean> isAutoCleanEnabled;
    public static final Setting<Boolean> isAutoArchiveEnabled;

    static {
        // Runs once, on first initialization of RemoteSettings, and in source order, so every
        // createSetting call here finds registeredSettings already built. An exception thrown by
        // any StringDecoder.decode call or Setting constructor aborts initialization with
        // ExceptionInInitializerError. Later access to the class then fails with
        // NoClassDefFoundError.
        Collections.synchronizedSet(new HashSet<>());
        // Boxed constants like this one are created once and reused as both default and initial
        // value. The same Long object goes to requestTimeoutMs here and to refreshIntervalMs
        // further down, so each local must stay declared above its first use if calls are
        // reordered.
        Long tenSecondsMs = 10000L;
        // Each setting gets its own provider instance as the fourth argument of createSetting; the
        // final false keeps the setting out of registeredSettings.
        RequestTimeoutMsProvider requestTimeoutMsProvider = new RequestTimeoutMsProvider(0);
        Integer zero = 0;
        // The key comes from StringDecoder, while tenSecondsMs (10,000 ms = 10 × 1,000) fills both
        // value slots, so the Setting is constructed with its initial value equal to its default.
        requestTimeoutMs = createSetting(StringDecoder.decode("PVCPlz"), tenSecondsMs, tenSecondsMs, requestTimeoutMsProvider, false);
        // 3,600,000 ms = 60 min × 60 s × 1,000 ms. It is reused as default and initial value for
        // hourlyIntervalMs, sessionIdleMs, pollIntervalMs and durationMs, and as the initial value
        // of syncIntervalMs.
        Long oneHourMs = 3600000L;
        HourlyIntervalMsProvider hourlyIntervalMsProvider = new HourlyIntervalMsProvider(0);
        hourlyIntervalMs = createSetting(StringDecoder.decode("PVCPlq"), oneHourMs, oneHourMs, hourlyIntervalMsProvider, false);
        // 86,400,000 ms = 24 × 3,600,000. It is shared by dailyIntervalMs, retryTimeoutMs and the
        // default of syncIntervalMs, and it is the base of the week, six-day and two-week
        // constants below.
        Long oneDayMs = 86400000L;
        DailyIntervalMsProvider dailyIntervalMsProvider = new DailyIntervalMsProvider(0);
        dailyIntervalMs = createSetting(StringDecoder.decode("PVCPla"), oneDayMs, oneDayMs, dailyIntervalMsProvider, false);
        SyncIntervalMsProvider syncIntervalMsProvider = new SyncIntervalMsProvider(0);
        // The only call in this block whose default and initial value differ. The default is
        // oneDayMs (86,400,000) and the initial value is oneHourMs (3,600,000), so the Setting is
        // constructed holding one hour while its default is one day.
        syncIntervalMs = createSetting(StringDecoder.decode("PVCPlm"), oneDayMs, oneHourMs, syncIntervalMsProvider, false);
        ApiBaseUrlProvider apiBaseUrlProvider = new ApiBaseUrlProvider(0);
        // Key and default are decoded into locals first because the default is passed twice here.
        // apiBaseUrlDefault is also passed twice more for cacheKey further down, so this decode
        // must stay above that use or the block will not compile.
        String apiBaseUrlKey = StringDecoder.decode("PVCPli");
        String apiBaseUrlDefault = StringDecoder.decode("PVCPlZ");
        apiBaseUrl = createSetting(apiBaseUrlKey, apiBaseUrlDefault, apiBaseUrlDefault, apiBaseUrlProvider, false);
        ApiVersionProvider apiVersionProvider = new ApiVersionProvider(0);
        String apiVersionKey = StringDecoder.decode("PVCPlK");
        String apiVersionDefault = StringDecoder.decode("PVCPl4");
        apiVersion = createSetting(apiVersionKey, apiVersionDefault, apiVersionDefault, apiVersionProvider, false);
        // Shared Integer 100, used as default and initial value for maxPageSize, pageLimit,
        // defaultLimitC and defaultLimit.
        Integer hundred = 100;
        MaxPageSizeProvider maxPageSizeProvider = new MaxPageSizeProvider(0);
        maxPageSize = createSetting(StringDecoder.decode("PVCPls"), hundred, hundred, maxPageSizeProvider, false);
        // 65,536 = 2^16 = 64 × 1,024, used for both bufferSizeBytes and maxCacheBytes.
        Integer size64k = 65536;
        BufferSizeBytesProvider bufferSizeBytesProvider = new BufferSizeBytesProvider(0);
        bufferSizeBytes = createSetting(StringDecoder.decode("PVCPlo"), size64k, size64k, bufferSizeBytesProvider, false);
        MaxCacheBytesProvider maxCacheBytesProvider = new MaxCacheBytesProvider(0);
        maxCacheBytes = createSetting(StringDecoder.decode("PVCPl5"), size64k, size64k, maxCacheBytesProvider, false);
        // 1,000 serves both maxQueueSize and maxEventCount.
        Integer thousand = 1000;
        MaxQueueSizeProvider maxQueueSizeProvider = new MaxQueueSizeProvider(0);
        maxQueueSize = createSetting(StringDecoder.decode("PVCPlc"), thousand, thousand, maxQueueSizeProvider, false);
        // 100,000 serves both maxRecordCount and maxFileCount.
        Integer hundredThousand = 100000;
        MaxRecordCountProvider maxRecordCountProvider = new MaxRecordCountProvider(0);
        maxRecordCount = createSetting(StringDecoder.decode("PVCPlt"), hundredThousand, hundredThousand, maxRecordCountProvider, false);
        MaxEventCountProvider maxEventCountProvider = new MaxEventCountProvider(0);
        maxEventCount = createSetting(StringDecoder.decode("PVCPlj"), thousand, thousand, maxEventCountProvider, false);
        Integer fiftyThousand = 50000;
        MaxBatchBytesProvider maxBatchBytesProvider = new MaxBatchBytesProvider(0);
        maxBatchBytes = createSetting(StringDecoder.decode("PVCPl7"), fiftyThousand, fiftyThousand, maxBatchBytesProvider, false);
        Integer tenThousand = 10000;
        MaxLogLinesProvider maxLogLinesProvider = new MaxLogLinesProvider(0);
        maxLogLines = createSetting(StringDecoder.decode("PVCPlv"), tenThousand, tenThousand, maxLogLinesProvider, false);
        Integer ten = 10;
        MaxRetryCountProvider maxRetryCountProvider = new MaxRetryCountProvider(0);
        maxRetryCount = createSetting(StringDecoder.decode("PVCPlC"), ten, ten, maxRetryCountProvider, false);
        MaxFileCountProvider maxFileCountProvider = new MaxFileCountProvider(0);
        maxFileCount = createSetting(StringDecoder.decode("PVCPlh"), hundredThousand, hundredThousand, maxFileCountProvider, false);
        EnvironmentNameProvider environmentNameProvider = new EnvironmentNameProvider(0);
        // Same two-decode pattern as apiBaseUrl: the key and the default text are decoded
        // separately, and the default fills both value slots.
        String environmentNameKey = StringDecoder.decode("PVCPGF");
        String environmentNameDefault = StringDecoder.decode("PVCPGV");
        environmentName = createSetting(environmentNameKey, environmentNameDefault, environmentNameDefault, environmentNameProvider, false);
        EnvironmentTypeProvider environmentTypeProvider = new EnvironmentTypeProvider(0);
        String environmentTypeKey = StringDecoder.decode("PVCPGP");
        String environmentTypeDefault = StringDecoder.decode("PVCPGY");
        environmentType = createSetting(environmentTypeKey, environmentTypeDefault, environmentTypeDefault, environmentTypeProvider, false);
        // 43,200,000 ms = 12 × 3,600,000, half of oneDayMs.
        Long twelveHoursMs = 43200000L;
        CacheWindowMsProvider cacheWindowMsProvider = new CacheWindowMsProvider(0);
        cacheWindowMs = createSetting(StringDecoder.decode("PVCPGA"), twelveHoursMs, twelveHoursMs, cacheWindowMsProvider, false);
        SessionIdleMsProvider sessionIdleMsProvider = new SessionIdleMsProvider(0);
        sessionIdleMs = createSetting(StringDecoder.decode("PVCPGO"), oneHourMs, oneHourMs, sessionIdleMsProvider, false);
        PollIntervalMsProvider pollIntervalMsProvider = new PollIntervalMsProvider(0);
        pollIntervalMs = createSetting(StringDecoder.decode("PVCPGB"), oneHourMs, oneHourMs, pollIntervalMsProvider, false);
        RefreshIntervalMsProvider refreshIntervalMsProvider = new RefreshIntervalMsProvider(0);
        refreshIntervalMs = createSetting(StringDecoder.decode("PVCPGk"), tenSecondsMs, tenSecondsMs, refreshIntervalMsProvider, false);
        // 1,000 ms = one second, used for minBackoffMs.
        Long oneSecondMs = 1000L;
        MinBackoffMsProvider minBackoffMsProvider = new MinBackoffMsProvider(0);
        minBackoffMs = createSetting(StringDecoder.decode("PVCPGH"), oneSecondMs, oneSecondMs, minBackoffMsProvider, false);
        // 500 ms, half of oneSecondMs, used for timeoutMs.
        Long halfSecondMs = 500L;
        TimeoutMsProvider timeoutMsProvider = new TimeoutMsProvider(0);
        timeoutMs = createSetting(StringDecoder.decode("PVCPGT"), halfSecondMs, halfSecondMs, timeoutMsProvider, false);
        // 60,000 ms = 60 × 1,000, the unit behind the minute-based constants below.
        Long oneMinuteMs = 60000L;
        SampleWindowMsProvider sampleWindowMsProvider = new SampleWindowMsProvider(0);
        sampleWindowMs = createSetting(StringDecoder.decode("PVCPGR"), oneMinuteMs, oneMinuteMs, sampleWindowMsProvider, false);
        RetryTimeoutMsProvider retryTimeoutMsProvider = new RetryTimeoutMsProvider(0);
        retryTimeoutMs = createSetting(StringDecoder.decode("PVCPG8"), oneDayMs, oneDayMs, retryTimeoutMsProvider, false);
        // 604,800,000 ms = 7 × 86,400,000; also reused later as sessionWindowMs.
        Long oneWeekMs = 604800000L;
        WeeklyWindowMsProvider weeklyWindowMsProvider = new WeeklyWindowMsProvider(0);
        weeklyWindowMs = createSetting(StringDecoder.decode("PVCPGe"), oneWeekMs, oneWeekMs, weeklyWindowMsProvider, false);
        // 15,000 ms = 15 × 1,000, used for lockTimeoutMs.
        Long fifteenSecondsMs = 15000L;
        LockTimeoutMsProvider lockTimeoutMsProvider = new LockTimeoutMsProvider(0);
        lockTimeoutMs = createSetting(StringDecoder.decode("PVCPGn"), fifteenSecondsMs, fifteenSecondsMs, lockTimeoutMsProvider, false);
        // 1,800,000 ms = 30 × 60,000.
        Long thirtyMinutesMs = 1800000L;
        ReconnectDelayMsProvider reconnectDelayMsProvider = new ReconnectDelayMsProvider(0);
        reconnectDelayMs = createSetting(StringDecoder.decode("PVCPGS"), thirtyMinutesMs, thirtyMinutesMs, reconnectDelayMsProvider, false);
        Integer six = 6;
        MaxAttemptsProvider maxAttemptsProvider = new MaxAttemptsProvider(0);
        maxAttempts = createSetting(StringDecoder.decode("PVCPGE"), six, six, maxAttemptsProvider, false);
        // 518,400,000 ms = 6 × 86,400,000, one day short of oneWeekMs.
        Long sixDaysMs = 518400000L;
        HistoryWindowMsProvider historyWindowMsProvider = new HistoryWindowMsProvider(0);
        historyWindowMs = createSetting(StringDecoder.decode("PVCPGd"), sixDaysMs, sixDaysMs, historyWindowMsProvider, false);
        // 300,000 ms = 5 × 60,000.
        Long fiveMinutesMs = 300000L;
        StaleTimeoutMsProvider staleTimeoutMsProvider = new StaleTimeoutMsProvider(0);
        staleTimeoutMs = createSetting(StringDecoder.decode("PVCPG2"), fiveMinutesMs, fiveMinutesMs, staleTimeoutMsProvider, false);
        Integer four = 4;
        RetryCountLimitProvider retryCountLimitProvider = new RetryCountLimitProvider(0);
        retryCountLimit = createSetting(StringDecoder.decode("PVCPGf"), four, four, retryCountLimitProvider, false);
        Integer twoHundred = 200;
        QueueLimitProvider queueLimitProvider = new QueueLimitProvider(0);
        queueLimit = createSetting(StringDecoder.decode("PVCPG9"), twoHundred, twoHundred, queueLimitProvider, false);
        // pageLimit, pageLimitB and defaultLimitC pass null instead of a provider, the same
        // arguments createSettingWithoutProvider would supply.
        pageLimit = createSetting(StringDecoder.decode("PVCPGx"), hundred, hundred, null, false);
        Integer twoThousand = 2000;
        pageLimitB = createSetting(StringDecoder.decode("PVCPGu"), twoThousand, twoThousand, null, false);
        defaultLimitC = createSetting(StringDecoder.decode("PVCPGI"), hundred, hundred, null, false);
        // 5,000 ms = 5 × 1,000, used for sessionTimeoutMs.
        Long fiveSecondsMs = 5000L;
        SessionTimeoutMsProvider sessionTimeoutMsProvider = new SessionTimeoutMsProvider(0);
        sessionTimeoutMs = createSetting(StringDecoder.decode("PVCPG3"), fiveSecondsMs, fiveSecondsMs, sessionTimeoutMsProvider, false);
        // Boolean.FALSE here and Boolean.TRUE in enabled further down are the canonical shared
        // instances. Every Boolean setting in this block takes one of the two for both its default
        // and its initial value.
        Boolean disabled = Boolean.FALSE;
        FeatureEnabledProvider featureEnabledProvider = new FeatureEnabledProvider(0);
        isFeatureEnabled = createSetting(StringDecoder.decode("PVCPG1"), disabled, disabled, featureEnabledProvider, false);
        FeatureNameProvider featureNameProvider = new FeatureNameProvider(0);
        String featureNameKey = StringDecoder.decode("PVCPGU");
        String featureNameDefault = StringDecoder.decode("PVCPGM");
        featureName = createSetting(featureNameKey, featureNameDefault, featureNameDefault, featureNameProvider, false);
        // This negative Long is shared by expiryMs and by the registered setting created just
        // below.
        Long unsetMs = -1L;
        ExpiryMsProvider expiryMsProvider = new ExpiryMsProvider(0);
        expiryMs = createSetting(StringDecoder.decode("PVCPGw"), unsetMs, unsetMs, expiryMsProvider, false);
        RegisteredExpiryMsProvider registeredExpiryMsProvider = new RegisteredExpiryMsProvider(0);
        // Registered (last argument true) but not stored in a field, so this Setting is reachable
        // only through registeredSettings. It is the first entry added there, since every earlier
        // call in the block passes false.
        createSetting(StringDecoder.decode("PVCPGb"), unsetMs, unsetMs, registeredExpiryMsProvider, true);
        Integer minusTwo = -2;
        BatchSizeProvider batchSizeProvider = new BatchSizeProvider(0);
        batchSize = createSetting(StringDecoder.decode("PVCPGX"), minusTwo, minusTwo, batchSizeProvider, false);
        Double minusThree = -3.0;
        ScaleFactorProvider scaleFactorProvider = new ScaleFactorProvider(0);
        // scaleFactor receives -3.0 as both default and initial value; getScaleFactor further down
        // reads TuningValues instead of this field.
        scaleFactor = createSetting(StringDecoder.decode("PVCPGJ"), minusThree, minusThree, scaleFactorProvider, false);
        Integer fifty = 50;
        MaxRetriesCountProvider maxRetriesCountProvider = new MaxRetriesCountProvider(0);
        maxRetriesCount = createSetting(StringDecoder.decode("PVCPGg"), fifty, fifty, maxRetriesCountProvider, false);
        Integer twentySeven = 27;
        MaxBacklogProvider maxBacklogProvider = new MaxBacklogProvider(0);
        maxBacklog = createSetting(StringDecoder.decode("PVCPGl"), twentySeven, twentySeven, maxBacklogProvider, false);
        Integer fiveHundred = 500;
        RegisteredLimitProvider registeredLimitProvider = new RegisteredLimitProvider(0);
        // Second registration: registeredLimit lands in registeredSettings right after the unnamed
        // Setting above and is also kept in its field.
        registeredLimit = createSetting(StringDecoder.decode("PVCPGG"), fiveHundred, fiveHundred, registeredLimitProvider, true);
        DefaultLimitProvider defaultLimitProvider = new DefaultLimitProvider(0);
        defaultLimit = createSetting(StringDecoder.decode("PVCPGy"), hundred, hundred, defaultLimitProvider, false);
        SessionWindowMsProvider sessionWindowMsProvider = new SessionWindowMsProvider(0);
        sessionWindowMs = createSetting(StringDecoder.decode("PVCPGN"), oneWeekMs, oneWeekMs, sessionWindowMsProvider, false);
        // 7,200,000 ms = 2 × 3,600,000.
        Long twoHoursMs = 7200000L;
        RetentionWindowMsProvider retentionWindowMsProvider = new RetentionWindowMsProvider(0);
        retentionWindowMs = createSetting(StringDecoder.decode("PVCPGp"), twoHoursMs, twoHoursMs, retentionWindowMsProvider, false);
        Integer seven = 7;
        MinRetentionProvider minRetentionProvider = new MinRetentionProvider(0);
        minRetention = createSetting(StringDecoder.decode("PVCPG0"), seven, seven, minRetentionProvider, false);
        Integer one = 1;
        SampleCountProvider sampleCountProvider = new SampleCountProvider(0);
        sampleCount = createSetting(StringDecoder.decode("PVCPG6"), one, one, sampleCountProvider, false);
        CacheKeyProvider cacheKeyProvider = new CacheKeyProvider(0);
        // cacheKey reuses apiBaseUrlDefault, so its default and initial value are the very same
        // String object that apiBaseUrl received.
        cacheKey = createSetting(StringDecoder.decode("PVCPGr"), apiBaseUrlDefault, apiBaseUrlDefault, cacheKeyProvider, false);
        TagKeyProvider tagKeyProvider = new TagKeyProvider(0);
        // From here through channelKey each String setting decodes a key and a default into
        // locals, then passes that default twice.
        String tagKeyName = StringDecoder.decode("PVCPGD");
        String tagKeyDefault = StringDecoder.decode("PVCPGL");
        tagKey = createSetting(tagKeyName, tagKeyDefault, tagKeyDefault, tagKeyProvider, false);
        UserKeyProvider userKeyProvider = new UserKeyProvider(0);
        String userKeyName = StringDecoder.decode("PVCPGW");
        String userKeyDefault = StringDecoder.decode("PVCPGQ");
        userKey = createSetting(userKeyName, userKeyDefault, userKeyDefault, userKeyProvider, false);
        DurationMsProvider durationMsProvider = new DurationMsProvider(0);
        durationMs = createSetting(StringDecoder.decode("PVCPGz"), oneHourMs, oneHourMs, durationMsProvider, false);
        RegionKeyProvider regionKeyProvider = new RegionKeyProvider(0);
        String regionKeyName = StringDecoder.decode("PVCPGq");
        String regionKeyDefault = StringDecoder.decode("PVCPGa");
        regionKey = createSetting(regionKeyName, regionKeyDefault, regionKeyDefault, regionKeyProvider, false);
        LocaleKeyProvider localeKeyProvider = new LocaleKeyProvider(0);
        String localeKeyName = StringDecoder.decode("PVCPGm");
        String localeKeyDefault = StringDecoder.decode("PVCPGi");
        localeKey = createSetting(localeKeyName, localeKeyDefault, localeKeyDefault, localeKeyProvider, false);
        SourceKeyProvider sourceKeyProvider = new SourceKeyProvider(0);
        String sourceKeyName = StringDecoder.decode("PVCPGZ");
        String sourceKeyDefault = StringDecoder.decode("PVCPGK");
        sourceKey = createSetting(sourceKeyName, sourceKeyDefault, sourceKeyDefault, sourceKeyProvider, false);
        ChannelKeyProvider channelKeyProvider = new ChannelKeyProvider(0);
        String channelKeyName = StringDecoder.decode("PVCPG4");
        String channelKeyDefault = StringDecoder.decode("PVCPGs");
        channelKey = createSetting(channelKeyName, channelKeyDefault, channelKeyDefault, channelKeyProvider, false);
        // 1,209,600,000 ms = 14 × 86,400,000. It is written as a long literal, though it would
        // still fit under the int maximum of 2,147,483,647.
        Long twoWeeksMs = 1209600000L;
        FallbackTtlMsProvider fallbackTtlMsProvider = new FallbackTtlMsProvider(0);
        fallbackTtlMs = createSetting(StringDecoder.decode("PVCPGo"), twoWeeksMs, twoWeeksMs, fallbackTtlMsProvider, false);
        RetryLimitProvider retryLimitProvider = new RetryLimitProvider(0);
        createSetting(StringDecoder.decode("PVCPG5"), zero, zero, retryLimitProvider, false);
        SnapshotLimitProvider snapshotLimitProvider = new SnapshotLimitProvider(0);
        snapshotLimit = createSetting(StringDecoder.decode("PVCPGc"), zero, zero, snapshotLimitProvider, false);
        // Canonical Boolean.TRUE, the counterpart of disabled.
        Boolean enabled = Boolean.TRUE;
        UploadEnabledProvider uploadEnabledProvider = new UploadEnabledProvider(0);
        isUploadEnabled = createSetting(StringDecoder.decode("PVCPGt"), enabled, enabled, uploadEnabledProvider, false);
        DownloadEnabledProvider downloadEnabledProvider = new DownloadEnabledProvider(0);
        isDownloadEnabled = createSetting(StringDecoder.decode("PVCPGj"), enabled, enabled, downloadEnabledProvider, false);
        CacheWarmEnabledProvider cacheWarmEnabledProvider = new CacheWarmEnabledProvider(0);
        isCacheWarmEnabled = createSetting(StringDecoder.decode("PVCPG7"), enabled, enabled, cacheWarmEnabledProvider, false);
        // The only Boolean setting in this block created with a null provider.
        isSilentEnabled = createSetting(StringDecoder.decode("PVCPGv"), disabled, disabled, null, false);
        StrictEnabledProvider strictEnabledProvider = new StrictEnabledProvider(0);
        isStrictEnabled = createSetting(StringDecoder.decode("PVCPGC"), disabled, disabled, strictEnabledProvider, false);
        LenientEnabledProvider lenientEnabledProvider = new LenientEnabledProvider(0);
        isLenientEnabled = createSetting(StringDecoder.decode("PVCPGh"), disabled, disabled, lenientEnabledProvider, false);
        AsyncEnabledProvider asyncEnabledProvider = new AsyncEnabledProvider(0);
        // First Boolean setting to be registered; at this point registeredSettings holds three
        // entries, in creation order.
        isAsyncEnabled = createSetting(StringDecoder.decode("PVCPyF"), disabled, disabled, asyncEnabledProvider, true);
        PreloadEnabledProvider preloadEnabledProvider = new PreloadEnabledProvider(0);
        isPreloadEnabled = createSetting(StringDecoder.decode("PVCPyV"), disabled, disabled, preloadEnabledProvider, false);
        SnapshotEnabledProvider snapshotEnabledProvider = new SnapshotEnabledProvider(0);
        isSnapshotEnabled = createSetting(StringDecoder.decode("PVCPyP"), disabled, disabled, snapshotEnabledProvider, false);
        PersistentEnabledProvider persistentEnabledProvider = new PersistentEnabledProvider(0);
        isPersistentEnabled = createSetting(StringDecoder.decode("PVCPyY"), disabled, disabled, persistentEnabledProvider, false);
        Integer timeoutSecondsDefault = 203600;
        TimeoutSecondsProvider timeoutSecondsProvider = new TimeoutSecondsProvider(0);
        timeoutSeconds = createSetting(StringDecoder.decode("PVCPyA"), timeoutSecondsDefault, timeoutSecondsDefault, timeoutSecondsProvider, false);
        MigrationEnabledProvider migrationEnabledProvider = new MigrationEnabledProvider(0);
        isMigrationEnabled = createSetting(StringDecoder.decode("PVCPyO"), enabled, enabled, migrationEnabledProvider, false);
        DeferredEnabledProvider deferredEnabledProvider = new DeferredEnabledProvider(0);
        isDeferredEnabled = createSetting(StringDecoder.decode("PVCPyB"), enabled, enabled, deferredEnabledProvider, false);
        ThrottleEnabledProvider throttleEnabledProvider = new ThrottleEnabledProvider(0);
        isThrottleEnabled = createSetting(StringDecoder.decode("PVCPyk"), disabled, disabled, throttleEnabledProvider, false);
        BatchEnabledProvider batchEnabledProvider = new BatchEnabledProvider(0);
        // isBatchEnabled, isCompactEnabled, isRedactEnabled and featureNameB are registered in a
        // row, so they follow isAsyncEnabled in registeredSettings in exactly this order.
        isBatchEnabled = createSetting(StringDecoder.decode("PVCPyH"), enabled, enabled, batchEnabledProvider, true);
        CompactEnabledProvider compactEnabledProvider = new CompactEnabledProvider(0);
        isCompactEnabled = createSetting(StringDecoder.decode("PVCPyT"), enabled, enabled, compactEnabledProvider, true);
        RedactEnabledProvider redactEnabledProvider = new RedactEnabledProvider(0);
        isRedactEnabled = createSetting(StringDecoder.decode("PVCPyR"), disabled, disabled, redactEnabledProvider, true);
        FeatureNameBProvider featureNameBProvider = new FeatureNameBProvider(0);
        String featureNameBKey = StringDecoder.decode("PVCPy8");
        String featureNameBDefault = StringDecoder.decode("PVCPye");
        // featureNameB is the only String setting whose createSetting call passes true for
        // registration.
        featureNameB = createSetting(featureNameBKey, featureNameBDefault, featureNameBDefault, featureNameBProvider, true);
        AuditEnabledProvider auditEnabledProvider = new AuditEnabledProvider(0);
        isAuditEnabled = createSetting(StringDecoder.decode("PVCPyn"), disabled, disabled, auditEnabledProvider, false);
        TraceEnabledProvider traceEnabledProvider = new TraceEnabledProvider(0);
        isTraceEnabled = createSetting(StringDecoder.decode("PVCPyS"), disabled, disabled, traceEnabledProvider, false);
        ProfileEnabledProvider profileEnabledProvider = new ProfileEnabledProvider(0);
        isProfileEnabled = createSetting(StringDecoder.decode("PVCPyE"), enabled, enabled, profileEnabledProvider, false);
        SamplingEnabledProvider samplingEnabledProvider = new SamplingEnabledProvider(0);
        isSamplingEnabled = createSetting(StringDecoder.decode("PVCPyd"), disabled, disabled, samplingEnabledProvider, false);
        OptOutEnabledProvider optOutEnabledProvider = new OptOutEnabledProvider(0);
        isOptOutEnabled = createSetting(StringDecoder.decode("PVCPy2"), disabled, disabled, optOutEnabledProvider, false);
        OptInEnabledProvider optInEnabledProvider = new OptInEnabledProvider(0);
        // isOptInEnabled, isConsentEnabled and isAnonymousEnabled, all starting at TRUE, are
        // registered one after another.
        isOptInEnabled = createSetting(StringDecoder.decode("PVCPyf"), enabled, enabled, optInEnabledProvider, true);
        ConsentEnabledProvider consentEnabledProvider = new ConsentEnabledProvider(0);
        isConsentEnabled = createSetting(StringDecoder.decode("PVCPy9"), enabled, enabled, consentEnabledProvider, true);
        AnonymousEnabledProvider anonymousEnabledProvider = new AnonymousEnabledProvider(0);
        isAnonymousEnabled = createSetting(StringDecoder.decode("PVCPyx"), enabled, enabled, anonymousEnabledProvider, true);
        AdminEnabledProvider adminEnabledProvider = new AdminEnabledProvider(0);
        isAdminEnabled = createSetting(StringDecoder.decode("PVCPyu"), enabled, enabled, adminEnabledProvider, false);
        SecureEnabledProvider secureEnabledProvider = new SecureEnabledProvider(0);
        isSecureEnabled = createSetting(StringDecoder.decode("PVCPyI"), enabled, enabled, secureEnabledProvider, false);
        SafeEnabledProvider safeEnabledProvider = new SafeEnabledProvider(0);
        createSetting(StringDecoder.decode("PVCPy3"), disabled, disabled, safeEnabledProvider, false);
        RollbackEnabledProvider rollbackEnabledProvider = new RollbackEnabledProvider(0);
        isRollbackEnabled = createSetting(StringDecoder.decode("PVCPy1"), disabled, disabled, rollbackEnabledProvider, false);
        RolloutEnabledProvider rolloutEnabledProvider = new RolloutEnabledProvider(0);
        isRolloutEnabled = createSetting(StringDecoder.decode("PVCPyU"), disabled, disabled, rolloutEnabledProvider, false);
        CanaryEnabledProvider canaryEnabledProvider = new CanaryEnabledProvider(0);
        // isCanaryEnabled is registered; the Boolean settings around it are not.
        isCanaryEnabled = createSetting(StringDecoder.decode("PVCPyM"), enabled, enabled, canaryEnabledProvider, true);
        ShadowEnabledProvider shadowEnabledProvider = new ShadowEnabledProvider(0);
        isShadowEnabled = createSetting(StringDecoder.decode("PVCPyw"), disabled, disabled, shadowEnabledProvider, false);
        FallbackEnabledProvider fallbackEnabledProvider = new FallbackEnabledProvider(0);
        isFallbackEnabled = createSetting(StringDecoder.decode("PVCPyb"), enabled, enabled, fallbackEnabledProvider, false);
        FailoverEnabledProvider failoverEnabledProvider = new FailoverEnabledProvider(0);
        isFailoverEnabled = createSetting(StringDecoder.decode("PVCPyX"), enabled, enabled, failoverEnabledProvider, false);
        MirrorEnabledProvider mirrorEnabledProvider = new MirrorEnabledProvider(0);
        isMirrorEnabled = createSetting(StringDecoder.decode("PVCPyJ"), enabled, enabled, mirrorEnabledProvider, false);
        ReplicaEnabledProvider replicaEnabledProvider = new ReplicaEnabledProvider(0);
        isReplicaEnabled = createSetting(StringDecoder.decode("PVCPyg"), enabled, enabled, replicaEnabledProvider, false);
        LegacyEnabledProvider legacyEnabledProvider = new LegacyEnabledProvider(0);
        // isLegacyEnabled and isNewUiEnabled are registered as a consecutive pair.
        isLegacyEnabled = createSetting(StringDecoder.decode("PVCPyl"), enabled, enabled, legacyEnabledProvider, true);
        NewUiEnabledProvider newUiEnabledProvider = new NewUiEnabledProvider(0);
        isNewUiEnabled = createSetting(StringDecoder.decode("PVCPyG"), enabled, enabled, newUiEnabledProvider, true);
        DebugOverlayEnabledProvider debugOverlayEnabledProvider = new DebugOverlayEnabledProvider(0);
        isDebugOverlayEnabled = createSetting(StringDecoder.decode("PVCPyy"), enabled, enabled, debugOverlayEnabledProvider, false);
        SpellCheckEnabledProvider spellCheckEnabledProvider = new SpellCheckEnabledProvider(0);
        isSpellCheckEnabled = createSetting(StringDecoder.decode("PVCPyN"), enabled, enabled, spellCheckEnabledProvider, false);
        AutoplayEnabledProvider autoplayEnabledProvider = new AutoplayEnabledProvider(0);
        // isAutoplayEnabled and isAutoCompleteEnabled are the last two registrations in the block,
        // since every later call passes false. After class initialization registeredSettings
        // therefore holds fifteen Settings, ending with these two, unless other code registers
        // more.
        isAutoplayEnabled = createSetting(StringDecoder.decode("PVCPyp"), enabled, enabled, autoplayEnabledProvider, true);
        AutoCompleteEnabledProvider autoCompleteEnabledProvider = new AutoCompleteEnabledProvider(0);
        isAutoCompleteEnabled = createSetting(StringDecoder.decode("PVCPy0"), enabled, enabled, autoCompleteEnabledProvider, true);
        AutoUpdateEnabledProvider autoUpdateEnabledProvider = new AutoUpdateEnabledProvider(0);
        isAutoUpdateEnabled = createSetting(StringDecoder.decode("PVCPy6"), enabled, enabled, autoUpdateEnabledProvider, false);
        AutoSaveEnabledProvider autoSaveEnabledProvider = new AutoSaveEnabledProvider(0);
        isAutoSaveEnabled = createSetting(StringDecoder.decode("PVCPyr"), enabled, enabled, autoSaveEnabledProvider, false);
        AutoRefreshEnabledProvider autoRefreshEnabledProvider = new AutoRefreshEnabledProvider(0);
        isAutoRefreshEnabled = createSetting(StringDecoder.decode("PVCPyD"), enabled, enabled, autoRefreshEnabledProvider, false);
        AutoLoginEnabledProvider autoLoginEnabledProvider = new AutoLoginEnabledProvider(0);
        isAutoLoginEnabled = createSetting(StringDecoder.decode("PVCPyL"), enabled, enabled, autoLoginEnabledProvider, false);
        AutoFillEnabledProvider autoFillEnabledProvider = new AutoFillEnabledProvider(0);
        isAutoFillEnabled = createSetting(StringDecoder.decode("PVCPyW"), enabled, enabled, autoFillEnabledProvider, false);
        AutoTranslateEnabledProvider autoTranslateEnabledProvider = new AutoTranslateEnabledProvider(0);
        isAutoTranslateEnabled = createSetting(StringDecoder.decode("PVCPyQ"), disabled, disabled, autoTranslateEnabledProvider, false);
        AutoSuggestEnabledProvider autoSuggestEnabledProvider = new AutoSuggestEnabledProvider(0);
        isAutoSuggestEnabled = createSetting(StringDecoder.decode("PVCPyz"), disabled, disabled, autoSuggestEnabledProvider, false);
        AutoResizeEnabledProvider autoResizeEnabledProvider = new AutoResizeEnabledProvider(0);
        isAutoResizeEnabled = createSetting(StringDecoder.decode("PVCPyq"), disabled, disabled, autoResizeEnabledProvider, false);
        PendingSyncEnabledProvider pendingSyncEnabledProvider = new PendingSyncEnabledProvider(0);
        createSetting(StringDecoder.decode("PVCPya"), disabled, disabled, pendingSyncEnabledProvider, false);
        AutoScrollEnabledProvider autoScrollEnabledProvider = new AutoScrollEnabledProvider(0);
        isAutoScrollEnabled = createSetting(StringDecoder.decode("PVCPym"), enabled, enabled, autoScrollEnabledProvider, false);
        AutoSyncEnabledProvider autoSyncEnabledProvider = new AutoSyncEnabledProvider(0);
        isAutoSyncEnabled = createSetting(StringDecoder.decode("PVCPyi"), enabled, enabled, autoSyncEnabledProvider, false);
        PrefetchEnabledProvider prefetchEnabledProvider = new PrefetchEnabledProvider(0);
        createSetting(StringDecoder.decode("PVCPyZ"), enabled, enabled, prefetchEnabledProvider, false);
        AutoBackupEnabledProvider autoBackupEnabledProvider = new AutoBackupEnabledProvider(0);
        isAutoBackupEnabled = createSetting(StringDecoder.decode("PVCPyK"), enabled, enabled, autoBackupEnabledProvider, false);
        AutoCleanEnabledProvider autoCleanEnabledProvider = new AutoCleanEnabledProvider(0);
        isAutoCleanEnabled = createSetting(StringDecoder.decode("PVCPy4"), disabled, disabled, autoCleanEnabledProvider, false);
        PriorityEnabledProvider priorityEnabledProvider = new PriorityEnabledProvider(0);
        createSetting(StringDecoder.decode("PVCPys"), enabled, enabled, priorityEnabledProvider, false);
        AutoArchiveEnabledProvider autoArchiveEnabledProvider = new AutoArchiveEnabledProvider(0);
        isAutoArchiveEnabled = createSetting(StringDecoder.decode("PVCPyo"), enabled, enabled, autoArchiveEnabledProvider, false);
    }

    /**
     * Forwarding getter: this class keeps no value for it, so every call asks SyncFlags again and
     * returns its answer unchanged.
     */
    public static Boolean isSyncEnabled() {
        return SyncFlags.isSyncEnabled();
    }

    /**
     * Plain Long pass-through to TuningValues with no conversion or default applied here.
     */
    public static Long getTuningWindowMs() {
        return TuningValues.getTuningWindowMs();
    }

    public static Boolean isBackgroundSyncEnabled() {
        return SyncFlags.isBackgroundSyncEnabled();
    }

    public static Long getTuningIntervalMs() {
        return TuningValues.getTuningIntervalMs();
    }

    /**
     * Delegates to UploadFlags on every call; nothing is cached in RemoteSettings.
     */
    public static Boolean isUploadOnWifiOnly() {
        return UploadFlags.isUploadOnWifiOnly();
    }

    /**
     * Reads ConfigValues directly rather than any Setting field of this class, such as expiryMs or
     * cacheWindowMs.
     */
    public static Long getCacheExpiryMs() {
        return ConfigValues.getCacheExpiryMs();
    }

    public static Boolean isUploadAllowed() {
        return UploadFlags.isUploadAllowed();
    }

    public static Long getUploadIntervalMs() {
        return ConfigValues.getUploadIntervalMs();
    }

    public static Boolean isFixAdsGuestLat() {
        return AdsFlags.isFixAdsGuestLat();
    }

    /**
     * Returns a Long taken from ConfigValues, so callers receive a number here and not a URI
     * object.
     */
    public static Long getPeoplePcsUri() {
        return ConfigValues.getPeoplePcsUri();
    }

    public static Boolean isCacheEnabled() {
        return CacheFlags.isCacheEnabled();
    }

    public static Long getMinSessionDurationMs() {
        return ConfigValues.getMinSessionDurationMs();
    }

    /**
     * Shorthand for createSetting with defaultValue in both value slots and register false.
     * createUnregisteredSetting("k", 5, p) builds the same Setting as createSetting("k", 5, 5, p,
     * false) and leaves registeredSettings untouched.
     */
    @ReturnValueIgnorable
    public static <V> Setting<V> createUnregisteredSetting(String name, V defaultValue, ValueProvider<V> valueProvider) {
        return createSetting(name, defaultValue, defaultValue, valueProvider, false);
    }

    public static String getAdsDeviceFormFactor() {
        return ConfigValues.getAdsDeviceFormFactor();
    }

    public static Boolean isAdsEnabled() {
        return AdsFlags.isAdsEnabled();
    }

    public static String getUploadPath() {
        return ConfigValues.getUploadPath();
    }

    public static Boolean isDefaultAdsControlToOff() {
        return AdsFlags.isDefaultAdsControlToOff();
    }

    public static Boolean isPeopleSmartListsEnabled() {
        return PeopleFlags.isPeopleSmartListsEnabled();
    }

    /**
     * Reads TuningValues, a separate source from the scaleFactor Setting field declared above.
     */
    public static Double getScaleFactor() {
        return TuningValues.getScaleFactor();
    }

    public static String getTuningProfile() {
        return TuningValues.getTuningProfile();
    }

    /**
     * The (int) cast converts the holder's numeric result before it is boxed into the Integer
     * return. If that result is a long above 2,147,483,647, only its low 32 bits survive, so
     * 2,147,483,648 would come back as -2,147,483,648.
     */
    public static Integer getMaxEventsPerUpload() {
        return (int) ConfigValues.getMaxEventsPerUpload();
    }

    public static String getLogUploadUsers() {
        return ConfigValues.getLogUploadUsers();
    }

    /**
     * Same int cast as the other Integer getters: ConfigValues' result is narrowed to int, then
     * boxed.
     */
    public static Integer getVideoPeriodicTopicFetchFrequencyInMins() {
        return (int) ConfigValues.getVideoPeriodicTopicFetchFrequencyInMins();
    }

    public static String getAdsCountry() {
        return ConfigValues.getAdsCountry();
    }

    public static Integer getWatchedItemsExpiryDays() {
        return (int) ConfigValues.getWatchedItemsExpiryDays();
    }

    public static String getVideoPeriodicTopicFetchSpecJson() {
        return ConfigValues.getVideoPeriodicTopicFetchSpecJson();
    }

    public static Integer getMaxEventNameLength() {
        return (int) ConfigValues.getMaxEventNameLength();
    }

    public static String getLogUploadFormat() {
        return ConfigValues.getLogUploadFormat();
    }

    public static Integer getVideoRecommendationTriggerHours() {
        return (int) ConfigValues.getVideoRecommendationTriggerHours();
    }

    public static String getDefaultLocale() {
        return ConfigValues.getDefaultLocale();
    }

    public static Integer getMaxParamCount() {
        return (int) ConfigValues.getMaxParamCount();
    }

    public static String getDefaultRegion() {
        return ConfigValues.getDefaultRegion();
    }

    public static Integer getMaxParamValueLength() {
        return (int) ConfigValues.getMaxParamValueLength();
    }

    public static String getExperimentIds() {
        return ConfigValues.getExperimentIds();
    }

    public static Integer getMaxUserPropertyCount() {
        return (int) ConfigValues.getMaxUserPropertyCount();
    }

    public static String getBlockedEvents() {
        return ConfigValues.getBlockedEvents();
    }

    public static Integer getMaxUserPropertyLength() {
        return (int) ConfigValues.getMaxUserPropertyLength();
    }

    public static String getAllowedEvents() {
        return ConfigValues.getAllowedEvents();
    }

    /**
     * TuningValues' level goes through the same int cast as the ConfigValues counts before it is
     * boxed.
     */
    public static Integer getTuningLevel() {
        return (int) TuningValues.getTuningLevel();
    }

    public static String getClientVersion() {
        return ConfigValues.getClientVersion();
    }

    public static Integer getMaxQueuedBatches() {
        return (int) ConfigValues.getMaxQueuedBatches();
    }

    /**
     * Returns the registeredSettings object itself as a raw List, not a copy, so a caller's add or
     * remove changes the registry that createSetting appends to. Per Collections.synchronizedList,
     * single calls like add or get are synchronized. Iteration needs synchronized (list) around
     * the whole loop, or a concurrent createRegisteredSetting can cause
     * ConcurrentModificationException.
     */
    public static List getRegisteredSettings() {
        return registeredSettings;
    }

    public static Integer getIncrementallySelectTopicsLimit() {
        return (int) ConfigValues.getIncrementallySelectTopicsLimit();
    }

    public static Boolean isNetworkCheckEnabled() {
        return NetworkFlags.isNetworkCheckEnabled();
    }

    public static Integer getMaxPendingRequests() {
        return (int) ConfigValues.getMaxPendingRequests();
    }

    public static Boolean isMeteredNetworkAllowed() {
        return NetworkFlags.isMeteredNetworkAllowed();
    }

    public static Integer getMaxBundleSize() {
        return (int) ConfigValues.getMaxBundleSize();
    }

    public static Boolean isLifecycleLoggingEnabled() {
        return LifecycleFlags.isLifecycleLoggingEnabled();
    }

    public static Integer getMaxConversionCount() {
        return (int) ConfigValues.getMaxConversionCount();
    }

    public static Boolean isForegroundTrackingEnabled() {
        return LifecycleFlags.isForegroundTrackingEnabled();
    }

    public static Integer getMaxAudienceCount() {
        return (int) ConfigValues.getMaxAudienceCount();
    }

    public static Boolean isBackgroundTrackingEnabled() {
        return LifecycleFlags.isBackgroundTrackingEnabled();
    }

    public static Boolean isDefaultTosAccepted() {
        return AdsFlags.isDefaultTosAccepted();
    }

    /**
     * The name is spelled exactly as the ConfigValues method it calls, so renaming only one side
     * breaks the call.
     */
    public static Integer getExperimentFlagOverirdeExpiryDays() {
        return (int) ConfigValues.getExperimentFlagOverirdeExpiryDays();
    }

    public static Boolean isScreenTrackingEnabled() {
        return ScreenFlags.isScreenTrackingEnabled();
    }

    /**
     * Reads the flag values published by the configuration content provider.
     *
     * @return The key/value map, or an empty map if no loader could be obtained.
     */
    public static Map<String, String> loadRemoteConfig(Context context) {
        // Gets a loader bound to the app's ContentResolver and to the content URI that ConfigUris
        // builds from a decoded name, passing a new ConfigChangeListener on each call. context
        // must be non-null, because getContentResolver() is called on it before anything else.
        ConfigContentLoader loader = ConfigContentLoader.getInstance(context.getContentResolver(), ConfigUris.getContentUri(StringDecoder.decode("PVCPy5")), new ConfigChangeListener(0));
        // getInstance may return null, and that case yields an empty map rather than an exception.
        if (loader == null) {
            // Collections.EMPTY_MAP is the shared immutable empty map, used raw and
            // unchecked-converted to Map<String, String>. Any put on it throws
            // UnsupportedOperationException.
            return Collections.EMPTY_MAP;
        }
        // The loader's map is returned directly; this method neither copies nor filters it.
        return loader.getFlags();
    }

    public static Integer getMaxFilterCount() {
        return (int) ConfigValues.getMaxFilterCount();
    }

    public static Boolean isAppUpdateCheckEnabled() {
        return AppFlags.isAppUpdateCheckEnabled();
    }

    /**
     * Passes defaultValue twice and null as the provider, and does not register. The static
     * block's pageLimit, pageLimitB, defaultLimitC and isSilentEnabled calls use the same argument
     * pattern.
     */
    @ReturnValueIgnorable
    public static <V> Setting<V> createSettingWithoutProvider(String name, V defaultValue) {
        return createSetting(name, defaultValue, defaultValue, null, false);
    }

    public static Integer getMaxStoredEvents() {
        return (int) ConfigValues.getMaxStoredEvents();
    }

    public static Boolean isEventDedupEnabled() {
        return EventFlags.isEventDedupEnabled();
    }

    /**
     * Creates a setting; registered settings are also added to {@link #registeredSettings}.
     */
    @ReturnValueIgnorable
    public static <V> Setting<V> createSetting(
            String name, V defaultValue, V initialValue, ValueProvider<V> valueProvider, boolean register) {
        // Builds the Setting from all four arguments without checking them, so a null name, null
        // values or a null provider go straight to the Setting constructor.
        Setting<V> setting = new Setting<>(name, defaultValue, initialValue, valueProvider);
        // Registration only appends and does no duplicate check. Two Settings registered under the
        // same name, or the same arguments registered twice, leave two entries in
        // registeredSettings, in call order.
        if (register) {
            registeredSettings.add(setting);
        }
        // Returned in both cases; a registered Setting whose return value is dropped stays
        // reachable through registeredSettings.
        return setting;
    }

    public static Integer getAudienceLimit() {
        // AudienceValues supplies this limit, narrowed to int before boxing like the ConfigValues
        // counts.
        return (int) AudienceValues.getAudienceLimit();
    }

    public static Boolean isQueuePersistenceEnabled() {
        return QueueFlags.isQueuePersistenceEnabled();
    }

    /**
     * Same as createUnregisteredSetting but with register true, so each call appends one more
     * entry. For example, createRegisteredSetting("k", true, p) after class initialization grows
     * registeredSettings from fifteen to sixteen entries if nothing else has registered.
     */
    @ReturnValueIgnorable
    public static <V> Setting<V> createRegisteredSetting(String name, V defaultValue, ValueProvider<V> valueProvider) {
        return createSetting(name, defaultValue, defaultValue, valueProvider, true);
    }

    public static Integer getMaxTopicsPerRequest() {
        return (int) ConfigValues.getMaxTopicsPerRequest();
    }

    public static Boolean isPreferredDocsShowSingleAccount() {
        return PeopleFlags.isPreferredDocsShowSingleAccount();
    }

    public static Boolean isConsentRequired() {
        return ConsentFlags.isConsentRequired();
    }

    public static Integer getMaxRetryAttempts() {
        return (int) ConfigValues.getMaxRetryAttempts();
    }

    public static Boolean isServerTimestampEnabled() {
        return TimestampFlags.isServerTimestampEnabled();
    }

    public static Boolean isReportingEnabled() {
        return ReportingFlags.isReportingEnabled();
    }

    public static Integer getMaxPublicEventParams() {
        return (int) ConfigValues.getMaxPublicEventParams();
    }

    public static Boolean isTuningEnabled() {
        return TuningValues.isTuningEnabled();
    }

    public static Boolean isSessionTrackingEnabled() {
        return SessionFlags.isSessionTrackingEnabled();
    }

    public static Boolean isPeopleTopicsPageEnabled() {
        return PeopleFlags.isPeopleTopicsPageEnabled();
    }

    /**
     * A Boolean taken from ConfigValues rather than from one of the *Flags holders the other
     * switches use.
     */
    public static Boolean isConfigOverrideEnabled() {
        return ConfigValues.isConfigOverrideEnabled();
    }

    public static Boolean isSessionResumeEnabled() {
        return SessionFlags.isSessionResumeEnabled();
    }

    /**
     * Long pass-through from ConfigValues; no conversion to another time unit happens here.
     */
    public static Long getLastLogUploadTimeInMs() {
        return ConfigValues.getLastLogUploadTimeInMs();
    }

    /**
     * Unlike the other People getters, which read PeopleFlags, this one reads ConfigValues.
     */
    public static Boolean getPeopleSmartEnabled() {
        return ConfigValues.getPeopleSmartEnabled();
    }

    public static Boolean isSessionTimeoutEnabled() {
        return SessionFlags.isSessionTimeoutEnabled();
    }

    public static Long getTopicsRefreshIntervalMs() {
        return ConfigValues.getTopicsRefreshIntervalMs();
    }

    public static Boolean isReferrerTrackingEnabled() {
        return ReferrerFlags.isReferrerTrackingEnabled();
    }

    public static Boolean isSessionSamplingEnabled() {
        return SessionFlags.isSessionSamplingEnabled();
    }

    public static Long getFlagsRefreshIntervalMs() {
        return ConfigValues.getFlagsRefreshIntervalMs();
    }

    public static Boolean isAccountAspectRatioFixEnabled() {
        return TopicsFlags.isAccountAspectRatioFixEnabled();
    }

    public static Boolean isSessionLoggingEnabled() {
        return SessionFlags.isSessionLoggingEnabled();
    }

    public static Long getPersonalSectionDataUpdateFrequencyHours() {
        return ConfigValues.getPersonalSectionDataUpdateFrequencyHours();
    }

    public static Boolean isWeeklyTopicsEnabled() {
        return TopicsFlags.isWeeklyTopicsEnabled();
    }

    public static Boolean isRetryOnFailureEnabled() {
        return RetryFlags.isRetryOnFailureEnabled();
    }

    public static Long getRetryDelayMs() {
        return ConfigValues.getRetryDelayMs();
    }

    public static Boolean isLogRecentRegionAndAccountEnabled() {
        return TopicsFlags.isLogRecentRegionAndAccountEnabled();
    }

    public static Boolean isBatchUploadEnabled() {
        return BatchingFlags.isBatchUploadEnabled();
    }

    public static Long getMaxRetryDelayMs() {
        return ConfigValues.getMaxRetryDelayMs();
    }

    /**
     * Delegates to CompressionFlags on every call; the result is returned as given.
     */
    public static Boolean isCompressionEnabled() {
        return CompressionFlags.isCompressionEnabled();
    }

    public static Boolean isDiagnosticsEnabled() {
        return DiagnosticsFlags.isDiagnosticsEnabled();
    }

    /**
     * Separate from the requestTimeoutMs Setting field (default 10,000 ms): this getter reads
     * ConfigValues and does not use that field.
     */
    public static Long getRequestTimeoutMs() {
        return ConfigValues.getRequestTimeoutMs();
    }

    public static Boolean isMonsoonBasedCampaignManagerEnabled() {
        return CampaignFlags.isMonsoonBasedCampaignManagerEnabled();
    }

    public static Boolean isPeopleEmptyEmailUrlsEnabled() {
        return PeopleFlags.isPeopleEmptyEmailUrlsEnabled();
    }

    public static Long getConnectTimeoutMs() {
        return ConfigValues.getConnectTimeoutMs();
    }

    public static Boolean isStarredVideoFeedbackEnabled() {
        return VideoFeedbackFlags.isStarredVideoFeedbackEnabled();
    }

    public static Boolean isResumeDeeplinksEnabled() {
        return PeopleFlags.isResumeDeeplinksEnabled();
    }

    public static Long getReadTimeoutMs() {
        return ConfigValues.getReadTimeoutMs();
    }

    public static Boolean isConsentDialogEnabled() {
        return ConsentFlags.isConsentDialogEnabled();
    }

    public static Boolean isCommunityMarketingsEnabled() {
        return PeopleFlags.isCommunityMarketingsEnabled();
    }

    public static Long getIdleTimeoutMs() {
        return ConfigValues.getIdleTimeoutMs();
    }

    public static Boolean isVideoOptInFollowMigrationEnabled() {
        return PeopleFlags.isVideoOptInFollowMigrationEnabled();
    }

    /**
     * Separate from the syncIntervalMs Setting field: the value comes from ConfigValues, not from
     * the one-day default or one-hour initial value passed in the static block.
     */
    public static Long getSyncIntervalMs() {
        return ConfigValues.getSyncIntervalMs();
    }

    public static Boolean isMergeQueriesForVideoMysteryByScamperHistoryEnabled() {
        return PeopleFlags.isMergeQueriesForVideoMysteryByScamperHistoryEnabled();
    }

    public static Long getPeopleYpcPreviewValidityDays() {
        return ConfigValues.getPeopleYpcPreviewValidityDays();
    }

    public static Boolean isMergeQueriesForVideoCorpusHistoryEnabled() {
        return PeopleFlags.isMergeQueriesForVideoCorpusHistoryEnabled();
    }

    public static Long getLogRetentionMs() {
        return ConfigValues.getLogRetentionMs();
    }

    public static Boolean isPeopleListLoggingEnabled() {
        return PeopleFlags.isPeopleListLoggingEnabled();
    }

    public static Long getEventRetentionMs() {
        return ConfigValues.getEventRetentionMs();
    }

    public static Boolean isNewspaperAsBooksCorpusTypeEnabled() {
        return PeopleFlags.isNewspaperAsBooksCorpusTypeEnabled();
    }

    /**
     * Reads ConfigValues, apart from the sessionTimeoutMs Setting field whose default in the
     * static block is 5,000 ms.
     */
    public static Long getSessionTimeoutMs() {
        return ConfigValues.getSessionTimeoutMs();
    }

    /**
     * One of three ClientFlags switches (throttle, cache, retry), each read fresh from ClientFlags
     * on every call.
     */
    public static Boolean isClientThrottleEnabled() {
        return ClientFlags.isClientThrottleEnabled();
    }

    public static Long getInitialBackoffMs() {
        return ConfigValues.getInitialBackoffMs();
    }

    public static Boolean isClientCacheEnabled() {
        return ClientFlags.isClientCacheEnabled();
    }

    public static Long getMaxBackoffMs() {
        return ConfigValues.getMaxBackoffMs();
    }

    public static Boolean isClientRetryEnabled() {
        return ClientFlags.isClientRetryEnabled();
    }

    /**
     * Last of the Long pass-throughs; no fallback default is applied here, so whatever
     * ConfigValues returns reaches the caller unchanged.
     */
    public static Long getStaleDataThresholdMs() {
        return ConfigValues.getStaleDataThresholdMs();
    }
}
