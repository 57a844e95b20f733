/*
 * A marker interface with one shared Sentinel instance, built through the constructor whose int
 * argument is ignored.
 */
package unnamed;

public interface SentinelHolder {
   final class Sentinel implements SentinelHolder {
      public static final SentinelHolder.Sentinel INSTANCE = new SentinelHolder.Sentinel(0);

      public Sentinel() {
      }

      public Sentinel(int unused) {
      }
   }
}
