/*
 * Wraps a required ParameterSet and acts as a DefaultValueSource. getDefault returns
 * DefaultValue.DEFAULT regardless of the parameters, and toString prints the set followed by its
 * map's key set.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class ParamsWrapper implements DefaultValueSource {
    @NonNull2
    public final ParameterSet params;

    public ParamsWrapper(@NonNull2 ParameterSet params) {
        NullChecks.checkParameter(params, StringDecoder.decode("PVCxTl"));
        this.params = params;
    }

    @NonNull2
    @Override
    public DefaultValue getDefault() {
        DefaultValue defaultValue = DefaultValue.DEFAULT;
        NullChecks.checkValue(defaultValue, StringDecoder.decode("PVCxTG"));

        return defaultValue;
    }

    @NonNull2
    @Override
    public String toString() {
        return this.params + StringDecoder.decode("PVCxTy") + this.params.asMap().keySet();
    }
}
