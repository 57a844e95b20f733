/*
 * hd2 callback whose invoke just returns ht6.a; the int constructor ignores its argument.
 */
package unnamed;

public final class UnitCallback implements hd2 {
    public UnitCallback() {}

    @Override
    public final Object invoke() {
        return ht6.a;
    }

    public UnitCallback(int i) {}
}
