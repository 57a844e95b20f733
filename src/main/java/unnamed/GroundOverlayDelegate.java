/*
 * Remote interface for a map ground overlay: every method crosses an IInterface boundary and may
 * fail with RemoteException, so callers must handle it even on plain getters. Setters pair with
 * getters for position, bounds, size, bearing, z-index, visibility, clickability, transparency and
 * image descriptor.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GroundOverlayDelegate extends IInterface {
    void remove()
            throws RemoteException;

    String getId()
            throws RemoteException;

    void setPosition(LatLng position)
            throws RemoteException;

    LatLng getPosition()
            throws RemoteException;

    /**
     * One-value overload takes only a width; the overload below takes width and height.
     */
    void setDimensions(float width)
            throws RemoteException;

    void setDimensions(float width, float height)
            throws RemoteException;

    float getWidth()
            throws RemoteException;

    float getHeight()
            throws RemoteException;

    /**
     * Sets the position from a LatLngBounds; getBounds returns a LatLngBounds.
     */
    void setPositionFromBounds(LatLngBounds bounds)
            throws RemoteException;

    LatLngBounds getBounds()
            throws RemoteException;

    void setBearing(float bearing)
            throws RemoteException;

    float getBearing()
            throws RemoteException;

    void setZIndex(float zIndex)
            throws RemoteException;

    float getZIndex()
            throws RemoteException;

    void setVisible(boolean visible)
            throws RemoteException;

    boolean isVisible()
            throws RemoteException;

    void setClickable(boolean clickable)
            throws RemoteException;

    boolean isClickable()
            throws RemoteException;

    void setImage(MapFragmentView image)
            throws RemoteException;

    void setTransparency(float transparency)
            throws RemoteException;

    float getTransparency()
            throws RemoteException;

    /**
     * Equality and hashing are remote methods rather than Object.equals and hashCode, so each can
     * throw RemoteException.
     */
    boolean equalsRemote(GroundOverlayDelegate other)
            throws RemoteException;

    int hashCodeRemote()
            throws RemoteException;

    /**
     * setImage and setImageDescriptor both take a MapFragmentView; only the descriptor has a
     * matching getter.
     */
    void setImageDescriptor(MapFragmentView descriptor)
            throws RemoteException;

    MapFragmentView getImageDescriptor()
            throws RemoteException;
}
