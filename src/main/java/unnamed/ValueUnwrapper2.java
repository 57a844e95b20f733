/*
 * Casts its argument to MethodDescriptor5 and returns unwrap(); any other type throws
 * ClassCastException. The int constructor ignores its argument.
 */
package unnamed;

import java.util.function.Function;

public final class ValueUnwrapper2 implements Function<Object, Object> {

    public ValueUnwrapper2() {}

    @Override
    public final Object apply(Object member) {
        return ((MethodDescriptor5) member).unwrap();
    }

    public ValueUnwrapper2(int i) {}
}
