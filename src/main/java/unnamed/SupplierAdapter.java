/*
 * Zero-argument function whose every invoke returns ValueHolder.computeValue for the stored
 * target.
 */
package unnamed;

public class SupplierAdapter implements Function0 {
    public final ValueHolder target;

    public SupplierAdapter(ValueHolder target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ValueHolder.computeValue(target);
    }
}
