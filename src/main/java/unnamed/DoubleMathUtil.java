/*
 * Floating-point helpers modelled on integer math routines: factorials built from a table,
 * tolerance-based equality and ordering, integer and power-of-two tests, base-2 logarithms with
 * explicit rounding, incremental means, and rounding of doubles under a RoundingMode.
 * roundToDouble is the shared step: roundToInt, roundToLong and roundToBigInteger first round
 * through it and then range-check or convert the result. Bit-level queries such as finiteness,
 * normality and significand go through DoubleBits. Argument checks go through the Preconditions
 * helpers, with messages from StringDecoder.
 */
package unnamed;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Iterator;

import crypto.strings.StringDecoder;

@NonnullByDefault
@GwtCompatible(emulated = true)
public final class DoubleMathUtil {
  /**
   * These are exact int bounds as doubles; roundToInt accepts z only when it lies above -2^31 - 1
   * and below MAX_INT_AS_DOUBLE + 1, which is 2^31.
   */
  public static final double MIN_INT_AS_DOUBLE = -0x1p31;
  public static final double MAX_INT_AS_DOUBLE = 0x1p31 - 1.0;
  public static final double MIN_LONG_AS_DOUBLE = -0x1p63;

  /**
   * This is 2^63, one past the largest long, and it is exact as a double, so x <
   * MAX_LONG_AS_DOUBLE_PLUS_ONE is a sharp upper bound.
   */
  public static final double MAX_LONG_AS_DOUBLE_PLUS_ONE = 0x1p63;

  @MarkerAnnotation2
  public static final int MAX_FACTORIAL_INPUT = 170;
  public static final double LN_2 = Math.log(2.0);
  // Factorials of the multiples of 16: 0!, 16!, 32!, ..., 160!
  @MarkerAnnotation2
  public static final double[] FACTORIAL_SCALES = {1.0, 2.0922789888E13, 2.631308369336935E35, 1.2413915592536073E61,
      1.2688693218588417E89, 7.156945704626381E118, 9.916779348709496E149, 1.974506857221074E182,
      3.856204823625804E215, 5.5502938327393044E249, 4.7147236359920616E284};

  @Beta2
  @SerializableMember
  public static double checkFinite(double x) {
    Preconditions4.checkArgument(DoubleBits.isFinite(x));
    return x;
  }

  /**
   * Starts at the highest multiple of 16 not above n, multiplies only the remaining factors, then
   * scales by the tabled factorial of that multiple. Example n = 20: the loop runs i = 17..20
   * giving 116280, which is then multiplied by FACTORIAL_SCALES[1], that is 16!. For n = 0 the
   * loop is skipped and the result is 1.0. Any n above 170 returns positive infinity, because 171!
   * exceeds the double range.
   */
  public static double factorial(int n) {
    Preconditions3
        .checkNonNegative(StringDecoder.decode("PVCnjh"), n);
    if (n > MAX_FACTORIAL_INPUT) {
      return Double.POSITIVE_INFINITY;
    }

    double accum = 1.0;
    for (int i = 1 + (n & ~0xf); i <= n; i++) {
      accum *= i;
    }
    return accum * FACTORIAL_SCALES[n >> 4];
  }

  /**
   * Values within tolerance, and two NaNs, compare as 0. The final branch is reached only when
   * exactly one argument is NaN, and it orders the pair by their isNaN flags.
   */
  public static int compare(double a, double b, double tolerance) {
    if (fuzzyEquals(a, b, tolerance)) {
      return 0;
    }
    if (a < b) {
      return -1;
    } else if (a > b) {
      return 1;
    } else {
      return BooleanOrder.compare(Double.isNaN(a), Double.isNaN(b));
    }
  }

  /**
   * copySign(a - b, 1.0) is |a - b|. The a == b test covers equal infinities, whose difference is
   * NaN. The last test makes NaN equal to NaN, unlike ==. A negative tolerance is rejected.
   */
  public static boolean fuzzyEquals(double a, double b, double tolerance) {
    Preconditions3
        .checkNonNegative(StringDecoder.decode("PVCn7F"), tolerance);
    return Math.copySign(a - b, 1.0) <= tolerance

        || (a == b)

        || (Double.isNaN(a) && Double.isNaN(b));
  }

