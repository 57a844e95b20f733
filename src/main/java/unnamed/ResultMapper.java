/*
 * Function adapter that ignores its input and returns the wrapped converter's toResult value on
 * every call.
 */
package unnamed;

import java.util.function.Function;

public final class ResultMapper implements Function {
   public final ResultConverter function;

   public ResultMapper(ResultConverter function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object input) {
      return this.function.toResult();
   }
}
