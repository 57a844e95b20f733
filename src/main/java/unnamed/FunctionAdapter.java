/*
 * Routes each invoke call to CellFunctions.apply, casting the argument to Cell and passing along
 * the context, sink, handler and converter fixed at construction.
 */
package unnamed;

public final class FunctionAdapter implements ActionHandler {
    public final CellContext context;
    public final Sink sink;
    public final ActionHandler function;
    public final Converter mapper;

    public FunctionAdapter(CellContext context, Sink sink, ActionHandler actionHandler, Converter converter) {
        this.context = context;
        this.sink = sink;
        this.function = actionHandler;
        this.mapper = converter;
    }

    @Override
    public final Object invoke(Object arg) {
        // A non-Cell argument throws ClassCastException here.
        return CellFunctions.apply((Cell) arg, this.context, this.sink, this.function, this.mapper);
    }
}
