/*
 * Function that takes a java.lang.reflect.Field and returns its name; input that is not a Field
 * fails with ClassCastException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.function.Function;

public final class FieldNameFunction implements Function {
    public FieldNameFunction() {
    }

    @Override
    public final Object apply(Object field) {
        return ((Field) field).getName();
    }

    /**
     * The int argument is never read; this builds the same object as the no-argument constructor.
     */
    public FieldNameFunction(int i) {
    }
}
