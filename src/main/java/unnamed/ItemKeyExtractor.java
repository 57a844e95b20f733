/*
 * A Function that casts each item to KeyedItem and returns its key field.
 */
package unnamed;

import java.util.function.Function;

public final class ItemKeyExtractor implements Function {
   public ItemKeyExtractor() {
   }

   @Override
   public final Object apply(Object item) {
      return ((KeyedItem) item).key;
   }

   public ItemKeyExtractor(int unused) {
   }
}
