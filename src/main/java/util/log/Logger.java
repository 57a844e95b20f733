/*
 * A static logging facade that forwards each level to Timber, whose planted trees decide where the
 * output goes.
 */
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

    /**
     * Format and arguments pass to Timber as given, so String.format placeholders apply.
     */
    public static void debug(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void warn(String format, Object... args) {
        Timber.w(format, args);
    }

    /** The same as error and debug, under the names that the flight search calls. */
    public static void logError(Throwable t, String message) {
        error(t, message);
    }

    public static void logMessage(String format, Object... args) {
        debug(format, args);
    }
}
