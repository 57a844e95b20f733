/*
 * Runs a null check on each parameter using its given name, then returns
 * androidx.compose.runtime.c.l0().
 */
package unnamed;

public final class ComposeValidator {
   public static boolean validate(ImageScopeFailure scope, String scopeName, TypographyBlock block, String blockName) {
      NullChecks.checkParameter(scope, scopeName);
      NullChecks.checkParameter(block, blockName);
      return androidx.compose.runtime.c.l0();
   }
}
