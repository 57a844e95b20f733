/*
 * The value and its store time live under key and key + ".time"; store and clear change both in
 * one synchronous commit, and every method locks the instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * One value kept as JSON in a shared preferences file, with the time it was stored; it is current
 * for maxAgeMillis after that.
 */
public class TimedCache<T> {

    private final SharedPreferences prefs;
    private final Class<T> type;
    private final String key;
    private final long maxAgeMillis;

    public TimedCache(Context context, String fileName, Class<T> type, String key, long maxAgeMillis) {
        this.prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.type = type;
        this.key = key;
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Serializing comes first, so a value that the mapper cannot write throws IOException and
     * leaves the file as it was.
     */
    public synchronized void store(T value) throws IOException {
        prefs.edit()
                .putString(key, RetrofitConverterFactory.MAPPER.writeValueAsString(value))
                .putLong(key + ".time", System.currentTimeMillis())
                .commit();
    }

    public synchronized boolean isCurrent() {
        long storedAt = prefs.getLong(key + ".time", -1);
        // For example, with maxAge 60000, a value stored at 1000 is current through 60999 but not
        // at 61000; a missing time reads -1 and fails.
        return prefs.contains(key) && storedAt >= 0 && System.currentTimeMillis() - storedAt < maxAgeMillis;
    }

    /** The stored value, even when no longer current; null when there is none. Reads the file on the calling thread. */
    public synchronized T getBlocking() throws InterruptedException, ExecutionException, TimeoutException {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return RetrofitConverterFactory.MAPPER.readValue(json, type);
        } catch (IOException e) {
            // Text that the mapper cannot read surfaces as an ExecutionException carrying the
            // IOException.
            throw new ExecutionException(e);
        }
    }

    public synchronized void clear() {
        prefs.edit().remove(key).remove(key + ".time").commit();
    }
}
