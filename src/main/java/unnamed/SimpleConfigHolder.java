/*
 * ConfigHolder with no state, whose constructors all do nothing and ignore the source.
 */
package unnamed;

public final class SimpleConfigHolder implements ConfigHolder {
   public SimpleConfigHolder() {
   }

   public SimpleConfigHolder(ConfigSource source) {
   }

   public SimpleConfigHolder(int i) {
   }
}
