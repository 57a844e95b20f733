/*
 * Stand-in for the design system's star rating (no registry serves the design system): a plain
 * five-star RatingBar in whole stars, under the name and listener the hotel rating filter uses.
 */
package shared.common.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class StarRatingView extends AppCompatRatingBar {

    public interface OnRatingChangedListener {
        void onRatingChanged(float rating);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(rating));
    }
}
