package unnamed;

import android.os.Bundle;

/**
 * Receives named events; extras may be null.
 */
public abstract class BundleCallback {
   public abstract void onEvent(@NonNull String name, @Nullable2 Bundle extras);
}
