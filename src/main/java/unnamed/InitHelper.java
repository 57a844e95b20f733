package unnamed;

public final class InitHelper {
   /**
    * Does nothing; calling it only forces class loading.
    */
   public static void init() {
   }
}
