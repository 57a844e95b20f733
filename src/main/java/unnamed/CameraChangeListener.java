/*
 * Extends the map-item grouping algorithm with two camera hooks: a boolean query and a callback
 * that receives a CameraPosition.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeListener<T extends MapItem> extends GroupingAlgorithm<T> {

    boolean shouldUpdateOnCameraChange();

    void onCameraChange(CameraPosition position);
}
