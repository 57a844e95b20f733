package unnamed

import android.database.AbstractWindowedCursor
import android.database.CursorWindow
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Callers must check for API 28 or higher before calling setWindowSize.
 */
@RequiresApi(28)
internal object CursorWindowCompanion {
    // Gives the cursor a new, unnamed window of the given size.
    @JvmStatic
    @DoNotInline
    fun AbstractWindowedCursor.setWindowSize(windowSizeBytes: Long) {
        setWindow(CursorWindow(null, windowSizeBytes))
    }
}
