/*
 * Finds the one ComposeView in the given root when bind runs and keeps it with that root; bind is
 * the only way to make one, since the constructor is private.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

/**
 * Holds the views of layout_location_suggestions that its screens use.
 */
public final class SuggestionsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ComposeView composeView;

    private SuggestionsBinding(@NonNull View rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SuggestionsBinding bind(@NonNull View root) {
        // A missing view fails here with a NullPointerException naming the root, not later when
        // the screen uses it.
        ComposeView composeView = root.findViewById(R.id.composeView);
        if (composeView == null) {
            throw new NullPointerException("Missing a view of layout_location_suggestions in " + root);
        }
        return new SuggestionsBinding(root, composeView);
    }
}
