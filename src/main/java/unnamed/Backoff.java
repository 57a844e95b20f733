/*
 * Computes the exponential delays between retries.
 */
package unnamed;

/**
 * Exponential back-off between the tries of a failed call: the first wait is the base delay,
 * each later one twice the one before.
 */
public class Backoff<T> {
    public static final int MAX_RETRIES = 2;

    public final float baseDelayMillis;

    public Backoff(float baseDelayMillis) {
        this.baseDelayMillis = baseDelayMillis;
    }

    /** The wait before retry number attempt (0 for the first retry). */
    public long delayMillis(int attempt) {
        // The delay is base times 2^attempt, truncated to whole milliseconds. A base of 500 gives
        // 500, 1000 and 2000.
        return (long) (baseDelayMillis * (1L << attempt));
    }
}
