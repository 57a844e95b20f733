/*
 * Function that ignores its argument and returns toValue() from the ResultConverter captured at
 * construction.
 */
package unnamed;

import java.util.function.Function;

public final class ValueMapper implements Function {
    public final ResultConverter source;

    public ValueMapper(ResultConverter source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object result) {
        return source.toValue();
    }
}
