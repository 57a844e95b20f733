/*
 * Flags a dead click: a tap or long press on a widget that looks clickable but has no click
 * listener on itself or on any of its nearest ancestors. accept runs the checks in order and logs
 * the outcome. act attaches a DEAD_CLICK struggle, marked as detected, to the event. No state is
 * kept between events.
 */
package com.soltefen.mobile.selector;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.soltefen.mobile.gesture.GestureType;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.viewinfo.Event;
import com.soltefen.mobile.viewinfo.StruggleEvent;
import com.soltefen.mobile.viewinfo.StruggleEvent.StruggleType;

public class DeadClickDetector implements StruggleDetector.StruggleRule {

    private final StruggleDetector detector;

    public DeadClickDetector(StruggleDetector detector) {
        this.detector = detector;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean accept(Event event) {

        // The checks short-circuit left to right, so the null check guards the three view calls
        // after it.
        boolean accept = isClickGesture(event.getGestureType()) &&
                         event.getView() != null &&
                         hasClickListenerType(event.getView()) &&
                         !event.getView().hasOnClickListeners() &&
                         !hasClickListenerAncestor(event.getView());
        StruggleDetector.getLogger().log('d', "DeadClick accept %s", accept);

        return accept;
    }

    @Override
    public void act(Event event) {
        StruggleDetector.getLogger().log('d', "DeadClick action %s", StruggleType.DEAD_CLICK);
        event.addStruggleEvent(new StruggleEvent(StruggleType.DEAD_CLICK, true, null));
    }

    public final boolean isClickGesture(GestureType gestureType) {
        return GestureType.Tap == gestureType || GestureType.LongPress == gestureType;
    }

    public final boolean hasClickListenerType(View view) {
        // CompoundButton subclasses are excluded even though they extend Button. RadioGroup,
        // ImageButton and views that ViewUtils reports as plugin buttons count as clickable types.
        boolean shouldHaveClickListener = view != null &&
                ((view instanceof Button && !(view instanceof CompoundButton)) || view instanceof RadioGroup
                        || view instanceof ImageButton || ViewUtils.isPluginButtonView(view));
        StruggleDetector.getLogger().log('d', "shouldHaveClickListener %s", shouldHaveClickListener);
        return shouldHaveClickListener;
    }

    @SuppressLint("NewApi")
    public final boolean hasClickListenerAncestor(View view) {

        // The loop moves up before it checks, so the view's own listener is not considered here;
        // accept checks that separately.
        View parent = view;
        // At most MAX_PARENT_DEPTH (5) ancestors are checked, so a listener six levels up is
        // missed and the click still counts as dead.
        for (int i = 0; i < StruggleDetector.MAX_PARENT_DEPTH; ++i) {
            parent = ViewUtils.getParentViewGroup(parent);
            // Reaching the top of the hierarchy ends the walk early with false.
            if (parent == null){
                break;
            }
            if (parent.hasOnClickListeners()){
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "deadClick";
    }
}
