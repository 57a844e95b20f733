/*
 * Function that casts its argument to Event and returns ResultConverter.convert of it; any other
 * type throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class ResultWrapper implements Function {
    public ResultWrapper() {}

    @Override
    public final Object apply(Object result) {
        return ResultConverter.convert((Event) result);
    }

    public ResultWrapper(int unused) {}
}
