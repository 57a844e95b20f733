/*
 * Stateless touch handler that passes each touch, its coordinates and action code straight to
 * TouchActions.dispatch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public final class TouchActionListener implements TouchActions.Handler {

    @Override
    public final void onTouch(Context context, int[] coords, MotionEvent event, int action) {
        TouchActions.dispatch(context, coords, event, action);
    }
}
