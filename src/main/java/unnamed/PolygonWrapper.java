/*
 * Wraps a PolygonDelegate and exposes the polygon's points, holes, colors, stroke settings,
 * z-index, visibility, clickability, tag and removal as plain Java methods. Every method forwards
 * to the delegate in a single call and turns its checked RemoteException into the unchecked
 * RuntimeRemoteException, so callers need no try/catch and the original exception stays attached
 * as the cause. The wrapper keeps no state beyond the delegate, so equality, hashing and each
 * value read come from the delegate at call time.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

public final class PolygonWrapper {
    /**
     * The only state; every getter and setter goes through it, so two wrappers over one delegate
     * see the same polygon.
     */
    public final PolygonDelegate delegate;

    public PolygonWrapper(PolygonDelegate delegate) {
        super();
        // Checks.notNull runs before the assignment, so the field is set only after that check
        // returns.
        Checks.notNull(delegate);
        this.delegate = delegate;
    }

    public final int getFillColor() {
        try {
            return this.delegate.getFillColor();
        }
        catch(RemoteException exception) {
            // Passing the RemoteException as the cause keeps its stack trace inside the unchecked
            // exception; each method below rethrows the same way.
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    @NonNull
    public final List<List<LatLng>> getHoles() {
        try {
            // Returned as the delegate gives it; the wrapper adds no copy of its own.
            return this.delegate.getHoles();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    @NonNull
    public final String getId() {
        try {
            return this.delegate.getId();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    @NonNull
    public final List<LatLng> getPoints() {
        try {
            return this.delegate.getPoints();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final int getStrokeColor() {
        try {
            return this.delegate.getStrokeColor();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        // Any object that is not a PolygonWrapper, null included, gives false without a remote
        // call.
        if(!(object instanceof PolygonWrapper)) {
            return false;
        }

        try {
            // Equality is decided by the delegates rather than by comparing fields, so two
            // wrappers are equal only when the delegate says so.
            return this.delegate.equalsRemote(((PolygonWrapper)object).delegate);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final int getStrokeJointType() {
        try {
            return this.delegate.getStrokeJointType();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    @Nullable
    public final List<PatternItem> getStrokePattern() {
        try {
            return PatternItem.U(this.delegate.getStrokePattern());
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final float getStrokeWidth() {
        try {
            return this.delegate.getStrokeWidth();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    @Override
    public final int hashCode() {
        try {
            // Taken from the delegate just as equals is, which keeps hashCode consistent with
            // equals as long as the delegate's two methods agree.
            return this.delegate.hashCodeRemote();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    @Nullable
    public final Object getTag() {
        try {
            // The delegate's tag is passed through ObjectWrappers.unwrap before return, mirroring
            // the ObjectWrappers.wrap call in setTag.
            return ObjectWrappers.unwrap(this.delegate.getTag());
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final float getZIndex() {
        try {
            return this.delegate.getZIndex();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final boolean isClickable() {
        try {
            return this.delegate.isClickable();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final boolean isGeodesic() {
        try {
            return this.delegate.isGeodesic();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final boolean isVisible() {
        try {
            return this.delegate.isVisible();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void remove() {
        try {
            // A failure here is rethrown like the others; nothing local needs clearing because the
            // wrapper holds only the delegate.
            this.delegate.remove();
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setClickable(boolean clickable) {
        try {
            this.delegate.setClickable(clickable);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setFillColor(int color) {
        try {
            this.delegate.setFillColor(color);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setGeodesic(boolean geodesic) {
        try {
            this.delegate.setGeodesic(geodesic);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setHoles(@NonNull List<? extends List<LatLng>> list) {
        try {
            // The list goes to the delegate unchanged; unlike setPoints, the @NonNull annotation
            // is the only guard.
            this.delegate.setHoles(list);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setPoints(@NonNull List<LatLng> points) {
        try {
            // The check sits inside the try, but only RemoteException is caught, so whatever it
            // throws for null points propagates unchanged and the delegate is not called.
            Checks.notNullWithMessage(points, "points must not be null.");
            this.delegate.setPoints(points);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setStrokeColor(int strokeColor) {
        try {
            this.delegate.setStrokeColor(strokeColor);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setStrokeJointType(int strokeJointType) {
        try {
            this.delegate.setStrokeJointType(strokeJointType);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setStrokePattern(@Nullable List<PatternItem> pattern) {
        try {
            // Unlike getStrokePattern, the list is passed to the delegate with no conversion, and
            // the annotation allows null.
            this.delegate.setStrokePattern(pattern);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setStrokeWidth(float strokeWidth) {
        try {
            this.delegate.setStrokeWidth(strokeWidth);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setTag(@Nullable Object tag) {
        try {
            this.delegate.setTag(ObjectWrappers.wrap(tag));
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setVisible(boolean visible) {
        try {
            this.delegate.setVisible(visible);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }

    public final void setZIndex(float zIndex) {
        try {
            this.delegate.setZIndex(zIndex);
        }
        catch(RemoteException exception) {
            throw new RuntimeRemoteException(((Throwable)exception));
        }
    }
}
