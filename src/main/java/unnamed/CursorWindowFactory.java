/*
 * Creates a CursorWindow, using the requested byte size only on API 28 and above; older releases
 * use the name-only constructor, so the size is dropped.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Build;

public final class CursorWindowFactory {
    public static CursorWindow createCursorWindow(String database, long windowSizeBytes) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.createCursorWindow(database, windowSizeBytes);
        } else {
            return new CursorWindow(database);
        }
    }

    /**
     * Holds the API 28 constructor call apart so it runs only behind the SDK check above.
     */
    @RequiresApiLevel(28)
    public static class Api28Impl {
        public static CursorWindow createCursorWindow(String name, long windowSizeBytes) {
            return new CursorWindow(name, windowSizeBytes);
        }
    }
}
