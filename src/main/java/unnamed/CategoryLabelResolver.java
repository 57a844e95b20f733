/*
 * Resolves a display label for a value from its type string, looking up localized text for eight
 * recognized types and otherwise building the label from the prefix and the lowercased value. A
 * first switch maps the type to an index, and a second switch picks which lookup to use.
 */
package unnamed;

import java.util.Locale;

import crypto.strings.StringDecoder;

public class CategoryLabelResolver implements LabelProvider.Resolver {
   public CategoryLabelResolver() {
   }

   @Override
   @NonNull
   public String resolve(@NonNull String prefix, @NonNull String value, @NonNull String type) {
      byte index = -1;
      // Switching on hashCode and then confirming with equals maps each recognized type to an
      // index from 0 to 7; any other type, or a string whose hash matches but whose text differs,
      // leaves the index at -1.
      switch(type.hashCode()) {
      case -966939047:
         if (!type.equals(StringDecoder.decode("PVCAUf"))) {
            break;
         }

         index = 0;
         break;
      case -720236259:
         if (!type.equals(StringDecoder.decode("PVCAU2"))) {
            break;
         }

         index = 1;
         break;
      case -669404583:
         if (!type.equals(StringDecoder.decode("PVCAUd"))) {
            break;
         }

         index = 2;
         break;
      case -598247290:
         if (!type.equals(StringDecoder.decode("PVCAUE"))) {
            break;
         }

         index = 3;
         break;
      case -395215738:
         if (!type.equals(StringDecoder.decode("PVCAUS"))) {
            break;
         }

         index = 4;
         break;
      case -267595180:
         if (!type.equals(StringDecoder.decode("PVCAUn"))) {
            break;
         }

         index = 5;
         break;
      case 478776605:
         if (!type.equals(StringDecoder.decode("PVCAUe"))) {
            break;
         }

         index = 6;
         break;
      case 932531796:
         if (!type.equals(StringDecoder.decode("PVCAU8"))) {
            break;
         }

         index = 7;
         break;
      default:
      }

      // This one key serves both the variant lookup and the plain lookup below.
      String key = StringDecoder.decode("PVCAU9");
      switch(index) {
      case 0:
      case 2:
         return AppServices.Companion.getInstance().getLocalization().getStrings().getString(StringDecoder.decode("PVCAUI"));
      case 1:
      case 6:
         return AppServices.Companion.getInstance().getLocalization().getStrings().getStringVariant(key);
      case 3:
      case 4:
      case 5:
      case 7:
         return AppServices.Companion.getInstance().getLocalization().getStrings().getString(key);
      default:
         // Unrecognized types land here and join the prefix, the value and a fixed suffix;
         // lowercasing with Locale.ROOT keeps the result the same whatever the device locale is.
         return Strings.join(StringDecoder.decode("PVCAUu"), new CharSequence[]{prefix, value.toLowerCase(Locale.ROOT), StringDecoder.decode("PVCAUx")});
      }
   }

   @Override
   @NonNull
   public String resolveDefault(@NonNull String value) {
      return StringDecoder.decode("PVCAU3");
   }

   @Override
   public String resolveSecondary(@NonNull String value, @Nullable2 String extra) {
      // Returns null for every input, so callers get no secondary label.
      return null;
   }

   public CategoryLabelResolver(int unused) {
   }
}
