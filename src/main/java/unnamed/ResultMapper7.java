/*
 * Casts the argument to Event and returns ResultConverter.convert of it; the int constructor
 * ignores its value.
 */
package unnamed;

import java.util.function.Function;

public final class ResultMapper7 implements Function {
    @Override
    public final Object apply(Object obj) {
        return ResultConverter.convert((Event) obj);
    }

    public ResultMapper7() {
    }

    public ResultMapper7(int i) {
    }
}
