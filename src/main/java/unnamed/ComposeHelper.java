/*
 * Calls the composer's two methods in order: first with the group key, then with the key and the
 * lambda.
 */
package unnamed;

public final class ComposeHelper {
   public static void emitGroup(int groupKey, androidx.compose.runtime.b composer, int key, ComposeLambda2 lambda) {
      composer.r2(groupKey);
      composer.d0(key, lambda);
   }
}
