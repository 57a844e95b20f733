/*
 * Zero-argument function that runs the owner's perform and then returns Unit.INSTANCE as its
 * result.
 */
package unnamed;

public final class UnitInvoker implements Function0 {
    public final InvokeTarget owner;

    public UnitInvoker(InvokeTarget owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        owner.perform();
        return Unit.INSTANCE;
    }
}
