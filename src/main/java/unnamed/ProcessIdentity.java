/*
 * Works out the process id once, during class initialization, and exposes it as a string and as a
 * number. On Java 9 or later, computePid loads a supplier class by name through reflection and
 * normalizes its result. Otherwise, or when that fails, it keeps a decoded default string and logs
 * the failure. computePidNumber parses that string and falls back to 0 when it is empty or not a
 * valid long.
 */
package unnamed;

import support.crypto.StringDecoder;
import support.reflect.ReflectionHelper;

public final class ProcessIdentity {
    public static final TraceLogger log = new DefaultTraceLogger(0);
    public static final String pid;
    public static final long pidNumber;

    public static String getPid() {
        return pid;
    }

    public static long getPidNumber() {
        return pidNumber;
    }

    public static String computePid() {
        String pid = StringDecoder.decode("PVCIIw");
        if (JavaVersion.isAtLeast(9)) {
            try {
                Class innerClass =
                        ReflectionHelper.classForName(
                                "com.datadog.trace.util.JDK9PidSupplier");
                ValueSupplier pidSupplier =
                        (ValueSupplier)
                                innerClass
                                        .getDeclaredConstructor()
                                        .newInstance();
                String computedPid = (String) pidSupplier.get();
                pid = StringTools.normalize(computedPid);
            } catch (Throwable t) {
                log.logError(StringDecoder.decode("PVCIIM"), t);
            }
        }
        return pid;
    }

    public static long computePidNumber() {
        String value = ProcessIdentity.getPid();
        if (value.isEmpty()) {
            return 0;
        }

        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // A non-numeric id is logged together with its value before falling through to 0.
            log.logErrorWithValue(StringDecoder.decode("PVCIIb"), ProcessIdentity.getPid(), e);
        }
        return 0L;
    }

    static {
        // pid must be assigned first, because computePidNumber reads it through getPid and would
        // otherwise see null.
        pid = computePid();
        pidNumber = computePidNumber();
    }
}
