/*
 * Runs DL2.p on first and second with their name strings, then returns a new StringBuilder that
 * contains only extra.
 */
package unnamed;

public final class StringConcatUtil {

   public static StringBuilder appendChecked(CharSequence first, String paramNamePrefix, CharSequence second, String paramNameValue, CharSequence extra) {
      DL2.p(first, paramNamePrefix);
      DL2.p(second, paramNameValue);

      StringBuilder builder = new StringBuilder();
      return builder.append(extra);
   }
}
