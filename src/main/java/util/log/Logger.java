package util.log;

import timber.log.Timber;

/**
 * The app's log calls, handed to Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void debug(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void warn(String format, Object... args) {
        Timber.w(format, args);
    }
}
