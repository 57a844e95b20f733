/*
 * A function that maps a map entry through the settings store's lower-case key helper; the int
 * constructor behaves like the no-argument one.
 */
package unnamed;

import java.util.Map;

public final class EntryExtractor implements Function2 {
   public EntryExtractor() {}

   @Override
   public final Object apply(Object t) {
      return SettingsStore.lowerCaseKey((Map.Entry)t);
   }

   public EntryExtractor(int i) {}
}
