/*
 * Function that casts its input to Event and returns its value field.
 */
package unnamed;

import java.util.function.Function;

public final class FieldExtractor5 implements Function {
    public FieldExtractor5() {}

    @Override
    public final Object apply(Object obj) {
        return ((Event) obj).value;
    }

    public FieldExtractor5(int i) {}
}
