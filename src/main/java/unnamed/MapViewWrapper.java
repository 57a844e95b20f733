/*
 * Creates a map view delegate through the maps API once a delegate-created listener is supplied,
 * and holds map-ready callbacks until that delegate exists. createDelegate stores the listener and
 * calls tryCreateMap. dispatchOrQueue either passes a callback straight to an existing delegate or
 * queues it. A successful creation drains the queue in the order the callbacks were added, so
 * pendingCallbacks is the state both paths share.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

@Beta
public final class MapViewWrapper extends LifecycleHelper {
    public DelegateCreatedListener callback;
    public final ViewGroup container;
    public final Context context;
    /**
     * Callbacks added before a delegate exists, kept in arrival order and emptied once they are
     * handed to a new delegate.
     */
    public final List<MapReadyCallback> pendingCallbacks;
    @Nullable2
    public final GoogleMapOptions options;

    @Beta
    public MapViewWrapper(ViewGroup container, Context context, @Nullable2 GoogleMapOptions options) {
        pendingCallbacks = new ArrayList<>();
        this.container = container;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void createDelegate(DelegateCreatedListener callback) {
        this.callback = callback;
        tryCreateMap();
    }

    // 添加callback：已有delegate时直接转交，否则先排队
    public final void dispatchOrQueue(MapReadyCallback callback) {
        LifecycleDelegate delegate = this.delegate;
        if(delegate != null) {
            try {
                ((MapViewDelegate)delegate).getMapAsync(callback);
            }
            catch(RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            return;
        }

        pendingCallbacks.add(callback);
    }

    public final void tryCreateMap() {
        // Runs only when a listener is set and no delegate exists yet, so repeated calls after
        // success do nothing.
        if(callback != null && delegate == null) {
            try {
                Context context = this.context;
                MapsInitializerHelper.initialize(context);
                // A null binder leaves the delegate unset and the queue untouched.
                RemoteMapViewDelegate mapViewBinder = MapCreatorFactory.getCreator(context, null).newMapViewDelegate(WrappedObject.wrap(context), options);
                if(mapViewBinder != null) {
                    callback.onDelegateCreated(new MapViewDelegate(container, mapViewBinder));
                    List<MapReadyCallback> callbacks = pendingCallbacks;
                    // This loop reads this.delegate, so it relies on onDelegateCreated having
                    // stored the new delegate there before the queue is drained.
                    for (MapReadyCallback pendingCallback: callbacks) {
                        ((MapViewDelegate)delegate).getMapAsync(pendingCallback);
                    }

                    callbacks.clear();
                }
            }
            catch(RemoteException e) {
                // Remote failures surface as the unchecked RuntimeRemoteException.
                throw new RuntimeRemoteException(e);
            }
            catch(GooglePlayServicesNotAvailableException ignored) {
            }
            return;
        }
    }
}
