package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringBuilderUtils3 {
   /**
    * Only the null checks and groupLabel affect the result. idsName and formatName are the names
    * passed to the null checks.
    */
   public static StringBuilder appendChecked(
           CharSequence ids,
           String idsName,
           ComposeLambda2 format,
           String formatName,
           CharSequence groupLabel) {
      Intrinsics.checkNotNullParameter(ids, idsName);
      Intrinsics.checkNotNullParameter(format, formatName);
      return (new StringBuilder()).append(groupLabel);
   }
}
