/*
 * Abstract key whose comparison, display text and flag all come from the KeyComparator that a
 * subclass supplies. compareWith compares the two keys' comparators and can return null; toString
 * uses the comparator's display name; isFlagSet reads its flag field.
 */
package unnamed;

import crypto.strings.StringDecoder;

public abstract class SortKey {
   @NotNullable
   public abstract KeyComparator getComparator();

   @NotNullable
   public abstract String getName();

   public abstract boolean matches(@MaybeNull MatchSource reason, @NotNullable VisibilityProvider headerViewsCount, @NotNullable MatchData data, boolean multiple);

   @MaybeNull
   public final Integer compareWith(@NotNullable SortKey other) {
      // Throws when other is null, before any comparator is fetched.
      Intrinsics.checkParameterNotNull(other, StringDecoder.decode("PVCTXY"));
      KeyComparator comparator = this.getComparator();
      return comparator.compareWith(other.getComparator());
   }

   @Override
   @NotNullable
   public final String toString() {
      return this.getComparator().displayName();
   }

   public final boolean isFlagSet() {
      KeyComparator comparator = this.getComparator();
      return comparator.flag;
   }

   @NotNullable
   public abstract SortKey getParent();
}
