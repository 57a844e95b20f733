/*
 * A view binding that keeps its root and the button found under companyName; bind checks that the
 * button exists.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

/**
 * Holds the views of button_sso_vanity_url that its screen uses.
 */
public final class VanityUrlBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button companyName;

    private VanityUrlBinding(@NonNull View rootView, @NonNull Button companyName) {
        this.rootView = rootView;
        this.companyName = companyName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VanityUrlBinding bind(@NonNull View root) {
        Button companyName = root.findViewById(R.id.companyName);
        // A missing button throws at once with the root in the message, instead of leaving a null
        // field for later callers.
        if (companyName == null) {
            throw new NullPointerException("Missing a view of button_sso_vanity_url in " + root);
        }
        return new VanityUrlBinding(root, companyName);
    }
}
