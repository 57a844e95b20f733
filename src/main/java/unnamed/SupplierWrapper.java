/*
 * No-argument function returning ValueHost.provideValue for the stored host on each invoke call.
 */
package unnamed;

public class SupplierWrapper implements NoArgFunction {
    public final ValueHost supplier;

    public SupplierWrapper(ValueHost supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        return ValueHost.provideValue(this.supplier);
    }
}
