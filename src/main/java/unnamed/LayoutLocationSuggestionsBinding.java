/*
 * View binding for the location suggestions layout. It inflates that layout, finds the compose
 * view inside it and exposes both as fields. Both inflate overloads end in bind, which does the
 * lookup and fails fast if the compose view is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

import crypto.strings.StringDecoder;

public final class LayoutLocationSuggestionsBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout suggestionsView;

    public LayoutLocationSuggestionsBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull LinearLayout suggestionsView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.suggestionsView = suggestionsView;
    }

    @NonNull
    public static LayoutLocationSuggestionsBinding inflate(@NonNull LayoutInflater parent) {
        return LayoutLocationSuggestionsBinding.inflate(parent, null, false);
    }

    @NonNull
    public static LayoutLocationSuggestionsBinding bind(@NonNull View any) {
        // The search is recursive from the given view, so composeView may sit at any depth below
        // it.
        ComposeView composeView0 = (ComposeView)ViewBinder.findViewByIdRecursive(any, R.id.composeView);
        if(composeView0 == null) {
            // When the view is missing, the message joins decoded text with the resource name of
            // the composeView id.
            throw new NullPointerException(StringDecoder.decode("PVCEKJ").concat(any.getResources().getResourceName(R.id.composeView)));
        }

        // The bound view itself, cast to LinearLayout, fills both rootView and suggestionsView, so
        // it must be a LinearLayout or the cast throws.
        return new LayoutLocationSuggestionsBinding(((LinearLayout)any), composeView0, ((LinearLayout)any));
    }

    @NonNull
    public static LayoutLocationSuggestionsBinding inflate(@NonNull LayoutInflater parent, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated with attach set to false so that layout parameters come from root
        // while the add is done by hand below; when attachToRoot is true, root must be non-null.
        View rootView = parent.inflate(R.layout.layout_location_suggestions, root, false);
        if(attachToRoot) {
            root.addView(rootView);
        }

        return LayoutLocationSuggestionsBinding.bind(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.getLayout();
    }

    @NonNull
    public LinearLayout getLayout() {
        return this.rootView;
    }
}
