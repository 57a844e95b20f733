/*
 * Handler that casts its argument to CheckedState and returns CheckedStates.evaluate of it.
 */
package unnamed;

public final class TaskResultMapper implements ActionHandler {
   public TaskResultMapper() {
   }

   @Override
   public final Object invoke(Object state) {
      return CheckedStates.evaluate((CheckedState)state);
   }

   public TaskResultMapper(int unused) {
   }
}
