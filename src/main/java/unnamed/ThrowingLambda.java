/*
 * Adapts a single-argument callback to BindingHandler.bindStatement. invoke casts its argument to
 * a DatabaseConnection and passes it along with the captured context, handler and index.
 */
package unnamed;

public final class ThrowingLambda implements SingleArgFunction {
    public final BoundContext contextHolder;
    public final BindingHandler handler;
    public final int index;

    public ThrowingLambda(BoundContext contextHolder, BindingHandler handler, int index) {
        this.contextHolder = contextHolder;
        this.handler = handler;
        this.index = index;
    }

    @Override
    public final Object invoke(Object connectionObj) {
        DatabaseConnection connection = (DatabaseConnection) connectionObj;
        BindingHandler.bindStatement(contextHolder, handler, index, connection);
        throw null;
    }
}
