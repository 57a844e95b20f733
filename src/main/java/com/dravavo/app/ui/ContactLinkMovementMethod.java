/*
 * A link movement method that reports contact links before handling the tap normally. On a finger
 * lift it finds the link under the touch. A tel: or mailto: link is passed to the callback with
 * its scheme removed. Every touch, reported or not, still goes to LinkMovementMethod, which opens
 * the link as usual.
 */
package com.dravavo.app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Follows the links of a text as LinkMovementMethod does, and first tells its callback when a
 * tapped link calls a phone number (tel:) or writes an e-mail (mailto:).
 */
public class ContactLinkMovementMethod extends LinkMovementMethod {

    /**
     * One lazily created instance is shared by every TextView that uses getInstance().
     */
    private static ContactLinkMovementMethod instance;

    /**
     * Because the instance is shared, this callback is shared too: the last one assigned receives
     * the taps from all those TextViews. When it is null, nothing is reported.
     */
    public ContactActionCallback callback;

    public static ContactLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ContactLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && callback != null) {
            // Touch coordinates are relative to the view. Removing the padding and adding the
            // scroll gives coordinates inside the text layout, which the layout needs to find the
            // line and then the character offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                String url = links[0].getURL();
                if (url.startsWith("tel:")) {
                    callback.onContactAction(ContactActionCallback.ContactAction.DIRECT_CALL, url.substring(4).replaceFirst("^//", ""));
                } else if (url.startsWith("mailto:")) {
                    callback.onContactAction(ContactActionCallback.ContactAction.SEND_EMAIL, url.substring(7));
                }
            }
        }
        // The callback runs before the default handling, so it is told about the link before the
        // link is opened.
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Told of each contact link that is followed.
     */
    public interface ContactActionCallback {

        void onContactAction(int action, String method);

        /** The kinds of contact link. */
        final class ContactAction {
            public static final int DIRECT_CALL = 1;
            public static final int SEND_EMAIL = 2;

            private ContactAction() {
            }
        }
    }
}
