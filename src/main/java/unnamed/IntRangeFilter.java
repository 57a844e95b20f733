package unnamed;

import java.io.IOException;
import java.io.Writer;

import crypto.strings.StringDecoder;

/**
 * Select ranges based on integer values.
 */
@Deprecated
public class IntRangeFilter
        extends NumberFilter {

    public final int minValue;
    public final int maxValue;
    public final boolean inclusive;

    public IntRangeFilter() {
        // Defaults to an inclusive range of 0 to Integer.MAX_VALUE, matching every non-negative
        // value.
        this(0, Integer.MAX_VALUE, true);
    }

    public IntRangeFilter(int minValue, int maxValue, boolean inclusive) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.inclusive = inclusive;
    }

    /**
     * Generates a Filter where all matches must be strictly greater than `maxValue` (or negative).
     *
     * @param maxValue largest value to exclude
     * @return new Filter instance
     */
    public static IntRangeFilter excludeUpTo(int maxValue) {
        // Excludes 0..maxValue, so negative values match too; e.g. excludeUpTo(10) matches -1 and
        // 11 but not 5.
        return IntRangeFilter.excludeRange(0, maxValue);
    }

    /**
     * Generates a Filter where all matches must be strictly less than `minValue`.
     *
     * @param minValue smallest value to exclude
     * @return new Filter instance
     */
    public static IntRangeFilter excludeFrom(int minValue) {
        // With max at Integer.MAX_VALUE nothing above can exist, so only values below minValue
        // match.
        return IntRangeFilter.excludeRange(minValue, Integer.MAX_VALUE);
    }

    /**
     * Generates a Filter where all matches must be within the range, [minValue..maxValue].
     *
     * @param minValue min total
     * @param maxValue max total
     * @return new Filter instance
     */
    public static IntRangeFilter includeRange(int minValue, int maxValue) {
        return new IntRangeFilter(minValue, maxValue, true);
    }

    /**
     * Generates a Filter where all matches must be be strictly out of the range,
     * [minValue..maxValue].
     *
     * @param minValue excluded min total
     * @param maxValue excluded max total
     * @return new Filter instance
     */
    public static IntRangeFilter excludeRange(int minValue, int maxValue) {
        return new IntRangeFilter(minValue, maxValue, false);
    }

    @Override
    public boolean writeIfMatched(int totalValue, Writer writer)
            throws IOException {
        boolean hasMatched;

        // Inclusive mode matches within [min, max]; exclusive mode matches strictly outside, and
        // with min > max inclusive matches nothing while exclusive matches everything.
        if (inclusive) {
            hasMatched = (totalValue >= minValue)
                    && (totalValue <= maxValue);
        } else {
            hasMatched = (totalValue < minValue)
                || (totalValue > maxValue);
        }

        // Output is written only on a match, as a decoded prefix, the decimal value and a
        // semicolon.
        if (hasMatched) {
            writer.write(StringDecoder.decode("PVC9ZN"));
            writer.write(Integer.toString(totalValue, 10));
            writer.write(';');
        }

        return hasMatched;
    }
}
