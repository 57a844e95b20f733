/*
 * Gives the SSO vanity URL screen its toolbar, content container and back button: bind looks each
 * up under the root, throws if any is missing, and hands the three to the private constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

/**
 * Holds the views of activity_sso_vanity_url that its screen uses.
 */
public final class ActivitySsoVanityUrlBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar ssoVanityUrlToolbar;

    @NonNull
    public final LinearLayout ssoVanityUrlContainer;

    @NonNull
    public final Button ssoVanityUrlBackButton;

    /**
     * Reached only through bind, so all three fields are set to found views.
     */
    private ActivitySsoVanityUrlBinding(@NonNull View rootView, @NonNull Toolbar ssoVanityUrlToolbar, @NonNull LinearLayout ssoVanityUrlContainer, @NonNull Button ssoVanityUrlBackButton) {
        this.rootView = rootView;
        this.ssoVanityUrlToolbar = ssoVanityUrlToolbar;
        this.ssoVanityUrlContainer = ssoVanityUrlContainer;
        this.ssoVanityUrlBackButton = ssoVanityUrlBackButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySsoVanityUrlBinding bind(@NonNull View root) {
        // Each lookup yields null for an absent id, and a view of another class under the id fails
        // on this assignment's cast.
        Toolbar ssoVanityUrlToolbar = root.findViewById(R.id.ssoVanityUrlToolbar);
        LinearLayout ssoVanityUrlContainer = root.findViewById(R.id.ssoVanityUrlContainer);
        Button ssoVanityUrlBackButton = root.findViewById(R.id.ssoVanityUrlBackButton);
        // The three nulls are tested together, so the exception doesn't tell which id was absent.
        if (ssoVanityUrlToolbar == null || ssoVanityUrlContainer == null || ssoVanityUrlBackButton == null) {
            throw new NullPointerException("Missing a view of activity_sso_vanity_url in " + root);
        }
        return new ActivitySsoVanityUrlBinding(root, ssoVanityUrlToolbar, ssoVanityUrlContainer, ssoVanityUrlBackButton);
    }
}
