/*
 * Zero-argument function that returns the result of LazyValues.Builder.build applied to the held
 * builder each time it is invoked.
 */
package unnamed;

public class LazyValueInvoker2 implements Function0 {

    public final LazyValues.Builder builder;

    public LazyValueInvoker2(LazyValues.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object invoke() {
        return LazyValues.Builder.build(builder);
    }
}
