/*
 * Function that unboxes an Integer and returns a new char array of that length; a negative value
 * throws NegativeArraySizeException.
 */
package unnamed;

import java.util.function.Function;

public final class CharArrayFactory implements Function {
    public CharArrayFactory() {}

    @Override
    public final Object apply(Object size) {
        return new char[((Integer) size).intValue()];
    }

    public CharArrayFactory(int unused) {}
}
