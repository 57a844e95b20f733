/*
 * Function that ignores its argument and returns extractKey() from the ResultConverter captured at
 * construction.
 */
package unnamed;

import java.util.function.Function;

public final class KeyMapper implements Function {
    public final ResultConverter source;

    public KeyMapper(ResultConverter source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object result) {
        return source.extractKey();
    }
}
