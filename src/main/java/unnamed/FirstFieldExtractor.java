package unnamed;

import java.util.function.Function;

/**
 * Reads the first value of a {@link ValueRecord}.
 */
public final class FirstFieldExtractor implements Function {
    public FirstFieldExtractor() {}

    @Override
    public final Object apply(Object o) {
        // A non-ValueRecord throws ClassCastException and null throws NullPointerException.
        return ((ValueRecord) o).firstValue;
    }

    public FirstFieldExtractor(int unused) {}
}
