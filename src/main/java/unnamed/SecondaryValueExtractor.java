/*
 * A Function that casts its input to Event and returns its secondaryValue field. Input that is not
 * an Event throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class SecondaryValueExtractor implements Function {

    public SecondaryValueExtractor() {}

    @Override
    public final Object apply(Object event) {
        return ((Event) event).secondaryValue;
    }

    public SecondaryValueExtractor(int i) {}
}
