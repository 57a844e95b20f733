package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravavo.app.util.NetworkUtils;

/** The device's network state and keyboard, as the search forms use them. */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
