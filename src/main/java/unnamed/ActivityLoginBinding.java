/*
 * Gives the sign-in screen typed access to its layout: bind looks up two text inputs, the error
 * banner and four buttons under the given root, checks that none is missing and only then calls
 * the private constructor. A binding therefore always holds all seven views; the screen reads them
 * through the final fields, and getRoot returns the root that bind was given.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import com.dravavo.egds.components.views.EGDSTextInputView;
import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

/**
 * Holds the views of activity_login that its screen uses.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EGDSTextInputView usernameInput;

    @NonNull
    public final EGDSTextInputView passwordInput;

    @NonNull
    public final ErrorBannerView errorBanner;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final Button forgotPasswordButton;

    @NonNull
    public final Button ssoButton;

    @NonNull
    public final Button createAccountButton;

    /**
     * Private, so bind, which has already checked every view, is the only way to make one.
     */
    private ActivityLoginBinding(@NonNull View rootView, @NonNull EGDSTextInputView usernameInput, @NonNull EGDSTextInputView passwordInput, @NonNull ErrorBannerView errorBanner, @NonNull Button signInButton, @NonNull Button forgotPasswordButton, @NonNull Button ssoButton, @NonNull Button createAccountButton) {
        this.rootView = rootView;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.errorBanner = errorBanner;
        this.signInButton = signInButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.ssoButton = ssoButton;
        this.createAccountButton = createAccountButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View root) {
        // findViewById returns null rather than throwing for an absent id, and searches the root
        // and its descendants; the nulls are collected first and tested together below.
        EGDSTextInputView usernameInput = root.findViewById(R.id.usernameInput);
        EGDSTextInputView passwordInput = root.findViewById(R.id.passwordInput);
        ErrorBannerView errorBanner = root.findViewById(R.id.errorBanner);
        Button signInButton = root.findViewById(R.id.signInButton);
        Button forgotPasswordButton = root.findViewById(R.id.forgotPasswordButton);
        Button ssoButton = root.findViewById(R.id.ssoButton);
        Button createAccountButton = root.findViewById(R.id.createAccountButton);
        // Any one missing view fails the whole bind; the message names the layout and the root's
        // toString, not the absent id.
        if (usernameInput == null || passwordInput == null || errorBanner == null || signInButton == null || forgotPasswordButton == null || ssoButton == null || createAccountButton == null) {
            throw new NullPointerException("Missing a view of activity_login in " + root);
        }
        return new ActivityLoginBinding(root, usernameInput, passwordInput, errorBanner, signInButton, forgotPasswordButton, ssoButton, createAccountButton);
    }
}
