/*
 * A Function that takes a boxed Integer size and returns a new boolean array of that length, with
 * every element false.
 */
package unnamed;

import java.util.function.Function;

public final class BooleanArrayFactory implements Function {

    public BooleanArrayFactory() {}

    @Override
    public final Object apply(Object size) {
        // A negative size throws NegativeArraySizeException, and an argument that is not an
        // Integer throws ClassCastException.
        return new boolean[(Integer) size];
    }

    public BooleanArrayFactory(int i) {}
}
