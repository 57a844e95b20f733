/*
 * Maps each input, cast to ApiAction, through ApiActionMapper.map and returns the mapped result;
 * other input types throw ClassCastException.
 */
package unnamed;

import com.dravavo.apollographql.fragment.ApiAction;

public final class ActionMapper implements ActionHandler {
   public ActionMapper() {
   }

   @Override
   public final Object invoke(Object object) {
      return ApiActionMapper.map((ApiAction)object);
   }

   public ActionMapper(int unused) {
   }
}
