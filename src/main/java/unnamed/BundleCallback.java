/*
 * Declares a callback that receives a named event with optional Bundle extras.
 */
package unnamed;

import android.os.Bundle;
import androidx.annotation.Nullable;

public abstract class BundleCallback {
   public abstract void onEvent(@NonNull String name, @Nullable Bundle extras);
}
