/*
 * A Function that casts its input to Event and returns its primaryValue field. Input that is not
 * an Event throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class PrimaryValueExtractor implements Function {

    public PrimaryValueExtractor() {}

    @Override
    public final Object apply(Object event) {
        return ((Event) event).primaryValue;
    }

    public PrimaryValueExtractor(int i) {}
}
