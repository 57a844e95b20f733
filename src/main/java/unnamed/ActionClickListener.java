/*
 * Forwards each click on its view to the stored ActionHandler as one fixed decoded string.
 */
package unnamed;

import android.view.View;

import util.crypto.StringDecoder;

public final class ActionClickListener implements View.OnClickListener {
  public ActionClickListener(ActionHandler target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    target.handle(StringDecoder.decode("PVCxXL"));
  }

  public final ActionHandler target;
}
