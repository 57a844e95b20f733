/*
 * Turns a View click into a call to handler.onTargetClicked(), whichever view was clicked.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
   public final ClickTarget handler;

   public ClickForwarder(ClickTarget handler) {
      this.handler = handler;
   }

   @Override
   public final void onClick(View view) {
      this.handler.onTargetClicked();
   }
}
