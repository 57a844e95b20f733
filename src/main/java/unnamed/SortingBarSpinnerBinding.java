/*
 * View binding for a layout whose root is itself a TextView, with no child views bound. The
 * inflate overloads create the view and pass it to bind, which wraps it; getRoot and getTextView
 * return the same TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class SortingBarSpinnerBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public SortingBarSpinnerBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SortingBarSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortingBarSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is always the root view, then adds it to
        // parent only when asked; attachToParent true with a null parent throws
        // NullPointerException.
        View inflate = inflater.inflate(R.layout.widget_sorting_bar_spinner, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SortingBarSpinnerBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // A root view that is not a TextView throws ClassCastException here.
            return new SortingBarSpinnerBinding((TextView) rootView);
        }
        throw new NullPointerException(StringDecoder.decode("PVCUSn"));
    }

    @NonNull
    public TextView getTextView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
