/*
 * Option type for Float values; both constructors pass the key string and the value unchanged to
 * OptionBase.
 */
package unnamed;

public final class FloatValueOption extends OptionBase {

    public FloatValueOption(String str, Float value) {
        super(str, value);
    }

    public FloatValueOption(String str, Object obj) {
        super(str, obj);
    }

    @Override
    public final Object parseValue(String str) {
        Checks.checkNotNull(null);
        throw null;
    }
}
