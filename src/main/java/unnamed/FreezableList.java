/*
 * Random-access list contract with freezing, a mutability check and mutable copies of a chosen
 * capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface FreezableList<E> extends List<E>, RandomAccess {
   void makeImmutable();

   FreezableList<E> mutableCopyWithCapacity(int capacity);

   boolean isMutable();
}
