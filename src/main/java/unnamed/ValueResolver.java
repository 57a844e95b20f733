package unnamed;

import androidx.annotation.Nullable;

/**
 * Supplies a value for a string key.
 */
public interface ValueResolver {

    /**
     * Returns the value for the given key, or {@code null} if there is none.
     */
    @Nullable
    Object resolve(String elementId);
}
