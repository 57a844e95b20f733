/*
 * Immutable snapshot of a data set's count, mean, sum of squared deviations from the mean, minimum
 * and maximum, from which variance, standard deviation and sum are derived. Instances come from
 * the static factories, which feed values through a StatisticsAccumulator and take its snapshot,
 * or from a 40-byte encoding. Separate static helpers compute only a mean by running update.
 * Accessors that need data check count first through Preconditions4.checkState.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Iterator;

import crypto.strings.StringDecoder;

@WebCompatible
@SerializableMember
@Beta3
public final class SummaryStatistics implements Serializable {
  /**
   * One long count followed by four doubles, 8 bytes each: 5 × 8 = 40.
   */
  public static final int BYTES = 40;

  public long getCount() {
    return count;
  }

  /**
   * Returns the mean of the values.
   */
  public double getMean() {
    Preconditions4.checkState(count != 0);
    return mean;
  }

  /**
   * Returns the population variance.
   */
  public double populationVariance() {
    // Returns NaN if a NaN reached the sum of squares, 0 for a single value, and otherwise that
    // sum divided by count; values 2, 4, 9 have mean 5 and squared deviations 9 + 1 + 16 = 26,
    // giving 26 / 3 ≈ 8.67.
    Preconditions4.checkState(count > 0);
    if (Double.isNaN(sumOfSquaresDeviations)) {
      return Double.NaN;
    }
    if (count == 1) {
      return 0.0;
    }
    return DoubleChecks.ensureNonNegative(sumOfSquaresDeviations) / count;
  }

  /**
   * Returns the population standard deviation.
   */
  public double populationStandardDeviation() {
    return Math.sqrt(populationVariance());
  }

  public double sampleVariance() {
    // Needs at least two values because it divides by count - 1; for 2, 4, 9 that is 26 / 2 = 13.
    Preconditions4.checkState(count > 1);
    if (Double.isNaN(sumOfSquaresDeviations)) {
      return Double.NaN;
    }
    return DoubleChecks.ensureNonNegative(sumOfSquaresDeviations) / (count - 1);
  }

  public double sampleStandardDeviation() {
    return Math.sqrt(sampleVariance());
  }

  public double getMin() {
    Preconditions4.checkState(count != 0);
    return min;
  }

  public double getMax() {
    Preconditions4.checkState(count != 0);
    return max;
  }

  public double sum() {
    // Derived as mean times count rather than stored, so for 2, 4, 9 it is 5 × 3 = 15 up to
    // rounding; unlike the other accessors it does no count check.
    return mean * count;
  }

  public double getSumOfSquaresDeviations() {
    return sumOfSquaresDeviations;
  }

  @Override
  public boolean equals(@NullableArg Object obj) {
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    SummaryStatistics other = (SummaryStatistics) obj;
    // Comparing doubleToLongBits makes NaN equal NaN and tells 0.0 from -0.0, unlike ==, which
    // keeps equals consistent with hashCode over the boxed Doubles.
    return count == other.count
        && Double.doubleToLongBits(mean) == Double.doubleToLongBits(other.mean)
        && Double.doubleToLongBits(sumOfSquaresDeviations)
            == Double.doubleToLongBits(other.sumOfSquaresDeviations)
        && Double.doubleToLongBits(min) == Double.doubleToLongBits(other.min)
        && Double.doubleToLongBits(max) == Double.doubleToLongBits(other.max);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(
        new Object[] {count, mean, sumOfSquaresDeviations, min, max});
  }

  @Override
  public String toString() {
    String countKey = StringDecoder.decode("PVCeJa");
    // Statistics beyond the count are printed only when count > 0, because
    // populationStandardDeviation fails its count check on an empty snapshot.
    if (count > 0) {
      ToStringHelpers.Helper helper = ToStringHelpers.toStringHelper(this);
      helper.add(countKey, count);
      helper.add(StringDecoder.decode("PVCeJm"), mean);
      helper.add(StringDecoder.decode("PVCeJi"), populationStandardDeviation());
      helper.add(StringDecoder.decode("PVCeJZ"), min);
      helper.add(StringDecoder.decode("PVCeJK"), max);
      return helper.toString();
    } else {
      ToStringHelpers.Helper helper = ToStringHelpers.toStringHelper(this);
      helper.add(countKey, count);
      return helper.toString();
    }
  }

  public SummaryStatistics(
      long count, double mean, double sumOfSquaresDeviations, double min, double max) {
    this.count = count;
    this.mean = mean;
    this.sumOfSquaresDeviations = sumOfSquaresDeviations;
    this.min = min;
    this.max = max;
  }

  public final long count;
  public final double mean;
  public final double sumOfSquaresDeviations;
  public final double min;
  public final double max;

  public static final long serialVersionUID = 0;

  public static double meanOfIterable(Iterable<? extends Number> values) {
    return meanOfIterator(values.iterator());
  }

  public static double meanOfIterator(Iterator<? extends Number> iterator) {
    // At least one value is required; the first seeds the mean and each later value moves it by
    // (value - mean) / count, avoiding one large running total: for 2, 4, 9 the mean goes 2, then
    // 2 + (4 - 2) / 2 = 3, then 3 + (9 - 3) / 3 = 5.
    Preconditions4.checkArgument(iterator.hasNext());
    double mean = iterator.next().doubleValue();
    long count = 1L;
    while (iterator.hasNext()) {
      double value = iterator.next().doubleValue();
      count++;
      // Once the value or the running mean is infinite or NaN, the incremental formula is skipped
      // and StatisticsAccumulator.calculateNewMeanNonFinite combines the two instead.
      if (DoubleValues.isFinite(value) && DoubleValues.isFinite(mean)) {
        // running mean update
        mean += (value - mean) / count;
      } else {
        mean = StatisticsAccumulator.calculateNewMeanNonFinite(mean, value);
      }
    }
    return mean;
  }

  public static double meanOfDoubles(double... values) {
    Preconditions4.checkArgument(values.length > 0);
    // count is a double so the division stays in floating point; the same update as meanOfIterator
    // runs over the array.
    double count = 1;
    double mean = values[0];
    for (int index = 1; index < values.length; index++) {
      double value = values[index];
      count++;
      if (DoubleValues.isFinite(value) && DoubleValues.isFinite(mean)) {
        mean += (value - mean) / count;
      } else {
        mean = StatisticsAccumulator.calculateNewMeanNonFinite(mean, value);
      }
    }
    return mean;
  }

  public static double meanOfInts(int... values) {
    Preconditions4.checkArgument(values.length > 0);
    double count = 1;
    // Each int is widened to double before the update, so no integer sum is formed that could
    // overflow.
    double mean = values[0];
    for (int index = 1; index < values.length; index++) {
      double value = values[index];
      count++;
      if (DoubleValues.isFinite(value) && DoubleValues.isFinite(mean)) {
        mean += (value - mean) / count;
      } else {
        mean = StatisticsAccumulator.calculateNewMeanNonFinite(mean, value);
      }
    }
    return mean;
  }

  public static double meanOfLongs(long... values) {
    Preconditions4.checkArgument(values.length > 0);
    double count = 1;
    // Longs are converted to double, which can round values beyond 2^53 before they enter the
    // mean.
    double mean = values[0];
    for (int index = 1; index < values.length; index++) {
      double value = values[index];
      count++;
      if (DoubleValues.isFinite(value) && DoubleValues.isFinite(mean)) {
        mean += (value - mean) / count;
      } else {
        mean = StatisticsAccumulator.calculateNewMeanNonFinite(mean, value);
      }
    }
    return mean;
  }

  public static SummaryStatistics fromIterable(
      Iterable<? extends Number> values) {
    // Each from* factory starts a fresh accumulator, adds every value and returns its snapshot;
    // the accumulator is not kept.
    StatisticsAccumulator accumulator = new StatisticsAccumulator();
    accumulator.addAll(values);
    return accumulator.snapshot();
  }

  public static SummaryStatistics fromIterator(Iterator<? extends Number> values) {
    StatisticsAccumulator accumulator = new StatisticsAccumulator();
    accumulator.addAll(values);
    return accumulator.snapshot();
  }

  public static SummaryStatistics fromDoubles(double... values) {
    StatisticsAccumulator accumulator = new StatisticsAccumulator();
    accumulator.addAll(values);
    return accumulator.snapshot();
  }

  public static SummaryStatistics fromInts(int... values) {
    StatisticsAccumulator accumulator = new StatisticsAccumulator();
    accumulator.addAll(values);
    return accumulator.snapshot();
  }

  public static SummaryStatistics fromLongs(long... values) {
    StatisticsAccumulator accumulator = new StatisticsAccumulator();
    accumulator.addAll(values);
    return accumulator.snapshot();
  }

  public byte[] toByteArray() {
    // A new 40-byte little-endian buffer is filled exactly, so its backing array is the whole
    // encoding.
    ByteBuffer buffer = ByteBuffer.allocate(SummaryStatistics.BYTES).order(ByteOrder.LITTLE_ENDIAN);
    writeTo(buffer);
    return buffer.array();
  }

  public void writeTo(ByteBuffer buffer) {
    // Writes count, mean, sum of squared deviations, min and max with relative puts, advancing the
    // position by 40 in the byte order the caller's buffer already has; it fails before writing if
    // fewer than 40 bytes remain.
    Preconditions4.checkArgument(
        buffer.remaining() >= BYTES, StringDecoder.decode("PVCeJ4"), BYTES, buffer.remaining());
    buffer
        .putLong(count)
        .putDouble(mean)
        .putDouble(sumOfSquaresDeviations)
        .putDouble(min)
        .putDouble(max);
  }

  public static SummaryStatistics fromByteArray(byte[] byteArray) {
    // Demands exactly 40 bytes, whereas fromByteBuffer accepts trailing data.
    Preconditions4.checkArgument(
        byteArray.length == BYTES,
        StringDecoder.decode("PVCeJz"),
        BYTES,
        byteArray.length);
    return fromByteBuffer(ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN));
  }

  public static SummaryStatistics fromByteBuffer(ByteBuffer buffer) {
    Preconditions4.checkArgument(
        buffer.remaining() >= BYTES,
        StringDecoder.decode("PVCeJq"),
        BYTES,
        buffer.remaining());
    // Reads in the buffer's own order and in writeTo's field order, advancing position by 40; Java
    // evaluates the arguments left to right, which keeps that order.
    return new SummaryStatistics(
        buffer.getLong(), buffer.getDouble(), buffer.getDouble(), buffer.getDouble(),
        buffer.getDouble());
  }
}
