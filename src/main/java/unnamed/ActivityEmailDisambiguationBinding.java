/*
 * Holds the toolbar, error banner, email input and submit button of the email disambiguation
 * layout. bind looks up all four under root, checks them together and only then builds the binding
 * through the private constructor, so every field is non-null. A missing view throws
 * NullPointerException whose message names the layout and the root but not the view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.dravavo.egds.components.views.EGDSTextInputView;
import androidx.viewbinding.ViewBinding;

import com.dravavo.app.R;

/**
 * Holds the views of activity_email_disambiguation that its screen uses.
 */
public final class ActivityEmailDisambiguationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ErrorBannerView errorBanner;

    @NonNull
    public final EGDSTextInputView emailInput;

    @NonNull
    public final Button submitButton;

    private ActivityEmailDisambiguationBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull ErrorBannerView errorBanner, @NonNull EGDSTextInputView emailInput, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.errorBanner = errorBanner;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailDisambiguationBinding bind(@NonNull View root) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        // findViewById's result is cast to the variable's type, so an id on a view of a different
        // class throws ClassCastException here.
        ErrorBannerView errorBanner = root.findViewById(R.id.errorBanner);
        EGDSTextInputView emailInput = root.findViewById(R.id.emailInput);
        Button submitButton = root.findViewById(R.id.submitButton);
        if (toolbar == null || errorBanner == null || emailInput == null || submitButton == null) {
            throw new NullPointerException("Missing a view of activity_email_disambiguation in " + root);
        }
        return new ActivityEmailDisambiguationBinding(root, toolbar, errorBanner, emailInput, submitButton);
    }
}
