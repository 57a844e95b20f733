/*
 * Link movement method that, below the VANILLA_ICE_CREAM SDK level, keeps touch-down and touch-up
 * events outside the text from reaching link handling. Such touches clear the selection and go to
 * Touch.onTouchEvent. All other events, and every event on newer versions, go to
 * LinkMovementMethod.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextLinkMovementMethod extends LinkMovementMethod {
    public static TextLinkMovementMethod instance;

    public TextLinkMovementMethod() {
    }

    /**
     * Creates the shared instance on the first call, through the int constructor, and returns that
     * same object afterwards.
     */
    public static TextLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new TextLinkMovementMethod(0);
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Maps view coordinates into layout space: a touch at x 50 with left padding 10
                // and scrollX 0 gives x 40.
                int x = (((int) motionEvent.getX()) - textView.getTotalPaddingLeft()) + textView.getScrollX();
                int y = (((int) motionEvent.getY()) - textView.getTotalPaddingTop()) + textView.getScrollY();
                Layout layout = textView.getLayout();
                if (y < 0 || y > layout.getHeight()) {
                    Selection.removeSelection(spannable);
                    return Touch.onTouchEvent(textView, spannable, motionEvent);
                }
                // From here on, y holds a line index, not a pixel offset.
                y = layout.getLineForVertical(y);
                float f = (float) x;
                if (f < layout.getLineLeft(y) || f > layout.getLineRight(y)) {
                    Selection.removeSelection(spannable);
                    return Touch.onTouchEvent(textView, spannable, motionEvent);
                }
            }
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }

    public TextLinkMovementMethod(int i) {
    }
}
