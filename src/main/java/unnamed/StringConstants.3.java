/*
 * Holds two string constants, each decoded once when the class is initialized.
 */
package unnamed;

import crypto.strings.StringDecoder;

public class StringConstants {
  @NonNull
  public static final String FIRST_KEY = StringDecoder.decode("PVCMVA");
  @NonNull
  public static final String SECOND_KEY = StringDecoder.decode("PVCMVO");
}
