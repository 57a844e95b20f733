/*
 * ActionHandler that casts its argument to ContextEntry, passes it to ClassLoaderContext.validate,
 * and returns Boolean.TRUE once that call returns.
 */
package unnamed;

public final class ValidateEntryFunction implements ActionHandler {
   public ValidateEntryFunction() {
   }

   @Override
   public final Object invoke(Object value) {
      ClassLoaderContext.validate((ContextEntry)value);
      return Boolean.TRUE;
   }

   public ValidateEntryFunction(int ignored) {
   }
}
