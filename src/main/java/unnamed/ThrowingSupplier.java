/*
 * Function0 whose invoke calls FormatHelper.fail and then throws, so it never returns normally.
 */
package unnamed;

public final class ThrowingSupplier implements Function0 {
    public ThrowingSupplier() {
    }

    @Override
    public final Object invoke() {
        FormatHelper.fail();
        throw null;
    }

    public ThrowingSupplier(int i) {
    }
}
