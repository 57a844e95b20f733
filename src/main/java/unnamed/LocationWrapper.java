/*
 * Wrapper around a non-null Location whose equality, hash code and text form are all taken from
 * that Location.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import crypto.strings.StringDecoder;

public final class LocationWrapper extends AbstractBase2 {
   public final Location location;

   public LocationWrapper(Location location) {
      super(0);
      // Fails fast on null, so hashCode and toString never meet a null location.
      Intrinsics.checkNotNullParameter(location, StringDecoder.decode("PVC92"));
      this.location = location;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof LocationWrapper)) {
         return false;
      } else {
         LocationWrapper other = (LocationWrapper)object;
         // Equal only to another LocationWrapper whose Location compares equal.
         return Intrinsics.areEqual(this.location, other.location);
      }
   }

   @Override
   public final int hashCode() {
      return this.location.hashCode();
   }

   @Override
   public final String toString() {
      // Text is a decoded prefix, the Location's own text and a closing parenthesis.
      return new StringBuilder(StringDecoder.decode("PVC9f")).append(this.location).append(')').toString();
   }
}
