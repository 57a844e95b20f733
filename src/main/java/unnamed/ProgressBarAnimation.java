/*
 * Animation that, on each frame, computes a progress value from fromValue, toValue and the
 * interpolated time and writes it to the ProgressBar.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {

    public ProgressBar progressBar;
    public float fromValue;
    public float toValue;

    public ProgressBarAnimation(ProgressBar progressBar, float fromValue, float toValue) {
        this.progressBar = progressBar;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        float progress = Interpolations.scaleAdd(toValue, fromValue, interpolatedTime, fromValue);

        // The int cast truncates toward zero, so 42.9 shows as 42.
        progressBar.setProgress((int)progress);
    }
}
