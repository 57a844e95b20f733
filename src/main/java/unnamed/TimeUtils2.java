/*
 * Requires a non-null TimeSource.Companion and returns the value of TimeSource.readTime().
 */
package unnamed;

import java.util.Objects;

public final class TimeUtils2 {
    public static long elapsedTime(final TimeSource.Companion time) {
        Objects.requireNonNull(time);
        return TimeSource.readTime();
    }
}
