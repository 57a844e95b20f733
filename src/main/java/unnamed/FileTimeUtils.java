package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Utility methods related to time transformations and file operations.
 */
public final class FileTimeUtils {

    // FILETIME epoch is 1601-01-01 compared to unix epoch of 1970-01-01
    public static final long windowsEpochOffset = -116444736000000000L;

    /**
     * One Windows tick is 100 ns, so 1 ms = 10,000 ticks and 1 s = 10,000,000 ticks.
     */
    public static final long nanosPerTick = 100L;

    public static final BigDecimal minLongDecimal = BigDecimal.valueOf(Long.MIN_VALUE);
    public static final BigDecimal maxLongDecimal = BigDecimal.valueOf(Long.MAX_VALUE);
    /**
     * Precision 0 means unlimited precision, so the tick arithmetic is exact and never rounded.
     */
    public static final MathContext floorContext = new MathContext(0, RoundingMode.FLOOR);

    public static final FileTime epochFileTime = FileTime.from(Instant.EPOCH);

    public static final BigDecimal windowsEpochOffsetDecimal = BigDecimal.valueOf(windowsEpochOffset);
    public static final long ticksPerSecond = TimeUnit.SECONDS.toNanos(1) / nanosPerTick;
    public static final BigDecimal ticksPerSecondDecimal = BigDecimal.valueOf(ticksPerSecond);
    public static final long ticksPerMillisecond = TimeUnit.MILLISECONDS.toNanos(1) / nanosPerTick;
    public static final BigDecimal ticksPerMillisecondDecimal = BigDecimal.valueOf(ticksPerMillisecond);
    public static final BigDecimal nanosPerTickDecimal = BigDecimal.valueOf(nanosPerTick);

    /**
     * Creates a {@link FileTime} from a seconds value (relative to epoch)
     */
    public static FileTime fileTimeFromSeconds(long seconds) {
        return FileTime.from(seconds, TimeUnit.SECONDS);
    }


    /**
     * Returns whether a long value can be represented as a signed 32-bit integer.
     */
    public static boolean isInt32Range(long value) {
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE;
    }


    /**
     * Returns whether the given seconds after epoch will fit in an int32
     */
    public static boolean isInt32Seconds(FileTime time) {
        return isInt32Range(fileTimeToSeconds(time));
    }


    /**
     * Helper method to take a {@link FileTime} value and subtract milliseconds.
     */
    public static FileTime subtractMillis(FileTime fileTime, long millis) {
        return FileTime.from(fileTime.toInstant().minusMillis(millis));
    }


    /**
     * Helper method to take a {@link FileTime} value and subtract nanoseconds.
     */
    public static FileTime subtractNanos(FileTime fileTime, long nanos) {
        return FileTime.from(fileTime.toInstant().minusNanos(nanos));
    }


    /**
     * Helper method to take a {@link FileTime} value and subtract seconds.
     */
    public static FileTime subtractSeconds(FileTime fileTime, long seconds) {
        return FileTime.from(fileTime.toInstant().minusSeconds(seconds));
    }


    /**
     * Returns the current time as a {@link FileTime}.
     */
    public static FileTime now() {
        return FileTime.from(Instant.now());
    }


    /**
     * Creates a date from the given windows ticks value.
     *
     * @param winTicks Value to convert to a date.
     * @return Date representing the given value.
     */
    public static Date dateFromTicks(long winTicks) {
        BigDecimal winTicksDec = BigDecimal.valueOf(winTicks);
        return dateFromDecimal(winTicksDec);
    }


    /**
     * Converts a BigDecimal of Windows ticks to a date.
     */
    public static Date dateFromDecimal(BigDecimal winTicksDec) {
        Instant instant = instantFromDecimal(winTicksDec);
        return new Date(instant.toEpochMilli());
    }


    /**
     * Converts a date from windows tick format to a {@link FileTime}.
     */
    public static FileTime fileTimeFromTicks(long winTicks) {
        Instant instant = instantFromTicks(winTicks);
        return FileTime.from(instant);
    }


    /**
     * Converts a windows ticks value to an {@link Instant}.
     */
    public static Instant instantFromTicks(long winTicks) {
        BigDecimal winTicksDec = BigDecimal.valueOf(winTicks);
        return instantFromDecimal(winTicksDec);
    }


