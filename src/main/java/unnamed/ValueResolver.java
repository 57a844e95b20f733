package unnamed;

/**
 * Supplies a value for a string key.
 */
public interface ValueResolver {

    /**
     * Returns the value for the given key, or {@code null} if there is none.
     */
    @Nullable2
    Object resolve(String elementId);
}
