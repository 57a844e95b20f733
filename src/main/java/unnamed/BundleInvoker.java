/*
 * Adapts bundle processing to the action handler interface by casting the argument to a Bundle and
 * the stored runner to a serializer.
 */
package unnamed;

import android.os.Bundle;

public final class BundleInvoker implements ActionHandler {
   public final Environment2 runner;
   public final Callbacks handler;

   public BundleInvoker(Environment2 runner, Callbacks handler) {
      this.runner = runner;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object p1) {
      return BundleProcessor.process((Serializer2)this.runner, (Bundle)p1, this.handler);
   }
}
