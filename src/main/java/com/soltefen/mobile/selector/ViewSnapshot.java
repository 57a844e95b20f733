/*
 * Captures a view's text, screen bounds and visibility flags at one moment. A ViewElementInfo is
 * attached only for visible views that have text and whose flags ask for encryption. Snapshots
 * compare and hash by bounds and text alone, so two captures with the same rectangle and text are
 * equal whatever their flags, element info or view hash.
 */
package com.soltefen.mobile.selector;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.viewinfo.ViewElementInfo;
import com.soltefen.mobile.utils.Restricted;

public class ViewSnapshot {
    public final Rect bounds;
    public final String text;
    public final VisibilityFlags flags;
    public final ViewElementInfo elementInfo;
    public final int hash;

    public static ViewSnapshot create(View view, VisibilityFlags flags, boolean visibleBounds, boolean fastCrop) {
        String text = ViewUtils.getTextField(view);
        // visibleBounds picks the visible rectangle; otherwise the global bounds are taken with
        // fastCrop passed through.
        Rect bounds = visibleBounds ? ViewUtils.getVisibleBounds(view) : ViewUtils.getGlobalBounds(view, fastCrop);
        ViewElementInfo info = null;
        // The cast requires the view to be a TextView whenever it has text and is encryptable. The
        // flag group becomes the transformation, so isRender is true only for a non-null group.
        if (!TextUtils.isEmpty(text) && isEncryptable(flags, view)) {
            info = new ViewElementInfo((TextView) view, text, null, null).setTransformation(flags.getGroup());
        }
        return new ViewSnapshot(bounds, text, flags, info, view.hashCode());
    }

    public VisibilityFlags getFlags() {
        return flags;
    }

    @Restricted
    public static boolean isEncryptable(VisibilityFlags flags, View view) {
        return flags != null &&
                flags.shouldEncrypt() &&
                ViewUtils.isViewVisible(view);
    }

    public ViewSnapshot(Rect bounds, String text, VisibilityFlags flags, ViewElementInfo info, int hash) {
        this.bounds = bounds;
        this.text = text;
        this.flags = flags;
        this.elementInfo = info;
        this.hash = hash;
    }

    public Rect getBounds() {
        return bounds;
    }

    public Rect getMaskedBounds() {
        // Returns null when the flags ask for encryption and there is text, otherwise the bounds;
        // flags must be non-null here.
        return getFlags().shouldEncrypt() && !TextUtils.isEmpty(getText()) ? null : getBounds();
    }

    public String getText() {
        return text;
    }

    public ViewElementInfo getElementInfo() {
        return elementInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ViewSnapshot)) {
            return false;
        }
        ViewSnapshot snapshot = (ViewSnapshot)object;
        return bounds.equals(snapshot.bounds) && TextUtils.equals(text, snapshot.text);
    }

    public int getHash() {
        return hash;
    }

    @Override
    public int hashCode() {
        // Hashes the Rect's string form concatenated with the text, where a null text adds "null".
        // This agrees with equals, because equal bounds and equal text give equal strings.
        return (bounds + text).hashCode();
    }
}
