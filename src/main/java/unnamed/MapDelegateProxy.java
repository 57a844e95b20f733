/*
 * A client-side Binder proxy for a remote map controller. Each MapController method writes its
 * arguments into a request Parcel from obtainRequest and sends it with a fixed transaction code.
 * When a result is expected, the method reads it from the reply Parcel and then recycles that
 * reply. Listeners go out as binder interfaces, so the service can call back into this process.
 * Markers, shapes, overlays, settings and projection come back as delegate interfaces. Parcel data
 * is positional, so the write order and the code of each method must match the service end
 * exactly. Every method declares RemoteException for a failed transaction.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import support.crypto.StringDecoder;

public final class MapDelegateProxy extends RemoteProxyBase implements MapController
{
    /**
     * Passes the binder and the interface name produced by StringDecoder to RemoteProxyBase.
     */
    public MapDelegateProxy(final IBinder binder) {
        super(binder, StringDecoder.decode("PVCPHu"));
    }
    
    /**
     * Writes the options as a Parcelable and sends code 11. The returned strong binder is turned
     * into a MarkerDelegate through MarkerDelegateStub.asInterface.
     */
    @Override
    public final MarkerDelegate addMarker(final MarkerOptions markerOptions) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, markerOptions);
        final Parcel reply = this.transactForReply(11, data);
        final MarkerDelegate delegate = MarkerDelegateStub.asInterface(reply.readStrongBinder());
        // Values are read out before recycle, because a recycled Parcel goes back to the pool and
        // must not be read again.
        reply.recycle();
        return delegate;
    }
    
    /**
     * Sends a request with no arguments under code 109 and wraps the reply's binder as a
     * ProjectionDelegate.
     */
    @Override
    public final ProjectionDelegate getProjection() throws RemoteException {
        final Parcel reply = this.transactForReply(109, this.obtainRequest());
        final ProjectionDelegate delegate = ProjectionDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }
    
    @Override
    public final boolean setMapStyle(final MapStyleOptions mapStyleOptions) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, mapStyleOptions);
        final Parcel reply = this.transactForReply(91, data);
        // The reply int decides the result: any non-zero value means true and 0 means false. The
        // style options went out under code 91.
        final boolean b = reply.readInt() != 0;
        reply.recycle();
        return b;
    }
    
    /**
     * Code 26 returns a binder for the camera animator; the steps below pick a local object or a
     * proxy.
     */
    @Override
    public final CameraAnimator getCameraAnimator() throws RemoteException {
        final Parcel reply = this.transactForReply(26, this.obtainRequest());
        final IBinder strongBinder = reply.readStrongBinder();
        CameraAnimator animator = null;
        // A null binder in the reply gives a null animator, with no proxy created.
        if (strongBinder == null) {
            animator = null;
        }
        else {
            // If the binder's object lives in this process, queryLocalInterface returns it and it
            // is used directly, with no IPC. Otherwise a CameraAnimatorProxy wraps the remote
            // binder.
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface(StringDecoder.decode("PVCPHI"));
            if (queryLocalInterface instanceof CameraAnimator) {
                animator = (CameraAnimator)queryLocalInterface;
            }
            else {
                animator = new CameraAnimatorProxy(strongBinder);
            }
        }
        reply.recycle();
        return animator;
    }
    
    /**
     * The id string goes out as the only argument under code 61. Parcel.writeString also accepts
     * null.
     */
    @Override
    public final void setMapId(final String s) throws RemoteException {
        final Parcel data = this.obtainRequest();
        data.writeString(s);
        this.transactVoid(61, data);
    }
    
    /**
     * The view goes out as a binder interface under code 5, and no reply is read.
     */
    @Override
    public final void setInfoWindowAdapter(final MapFragmentView view) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, view);
        this.transactVoid(5, data);
    }
    
    /**
     * Returns the single int read from the code 15 reply.
     */
    @Override
    public final int getMapTypeValue() throws RemoteException {
        final Parcel reply = this.transactForReply(15, this.obtainRequest());
        final int value = reply.readInt();
        reply.recycle();
        return value;
    }
    
    /**
     * Same pattern as addMarker, using code 12 and GroundOverlayDelegateStub to wrap the returned
     * binder.
     */
    @Override
    public final GroundOverlayDelegate addGroundOverlay(final GroundOverlayOptions groundOverlayOptions) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, groundOverlayOptions);
        final Parcel reply = this.transactForReply(12, data);
        final GroundOverlayDelegate delegate = GroundOverlayDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }
    
    /**
     * Code 59 returns a boolean, which ParcelUtils.readBoolean decodes before the reply is
     * recycled.
     */
    @Override
    public final boolean isTrafficEnabled() throws RemoteException {
        final Parcel reply = this.transactForReply(59, this.obtainRequest());
        final boolean h = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return h;
    }
    
    /**
     * Writes two interfaces, the listener first and then the view, under code 38. The remote side
     * reads them back in that order.
     */
    @Override
    public final void setOnMapLongClickListener(final BitmapListener bitmapListener, final MapFragmentView view) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, bitmapListener);
        ParcelUtils.writeInterface(data, view);
        this.transactVoid(38, data);
    }
    
    /**
     * The callback goes out as a binder interface under code 27, so click events can call back
     * into this process.
     */
    @Override
    public final void setOnGroundOverlayClickListener(final GroundOverlayClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(27, data);
    }
    
    /**
     * Registers the ResultCallback2 under code 89, with no reply.
     */
    @Override
    public final void setOnGroundOverlayDragListener(final ResultCallback2 resultCallback2) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, resultCallback2);
        this.transactVoid(89, data);
    }
    
    /**
     * The wire order is view, then the int n, then the callback, under code 7. Swapping any two of
     * them would misalign what the service reads.
     */
    @Override
    public final void setPadding(final MapFragmentView view, final int n, final CompletionCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, view);
        data.writeInt(n);
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(7, data);
    }
    
    /**
     * Registers the MapLongClickCallback under code 36.
     */
    @Override
    public final void setOnMapLongClickListenerNoPoi(final MapLongClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(36, data);
    }
    
    /**
     * Same pattern as addMarker, using code 35 and CircleDelegateStub.
     */
    @Override
    public final CircleDelegate addCircle(final CircleOptions circleOptions) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, circleOptions);
        final Parcel reply = this.transactForReply(35, data);
        final CircleDelegate delegate = CircleDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }
    
    /**
     * Registers the indoor building callback under code 86.
     */
    @Override
    public final void setOnIndoorBuildingFocusListener(final IndoorBuildingFocusCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(86, data);
    }
    
    /**
     * Registers the tile overlay click callback under code 83.
     */
    @Override
    public final void setOnTileOverlayClickListener(final TileOverlayClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(83, data);
    }
    
    /**
     * The flag is sent as an int under code 22: 1 for true and 0 for false.
     */
    @Override
    public final void setCompassEnabled(final boolean b) throws RemoteException {
        final Parcel data = this.obtainRequest();
        final int marker = ParcelUtils.INIT_MARKER;
        int n;
        if (b) {
            n = 1;
        }
        else {
            n = 0;
        }
        data.writeInt(n);
        this.transactVoid(22, data);
    }
    
    /**
     * Code 40 returns a boolean decoded by ParcelUtils.readBoolean.
     */
    @Override
    public final boolean isBuildingsEnabled() throws RemoteException {
        final Parcel reply = this.transactForReply(40, this.obtainRequest());
        final boolean h = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return h;
    }
    
    /**
     * The map type int is passed through under code 16 with no range check on this side.
     */
    @Override
    public final void setMapType(final int i) throws RemoteException {
        final Parcel data = this.obtainRequest();
        data.writeInt(i);
        this.transactVoid(16, data);
    }
    
    /**
     * Registers the drag-end callback under code 107.
     */
    @Override
    public final void setOnMarkerDragEndListener(final MarkerDragEndCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(107, data);
    }
    
    /**
     * Registers the LatLngListener under code 28.
     */
    @Override
    public final void setOnCameraMoveCanceledListener(final LatLngListener latLngListener) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, latLngListener);
        this.transactVoid(28, data);
    }
    
    /**
     * Registers the circle click callback under code 37.
     */
    @Override
    public final void setOnCircleClickListener(final CircleClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(37, data);
    }
    
    /**
     * Registers the info window click callback under code 99.
     */
    @Override
    public final void setOnInfoWindowClickListener(final InfoWindowClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(99, data);
    }
    
    /**
     * Code 21 returns a boolean decoded by ParcelUtils.readBoolean.
     */
    @Override
    public final boolean isCompassEnabled() throws RemoteException {
        final Parcel reply = this.transactForReply(21, this.obtainRequest());
        final boolean h = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return h;
    }
    
    /**
     * Registers the marker drag callback under code 85.
     */
    @Override
    public final void setOnMarkerDragListener(final MarkerDragCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(85, data);
    }
    
    /**
     * The lifecycle forwards each send one transaction: onCreate 54, onResume 56, onPause 55,
     * onStart 102, onStop 101, onDestroy 57 and onLowMemory 58. Only onCreate carries data, the
     * bundle written as a Parcelable. The proxy does not enforce any order among these calls.
     */
    @Override
    public final void onCreate(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, bundle);
        this.transactVoid(54, data);
    }
    
    /**
     * Registers the my-location click callback under code 96.
     */
    @Override
    public final void setOnMyLocationClickListener(final MyLocationClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(96, data);
    }
    
    /**
     * The request is empty, so code 82 alone carries the meaning.
     */
    @Override
    public final void onEnterAmbient() throws RemoteException {
        this.transactVoid(82, this.obtainRequest());
    }
    
    /**
     * Sends the float as-is under code 93, with no clamping here. setMinZoomPreference uses 92,
     * and resetZoomPreferences uses 94 with no arguments.
     */
    @Override
    public final void setMaxZoomPreference(final float n) throws RemoteException {
        final Parcel data = this.obtainRequest();
        data.writeFloat(n);
        this.transactVoid(93, data);
    }
    
    /**
     * Returns the single int read from the code 114 reply.
     */
    @Override
    public final int getIntState() throws RemoteException {
        final Parcel reply = this.transactForReply(114, this.obtainRequest());
        final int value = reply.readInt();
        reply.recycle();
        return value;
    }
    
    /**
     * Registers the marker click callback under code 45.
     */
    @Override
    public final void setOnMarkerClickListener(final MarkerClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(45, data);
    }
    
    /**
     * Same pattern as addMarker, using code 9 and PolylineDelegateStub.
     */
    @Override
    public final PolylineDelegate addPolyline(final PolylineOptions polylineOptions) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, polylineOptions);
        final Parcel reply = this.transactForReply(9, data);
        final PolylineDelegate delegate = PolylineDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }
    
    /**
     * The flag is sent as an int under code 41: 1 for true and 0 for false.
     */
    @Override
    public final void setBuildingsEnabled(final boolean b) throws RemoteException {
        final Parcel data = this.obtainRequest();
        final int marker = ParcelUtils.INIT_MARKER;
        int n;
        if (b) {
            n = 1;
        }
        else {
            n = 0;
        }
        data.writeInt(n);
        this.transactVoid(41, data);
    }
    
    /**
     * Registers the camera change callback under code 29.
     */
    @Override
    public final void setOnCameraChangeListener(final CameraChangeCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(29, data);
    }
    
    /**
     * Same pattern as addMarker, using code 13 and TileOverlayDelegateStub.
     */
    @Override
    public final TileOverlayDelegate addTileOverlay(final TileOverlayOptions tileOverlayOptions) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, tileOverlayOptions);
        final Parcel reply = this.transactForReply(13, data);
        final TileOverlayDelegate delegate = TileOverlayDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }
    
    /**
     * Registers the polygon click callback under code 98.
     */
    @Override
    public final void setOnPolygonClickListener(final PolygonClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(98, data);
    }
    
    /**
     * Code 44 returns a binder, which RemoteServiceStub.asInterface turns into a RemoteFunctions.
     */
    @Override
    public final RemoteFunctions getMapDelegateRef() throws RemoteException {
        final Parcel reply = this.transactForReply(44, this.obtainRequest());
        final RemoteFunctions functions = RemoteServiceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return functions;
    }
    
    /**
     * The flag is sent as an int under code 18: 1 for true and 0 for false.
     */
    @Override
    public final void setTrafficEnabled(final boolean b) throws RemoteException {
        final Parcel data = this.obtainRequest();
        final int marker = ParcelUtils.INIT_MARKER;
        int n;
        if (b) {
            n = 1;
        }
        else {
            n = 0;
        }
        data.writeInt(n);
        this.transactVoid(18, data);
    }
    
    /**
     * Registers the MapReadyCallback under code 53.
     */
    @Override
    public final void setOnMyLocationChangeListener(final MapReadyCallback mapReadyCallback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, mapReadyCallback);
        this.transactVoid(53, data);
    }
    
    /**
     * Returns the single float read from the code 3 reply. getMinZoomLevel reads code 2 the same
     * way.
     */
    @Override
    public final float getMaxZoomLevel() throws RemoteException {
        final Parcel reply = this.transactForReply(3, this.obtainRequest());
        final float value = reply.readFloat();
        reply.recycle();
        return value;
    }
    
    /**
     * Registers the camera move callback under code 30.
     */
    @Override
    public final void setOnCameraMoveListener(final CameraMoveCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(30, data);
    }
    
    /**
     * Registers the circle drag callback under code 42.
     */
    @Override
    public final void setOnCircleDragListener(final CircleDragCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(42, data);
    }
    
    /**
     * Registers the POI click callback under code 84.
     */
    @Override
    public final void setOnPoiClickListener(final PoiClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(84, data);
    }
    
    @Override
    public final void onStop() throws RemoteException {
        this.transactVoid(101, this.obtainRequest());
    }
    
    /**
     * Writes the four ints in parameter order under code 39. For example, (10, 20, 30, 40) goes
     * out as 10, 20, 30 and then 40.
     */
    @Override
    public final void setPaddingValues(final int n, final int n2, final int n3, final int n4) throws RemoteException {
        final Parcel data = this.obtainRequest();
        data.writeInt(n);
        data.writeInt(n2);
        data.writeInt(n3);
        data.writeInt(n4);
        this.transactVoid(39, data);
    }
    
    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        final Parcel reply = this.transactForReply(1, this.obtainRequest());
        // CameraPosition.CREATOR rebuilds the object from the reply, and this must happen before
        // the reply is recycled.
        final CameraPosition cameraPosition = (CameraPosition)ParcelUtils.readParcelable(reply, CameraPosition.CREATOR);
        reply.recycle();
        return cameraPosition;
    }
    
    /**
     * Registers the camera-move-started callback under code 31.
     */
    @Override
    public final void setOnCameraMoveStartedListener(final CameraMoveStartedCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(31, data);
    }
    
    /**
     * Writes the view first and the callback second, under code 6.
     */
    @Override
    public final void setOnInfoWindowLongClickListener(final MapFragmentView view, final CompletionCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, view);
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(6, data);
    }
    
    /**
     * Registers the marker info callback under code 87.
     */
    @Override
    public final void setOnMarkerInfoListener(final MarkerInfoCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(87, data);
    }
    
    /**
     * Takes the same callback type as setOnMyLocationButtonClickListener but sends code 110, not
     * 111. Only the code tells the service which slot is set.
     */
    @Override
    public final void setOnMyLocationButtonListener(final MyLocationButtonCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(110, data);
    }
    
    /**
     * Code 111, the second of the two MyLocationButtonCallback registrations.
     */
    @Override
    public final void setOnMyLocationButtonClickListener(final MyLocationButtonCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(111, data);
    }
    
    /**
     * The flag is sent as an int under code 51: 1 for true and 0 for false.
     */
    @Override
    public final void setIndoorEnabled(final boolean b) throws RemoteException {
        final Parcel data = this.obtainRequest();
        final int marker = ParcelUtils.INIT_MARKER;
        int n;
        if (b) {
            n = 1;
        }
        else {
            n = 0;
        }
        data.writeInt(n);
        this.transactVoid(51, data);
    }
    
    /**
     * Writes the bounds as a Parcelable under code 95.
     */
    @Override
    public final void setLatLngBoundsRestriction(final LatLngBounds latLngBounds) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, latLngBounds);
        this.transactVoid(95, data);
    }
    
    @Override
    public final void onPause() throws RemoteException {
        this.transactVoid(55, this.obtainRequest());
    }
    
    /**
     * Code 14 with an empty request, and no reply is read.
     */
    @Override
    public final void clear() throws RemoteException {
        this.transactVoid(14, this.obtainRequest());
    }
    
    @Override
    public final void resetZoomPreferences() throws RemoteException {
        this.transactVoid(94, this.obtainRequest());
    }
    
    /**
     * Sends the bundle under code 60 and waits for a reply.
     */
    @Override
    public final void onGetState(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, bundle);
        final Parcel reply = this.transactForReply(60, data);
        // A non-zero leading int means the reply holds state, which is read back into the caller's
        // own bundle. A zero leaves that bundle untouched.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }
    
    @Override
    public final void setMinZoomPreference(final float n) throws RemoteException {
        final Parcel data = this.obtainRequest();
        data.writeFloat(n);
        this.transactVoid(92, data);
    }
    
    /**
     * Registers the drag-start callback under code 80.
     */
    @Override
    public final void setOnMarkerDragStartListener(final MarkerDragStartCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(80, data);
    }
    
    /**
     * Registers the camera idle callback under code 32.
     */
    @Override
    public final void setOnCameraIdleListener(final CameraIdleCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(32, data);
    }
    
    /**
     * Code 19 returns a boolean decoded by ParcelUtils.readBoolean.
     */
    @Override
    public final boolean isMyLocationEnabled() throws RemoteException {
        final Parcel reply = this.transactForReply(19, this.obtainRequest());
        final boolean h = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return h;
    }
    
    /**
     * Passes the int through under code 113.
     */
    @Override
    public final void setMapTypeFlag(final int i) throws RemoteException {
        final Parcel data = this.obtainRequest();
        data.writeInt(i);
        this.transactVoid(113, data);
    }
    
    /**
     * Code 8 with an empty request.
     */
    @Override
    public final void requestRefresh() throws RemoteException {
        this.transactVoid(8, this.obtainRequest());
    }
    
    /**
     * Code 112 returns a binder, which ServiceStub.asInterface turns into a FeatureLayerDelegate.
     */
    @Override
    public final FeatureLayerDelegate addFeatureLayer(final FeatureLayerOptions featureLayerOptions) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, featureLayerOptions);
        final Parcel reply = this.transactForReply(112, data);
        final FeatureLayerDelegate asInterface = ServiceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }
    
    /**
     * Code 25 returns the settings binder and resolves it the same way as getCameraAnimator.
     */
    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        final Parcel reply = this.transactForReply(25, this.obtainRequest());
        final IBinder strongBinder = reply.readStrongBinder();
        UiSettingsDelegate settings = null;
        if (strongBinder == null) {
            settings = null;
        }
        else {
            // A local object is used directly; a remote binder is wrapped in a UiSettingsProxy. A
            // null binder gives null.
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface(StringDecoder.decode("PVCPH3"));
            if (queryLocalInterface instanceof UiSettingsDelegate) {
                settings = (UiSettingsDelegate)queryLocalInterface;
            }
            else {
                settings = new UiSettingsProxy(strongBinder);
            }
        }
        reply.recycle();
        return settings;
    }
    
    @Override
    public final float getMinZoomLevel() throws RemoteException {
        final Parcel reply = this.transactForReply(2, this.obtainRequest());
        final float value = reply.readFloat();
        reply.recycle();
        return value;
    }
    
    /**
     * Registers the BitmapListener under code 71.
     */
    @Override
    public final void setBitmapListener(final BitmapListener bitmapListener) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, bitmapListener);
        this.transactVoid(71, data);
    }
    
    /**
     * Registers the location provider callback under code 24.
     */
    @Override
    public final void setLocationProvider(final LocationProviderCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(24, data);
    }
    
    /**
     * Code 17 returns a boolean decoded by ParcelUtils.readBoolean.
     */
    @Override
    public final boolean isTrafficLayerEnabled() throws RemoteException {
        final Parcel reply = this.transactForReply(17, this.obtainRequest());
        final boolean h = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return h;
    }
    
    /**
     * Registers the map click callback under code 33.
     */
    @Override
    public final void setOnMapClickListener(final MapClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(33, data);
    }
    
    @Override
    public final void onStart() throws RemoteException {
        this.transactVoid(102, this.obtainRequest());
    }
    
    /**
     * Registers the polyline click callback under code 97.
     */
    @Override
    public final void setOnPolylineClickListener(final PolylineClickCallback callback) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, callback);
        this.transactVoid(97, data);
    }
    
    /**
     * Same pattern as addMarker, using code 10 and PolygonDelegateStub.
     */
    @Override
    public final PolygonDelegate addPolygon(final PolygonOptions polygonOptions) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, polygonOptions);
        final Parcel reply = this.transactForReply(10, data);
        final PolygonDelegate delegate = PolygonDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }
    
    /**
     * Unlike the other boolean setters, this one waits for a reply. The flag goes out as 1 or 0
     * under code 20, and the result is true when the reply int is non-zero.
     */
    @Override
    public final boolean trySetMyLocationEnabled(final boolean b) throws RemoteException {
        final Parcel data = this.obtainRequest();
        final int marker = ParcelUtils.INIT_MARKER;
        data.writeInt(b ? 1 : 0);
        final Parcel reply = this.transactForReply(20, data);
        final boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
    
    /**
     * Sends the view as a binder interface under code 4.
     */
    @Override
    public final void updateView(final MapFragmentView view) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeInterface(data, view);
        this.transactVoid(4, data);
    }
    
    @Override
    public final void onResume() throws RemoteException {
        this.transactVoid(56, this.obtainRequest());
    }
    
    @Override
    public final void onDestroy() throws RemoteException {
        this.transactVoid(57, this.obtainRequest());
    }
    
    @Override
    public final void onLowMemory() throws RemoteException {
        this.transactVoid(58, this.obtainRequest());
    }
    
    @Override
    public final Location getMyLocation() throws RemoteException {
        final Parcel reply = this.transactForReply(23, this.obtainRequest());
        // Location.CREATOR rebuilds the location from the code 23 reply before the reply is
        // recycled.
        final Location location = (Location)ParcelUtils.readParcelable(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }
    
    /**
     * Writes the bundle as a Parcelable under code 81.
     */
    @Override
    public final void onAmbientStateChanged(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, bundle);
        this.transactVoid(81, data);
    }
}
