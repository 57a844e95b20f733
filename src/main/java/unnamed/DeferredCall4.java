/*
 * Stores a builder and its owner so that a later invoke() passes both to Provider2.Builder.resolve
 * and returns the result unchanged.
 */
package unnamed;

public class DeferredCall4 implements Function0 {
    public final Provider2.Builder builder;
    public final Provider2 owner;

    public DeferredCall4(Provider2.Builder builder, Provider2 owner) {
        this.builder = builder;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Provider2.Builder.resolve(builder, owner);
    }
}
