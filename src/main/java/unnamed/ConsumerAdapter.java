/*
 * Consumes each object by casting it to Itinerary and passing it to TripsManager.handleItinerary;
 * other types throw ClassCastException.
 */
package unnamed;

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.Itinerary;

public final class ConsumerAdapter implements Consumer {
   public ConsumerAdapter() {
   }

   @Override
   public final void accept(Object object) {
      TripsManager.handleItinerary((Itinerary) object);
   }

   public ConsumerAdapter(int unused) {
   }
}
