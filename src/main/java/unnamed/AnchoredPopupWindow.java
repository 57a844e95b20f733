/*
 * A PopupWindow that reads its overlap-anchor setting and background from the PopupWindow
 * styleable attributes at construction. It applies the overlap setting in one of two ways, chosen
 * by SUPPORTS_OVERLAP_ANCHOR: through the platform's setOverlapAnchor, or by keeping it in the
 * overlapAnchor field. In the second case, each show or update call subtracts the anchor's height
 * from yOffset.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class AnchoredPopupWindow extends PopupWindow {

    public static final boolean SUPPORTS_OVERLAP_ANCHOR;
    public boolean overlapAnchor;

    static {
        SUPPORTS_OVERLAP_ANCHOR = false;
    }

    public AnchoredPopupWindow(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The three-argument form passes 0 as defStyleRes, so only the theme attribute supplies
        // defaults.
        applyStyle(context, attrs, defStyleAttr, 0);
    }

    public AnchoredPopupWindow(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyStyle(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void applyStyle(final Context context, final AttributeSet attributeSet, final int defStyleAttr, final int defStyleRes) {
        final ThemedAttributes attributes = ThemedAttributes.obtain(context, attributeSet, R.styleable.PopupWindow, defStyleAttr, defStyleRes);
        // The overlap setting changes only when the attribute is present, so a style without it
        // leaves the current setting untouched, while the background is set in every case.
        if (attributes.array.hasValue(R.styleable.PopupWindow_overlapAnchor)) {
            this.setOverlapAnchorCompat(attributes.array.getBoolean(R.styleable.PopupWindow_overlapAnchor, false));
        }
        this.setBackgroundDrawable(attributes.getDrawable(R.styleable.PopupWindow_popupBackground));
        // Recycling has to come after every read above, because the attribute array is released
        // here.
        attributes.recycle();
    }


    public final void setOverlapAnchorCompat(final boolean overlapAnchorCompat) {
        if (SUPPORTS_OVERLAP_ANCHOR) {
            this.overlapAnchor = overlapAnchorCompat;
        } else {
            this.setOverlapAnchor(overlapAnchorCompat);
        }
    }

    public void showAsDropDown(final View view, final int xOffset, final int yOffset) {
        // Example: with overlap active, yOffset 10 and a 48-pixel-tall anchor give -38, which
        // raises the popup by the anchor's height so that its top meets the anchor's top rather
        // than its bottom.
        super.showAsDropDown(view,xOffset,SUPPORTS_OVERLAP_ANCHOR && this.overlapAnchor ? yOffset - view.getHeight() : yOffset);
    }

    public void showAsDropDown(final View view, final int xOffset, final int yOffset, final int gravity) {
        super.showAsDropDown(view, xOffset, SUPPORTS_OVERLAP_ANCHOR && this.overlapAnchor ? yOffset - view.getHeight() : yOffset, gravity);
    }

    public void update(final View view, final int xOffset, final int yOffset, final int width, final int height) {
        super.update(view, xOffset, SUPPORTS_OVERLAP_ANCHOR && this.overlapAnchor ? yOffset - view.getHeight() : yOffset, width, height);
    }
}
