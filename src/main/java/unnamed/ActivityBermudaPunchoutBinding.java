/*
 * View binding for the activity_bermuda_punchout layout, whose root is a FrameLayout. inflate
 * builds the view without attaching it, adds it to the parent only on request, then hands the root
 * to bind, which wraps it. getLayout and getRoot both return that same root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

import com.dravavo.app.R;

import strings.crypto.StringDecoder;

/**
 * Class for inflated view elements.
 */
public final class ActivityBermudaPunchoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivityBermudaPunchoutBinding(@NonNull final FrameLayout layout) {
        this.rootView = layout;
    }

    @NonNull
    public static ActivityBermudaPunchoutBinding bind(@NonNull final View rootView) {
        // A null view is rejected with a NullPointerException. A non-null view that is not a
        // FrameLayout fails in the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException((StringDecoder.decode("PVCPu4")));
        } else {
            return new ActivityBermudaPunchoutBinding((FrameLayout)rootView);
        }
    }

    @NonNull
    public static ActivityBermudaPunchoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityBermudaPunchoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root the parent's layout params
        // while keeping it as the returned view. parent must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.activity_bermuda_punchout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @NonNull
    public FrameLayout getLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
