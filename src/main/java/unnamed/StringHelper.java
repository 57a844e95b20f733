/*
 * Returns Sha256Utils.sha256Hex of the value, adding no other processing.
 */
package unnamed;

public final class StringHelper {

  public static String normalize(String value) {
    return Sha256Utils.sha256Hex(value);
  }
}
