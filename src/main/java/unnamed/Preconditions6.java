/*
 * Static argument checks that throw NullPointerException or IllegalArgumentException, with
 * messages built from decoded text and the offending value, plus a state check that delegates to
 * Preconditions4.
 */
package unnamed;

import crypto.strings.StringDecoder;

@GwtCompatible
@ImmutableMarker
public final class Preconditions6 {

  /**
   * Throws when either argument is null. The message holds the string form of the other argument,
   * so a null a reports b, and a null b reports a.
   */
  public static void requireNonNullArgs(Object a, Object b) {
    String str;
    if (a == null) {
      throw new NullPointerException(
          Concat2.concat((str = String.valueOf(b)).length() + 24, StringDecoder.decode("PVCHL1"), str));
    } else if (b == null) {
      throw new NullPointerException(Concat3.concat((str = String.valueOf(a)).length() + 26,
          StringDecoder.decode("PVCHLI"), str,
          StringDecoder.decode("PVCHL3")));
    }
  }

  @Beta2
  public static int checkNonNegative(int value, String errorMessage) {
    if (value < 0) {
      throw new IllegalArgumentException(new StringBuilder(StringLengthUtil
              .computeLengthOffset(errorMessage, 40)).append(errorMessage)
          .append(StringDecoder.decode("PVCHLU")).append(value).toString());
    }
    return value;
  }

  @Beta2
  public static long checkNonNegative(long value, String errorMessage) {
    if (value < 0L) {
      throw new IllegalArgumentException(new StringBuilder(StringLengthUtil
          .computeLengthOffset(errorMessage, 49)).append(errorMessage)
          .append(StringDecoder.decode("PVCHLM")).append(value).toString());
    }
    return value;
  }

  public static void checkPositive(int value, String errorMessage) {
    // Unlike checkNonNegative, this rejects zero as well and returns nothing.
    if (value <= 0) {
      throw new IllegalArgumentException(new StringBuilder(StringLengthUtil
          .computeLengthOffset(errorMessage, 38)).append(errorMessage)
          .append(StringDecoder.decode("PVCHLw")).append(value).toString());
    }
  }

  public static void checkState(boolean expression) {
    Preconditions4.checkState(expression, StringDecoder.decode("PVCHLb"));
  }
}
