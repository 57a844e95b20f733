/*
 * Translates settings enums into result codes, priorities and dispatchers through fixed switch
 * tables, shared through one INSTANCE. The two nullable mappers fall back to a default on null.
 * The two policy mappers reject null through NullChecks and throw on values they cannot map.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import crypto.strings.StringDecoder;

public final class EnumMapper {
    /**
     * Built once in the static block through the int constructor, whose argument is ignored.
     */
    @NotNull

    public static final EnumMapper INSTANCE;

    static {
        EnumMapper enumMapper = new EnumMapper(0);
        INSTANCE = enumMapper;
    }

    public EnumMapper() {

    }

    public EnumMapper(int i) {

    }

    @NotNull
    public final ResultCode mapPriority(@Nullable Settings.Level priority) {
        if (priority == null) {
            return ResultCode.SUCCESS;
        }

        switch (priority) {
            case NONE:
                return ResultCode.SUCCESS;

            case LOW:
                return ResultCode.RETRY;

            case MEDIUM:
                return ResultCode.PARTIAL;

            case HIGH:
                return ResultCode.FAILURE;

            default:
                return ResultCode.SUCCESS;

        }
    }

    @NotNull
    public final Priority mapCacheType(@Nullable Settings.CacheSettings.CacheType cacheType) {
        // Null is treated like DEFAULT.
        if (cacheType == null) {
            return Priority.DEFAULT;
        }

        switch (cacheType) {
            case DEFAULT:
                return Priority.DEFAULT;

            case MEMORY:
                return Priority.LOW;

            case DISK:
                return Priority.NORMAL;

            case NETWORK:
                return Priority.HIGH;

            case PERSISTENT:
                return Priority.URGENT;

            case TEMPORARY:
            // TEMPORARY falls through to SESSION, so both give IMMEDIATE.
            case SESSION:
                return Priority.IMMEDIATE;
            default:
                return Priority.DEFAULT;

        }

    }

    @NotNull
    public final Dispatcher mapThreadPolicy(@NotNull Settings.ThreadSettings.ThreadOptions.ThreadPolicy threadPolicy) {
        // The check runs before the switch because switching on a null enum would throw a
        // NullPointerException.
        NullChecks.checkParameter(threadPolicy, StringDecoder.decode("PVCdzD"));
        switch (threadPolicy) {
            case MAIN:
                return Dispatcher.MAIN;

            case BACKGROUND:
                // BACKGROUND maps to the DEFAULT dispatcher; no separate background dispatcher is
                // used.
                return Dispatcher.DEFAULT;

            case IO:
                return Dispatcher.IO;

            case UNCONFINED:
                // UNCONFINED has no dispatcher here and is rejected, with the policy value
                // appended to the message text.
                throw new IllegalArgumentException(StringDecoder.decode("PVCdzL") + threadPolicy);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public final Dispatcher mapDispatchPolicy(@NotNull Settings.DispatchSettings.DispatchPolicy dispatchPolicy) {
        NullChecks.checkParameter(dispatchPolicy, StringDecoder.decode("PVCdzW"));
        switch (dispatchPolicy) {
            case MAIN:
                return Dispatcher.MAIN;

            case BACKGROUND:
                return Dispatcher.DEFAULT;

            case IO:
                return Dispatcher.IO;

            // Reached only by a constant not listed above; it throws instead of returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }

    }
}
