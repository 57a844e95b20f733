package unnamed;

import java.util.function.Function;

/**
 * Reads the second value of a {@link ValueRecord}.
 */
public final class SecondFieldExtractor implements Function {
    public SecondFieldExtractor() {}

    @Override
    public final Object apply(Object o) {
        // A non-ValueRecord throws ClassCastException and null throws NullPointerException.
        return ((ValueRecord) o).secondValue;
    }

    public SecondFieldExtractor(int unused) {}
}
