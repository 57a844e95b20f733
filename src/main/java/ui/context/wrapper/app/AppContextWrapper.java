/*
 * Delegates every Context call to the base given at construction and overrides nothing.
 */
package ui.context.wrapper.app;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context that the app's screens are attached to.
 */
public class AppContextWrapper extends ContextWrapper {

    public AppContextWrapper(Context base) {
        super(base);
    }
}
