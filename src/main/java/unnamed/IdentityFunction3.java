/*
 * ValueMapper that returns its argument unchanged, for use wherever a mapping is required.
 */
package unnamed;

public final class IdentityFunction3 implements ValueMapper {
    public IdentityFunction3() {}

    @Override
    public final Object apply(final Object object) {
        return object;
    }

    public IdentityFunction3(int i) {}
}
