/*
 * Continuation that ignores its input, a Map, and returns TaskUtils.forResult(null) every time;
 * INSTANCE is one shared object made with the int constructor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class NullTaskMapper implements TaskContinuation {
   public static final NullTaskMapper INSTANCE = new NullTaskMapper(0);

   public NullTaskMapper() {
   }

   @Override
   public final Task then(Object input) {
      Map result = (Map)input;
      int flag = TaskFlags.defaultFlag;
      return TaskUtils.forResult(null);
   }

   public NullTaskMapper(int unused) {
   }
}
