/*
 * A Function that casts its input to Event, so any other type throws ClassCastException, and then
 * returns converter.getResult() whatever the input held.
 */
package unnamed;

import java.util.function.Function;

public final class FunctionAdapter2 implements Function {

    public final ResultConverter converter;

    public FunctionAdapter2(ResultConverter converter) {
        this.converter = converter;
    }

    @Override
    public final Object apply(Object input) {
        ResultConverter resultConverter = converter;
        Event event = (Event) input;
        return resultConverter.getResult();
    }
}
