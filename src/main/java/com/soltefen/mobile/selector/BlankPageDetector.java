/*
 * Flags a blank-page struggle when a screen (Activity) event carries view elements but none of
 * them has any text. accept decides from the event alone and keeps no state. act then attaches a
 * BLANK_PAGE struggle, marked as detected, to the same event.
 */
package com.soltefen.mobile.selector;

import android.text.TextUtils;

import com.soltefen.mobile.gesture.GestureType;
import com.soltefen.mobile.viewinfo.Event;
import com.soltefen.mobile.viewinfo.StruggleEvent;
import com.soltefen.mobile.viewinfo.StruggleEvent.StruggleType;
import com.soltefen.mobile.viewinfo.ViewElementInfo;

import java.util.Collection;

import unnamed.RequiresApiLevel;

public class BlankPageDetector implements StruggleDetector.StruggleRule {
    private final StruggleDetector detector;

    public BlankPageDetector(StruggleDetector detector) {
        this.detector = detector;
    }
    /**
     * accept uses java.util.stream, which Android provides only from API level 24.
     */
    @RequiresApiLevel(api = 24)
    @Override
    public boolean accept(Event event) {

        if (event.getGestureType() != GestureType.Activity){
            return false;
        }
        Collection<ViewElementInfo> elements = event.getViewElements();
        // A null or empty element collection is not treated as blank, so a screen with nothing
        // recorded never triggers this rule.
        if (elements == null || elements.isEmpty()){
            return false;
        }
        // True only when no element has non-empty text, so elements whose text is null or empty
        // never prevent a blank-page result.
        boolean accept = !elements.stream().map(ViewElementInfo::getText).filter(BlankPageDetector::hasText).findAny().isPresent();
        return accept;
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length strings, so either gives false here.
     */
    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    @Override
    public void act(Event event) {
        StruggleDetector.getLogger().log('d', "DeadClick action %s", StruggleType.BLANK_PAGE);
        event.addStruggleEvent(new StruggleEvent(StruggleType.BLANK_PAGE, true, null));
    }
}
