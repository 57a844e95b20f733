/*
 * Coerces stored preference values to Long. Long values pass through, numeric strings are parsed,
 * and anything else yields null.
 */
package unnamed;

public final class LongPreference extends BasePreference {
   @Override
   @NullableResult
   public final Object coerce(Object value) {
      return coerceToLong(value);
   }

   @NullableResult
   public final Long coerceToLong(Object value) {
      if (!(value instanceof Long)) {
         if (value instanceof String) {
            String text = (String)value;

            try {
               // For example, "42" gives 42, while "4.2" or "abc" throws NumberFormatException and
               // falls through to the null path below.
               Long parsed = Long.parseLong(text);
               return parsed;
            } catch (NumberFormatException e) {
            }
         }

         this.logger();
         String.valueOf(value);
         // Values that are neither Long nor String, and strings that fail to parse, all end here.
         return null;
      } else {
         return (Long)value;
      }
   }

   public LongPreference(PreferenceStore store, String key, Long defaultValue, boolean flag) {
      super(store, key, defaultValue, true);
   }

   public LongPreference(PreferenceStore store, String key, Object defaultValue, boolean flag) {
      super(store, key, defaultValue, flag);
   }
}
