/*
 * Function that casts its input to Event and returns ResultConverter.convertEvent's result.
 */
package unnamed;

import java.util.function.Function;

public final class DataMapper implements Function {
    public DataMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ResultConverter.convertEvent((Event) obj);
    }

    public DataMapper(int i) {}
}
