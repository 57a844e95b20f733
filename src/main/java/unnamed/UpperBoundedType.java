/*
 * A BoundedType that also reports its upper bounds as a collection.
 */
package unnamed;

import java.util.Collection;

public interface UpperBoundedType extends BoundedType {
    @NonNull2
    Collection<BoundType> getUpperBounds();
}
