/*
 * Maps an Event to its value field by reading it directly, so a null event throws
 * NullPointerException.
 */
package unnamed;

import java.util.function.Function;

public final class FieldExtractor6 implements Function<Event, Object> {
    public FieldExtractor6() {
    }

    @Override
    public final Object apply(Event e) {
        return e.value;
    }

    public FieldExtractor6(int i) {
    }
}
