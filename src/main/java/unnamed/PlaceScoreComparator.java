/*
 * Sorts places in descending order by a float field read from each place.
 */
package unnamed;

import com.google.android.gms.location.places.internal.zzak;

import java.util.Comparator;

public final class PlaceScoreComparator implements Comparator {
   public PlaceScoreComparator() {
   }

   @Override
   public final int compare(Object first, Object second) {
      int result = Float.compare(((zzak)first).N, ((zzak)second).N);
      // Negating Float.compare reverses the order: for values 0.9 and 0.4 the result is -1, which
      // puts 0.9 first.
      return -result;
   }

   public PlaceScoreComparator(int unused) {
   }
}
