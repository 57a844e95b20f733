package unnamed;

import android.view.View;

/**
 * Receives callbacks for a view.
 */
public interface ViewStateListener {

  /**
   * Three callbacks, and each one is passed the view concerned.
   */
  void onViewShown(View view);

  void onViewHidden(View view);

  void onViewUpdated(View view);
}
