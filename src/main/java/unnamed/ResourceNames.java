/*
 * Turns file paths into lowercase, underscore-joined names with a fixed prefix, and reads public
 * static int fields by name through reflection, caching the values per class.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import crypto.strings.StringDecoder;

public class ResourceNames {
   /**
    * Per-class caches of field values; only nonzero values are stored.
    */
   public static Map<Class<?>, Map<String, Integer>> fieldIdCache = new ConcurrentHashMap();
   public static final String LABEL = StringDecoder.decode("PVCnPy");

   /**
    * Collects the path's components by walking parent files, then rejoins them root first with a
    * decoded separator. For a/b-c the list is [b-c, a], which is rebuilt as a, separator, b-c
    * before the replacements. An absolute path's root has an empty name and adds nothing, and
    * since the buffer is still empty after it, no leading separator appears.
    */
   public static String pathToName(String path) {
      File file = new File(path);
      ArrayList labels = new ArrayList();

      do {
         labels.add(file.getName());
         file = file.getParentFile();
      } while(file != null);

      StringBuffer buffer = new StringBuffer();

      for(int i = labels.size() - 1; i >= 0; --i) {
         if (buffer.length() > 0) {
            buffer.append(StringDecoder.decode("PVCnPN"));
         }

         buffer.append((String)labels.get(i));
      }

      // After joining, '-' becomes '_', one more decoded substring is replaced, and the text is
      // lowercased with Locale.US so the result does not depend on the device locale.
      return buffer.toString().replace('-', '_').replace(StringDecoder.decode("PVCnPp"), StringDecoder.decode("PVCnP0")).toLowerCase(Locale.US);
   }

   public static int getStaticIntField(Class<?> clazz, String name) {
      Map<String, Integer> fieldsName;
      if (!fieldIdCache.containsKey(clazz)) {
         fieldsName = new ConcurrentHashMap();
         fieldIdCache.put(clazz, fieldsName);
      } else {
         fieldsName = (Map)fieldIdCache.get(clazz);
      }

      if (fieldsName.containsKey(name)) {
         return fieldsName.get(name);
      } else {
         try {
            Field field = clazz.getField(name);
            int value = field.getInt((Object)null);
            // Zero is not cached, so a field whose value is zero is read again through reflection
            // on every call.
            if (value != 0) {
               fieldsName.put(name, value);
            }

            return value;
         } catch (Exception e) {
            Objects.toString(clazz);
            return 0;
         }
      }
   }

   public static String getPrefixedName(String location) {
      // The derived name gets a decoded prefix.
      StringBuilder builder = (new StringBuilder(StringDecoder.decode("PVCnP6"))).append(pathToName(location));
      return builder.toString();
   }

   public static String getDefaultName() {
      // Like getPrefixedName, but with its own decoded prefix and a decoded default path.
      StringBuilder builder = (new StringBuilder(StringDecoder.decode("PVCnPr"))).append(pathToName(StringDecoder.decode("PVCnPD")));
      return builder.toString();
   }
}
