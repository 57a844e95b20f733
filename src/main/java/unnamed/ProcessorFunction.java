/*
 * An action handler that casts its argument to an event request and passes it, with the stored
 * processor, to the static handle method.
 */
package unnamed;

public class ProcessorFunction implements ActionHandler {
   public final EventProcessor processor;

   public ProcessorFunction(EventProcessor processor) {
      this.processor = processor;
   }

   @Override
   public Object invoke(Object p1) {
      return EventProcessor.handle(this.processor, (EventProcessor.EventRequest)p1);
   }
}
