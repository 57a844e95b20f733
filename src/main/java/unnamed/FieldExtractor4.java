/*
 * A Function that casts its argument to Event and returns its value field; the int constructor
 * ignores its argument.
 */
package unnamed;

import java.util.function.Function;

public final class FieldExtractor4 implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((Event) obj).value;
    }

    public FieldExtractor4() {
    }

    public FieldExtractor4(int i) {
    }
}
