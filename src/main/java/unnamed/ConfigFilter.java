/*
 * Picks which ConfigFilter implementation to build from a FilterConfig and an optional
 * RequestPolicy. Factory.create tests the inputs in a fixed order. A null config gives a
 * FallbackFilter. In strict mode, any list, a mode that does not treat the blacklist as a
 * whitelist, or a limit sends the settings to FilterBuilder. Any remaining limit gives a
 * LimitFilter. Otherwise the routing settings choose between a ModeFilter, a no-argument
 * LimitFilter and a FallbackFilter. createFromProperties turns Properties into a FilterConfig and
 * calls create with no policy.
 */
package unnamed;

import java.util.Map;
import java.util.Properties;

import util.crypto.StringDecoder;

public interface ConfigFilter {
    <T extends Filterable<T>> boolean accepts(T object);

    public final class Factory {

        public static final Logger4 LOGGER = new NoopLogger(0);

        public static ConfigFilter create(FilterConfig config, RequestPolicy policy) {

            if (config == null) {
                return new FallbackFilter(0);
            }

            Map<String, String> blacklist = config.getBlacklist();
            Map<String, String> whitelist = config.getWhitelist();
            String rawMode = config.getMode();

            // Mode stays DEFAULT when the config supplies none.
            FilterMode mode = FilterMode.DEFAULT;
            if (rawMode != null) {
                mode = FilterMode.parse(rawMode);
            }

            // A null map and an empty map count the same: no list.
            boolean hasBlackList = !(blacklist == null || blacklist.isEmpty());
            boolean hasWhiteList = !(whitelist == null || whitelist.isEmpty());
            boolean blacklistAsWhitelist = mode.isBlacklistAsWhitelist();
            boolean strictMode = config.isStrictMode();

            // Logs a formatted message when a list is set but the mode does not treat the
            // blacklist as a whitelist; the last two format arguments are the same decoded string.
            if ((hasBlackList || hasWhiteList) && !blacklistAsWhitelist) {
                Object[] args = new Object[4];
                args[0] = StringDecoder.decode("PVCSJZ");
                args[1] = StringDecoder.decode("PVCSJK");
                args[3] = args[2] = StringDecoder.decode("PVCSJ4");
                LOGGER.logFormatted(StringDecoder.decode("PVCSJs"), args);
            }

            Double limit;
            // A supplied policy always decides the limit, even when its limit is null; the
            // config's own limit is used only when no policy is given.
            if (policy != null) {
                limit = policy.getLimit();
            } else {
                limit = config.getLimit();
            }

            // Nearly every strict-mode setup goes to FilterBuilder. Only a blacklist-as-whitelist
            // mode with no lists and no limit falls through to the checks below.
            if (strictMode && (hasBlackList || hasWhiteList || !blacklistAsWhitelist || limit != null)) {
                try {
                    return FilterBuilder.build(blacklist, whitelist, mode, limit, config.getParameters());
                } catch (IllegalArgumentException e) {
                    LOGGER.logError(StringDecoder.decode("PVCSJo"), e);
                    return new FallbackFilter(0);
                }
            }

            if (limit != null) {
                return new LimitFilter(limit);
            }

            if (config.isRoutingEnabled()) {

                // The routing type is compared case-insensitively against two decoded constants. A
                // null or unmatched type fails both comparisons and gives a no-argument
                // LimitFilter.
                if (StringDecoder.decode("PVCSJ5").equalsIgnoreCase(config.getRoutingType())) {
                    LOGGER.logInfo(StringDecoder.decode("PVCSJc"));
                    return new ModeFilter(1, 0);
                } else if (StringDecoder.decode("PVCSJt").equalsIgnoreCase(config.getRoutingType())) {
                    LOGGER.logInfo(StringDecoder.decode("PVCSJj"));
                    return new ModeFilter(0, 0);
                } else {
                    return new LimitFilter();
                }
            } else {
                return new FallbackFilter(0);
            }
        }

        /**
         * No policy is passed, so any limit comes from the properties.
         */
        public static ConfigFilter createFromProperties(Properties props) {
            return create(FilterConfig.fromProperties(props), null);
        }
    }
}
