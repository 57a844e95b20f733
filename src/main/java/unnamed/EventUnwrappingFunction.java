/*
 * Function that casts its argument to Event and returns ResultConverter.fromEvent's result; any
 * other type throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class EventUnwrappingFunction implements Function {
    public EventUnwrappingFunction() {}

    @Override
    public final Object apply(final Object object) {
        return ResultConverter.fromEvent((Event) object);
    }

    public EventUnwrappingFunction(int i) {}
}