  @SerializableMember
  public static boolean isMathematicalInteger(double x) {
    // Zero is accepted directly. Otherwise, 52 minus the significand's trailing zero bits counts
    // the binary places still in use, and x is an integer when that count does not exceed the
    // unbiased exponent. Infinities and NaN return false.
    return DoubleBits.isFinite(x)
        && (x == 0.0
            || (52
                    - Long.numberOfTrailingZeros(DoubleBits.getSignificand(x))
                <= Math.getExponent(x)));
  }

  @SerializableMember
  public static boolean isPowerOfTwo(double x) {
    // Only positive finite values qualify, and the significand may have at most one set bit, which
    // the bits & (bits - 1) test checks.
    if (x > 0.0 && DoubleBits.isFinite(x)) {
      long bits = DoubleBits.getSignificand(x);
      return (bits & (bits - 1)) == 0;
    }
    return false;
  }

  /**
   * Divides the natural log by ln 2, so it inherits Math.log's special results: NaN for negative
   * input and negative infinity for zero.
   */
  public static double log2(double x) {
    return Math.log(x) / LN_2;
  }

  @SerializableMember
  public static int log2Rounded(double x, RoundingMode mode) {
    Preconditions4.checkArgument(
        x > 0.0 && DoubleBits.isFinite(x), StringDecoder.decode("PVCn7V"));

    // For normal x, Math.getExponent is floor(log2 x); each mode either keeps this value or raises
    // it by one.
    int exponent = Math.getExponent(x);

    // Subnormal values are scaled up by 2^52 first
    if (!DoubleBits.isNormal(x)) {
      // Subtracting 52 afterwards undoes the scaling, so the chosen mode still applies to the
      // exact value.
      return log2Rounded(x * 0x1p52, mode) - 52;
    }

    boolean increment;
    switch (mode) {
      case UNNECESSARY:
        // Once the check passes, control falls through to FLOOR, because the exponent of a power
        // of two is already exact.
        Preconditions3.checkArithmetic(isPowerOfTwo(x));

      case FLOOR:
        increment = false;
        break;
      case DOWN:
        // For x below 1 the exponent is negative, so rounding toward zero means rounding up.
        // Example: x = 0.75 has exponent -1, and DOWN gives 0.
        increment = exponent < 0 & !isPowerOfTwo(x);
        break;
      case CEILING:
        increment = !isPowerOfTwo(x);
        break;
      case UP:
        // UP rounds away from zero, which for x of at least 1 means rounding up. Example: x = 3
        // has exponent 1, and UP gives 2.
        increment = exponent >= 0 & !isPowerOfTwo(x);
        break;
      case HALF_EVEN:
      case HALF_UP:
      case HALF_DOWN:

        double xScaled = DoubleBits.scaleNormalize(x);

        // Rounds up when the scaled value lies above sqrt(2)
        increment = (xScaled * xScaled > 2.0);
        break;
      default:
        throw new AssertionError();
    }
    return increment ? (exponent + 1) : exponent;
  }

  @Deprecated
  @SerializableMember
  public static double mean(Iterable<? extends Number> values) {
    return mean(values.iterator());
  }

  @Deprecated
  @SerializableMember
  public static double mean(Iterator<? extends Number> values) {
    // An empty iterator is rejected; each element is converted with doubleValue and must be
    // finite.
    Preconditions4.checkArgument(
        values.hasNext(), StringDecoder.decode("PVCn7P"));

    double mean = values.next().doubleValue();
    checkFinite(mean);
    long count = 1;
    // Example for 1, 2, 3, 4: the mean steps through 1, 1.5, 2 and 2.5, and no sum that could
    // overflow is ever formed.
    while (values.hasNext()) {
      double value = values.next().doubleValue();
      checkFinite(value);
      count++;
      // Running mean, updated incrementally
      mean += (value - mean) / count;
    }
    return mean;
  }

  @Deprecated
  @SerializableMember
  public static double mean(double... values) {
    Preconditions4.checkArgument(
        values.length > 0, StringDecoder.decode("PVCn7Y"));
    double mean = values[0];
    checkFinite(mean);
    long count = 1;
    for (int index = 1; index < values.length; index++) {
      checkFinite(values[index]);
      count++;

      mean += (values[index] - mean) / count;
    }
    return mean;
  }

