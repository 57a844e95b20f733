/*
 * Holds the message, error banner, email label and input, and the submit and cancel buttons of the
 * forgot-password layout. bind looks up all six under root, rejects the set if any is null, and
 * only then calls the private constructor, so a binding always holds six non-null views. The
 * NullPointerException message names the layout and the root but not which view was missing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.dravavo.egds.components.views.EGDSTextInputView;
import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

/**
 * Holds the views of activity_forgot_password that its screen uses.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView messageText;

    /**
     * ErrorBannerView belongs to this package, so no import is needed.
     */
    @NonNull
    public final ErrorBannerView errorBanner;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final EGDSTextInputView emailInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button cancelButton;

    /**
     * Private: bind is the only way in, and it passes views already checked for null.
     */
    private ActivityForgotPasswordBinding(@NonNull View rootView, @NonNull TextView messageText, @NonNull ErrorBannerView errorBanner, @NonNull TextView emailLabel, @NonNull EGDSTextInputView emailInput, @NonNull Button submitButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.errorBanner = errorBanner;
        this.emailLabel = emailLabel;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View root) {
        TextView messageText = root.findViewById(R.id.messageText);
        ErrorBannerView errorBanner = root.findViewById(R.id.errorBanner);
        TextView emailLabel = root.findViewById(R.id.emailLabel);
        // Each lookup casts to the declared type, so an id on a view of another class throws
        // ClassCastException.
        EGDSTextInputView emailInput = root.findViewById(R.id.emailInput);
        Button submitButton = root.findViewById(R.id.submitButton);
        Button cancelButton = root.findViewById(R.id.cancelButton);
        if (messageText == null || errorBanner == null || emailLabel == null || emailInput == null || submitButton == null || cancelButton == null) {
            throw new NullPointerException("Missing a view of activity_forgot_password in " + root);
        }
        return new ActivityForgotPasswordBinding(root, messageText, errorBanner, emailLabel, emailInput, submitButton, cancelButton);
    }
}
