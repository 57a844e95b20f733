/*
 * Casts its argument to String and returns SheetLambda.requireTextValue's result for it.
 */
package unnamed;

public final class NameResolver2 implements ActionHandler {
    public NameResolver2() {}

    @Override
    public final Object invoke(Object obj) {
        String str = SheetLambda.requireTextValue((String) obj);
        return str;
    }

    public NameResolver2(int i) {}
}