  @Deprecated
  public static double mean(int... values) {
    Preconditions4.checkArgument(
        values.length > 0, StringDecoder.decode("PVCn7A"));

    // A long sum of int values cannot overflow for any array length Java allows, so the sum itself
    // is exact.
    long sum = 0;
    for (int index = 0; index < values.length; index++) {
      sum += values[index];
    }
    return (double) sum / values.length;
  }

  @Deprecated
  public static double mean(long... values) {
    Preconditions4.checkArgument(
        values.length > 0, StringDecoder.decode("PVCn7O"));
    // Uses the running update instead of a sum, because adding long values could overflow.
    double mean = values[0];
    long count = 1;

    for (int index = 1; index < values.length; index++) {
      count++;

      mean += (values[index] - mean) / count;
    }
    return mean;
  }

  @SerializableMember
  public static double roundToDouble(double x, RoundingMode mode) {
    if (!DoubleBits.isFinite(x)) {
      throw new ArithmeticException(StringDecoder.decode("PVCn7B"));
    }

    switch (mode) {
      case UNNECESSARY:
        Preconditions3.checkArithmetic(isMathematicalInteger(x));
        return x;

      case FLOOR:
        if (x >= 0.0 || isMathematicalInteger(x)) {
          return x;
        } else {
          // For a negative non-integer the cast truncates toward zero, so subtracting 1 gives the
          // floor: -2.5 becomes -2, then -3.
          return (long) x - 1;
        }
      case CEILING:
        if (x <= 0.0 || isMathematicalInteger(x)) {
          return x;
        } else {
          // Mirrors the FLOOR case: 2.5 casts to 2, and adding 1 gives 3.
          return (long) x + 1;
        }
      case DOWN:
        return x;
      case UP:
        if (isMathematicalInteger(x)) {
          return x;
        } else {
          // Truncates, then steps one unit away from zero, so -2.5 becomes -3 and 2.5 becomes 3.
          return (long) x + (x > 0 ? 1 : -1);
        }
      case HALF_EVEN:
        // Math.rint already rounds halves to the even neighbour.
        return Math.rint(x);
      case HALF_UP:
        {
          double z = Math.rint(x);
          // A tie shows up as a distance of exactly 0.5 from rint. Stepping half a unit away from
          // zero turns 2.5 into 3.0 instead of rint's 2.0.
          if (Math.abs(x - z) == 0.5) {
            return x + Math.copySign(0.5, x);
          } else {
            return z;
          }
        }
      case HALF_DOWN:
        {
          double z = Math.rint(x);
          if (Math.abs(x - z) == 0.5) {
            // On a tie, x is returned with its .5 still present; the integer casts in roundToInt
            // and roundToLong then truncate it, so 2.5 gives 2.
            return x;
          } else {
            return z;
          }
        }
    }

    throw new AssertionError();
  }

  @SerializableMember
  public static BigInteger roundToBigInteger(double x, RoundingMode mode) {
    x = roundToDouble(x, mode);
    // MIN_LONG_AS_DOUBLE - x < 1.0 admits x down to exactly -2^63; together with x < 2^63, this is
    // the range where the long cast is exact.
    if (MIN_LONG_AS_DOUBLE - x < 1.0 & x < MAX_LONG_AS_DOUBLE_PLUS_ONE) {
      return BigInteger.valueOf((long) x);
    }
    // Outside the long range every double is an integer, so the value is rebuilt as significand
    // times 2^(exponent - 52), and the sign is applied afterwards.
    int exponent = Math.getExponent(x);
    long significand = DoubleBits.getSignificand(x);
    BigInteger result =
        BigInteger.valueOf(significand).shiftLeft(exponent - 52);
    return (x < 0) ? result.negate() : result;
  }

  @SerializableMember
  public static int roundToInt(double x, RoundingMode mode) {
    double z = roundToDouble(x, mode);
    Preconditions3.checkRoundingUnnecessary(
        MIN_INT_AS_DOUBLE - z < 1.0 & z < MAX_INT_AS_DOUBLE + 1.0, x, mode);
    return (int) z;
  }

  @SerializableMember
  public static long roundToLong(double x, RoundingMode mode) {
    double z = roundToDouble(x, mode);
    Preconditions3.checkRoundingUnnecessary(
        MIN_LONG_AS_DOUBLE - z < 1.0 & z < MAX_LONG_AS_DOUBLE_PLUS_ONE, x, mode);
    return (long) z;
  }

}
