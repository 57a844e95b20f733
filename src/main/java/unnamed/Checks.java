/*
 * Offers an empty static method whose call only forces this class to initialize.
 */
package unnamed;

@DefaultQualifier
@PortableType(
   emulated = true
)
public final class Checks {
   public static void ensureLoaded() {
   }
}
