/*
 * A Set view over the collection held by CollectionWrapper, taking equality and hash code from
 * that wrapped set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public abstract class ForwardingSet<E> extends CollectionWrapper<E> implements Set<E> {
   public static final long serialVersionUID = -4678668309576958546L;

   public ForwardingSet() {
   }

   public ForwardingSet(Set<E> set) {
      super(set);
   }

   @Override
   public boolean equals(Object other) {
      // Apart from the identity shortcut, the wrapped set's equals decides, so a plain set with
      // the same elements compares equal.
      return other == this || this.delegate().equals(other);
   }

   @Override
   public int hashCode() {
      return this.delegate().hashCode();
   }

   @Override
   public Set<E> delegate() {
      return (Set<E>)this.wrapped;
   }

   public ForwardingSet(int i) {
   }

   public ForwardingSet(Collection collection) {
      super(collection);
   }
}
