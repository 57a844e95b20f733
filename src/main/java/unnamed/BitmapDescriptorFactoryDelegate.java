/*
 * Declares eight calls over an IInterface, each building a MapFragmentView from one kind of
 * source: a bitmap, a pin configuration, an asset name, a file name, a hue, a resource id or a
 * path, plus a default marker that takes no input. Every call may throw RemoteException, so
 * callers must handle failure of the remote side.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.PinConfig;

/**
 * Remote delegate that creates bitmap descriptors.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {

    public MapFragmentView fromBitmap(Bitmap bitmap) throws RemoteException;

    public MapFragmentView fromPinConfig(PinConfig pinConfig) throws RemoteException;

    public MapFragmentView fromAssetName(String assetName) throws RemoteException;

    public MapFragmentView fromFileName(String fileName) throws RemoteException;

    public MapFragmentView fromHue(float hue) throws RemoteException;

    public MapFragmentView fromResourceId(int resourceId) throws RemoteException;

    MapFragmentView fromPath(String path) throws RemoteException;

    MapFragmentView defaultMarker() throws RemoteException;
}
