package unnamed;

public interface FloatFormatter {
  /**
   * Four format selectors with consecutive values 0 to 3.
   */
  int FORMAT_FIRST = 0;
  int FORMAT_SECOND = 1;
  int FORMAT_THIRD = 2;
  int FORMAT_FOURTH = 3;

  /**
   * @return Text describing the given value.
   */
  @NonNullParam String describe(float progress);
}
