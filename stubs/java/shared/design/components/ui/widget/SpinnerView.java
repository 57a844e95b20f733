/*
 * Stand-in for the design system's spinner (no registry serves the design system): a plain
 * AppCompatSpinner under the name the hotel results' view binding casts to.
 */
package shared.design.components.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerView extends AppCompatSpinner {

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
