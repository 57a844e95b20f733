/*
 * Gives the SSO identification screen typed access to its layout: bind looks up the message
 * parent, the error banner, the email input and four buttons under the given root, and only when
 * all seven are found passes them to the private constructor. So a binding never holds a null
 * view; the screen reaches them through the final fields, and getRoot returns the root given to
 * bind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.dravavo.egds.components.views.EGDSTextInputView;
import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

/**
 * Holds the views of activity_sso_identification that its screen uses.
 */
public final class ActivitySsoIdentificationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Typed as LinearLayout, so the layout must use that class or a subclass under this id;
     * findViewById's result is cast to it in bind.
     */
    @NonNull
    public final LinearLayout ssoIdentificationMessageParent;

    @NonNull
    public final ErrorBannerView ssoIdentificationMessage;

    @NonNull
    public final Button ssoIdentificationDismiss;

    @NonNull
    public final EGDSTextInputView ssoEmailInput;

    @NonNull
    public final Button ssoIdentificationContinue;

    @NonNull
    public final Button ssoIdentificationLearnMore;

    @NonNull
    public final Button ssoIdentificationBackButton;

    /**
     * Private, so every instance comes from bind and has passed its null check.
     */
    private ActivitySsoIdentificationBinding(@NonNull View rootView, @NonNull LinearLayout ssoIdentificationMessageParent, @NonNull ErrorBannerView ssoIdentificationMessage, @NonNull Button ssoIdentificationDismiss, @NonNull EGDSTextInputView ssoEmailInput, @NonNull Button ssoIdentificationContinue, @NonNull Button ssoIdentificationLearnMore, @NonNull Button ssoIdentificationBackButton) {
        this.rootView = rootView;
        this.ssoIdentificationMessageParent = ssoIdentificationMessageParent;
        this.ssoIdentificationMessage = ssoIdentificationMessage;
        this.ssoIdentificationDismiss = ssoIdentificationDismiss;
        this.ssoEmailInput = ssoEmailInput;
        this.ssoIdentificationContinue = ssoIdentificationContinue;
        this.ssoIdentificationLearnMore = ssoIdentificationLearnMore;
        this.ssoIdentificationBackButton = ssoIdentificationBackButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySsoIdentificationBinding bind(@NonNull View root) {
        // findViewById gives null, not an exception, for an absent id; the lookups all run first
        // so one test can cover them.
        LinearLayout ssoIdentificationMessageParent = root.findViewById(R.id.ssoIdentificationMessageParent);
        ErrorBannerView ssoIdentificationMessage = root.findViewById(R.id.ssoIdentificationMessage);
        Button ssoIdentificationDismiss = root.findViewById(R.id.ssoIdentificationDismiss);
        EGDSTextInputView ssoEmailInput = root.findViewById(R.id.ssoEmailInput);
        Button ssoIdentificationContinue = root.findViewById(R.id.ssoIdentificationContinue);
        Button ssoIdentificationLearnMore = root.findViewById(R.id.ssoIdentificationLearnMore);
        Button ssoIdentificationBackButton = root.findViewById(R.id.ssoIdentificationBackButton);
        // One missing view is enough to throw; the message names the layout and the root but not
        // which id was absent, so a failing bind has to be traced by checking the seven ids
        // against the layout.
        if (ssoIdentificationMessageParent == null || ssoIdentificationMessage == null || ssoIdentificationDismiss == null || ssoEmailInput == null || ssoIdentificationContinue == null || ssoIdentificationLearnMore == null || ssoIdentificationBackButton == null) {
            throw new NullPointerException("Missing a view of activity_sso_identification in " + root);
        }
        return new ActivitySsoIdentificationBinding(root, ssoIdentificationMessageParent, ssoIdentificationMessage, ssoIdentificationDismiss, ssoEmailInput, ssoIdentificationContinue, ssoIdentificationLearnMore, ssoIdentificationBackButton);
    }
}
