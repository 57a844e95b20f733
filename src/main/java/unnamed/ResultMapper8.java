/*
 * Function that casts its input to Event and returns ResultConverter.mapEvent's result.
 */
package unnamed;

import java.util.function.Function;

public final class ResultMapper8 implements Function {
    public ResultMapper8() {}

    @Override
    public final Object apply(Object obj) {
        return ResultConverter.mapEvent((Event) obj);
    }

    public ResultMapper8(int i) {}
}
