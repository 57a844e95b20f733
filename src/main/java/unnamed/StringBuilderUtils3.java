package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringBuilderUtils3 {
   /**
    * Only the null checks and groupLabel affect the result. value and comma are the names passed
    * to the null checks.
    */
   public static StringBuilder appendChecked(
           CharSequence ids,
           String value,
           ComposeLambda2 format,
           String comma,
           CharSequence groupLabel) {
      Intrinsics.checkNotNullParameter(ids, value);
      Intrinsics.checkNotNullParameter(format, comma);
      StringBuilder id = (new StringBuilder()).append(groupLabel);

      return id;
   }
}
