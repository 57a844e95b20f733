/*
 * A Function that casts its input to ValueHolder and returns its value field; a non-ValueHolder
 * input throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class FieldExtractor implements Function {

    public FieldExtractor() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((ValueHolder) obj).value;
    }

    public FieldExtractor(int i) {
    }
}
