/*
 * Raw Comparator that orders LookupEntry objects by delegating to LookupEntryUtils.compare; an
 * argument of any other type fails with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class LookupEntryComparator implements Comparator {
   public LookupEntryComparator() {
   }

   @Override
   public final int compare(Object first, Object second) {
      return LookupEntryUtils.compare((LookupEntry) first, (LookupEntry) second);
   }

   /**
    * The int is ignored; this builds the same comparator as the no-argument constructor.
    */
   public LookupEntryComparator(int ignored) {
   }
}
