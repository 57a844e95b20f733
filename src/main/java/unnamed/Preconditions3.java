/*
 * Checks for math code: each method throws when its condition fails, ArithmeticException for
 * arithmetic checks and IllegalArgumentException for sign checks, with messages built from decoded
 * text and the offending values. The sign checks return their input, so a caller can check and
 * assign in one expression.
 */
package unnamed;

import java.math.BigInteger;
import java.math.RoundingMode;

import crypto.StringDecoder;

@Validated
@Beta
@GwtCompatible
public final class Preconditions3 {
  /**
   * Message is fixed decoded text and carries no values.
   */
  public static void checkArithmetic(boolean b) {
    if (!b) {
      throw new ArithmeticException(StringDecoder.decode("PVC8He"));
    }
  }

  /**
   * Message includes x and the rounding mode, so the failing input appears in the error.
   */
  public static void checkRoundingUnnecessary(boolean condition, double x, RoundingMode mode) {
    if (!condition) {
      throw new ArithmeticException(
          StringDecoder.decode("PVC8kK") + x + StringDecoder.decode("PVC8k4") + mode);
    }
  }

  /**
   * Message joins the operation name and both int operands, in that order, between decoded text.
   */
  public static void checkIntArithmetic(boolean condition, String operation, int a, int b) {
    if (!condition) {
      throw new ArithmeticException(
          StringDecoder.decode("PVC8ks") + operation + StringDecoder.decode("PVC8ko") + a
              + StringDecoder.decode("PVC8k5") + b + StringDecoder.decode("PVC8kc"));
    }
  }

  /**
   * Long counterpart of checkIntArithmetic with the same message layout.
   */
  public static void checkLongArithmetic(boolean condition, String operation, long a, long b) {
    if (!condition) {
      throw new ArithmeticException(
          StringDecoder.decode("PVC8kt") + operation + StringDecoder.decode("PVC8kj") + a
              + StringDecoder.decode("PVC8k7") + b + StringDecoder.decode("PVC8kv"));
    }
  }

  public static double checkNonNegative(String argument, double value) {
    // Written as !(value >= 0) so NaN fails too: NaN >= 0 is false and throws, while -0.0 >= 0 is
    // true and passes.
    if (!(value >= 0)) {
      throw new IllegalArgumentException(
          argument + StringDecoder.decode("PVC8kC") + value + StringDecoder.decode("PVC8kh"));
    }
    return value;
  }

  public static int checkNonNegative(String tag, int number) {
    // Zero passes; -1 throws.
    if (number < 0) {
      throw new IllegalArgumentException(
          tag + StringDecoder.decode("PVC8HF") + number + StringDecoder.decode("PVC8HV"));
    }
    return number;
  }

  public static long checkNonNegative(String parameterName, long providedInteger) {
    if (providedInteger < 0) {
      throw new IllegalArgumentException(
          parameterName + StringDecoder.decode("PVC8HP") + providedInteger + StringDecoder.decode("PVC8HY"));
    }
    return providedInteger;
  }

  public static BigInteger checkNonNegative(String parameterName, BigInteger providedInteger) {
    // signum is -1, 0 or 1; a null BigInteger makes signum throw NullPointerException instead.
    if (providedInteger.signum() < 0) {
      throw new IllegalArgumentException(
          parameterName + StringDecoder.decode("PVC8HA") + providedInteger + StringDecoder.decode("PVC8HO"));
    }
    return providedInteger;
  }

  public static int checkPositive(String tag, int number) {
    // Unlike checkNonNegative, zero is rejected: 0 throws and 1 passes.
    if (number <= 0) {
      throw new IllegalArgumentException(
          tag + StringDecoder.decode("PVC8HB") + number + StringDecoder.decode("PVC8Hk"));
    }
    return number;
  }

  public static long checkPositive(String name, long value) {
    if (value <= 0) {
      throw new IllegalArgumentException(
          name + StringDecoder.decode("PVC8HH") + value + StringDecoder.decode("PVC8HT"));
    }
    return value;
  }

  public static BigInteger checkPositive(String parameterName, BigInteger providedInteger) {
    // signum() <= 0 rejects zero and negatives; a null value throws NullPointerException from
    // signum.
    if (providedInteger.signum() <= 0) {
      throw new IllegalArgumentException(
          parameterName + StringDecoder.decode("PVC8HR") + providedInteger + StringDecoder.decode("PVC8H8"));
    }
    return providedInteger;
  }
}
