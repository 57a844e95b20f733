/*
 * Callback interface extending IInterface, so each method may throw RemoteException; it receives
 * either a Bitmap or a MapFragmentView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface BitmapListener extends IInterface {
    void onBitmap(final Bitmap bitmap) throws RemoteException;
    
    void onView(final MapFragmentView view) throws RemoteException;
}
