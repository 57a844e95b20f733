/*
 * Reads both colours once, in the constructor; the default is whatever colour the view had then,
 * so a later change to the view's colour is not seen.
 */
package unnamed;

import android.widget.TextView;

import com.dravavo.app.R;

/** Writes to a text view, in the highlight colour or the default one. */
public class TextViewConsumer {
    public final TextView textView;
    public final int highlightColor;
    public final int defaultColor;

    public TextViewConsumer(TextView textView) {
        this.textView = textView;
        this.highlightColor = textView.getContext().getColor(R.color.rail_highlight);
        this.defaultColor = textView.getCurrentTextColor();
    }
}
