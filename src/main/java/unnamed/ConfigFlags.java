/*
 * Declares a fixed set of boolean, string and long configuration flags and exposes them through
 * ConfigFlagsApi getters. The static initializer builds one FlagsBuilder for a single namespace.
 * It then creates each flag from that builder with a key produced by StringDecoder.decode and a
 * default value, so all flags are created together when the class is first initialized. Each
 * getter only calls get() on its static flag, so instances carry no state and every instance sees
 * the same flags. Long defaults are written as products of milliseconds, days or bytes.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class ConfigFlags implements ConfigFlagsApi {
    /**
     * These fields are static and final, so each is assigned exactly once in the static block
     * below, and the compiler rejects any path that leaves one unset.
     */
    public static final ConfigFlag<Boolean> enabledFlag;
    public static final ConfigFlag<Boolean> featureEnabled;
    public static final ConfigFlag<String> serverUrl;
    public static final ConfigFlag<String> primaryHost;
    public static final ConfigFlag<String> fallbackHost;
    public static final ConfigFlag<String> tokenPrefix;
    public static final ConfigFlag<String> userAgent;
    public static final ConfigFlag<String> locale;
    public static final ConfigFlag<String> timezone;
    public static final ConfigFlag<String> countryCode;
    public static final ConfigFlag<String> region;
    public static final ConfigFlag<String> apiKeyName;
    public static final ConfigFlag<String> deviceId;
    public static final ConfigFlag<String> appVersion;
    public static final ConfigFlag<Long> sessionTimeoutMs;
    public static final ConfigFlag<Long> refreshIntervalMs;
    public static final ConfigFlag<Long> tokenLifetimeMs;
    public static final ConfigFlag<Long> requestTimeoutMs;
    public static final ConfigFlag<Long> maxRetries;
    public static final ConfigFlag<Long> connectTimeoutMs;
    public static final ConfigFlag<Long> minVersion;
    public static final ConfigFlag<Long> sessionMaxAgeMs;
    public static final ConfigFlag<Long> batchSize;
    public static final ConfigFlag<Long> retentionMs;
    public static final ConfigFlag<Long> pollIntervalMs;
    public static final ConfigFlag<Long> cacheTtlMs;
    public static final ConfigFlag<Long> maxLatencyMs;
    public static final ConfigFlag<Long> maxBytes;
    public static final ConfigFlag<Long> maxCount;
    public static final ConfigFlag<Long> pageSize;
    public static final ConfigFlag<Long> samplePercent;
    public static final ConfigFlag<Long> initialDelay;
    public static final ConfigFlag<Long> baseDelay;
    public static final ConfigFlag<Long> windowDays;
    public static final ConfigFlag<Long> shortIntervalMs;
    public static final ConfigFlag<Long> burstLimit;
    public static final ConfigFlag<Long> dailyIntervalMs;
    public static final ConfigFlag<Long> weeklyIntervalMs;
    public static final ConfigFlag<Long> cleanupIntervalMs;
    public static final ConfigFlag<Long> weekIntervalMs;
    public static final ConfigFlag<Long> sessionRefreshMs;
    public static final ConfigFlag<Long> halfDayMs;
    public static final ConfigFlag<Long> heartbeatMs;
    public static final ConfigFlag<Long> hourlyMs;
    public static final ConfigFlag<Long> bufferSize;
    public static final ConfigFlag<Long> ringSize;
    public static final ConfigFlag<Long> throttleMs;
    public static final ConfigFlag<Long> retryDelayMs;
    public static final ConfigFlag<Long> flushDelayMs;
    public static final ConfigFlag<Long> maxLogBytes;
    public static final ConfigFlag<Long> maxQueueSize;
    public static final ConfigFlag<Long> sixDayMs;
    public static final ConfigFlag<Long> maxDepth;
    public static final ConfigFlag<Long> chunkSize;
    public static final ConfigFlag<Long> maxAttempts;
    public static final ConfigFlag<Long> halfHourMs;
    public static final ConfigFlag<Long> hourMs;

    static {
        final FlagsBuilder flagsBuilder;
        // Every flag created below is built from this one builder, so they all share the namespace
        // passed here.
        flagsBuilder =  new FlagsBuilder(FlagNamespace.forName(StringDecoder.decode("PVC1Kr"))).withDefaultOptions().withExtraOptions();
        // 10_000 ms is 10 seconds; the underscores are only digit separators.
        sessionTimeoutMs = flagsBuilder.createLong(StringDecoder.decode("PVC1KD"),10_000L);
        // 60 * 60 * 1000 = 3,600,000 ms, one hour.
        refreshIntervalMs = flagsBuilder.createLong(StringDecoder.decode("PVC1KL"),60 * 60 * 1000L);
        // This flag and featureEnabled are the only booleans, and both start from a true default.
        enabledFlag = flagsBuilder.createBoolean(StringDecoder.decode("PVC1KW"),true);
        batchSize = flagsBuilder.createLong(StringDecoder.decode("PVC1KQ"),100L);
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; the trailing L makes only the last
        // multiplication long, which works because 86,400 fits easily in an int.
        retentionMs = flagsBuilder.createLong(StringDecoder.decode("PVC1Kz"),24 * 60 * 60 * 1000L);
        ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC1Kq"),StringDecoder.decode("PVC1Ka"),true);
        // String flags go through the static ConfigFlag.createString, with the builder as the
        // first argument and true as the last, whereas long and boolean flags are created on the
        // builder itself.
        primaryHost = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC1Km"),StringDecoder.decode("PVC1Ki"),true);
        // the default value is shared with appVersion below
        final String fallbackHostKey = StringDecoder.decode("PVC1KZ");
        final String sharedDefault = StringDecoder.decode("PVC1KK");
        // Because both calls pass the same sharedDefault local, fallbackHost and appVersion
        // receive the identical String from a single decode.
        fallbackHost = ConfigFlag.createString(flagsBuilder,fallbackHostKey,sharedDefault,true);
        // 1,000 ms, one second.
        pollIntervalMs = flagsBuilder.createLong(StringDecoder.decode("PVC1K4"),1_000L);
        cacheTtlMs = flagsBuilder.createLong(StringDecoder.decode("PVC1Ks"),60 * 60 * 1000L);
        serverUrl = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC1Ko"),StringDecoder.decode("PVC1K5"),true);
        flagsBuilder.createLong(StringDecoder.decode("PVC1Kc"),0L);
        // 605,000 ms is 605 seconds, which is ten minutes and five seconds.
        tokenLifetimeMs = flagsBuilder.createLong(StringDecoder.decode("PVC1Kt"),605_000L);
        apiKeyName = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC1Kj"),StringDecoder.decode("PVC1K7"),true);
        maxRetries = flagsBuilder.createLong(StringDecoder.decode("PVC1Kv"),4L);
        minVersion = flagsBuilder.createLong(StringDecoder.decode("PVC1KC"),1L);
        maxLatencyMs = flagsBuilder.createLong(StringDecoder.decode("PVC1Kh"),500L);
        // 100_000 and 50 are plain counts; maxLogBytes below uses the same 100,000.
        maxBytes = flagsBuilder.createLong(StringDecoder.decode("PVC14F"),100_000L);
        maxCount = flagsBuilder.createLong(StringDecoder.decode("PVC14V"),50L);
        pageSize = flagsBuilder.createLong(StringDecoder.decode("PVC14P"),200L);
        samplePercent = flagsBuilder.createLong(StringDecoder.decode("PVC14Y"),27L);
        initialDelay = flagsBuilder.createLong(StringDecoder.decode("PVC14A"),0L);
        baseDelay = flagsBuilder.createLong(StringDecoder.decode("PVC14O"),0L);
        windowDays = flagsBuilder.createLong(StringDecoder.decode("PVC14B"),7L);
        // 60 * 1000 = 60,000 ms, one minute.
        shortIntervalMs = flagsBuilder.createLong(StringDecoder.decode("PVC14k"),60 * 1000L);
        burstLimit = flagsBuilder.createLong(StringDecoder.decode("PVC14H"),500L);
        dailyIntervalMs = flagsBuilder.createLong(StringDecoder.decode("PVC14T"),24 * 60 * 60 * 1000L);
        featureEnabled = flagsBuilder.createBoolean(StringDecoder.decode("PVC14R"),true);
        tokenPrefix = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC148"),StringDecoder.decode("PVC14e"),true);
        requestTimeoutMs = flagsBuilder.createLong(StringDecoder.decode("PVC14n"),10000L);
        // 7 * 24 * 60 * 60 evaluates to 604,800 as an int, then * 1000L gives 604,800,000 ms, one
        // week; weekIntervalMs below holds the same value.
        weeklyIntervalMs = flagsBuilder.createLong(StringDecoder.decode("PVC14S"),7 * 24 * 60 * 60 * 1000L);
        flagsBuilder.createLong(StringDecoder.decode("PVC14E"),60 * 60 * 1000L);
        // 5,000 ms here for connect, against 10,000 ms for requestTimeoutMs above.
        connectTimeoutMs = flagsBuilder.createLong(StringDecoder.decode("PVC14d"),5000L);
        ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC142"),StringDecoder.decode("PVC14f"),true);
        userAgent = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC149"),StringDecoder.decode("PVC14x"),true);
        cleanupIntervalMs = flagsBuilder.createLong(StringDecoder.decode("PVC14u"),24 * 60 * 60 * 1000L);
        region = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC14I"),StringDecoder.decode("PVC143"),true);
        // Fourteen days: 1,209,600 * 1000 = 1,209,600,000 ms, which would still fit in an int, but
        // the final L makes it a long product.
        sessionMaxAgeMs = flagsBuilder.createLong(StringDecoder.decode("PVC141"),14 * 24 * 60 * 60 * 1000L);
        deviceId = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC14U"),StringDecoder.decode("PVC14M"),true);
        locale = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC14w"),StringDecoder.decode("PVC14b"),true);
        appVersion = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC14X"),sharedDefault,true);
        weekIntervalMs = flagsBuilder.createLong(StringDecoder.decode("PVC14J"),7 * 24 * 60 * 60 * 1000L);
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, two hours.
        sessionRefreshMs = flagsBuilder.createLong(StringDecoder.decode("PVC14g"),2 * 60 * 60 * 1000L);
        // 12 hours = 43,200,000 ms.
        halfDayMs = flagsBuilder.createLong(StringDecoder.decode("PVC14l"), 12 * 60 * 60 * 1000L);
        // 15,000 ms, fifteen seconds.
        heartbeatMs = flagsBuilder.createLong(StringDecoder.decode("PVC14G"), 15000L);
        hourlyMs = flagsBuilder.createLong(StringDecoder.decode("PVC14y"), 60 * 60 * 1000L);
        // 65,536 bytes is 2 to the 16th, the same value that chunkSize builds below as 64 * 1024.
        bufferSize = flagsBuilder.createLong(StringDecoder.decode("PVC14N"), 65536L);
        ringSize = flagsBuilder.createLong(StringDecoder.decode("PVC14p"), 100L);
        throttleMs = flagsBuilder.createLong(StringDecoder.decode("PVC140"), 500L);
        retryDelayMs = flagsBuilder.createLong(StringDecoder.decode("PVC146"), 1000L);
        flushDelayMs = flagsBuilder.createLong(StringDecoder.decode("PVC14r"), 1000L);
        maxLogBytes = flagsBuilder.createLong(StringDecoder.decode("PVC14D"), 100_000L);
        maxQueueSize = flagsBuilder.createLong(StringDecoder.decode("PVC14L"), 50_000L);
        // 6 * 24 * 60 * 60 * 1000 = 518,400,000 ms, six days.
        sixDayMs = flagsBuilder.createLong(StringDecoder.decode("PVC14W"), 6 * 24 * 60 * 60 * 1000L);
        maxDepth = flagsBuilder.createLong(StringDecoder.decode("PVC14Q"), 10L);
        chunkSize = flagsBuilder.createLong(StringDecoder.decode("PVC14z"), 64 * 1024L);
        // 6 here against 4 for maxRetries above; these are separate flags that do not share a
        // value.
        maxAttempts = flagsBuilder.createLong(StringDecoder.decode("PVC14q"), 6L);
        // 30 * 60 * 1000 = 1,800,000 ms, half an hour.
        halfHourMs = flagsBuilder.createLong(StringDecoder.decode("PVC14a"), 30 * 60 * 1000L);
        countryCode = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC14m"),StringDecoder.decode("PVC14i"),true);
        hourMs = flagsBuilder.createLong(StringDecoder.decode("PVC14Z"), 60 * 60 * 1000L);
        // This is the last assignment; any new flag field must also be assigned somewhere in this
        // block, or the class will not compile.
        timezone = ConfigFlag.createString(flagsBuilder,StringDecoder.decode("PVC14K"),StringDecoder.decode("PVC144"),true);
    }

    /**
     * Instances hold no state, because every getter reads the shared static flags, so any instance
     * is interchangeable with another.
     */
    public ConfigFlags() {}

    @Override
    public boolean isEnabled() {
        // get() yields a Boolean that is unboxed to boolean here, so a null result would throw
        // NullPointerException.
        return enabledFlag.get();
    }

    @Override
    public boolean isFeatureEnabled() {
        return featureEnabled.get();
    }

    @Override
    public String getServerUrl() {
        // Returns whatever String the flag yields; no trimming or null check happens here.
        return serverUrl.get();
    }

    @Override
    public String getPrimaryHost() {
        return primaryHost.get();
    }

    @Override
    public String getFallbackHost() {
        return fallbackHost.get();
    }

    @Override
    public String getTokenPrefix() {
        return tokenPrefix.get();
    }

    @Override
    public String getUserAgent() {
        return userAgent.get();
    }

    @Override
    public String getLocale() {
        return locale.get();
    }

    @Override
    public String getTimezone() {
        return timezone.get();
    }

    @Override
    public String getRegion() {
        return region.get();
    }

    @Override
    public String getCountryCode() {
        return countryCode.get();
    }

    @Override
    public String getApiKeyName() {
        return apiKeyName.get();
    }

    @Override
    public String getDeviceId() {
        return deviceId.get();
    }

    @Override
    public String getAppVersion() {
        return appVersion.get();
    }

    @Override
    public long getSessionTimeoutMs() {
        // Long results are unboxed the same way as the boolean getters, so a null value would
        // throw NullPointerException.
        return sessionTimeoutMs.get();
    }

    @Override
    public long getRequestTimeoutMs() {
        return requestTimeoutMs.get();
    }

    @Override
    public long getRetentionMs() {
        return retentionMs.get();
    }

    @Override
    public long getInitialDelay() {
        return initialDelay.get();
    }

    @Override
    public long getBaseDelay() {
        return baseDelay.get();
    }

    @Override
    public long getFlushDelayMs() {
        return flushDelayMs.get();
    }

    @Override
    public long getCleanupIntervalMs() {
        return cleanupIntervalMs.get();
    }

    @Override
    public long getSessionRefreshMs() {
        return sessionRefreshMs.get();
    }

    @Override
    public long getPollIntervalMs() {
        return pollIntervalMs.get();
    }

    @Override
    public long getMaxRetries() {
        return maxRetries.get();
    }

    @Override
    public long getMaxLatencyMs() {
        return maxLatencyMs.get();
    }

    @Override
    public long getMaxDepth() {
        return maxDepth.get();
    }

    @Override
    public long getMaxLogBytes() {
        return maxLogBytes.get();
    }

    @Override
    public long getHalfDayMs() {
        return halfDayMs.get();
    }

    @Override
    public long getMaxQueueSize() {
        return maxQueueSize.get();
    }

    @Override
    public long getCacheTtlMs() {
        return cacheTtlMs.get();
    }

    @Override
    public long getWeekIntervalMs() {
        return weekIntervalMs.get();
    }

    @Override
    public long getMaxCount() {
        return maxCount.get();
    }

    @Override
    public long getMaxBytes() {
        return maxBytes.get();
    }

    @Override
    public long getSessionMaxAgeMs() {
        return sessionMaxAgeMs.get();
    }

    @Override
    public long getTokenLifetimeMs() {
        return tokenLifetimeMs.get();
    }

    @Override
    public long getBufferSize() {
        return bufferSize.get();
    }

    @Override
    public long getConnectTimeoutMs() {
        return connectTimeoutMs.get();
    }

    @Override
    public long getHeartbeatMs() {
        return heartbeatMs.get();
    }

    @Override
    public long getHourlyMs() {
        return hourlyMs.get();
    }

    @Override
    public long getBatchSize() {
        return batchSize.get();
    }

    @Override
    public long getRefreshIntervalMs() {
        // refreshIntervalMs, cacheTtlMs, hourlyMs and hourMs all start at 3,600,000 ms, yet each
        // reads its own key, so a change to one does not reach the others.
        return refreshIntervalMs.get();
    }

    @Override
    public long getPageSize() {
        return pageSize.get();
    }

    @Override
    public long getSamplePercent() {
        return samplePercent.get();
    }

    @Override
    public long getWeeklyIntervalMs() {
        // getWeeklyIntervalMs and getWeekIntervalMs both start at 604,800,000 ms but read separate
        // flags.
        return weeklyIntervalMs.get();
    }

    @Override
    public long getThrottleMs() {
        return throttleMs.get();
    }

    @Override
    public long getRetryDelayMs() {
        return retryDelayMs.get();
    }

    @Override
    public long getWindowDays() {
        return windowDays.get();
    }

    @Override
    public long getShortIntervalMs() {
        return shortIntervalMs.get();
    }

    @Override
    public long getBurstLimit() {
        return burstLimit.get();
    }

    @Override
    public long getDailyIntervalMs() {
        // getDailyIntervalMs, getRetentionMs and getCleanupIntervalMs share the one-day default of
        // 86,400,000 ms but are independent flags.
        return dailyIntervalMs.get();
    }

    @Override
    public long getMinVersion() {
        return minVersion.get();
    }

    @Override
    public long getRingSize() {
        return ringSize.get();
    }

    @Override
    public long getSixDayMs() {
        return sixDayMs.get();
    }

    @Override
    public long getChunkSize() {
        return chunkSize.get();
    }

    @Override
    public long getMaxAttempts() {
        return maxAttempts.get();
    }

    @Override
    public long getHalfHourMs() {
        return halfHourMs.get();
    }


    @Override
    public long getHourMs() {
        // Like every getter here, this one caches nothing, so each call goes back to the flag's
        // get().
        return hourMs.get();
    }

    /**
     * The int constructor ignores its argument and builds the same stateless instance.
     */
    public ConfigFlags(int ignored) {}
}
