/*
 * Handles a received broadcast intent by logging it and acting on two recognized actions. For the
 * first action, it builds an explicit intent that names a class in the receiving context's
 * package, gives it the same action, and passes it to the injected forwarder. The second action
 * only logs a warning, and every other action is just logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import guard.text.StringDecoder;

public final class BroadcastHandler {
   public final IntentForwarder listener;

   /**
    * A null forwarder fails the check here, before anything is stored.
    */
   public BroadcastHandler(IntentForwarder listener) {
      Checks.checkNotNull(listener);
      this.listener = listener;
   }

   @ApiTargets
   public final void onReceive(Context context, Intent rawIntent) {
      Logger5 logger = AppContextHolder.obtain(context, null, null).getLogger();
      if (rawIntent == null) {
         logger.warning.log(StringDecoder.decode("PVCSXF"));
      } else {
         String action = rawIntent.getAction();
         logger.debug.logWithValue(StringDecoder.decode("PVCSXV"), action);
         // The decoded constant is the receiver of equals, so a null action matches neither
         // branch.
         if (StringDecoder.decode("PVCSXP").equals(action)) {
            Intent intent = (new Intent()).setClassName(context, StringDecoder.decode("PVCSXY"));
            intent.setAction(StringDecoder.decode("PVCSXP"));
            logger.debug.log(StringDecoder.decode("PVCSXA"));
            this.listener.forward(context, intent);
         } else if (StringDecoder.decode("PVCSXO").equals(action)) {
            logger.warning.log(StringDecoder.decode("PVCSXB"));
         }

      }
   }

   public interface IntentForwarder {
      void forward(Context context, Intent intent);
   }
}
