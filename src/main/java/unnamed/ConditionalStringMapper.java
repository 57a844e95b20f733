package unnamed;

import crypto.strings.StringDecoder;

/**
 * A string mapper that can be disabled.
 */
public class ConditionalStringMapper implements StringOps.Mapper {

    public final boolean enabled;

    public ConditionalStringMapper(boolean enabled) {
        this.enabled = enabled;
    }

    /*
     * Returns null when disabled; otherwise replaces one specific value and passes any other through
     */
    @Override
    public String mapString(@NonNull String input) {
        // When disabled, every input maps to null, including the one value that would otherwise be
        // replaced.
        if(!enabled) {
            return null;
        }

        if(StringDecoder.decode("PVCA5").equals(input)) {
            return StringDecoder.decode("PVCAc");
        }

        return input;
    }

    /*
     * Appends a suffix chosen by the input
     */
    @NonNull
    @Override
    public String appendSuffix(@NonNull String string) {

        // Exactly one of three suffixes is always appended. Inputs that match neither special
        // value get the last one.
        if (string.equals(StringDecoder.decode("PVCAt"))) {
            string = string.concat(StringDecoder.decode("PVCAC"));
        } else if (string.equals(StringDecoder.decode("PVCAj"))) {
            string = string.concat(StringDecoder.decode("PVCAv"));
        } else {
            string = string.concat(StringDecoder.decode("PVCA7"));
        }

        return string;
    }
}
