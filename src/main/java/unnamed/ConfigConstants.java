/*
 * Holds one public string constant, LABEL, produced by StringDecoder when the class loads.
 */
package unnamed;

import strings.crypto.StringDecoder;

public class ConfigConstants {
    @NonNull
    public static final String LABEL = StringDecoder.decode("PVCM0E");
}
