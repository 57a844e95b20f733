/*
 * No-argument function that returns ResultHost.provideResult for the stored host each time it is
 * invoked.
 */
package unnamed;

public class ResultSupplier2 implements NoArgFunction {
    public final ResultHost supplier;

    public ResultSupplier2(ResultHost resultHost) {
        this.supplier = resultHost;
    }

    @Override
    public Object invoke() {
        return ResultHost.provideResult(this.supplier);
    }
}
