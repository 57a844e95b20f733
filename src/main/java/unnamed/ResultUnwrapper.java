/*
 * Result function that ignores the Result it is given and always returns null.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public final class ResultUnwrapper implements ResultMapper3.ResultFunction {
   public ResultUnwrapper() {
   }

   @Override
   public final Object apply(Result result) {
      return null;
   }

   public ResultUnwrapper(int unused) {
   }
}
