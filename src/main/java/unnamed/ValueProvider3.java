/*
 * Getter and setter pair for a ProvidedValue that may be null.
 */
package unnamed;

/**
 * 返回值的Provider
 *
 */
public interface ValueProvider3 {

    @Nullable2
    @Accessor
    ProvidedValue getValue();

    @Mutator
    void setValue(@Nullable2 ProvidedValue value);
}