    /**
     * Converts a BigDecimal of Windows ticks to an {@link Instant}.
     */
    public static Instant instantFromDecimal(BigDecimal winTicksDec) {
        // Shifts ticks to the Unix epoch and splits them into seconds and leftover ticks. Example:
        // 116444736000000000 ticks gives 0 s, 0 ticks, which is the Unix epoch.
        BigDecimal divResult[] = winTicksDec.add(windowsEpochOffsetDecimal).divideAndRemainder(ticksPerSecondDecimal, floorContext);

        // longValueExact throws ArithmeticException instead of wrapping if the seconds overflow a
        // long.
        long seconds = divResult[0].longValueExact();
        // For times before 1970 the remainder can be negative. Instant.ofEpochSecond accepts a
        // negative nano adjustment and normalizes it.
        long nanos = divResult[1].multiply(nanosPerTickDecimal).longValueExact();

        return Instant.ofEpochSecond(seconds, nanos);
    }


    /**
     * Helper method to take a {@link FileTime} value and add milliseconds.
     */
    public static FileTime addMillis(FileTime fileTime, long millis) {
        return FileTime.from(fileTime.toInstant().plusMillis(millis));
    }


    /**
     * Helper method to take a {@link FileTime} value and add nanoseconds.
     */
    public static FileTime addNanos(FileTime fileTime, long nanos) {
        return FileTime.from(fileTime.toInstant().plusNanos(nanos));
    }


    /**
     * Helper method to take a {@link FileTime} value and add seconds.
     */
    public static FileTime addSeconds(FileTime fileTime, long seconds) {
        return FileTime.from(fileTime.toInstant().plusSeconds(seconds));
    }


    /**
     * Helper method to set a file's last modified time to now.
     */
    public static void setLastModifiedNow(Path file) throws IOException {
        Files.setLastModifiedTime(file, FileTimeUtils.now());
    }


    /**
     * Converts a {@link FileTime} to a Java {@link Date}.
     */
    public static Date toDate(FileTime fileTime) {
        // Null in gives null out.
        if (fileTime != null) {
            return new Date(fileTime.toMillis());
        }
        return null;
    }


    /**
     * Converts a Java {@link Date} to a {@link FileTime}.
     */
    public static FileTime fromDate(Date date) {
        // Null in gives null out.
        if (date != null) {
            return FileTime.fromMillis(date.getTime());
        }
        return null;
    }


    /**
     * Clamps (if needed) a JavaEpoch value so that it can be represented in Windows ticks.
     */
    public static long clampToTicks(long javaEpoch) {
        // Millis times 10,000 plus the epoch shift. Example: 0 ms gives 116444736000000000 ticks.
        // Because the input is a long of millis, the result can exceed the long range, hence the
        // clamp.
        BigDecimal value = BigDecimal.valueOf(javaEpoch).multiply(ticksPerMillisecondDecimal).subtract(windowsEpochOffsetDecimal);

        // Clamp to long range
        if (value.compareTo(maxLongDecimal) >= 0) {
            return Long.MAX_VALUE;
        } else if (value.compareTo(minLongDecimal) <= 0) {
            return Long.MIN_VALUE;
        }

        // The value is always integral here, so longValue loses nothing.
        return value.longValue();
    }


    /**
     * Converts a {@link FileTime} to Windows ticks (FILETIME)
     */
    public static long toTicks(FileTime fileTime) {
        Instant instant = fileTime.toInstant();
        return instantToTicks(instant);
    }


    /**
     * Converts an {@link Instant} to Windows ticks (FILETIME)
     */
    public static long instantToTicks(Instant instant) {
        long seconds = instant.getEpochSecond();
        long nanos = instant.getNano();
        // Sub-100 ns precision is truncated. Example: 150 ns becomes 1 tick.
        long fractionalTicks = nanos / nanosPerTick;

        // Multiply by precision factor and add fraction
        long ticks = BigDecimal.valueOf(seconds)
                               .multiply(ticksPerSecondDecimal)
                               .add(BigDecimal.valueOf(fractionalTicks))
                               .subtract(windowsEpochOffsetDecimal)
                               // Throws if the value does not fit in a long
                               .longValueExact();

        return ticks;
    }


    /**
     * <p>
     * Converts a {@link Date} to Windows ticks (FILETIME).
     * {@link Date} values which cannot be represented will be converted to either {@link Long#MIN_VALUE} or {@link Long#MAX_VALUE}.
     * </p>
     *
     * @param date The {@link Date} to convert.
     * @return The given {@link Date} in Windows ticks (FILETIME).
     */
    public static long dateToTicks(Date date) {
        // A null date throws NullPointerException.
        return clampToTicks(date.getTime());
    }


    /**
     * Converts a {@link FileTime} to a value in seconds.
     */
    public static long fileTimeToSeconds(FileTime fileTime) {
        if (fileTime != null) {
            return fileTime.to(TimeUnit.SECONDS);
        }

        // A null FileTime maps to 0 seconds, the same result as the epoch itself.
        return 0;
    }

}
