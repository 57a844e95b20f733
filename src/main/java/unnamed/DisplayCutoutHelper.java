/*
 * Sets the display cutout layout mode on the given window layout params, changing them in place.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutHelper 
{
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) 
    {
        params.layoutInDisplayCutoutMode = mode;
    }
}
