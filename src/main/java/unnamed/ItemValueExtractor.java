/*
 * A Function that casts each item to KeyedItem and returns its value field; any other type fails
 * the cast.
 */
package unnamed;

import java.util.function.Function;

public final class ItemValueExtractor implements Function {
   public ItemValueExtractor() {
   }

   @Override
   public final Object apply(Object item) {
      return ((KeyedItem) item).value;
   }

   public ItemValueExtractor(int unused) {
   }
}
