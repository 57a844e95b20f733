/*
 * Flags a zoom struggle: a pinch zoom in or out on a view that neither zooms itself nor sits
 * inside a nearby zoomable parent. accept combines the gesture check with that target test. act
 * attaches a ZOOM struggle, marked as detected, to the event. No state is kept between events.
 */
package com.soltefen.mobile.selector;

import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.soltefen.mobile.gesture.GestureType;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.viewinfo.Event;
import com.soltefen.mobile.viewinfo.StruggleEvent;
import com.soltefen.mobile.viewinfo.StruggleEvent.StruggleType;

public class ZoomDetector implements StruggleDetector.StruggleRule {

    private final StruggleDetector detector;

    public ZoomDetector(StruggleDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean accept(Event event) {
        // Zooming on a zoom target is expected, so only zooms on other views count as struggles.
        boolean accept = isZoomGesture(event.getGestureType()) && !isZoomTarget(event.getView());
        StruggleDetector.getLogger().log('d', "zoom accept %s", accept);
        return accept;
    }

    @Override
    public void act(Event event) {
        StruggleDetector.getLogger().log('d', "ZOOM action %s", StruggleType.ZOOM);
        event.addStruggleEvent(new StruggleEvent(StruggleType.ZOOM, true, null));
    }

    private boolean isZoomGesture(GestureType gestureType) {
        return GestureType.ZoomIn == gestureType || GestureType.ZoomOut == gestureType;
    }

    public static boolean isScaleListener(View view) {
        // True when the view's own class implements OnScaleGestureListener; a null view gives
        // false.
        return view instanceof ScaleGestureDetector.OnScaleGestureListener;
    }

    public final boolean isZoomTarget(View view) {

        // A WebView always counts as a zoom target, and an ImageView counts only when its scale
        // type is MATRIX.
        if (view instanceof WebView) {
            return true;
        } else if (view instanceof ImageView) {
            if (ImageView.ScaleType.MATRIX == ((ImageView) view).getScaleType()) {
                return true;
            }
        }
        // Otherwise ViewUtils searches up to ZOOM_PARENT_DEPTH (3) levels for a parent that is a
        // scale listener or a WebView. An ImageView with another scale type still counts as a
        // target if such a parent exists.
        return ViewUtils.getParentViewGroupByCondition(view, StruggleDetector.ZOOM_PARENT_DEPTH, (parent -> {
            return isScaleListener(parent) || (parent instanceof WebView);
        })) != null;
    }

    @Override
    public String toString() {
        return "zoom";
    }
}
