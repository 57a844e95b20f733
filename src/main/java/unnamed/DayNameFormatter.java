/*
 * Gives each DayOfWeek the matching label from a fixed array of seven labels, with Monday's label
 * first.
 */
package unnamed;

import java.time.DayOfWeek;

import text.codec.StringDecoder;

public class DayNameFormatter implements DayLabelProvider {
   public final CharSequence[] names;

   public DayNameFormatter(CharSequence[] names) {
      // A null array or any length other than 7 is rejected, so format can never index out of
      // range.
      if (names == null) {
         throw new IllegalArgumentException(StringDecoder.decode("PVCb"));
      } else if (names.length != 7) {
         throw new IllegalArgumentException(StringDecoder.decode("PVCw"));
      } else {
         this.names = names;
      }
   }

   @Override
   public CharSequence format(DayOfWeek day) {
      // getValue runs from 1 for Monday to 7 for Sunday; WEDNESDAY gives 3 - 1 = 2.
      return this.names[day.getValue() - 1];
   }
}
