/*
 * Optional API options whose constructors always set mode to zero and region and locale to null,
 * whatever the builder or tag holds. Because equals accepts any instance of this class and
 * hashCode hashes a fixed array, all instances compare equal and hash alike.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;
import java.util.Locale;

@Deprecated
public final class ClientOptions implements Api.ApiOptions.Optional {
   public final int mode;
   @Nullable2
   public final String region;
   @Nullable2
   public final Locale locale;
   @Nullable2
   public final String name = null;
   @Nullable2
   public final String tag = null;

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof ClientOptions)) {
         return false;
      } else {
         return Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(0, 0) && Equality.areEqual(null, null) && Equality.areEqual(null, null);
      }
   }

   @Override
   public final int hashCode() {
      Object[] objArr = new Object[]{null, null, 0, null, null};
      return Arrays.hashCode(objArr);
   }

   public ClientOptions(Builder builder) {
      this.mode = 0;
      this.region = null;
      this.locale = null;
   }

   /**
    * Delegates to the builder constructor, and the tag argument is not stored.
    */
   public ClientOptions(Builder builder, OptionsTag tag) {
      this((Builder)builder);
   }

   public static class Builder {
      /**
       * Neither build nor the constructor reads these flags.
       */
      public int flags = 0;

      public ClientOptions build() {
         return new ClientOptions(this);
      }
   }
}
