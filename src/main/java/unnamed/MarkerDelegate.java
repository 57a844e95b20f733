/*
 * Binder-style interface for a map marker: getters and setters for position, rotation, alpha,
 * z-index, anchors, visibility, dragging, flat mode, title, snippet, icon and info window, plus
 * remove. Every method declares RemoteException, so any call can fail and callers must handle it.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract interface MarkerDelegate extends IInterface {

    float getAlpha() throws RemoteException;

    float getRotation() throws RemoteException;

    float getZIndex() throws RemoteException;

    MapFragmentView getIconObject() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    MapFragmentView getInfoWindowContents() throws RemoteException;

    String getId() throws RemoteException;

    String getSnippet() throws RemoteException;

    String getTitle() throws RemoteException;

    /**
     * Declared as separate methods rather than overrides of equals and hashCode, since those
     * overrides could not throw the checked RemoteException.
     */
    boolean equalsRemote(MarkerDelegate that) throws RemoteException;

    boolean isDraggable() throws RemoteException;

    boolean isFlat() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    boolean isVisible() throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    void remove() throws RemoteException;

    void setAlpha(float alphaIn) throws RemoteException;

    /**
     * Takes two floats, anchorU then anchorV, in that order.
     */
    void setAnchor(float anchorU, float anchorV) throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    void setIcon(@Nullable MapFragmentView icon) throws RemoteException;

    void setInfoWindowAnchor(float anchorU, float anchorV) throws RemoteException;

    void setInfoWindowRenderer(MapFragmentView adapter) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setRotation(float rotation) throws RemoteException;

    void setSnippet(@Nullable String snippet) throws RemoteException;

    void setTitle(@Nullable String title) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setWindowAdapter(MapFragmentView adapter) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    void showInfoWindow() throws RemoteException;
}
