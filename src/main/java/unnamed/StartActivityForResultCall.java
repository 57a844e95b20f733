/*
 * Redirect that starts the stored intent from the fragment with the stored request code, so the
 * result is delivered to that fragment. A null intent makes redirect do nothing.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class StartActivityForResultCall extends ResolutionRedirect {
    public final Intent intent;
    public final Fragment fragment;
    public final int requestCode;

    public StartActivityForResultCall(Intent intent, Fragment fragment, int requestCode) {
        super(0);
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void redirect() {
        Intent intent = this.intent;
        if (intent == null) {
            return;
        }
        this.fragment.startActivityForResult(intent, this.requestCode);
    }
}
