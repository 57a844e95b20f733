/*
 * Scans the values 1 to 3 and maps index 0, 1 or 2 to 1, 2 or 3; any other index, such as 5, gives
 * 1.
 */
package unnamed;

@InternalApi
public final class ValueMapper3 {
  public static int findMatchingValue(int index) {
    int[] values = {1, 2, 3};
    for (int position = 0; position < 3; position++) {
      int value = values[position];
      int zeroBased = value - 1;
      if (value == 0) {
        throw null;
      }
      if (zeroBased == index) {
        return value;
      }
    }
    return 1;
  }
}
