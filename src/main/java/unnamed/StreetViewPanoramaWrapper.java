package unnamed;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

import crypto.text.StringDecoder;

// Wraps a street view panorama delegate; remote failures are rethrown as RuntimeRemoteException.

public class StreetViewPanoramaWrapper {

    /**
     * Every public call is forwarded here; the constructor ensures it is never null.
     */
    public final StreetViewDelegate delegate;

    public StreetViewPanoramaWrapper(@NonNull StreetViewDelegate delegate) {
        // Rejects a null delegate at construction so later calls cannot fail on it.
        Preconditions.checkNotNull(delegate, StringDecoder.decode("PVC1eO"));
        this.delegate = delegate;
    }


    /**
     * Animates the camera to {@code camera} over {@code duration} milliseconds.
     *
     * @param camera   the camera destination
     * @param duration the animation duration in milliseconds
     */
    public void animateTo(@NonNull StreetViewPanoramaCamera camera, long duration) {
        // Only the camera is checked for null; the duration is passed on unchanged.
        Preconditions.checkNotNull(camera);
        try {
            delegate.animateTo(camera, duration);
        } catch (RemoteException e) {
            // Rethrows the checked remote failure unchecked, so callers need no throws clause;
            // every method below does the same.
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Gets the current location of the panorama.
     */
    @NonNull
    public StreetViewPanoramaLocation getLocation() {
        try {
            return delegate.getLocation();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Gets the current camera of the panorama.
     */
    @NonNull
    public StreetViewPanoramaCamera getCamera() {
        try {
            return delegate.getCamera();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * @return <code>true</code> if panning is enabled.
     */
    public boolean isPanningEnabled() {
        try {
            return delegate.isPanningEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * @return <code>true</code> if user navigation is enabled.
     */
    public boolean isUserNavigationEnabled() {
        try {
            return delegate.isUserNavigationEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * @return <code>true</code> if zoom is enabled.
     */
    public boolean isZoomEnabled() {
        try {
            return delegate.isZoomEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * @return <code>true</code> if street names are enabled.
     */
    public boolean isStreetNamesEnabled() {
        try {
            return delegate.isStreetNamesEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Converts a panorama orientation to a screen point.
     *
     * @param orientation The orientation to translate to a screen pixel.
     * @return the screen point, or {@code null} if the delegate returned none.
     */
    @Nullable2
    public Point toScreenPoint(@NonNull StreetViewPanoramaOrientation orientation) {
        try {
            // The delegate returns the point inside an object wrapper rather than as a Point.
            IObjectWrapper iScreenPoint = delegate.toScreenPoint(orientation);
            // A null wrapper means there is no screen point, so null is returned without
            // unwrapping.
            if (iScreenPoint == null) {
                return null;
            }
            // The unwrapped object must be a Point, or the cast throws ClassCastException.
            return (Point) ObjectWrapperUtil.unwrap(iScreenPoint);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Converts a pixel to an orientation.
     *
     * @param point pixel to translate to orientation
     * @return Orientation of pixel.
     */
    @NonNull
    public StreetViewPanoramaOrientation toPanoramaOrientation(@NonNull Point point) {
        try {
            // The point is wrapped before the call, mirroring the unwrap in toScreenPoint.
            return delegate.toPanoramaOrientation(ObjectWrapperUtil.wrap(point));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the camera change listener; {@code null} clears it.
     */
    public final void setOnCameraChangeListener(@Nullable2 CameraChangeListener listener) {
        try {
            // Null is passed straight through, which clears the delegate's listener instead of
            // wrapping null.
            if (listener == null) {
                delegate.setOnCameraChangeListener(null);
            } else {
                // Each call makes a new relay, so setting the same listener twice registers two
                // distinct relay objects.
                delegate.setOnCameraChangeListener(new CameraChangeRelay(this, listener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the location change listener; {@code null} clears it.
     */
    public final void setOnLocationChangeListener(@Nullable2 LocationChangeListener listener) {
        try {
            if (listener == null) {
                delegate.setOnLocationChangeListener(null);
            } else {
                // Same clearing rule as the camera listener: null clears, anything else is wrapped
                // in a new relay.
                delegate.setOnLocationChangeListener(new LocationChangeRelay(this, listener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the orientation change listener; {@code null} clears it.
     */
    public final void setOnOrientationChangeListener(@Nullable2 OrientationChangeListener listener) {
        try {
            if (listener == null) {
                delegate.setOnOrientationChangeListener(null);
            } else {
                // Same clearing rule as the camera listener: null clears, anything else is wrapped
                // in a new relay.
                delegate.setOnOrientationChangeListener(new OrientationChangeRelay(this, listener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the orientation update listener; {@code null} clears it.
     */
    public final void setOnOrientationUpdateListener(@Nullable2 OrientationUpdateListener listener) {
        try {
            if (listener == null) {
                delegate.setOnOrientationUpdateListener(null);
            } else {
                // Same clearing rule as the camera listener: null clears, anything else is wrapped
                // in a new relay.
                delegate.setOnOrientationUpdateListener(new OrientationUpdateRelay(this, listener));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Enables or disables panning.
     */
    public void setPanningEnabled(boolean isEnabled) {
        try {
            delegate.setPanningEnabled(isEnabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the panorama position.
     *
     * @param position The position to set the panorama to.
     */
    public void setPosition(@NonNull LatLng position) {
        try {
            delegate.setPosition(position);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the panorama position with a search radius.
     *
     * @param position Desired new position.
     * @param radius   Desired new search radius.
     */
    public void setPositionWithRadius(@NonNull LatLng position, int radius) {
        try {
            // The radius is passed unchecked, so a zero or negative value reaches the delegate as
            // given.
            delegate.setPositionWithRadius(position, radius);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the panorama position with a search radius and source.
     *
     * @param position Desired new position.
     * @param radius   Desired new search radius.
     * @param source   Desired source.
     */
    public void setPositionWithRadiusAndSource(@NonNull LatLng position, int radius, @Nullable2 StreetViewSource source) {
        try {
            // A null source is forwarded as is; no default is chosen here.
            delegate.setPositionWithRadiusAndSource(position, radius, source);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the panorama position with a source.
     *
     * @param position Desired new position.
     * @param source   Desired source.
     */
    public void setPositionWithSource(@NonNull LatLng position, @Nullable2 StreetViewSource source) {
        try {
            // A null source is forwarded as is; no default is chosen here.
            delegate.setPositionWithSource(position, source);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the panorama by its ID.
     *
     * @param panoramaId Desired panorama ID.
     */
    public void setPanoramaId(@NonNull String panoramaId) {
        try {
            // The ID is forwarded unchecked, so an empty string reaches the delegate as given.
            delegate.setPanoramaId(panoramaId);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Enables or disables zoom.
     */
    public void setZoomEnabled(boolean enableZoom) {
        try {
            delegate.setZoomEnabled(enableZoom);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Enables or disables user navigation.
     */
    public void setUserNavigationEnabled(boolean enableGestures) {
        try {
            delegate.setUserNavigationEnabled(enableGestures);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Enables or disables street names.
     */
    public void setStreetNamesEnabled(boolean enableStreetNames) {
        try {
            delegate.setStreetNamesEnabled(enableStreetNames);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Receives panorama camera changes.
     */
    public interface CameraChangeListener {
        void onCameraChanged(@NonNull StreetViewPanoramaCamera camera);
    }

    /**
     * Receives panorama location changes.
     */
    public interface LocationChangeListener {
        void onLocationChanged(@NonNull StreetViewPanoramaLocation location);
    }

    /**
     * Receives panorama orientation changes.
     */
    public interface OrientationChangeListener {
        void onOrientationChanged(@NonNull StreetViewPanoramaOrientation orientation);
    }

    /**
     * Receives panorama orientation updates.
     */
    public interface OrientationUpdateListener {
        void onOrientationUpdated(@NonNull StreetViewPanoramaOrientation orientation);
    }
}
