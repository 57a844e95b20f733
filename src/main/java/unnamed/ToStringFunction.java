/*
 * Turns any value into its string through Objects.toString, which yields "null" for a null input.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;

public final class ToStringFunction implements Function {

    public ToStringFunction() {}

    @Override
    public final Object apply(Object value) {
        return Objects.toString(value);
    }

    public ToStringFunction(int i) {}

}
