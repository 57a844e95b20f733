/*
 * ActionHandler whose invoke returns its argument unchanged, including null.
 */
package unnamed;

public final class IdentityFunction4 implements ActionHandler {
    public IdentityFunction4() {}

    @Override
    public final Object invoke(Object p1) {
        return p1;
    }

    public IdentityFunction4(int i) {}
}
