/*
 * Handler that casts its argument to Config.Option, does nothing with it and always returns ht6.a.
 */
package unnamed;

public final class UnitLambda implements ActionHandler {
    public UnitLambda() {
    }

    @Override // unnamed.ActionHandler
    public final Object invoke(Object obj) {
        Config.Option option = (Config.Option) obj;
        return ht6.a;
    }

    public UnitLambda(int i) {
    }
}
