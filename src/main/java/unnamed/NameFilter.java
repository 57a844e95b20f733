/*
 * Name strategy controlled by one flag: filter returns its input when enabled and null otherwise.
 * transform combines the value with one of two decoded strings, chosen by whether the value equals
 * a third, and identity returns the name unchanged.
 */
package unnamed;

import crypto.strings.StringDecoder;

public class NameFilter implements NameMapper.Strategy {
    public final boolean enabled;

    public NameFilter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String filter(@NonNull String value) {
        return enabled ? value : null;
    }

    @Override
    @NonNull
    public String transform(@NonNull String value) {
        return Strings2.combine(value, StringDecoder.decode("PVCk3p").equals(value) ? StringDecoder.decode("PVCk30") : StringDecoder.decode("PVCk36"));
    }

    @Override
    public String identity(@NonNull String name) {
        return name;
    }
}
